/*
 * Shows which gesture does what before a run: each hand pixmap on the left sits beside the Ananse
 * frame it produces, over the plain background and bridge. The first finger-up anywhere plays the
 * click, if sound is on, and replaces this screen with a new ToAnanseScreen.
 */
package com.belrevex.skate;

import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input.TouchEvent;
import com.nanaghartey.framework.Screen;
import com.belrevex.tickletalkingparrot.Assets;

/**
 * How to play: each gesture's hand beside the Ananse frame it leads to. A tap starts the run.
 */
public class ToAnanseHelp extends Screen{

	public ToAnanseHelp(Game game) {
		super(game, 0);
	}

	@Override
	public void update(float deltaTime) {
		for(TouchEvent event : game.getInput().getTouchEvents()){
			// Only up events count, so the down half of the starting tap is ignored; the return
			// keeps the loop from starting a second run.
			if(event.type == 1){
				if(Settings.soundEnabled)
					Assets.click.play(1);
				game.setScreen(new ToAnanseScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.plainbg, 0f, 0f);
		g.drawPixmap(Assets.bridge, 0f, 580f);

		g.drawPixmap(Assets.slideHandUp, 80f, 40f);
		// The 0,0,100,100 source takes the first 100x100 frame, the one ToAnanseScreen draws when
		// currentFrame is 0.
		g.drawPixmap(Assets.spiderJump, 240f, 50f, 0, 0, 100, 100);
		g.drawPixmap(Assets.slideHandDown, 80f, 200f);
		g.drawPixmap(Assets.spiderSlide, 240f, 210f, 0, 0, 100, 100);
		g.drawPixmap(Assets.hand, 80f, 400f);
		g.drawPixmap(Assets.spiderTurbo, 240f, 370f, 0, 0, 100, 100);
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
