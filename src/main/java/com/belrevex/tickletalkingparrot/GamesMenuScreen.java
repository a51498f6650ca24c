/*
 * Shows the plain background with one play pixmap and waits for a finger-up on it; then it plays
 * the click, when sound is on, and moves to PotScreen.
 */
package com.belrevex.tickletalkingparrot;

import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input.TouchEvent;
import com.nanaghartey.framework.Screen;
import com.belrevex.skate.PotScreen;
import com.belrevex.skate.Settings;

/**
 * The games menu. A tap on play goes back to PotScreen.
 */
public class GamesMenuScreen extends Screen{

	public GamesMenuScreen(Game game) {
		super(game, 0);
	}

	@Override
	public void update(float deltaTime) {
		// Only an up event inside the play bounds counts; every other touch is dropped along with
		// the list.
		for(TouchEvent event : game.getInput().getTouchEvents()){
			// The play pixmap drawn at 150,140
			if(event.type == 1 && event.x >= 150 && event.x <= 330 && event.y >= 140 && event.y <= 320){
				if(Settings.soundEnabled)
					Assets.click.play(1);
				game.setScreen(new PotScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.plainbg, 0f, 0f);
		g.drawPixmap(Assets.play, 150f, 140f);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
