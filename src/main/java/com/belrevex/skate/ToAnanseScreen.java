/*
 * Runs the endless-runner round. Each frame, updateRunning reads touches as jump, slide, pause or
 * turbo, scrolls bridge, coin and runner left past a fixed Ananse, and tests them against Ananse's
 * box with meets; present then draws the result. airTime, slideTime and turboTime are seconds left
 * and keep counting down past zero. In the Paused state, touches go to updatePaused and nothing
 * moves.
 */
package com.belrevex.skate;

import android.graphics.Color;

import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input.TouchEvent;
import com.nanaghartey.framework.Pixmap;
import com.nanaghartey.framework.Screen;
import com.belrevex.tickletalkingparrot.Assets;
import com.belrevex.tickletalkingparrot.GamesMenuScreen;

import java.util.List;

/**
 * The run. A runner that meets Ananse outside turbo ends it.
 */
public class ToAnanseScreen extends Screen{

	enum GameState {
		Running, Paused
	}

	/**
	 * Full bar in pixels, also the red bar's drawn width; at 17 per coin, 10 coins fill it.
	 */
	static final float BAR_FULL = 170;

	// Dwarf, eagle and crab, in the order they come: frame width, height and y
	static final int[] RUNNER_WIDTH = {75, 90, 64};
	static final int[] RUNNER_HEIGHT = {74, 46, 42};
	static final int[] RUNNER_Y = {545, 485, 580};

	/**
	 * Static, so other classes can read it; the constructor zeroes it for each new run.
	 */
	public static int score = 0;

	private int currentFrame = 0;

	float tickTime, bridgeX, bar, height;
	// Seconds left in the air, in the slide and in turbo
	float airTime, slideTime, turboTime;
	float runnerX = 480, coinX = 480;
	/**
	 * runner indexes the RUNNER_ arrays and runners; downY is the y of the last touch down, kept
	 * across frames for the swipe check.
	 */
	int runner, downY, coinY = 560;

	GameState state = GameState.Running;
	Pixmap[] runners = {Assets.dwarfleft, Assets.eagleleft, Assets.crabwalk};

	public ToAnanseScreen(Game game) {
		super(game, 0);
		score = 0;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if(state == GameState.Running){
			updateRunning(touchEvents, deltaTime);
		}else{
			updatePaused(touchEvents);
		}
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime){
		for(TouchEvent event : touchEvents){
			if(event.type == 0)
				downY = event.y;
			if(event.type != 1)
				continue;

			// A swipe of 50 px or more from the touch down; anything shorter is a tap
			if(downY - event.y >= 50){
				// A jump starts only on the ground, so a swipe in mid-air is ignored.
				if(airTime <= 0){
					airTime = 1;
					if(Settings.soundEnabled)
						Assets.click.play(1);
				}
			}else if(event.y - downY >= 50){
				slideTime = 0.8f;
				if(Settings.soundEnabled)
					Assets.slide.play(1);
			}else if(event.x >= 370 && event.x <= 470 && event.y >= 10 && event.y <= 60){
				pause();
				return;
			}else if(bar >= BAR_FULL){
				turboTime = 5;
				if(Settings.soundEnabled)
					Assets.turbomode.play(1);
			}
		}

		tickTime += deltaTime;
		while(tickTime > 0.35f){
			tickTime -= 0.35f;
			currentFrame = ++ currentFrame % 2;
		}

		// Turbo doubles every speed
		float speed = turboTime > 0 ? 2 : 1;
		bridgeX -= 200 * speed * deltaTime;
		if(bridgeX <= -480)
			bridgeX += 480;
		coinX -= 200 * speed * deltaTime;
		runnerX -= 300 * speed * deltaTime;
		// Runners move at 300 px/s against the bridge's 200 and come in turn, each from 480 once
		// the last passes -100.
		if(runnerX < -100){
			runnerX = 480;
			runner = (runner + 1) % 3;
		}

		// Peak height is 150 px at airTime 0.5; airTime 0.8 gives 600 × 0.8 × 0.2 = 96 px.
		airTime -= deltaTime;
		slideTime -= deltaTime;
		// Up at 600 px/s under a gravity of 1200 px/s^2, so back down after 1 s
		height = airTime > 0 ? 600 * airTime * (1 - airTime) : 0;

		// The low coin at y 560 meets Ananse standing; the high one at 440 needs a jump over 35
		// px.
		if(meets(coinX, coinY, 30, 35)){
			score++;
			bar = Math.min(bar + 17, BAR_FULL);
			if(Settings.soundEnabled)
				Assets.powerup.play(1);
			// Parking it at -30 makes the check below respawn it in the other row in this same
			// frame.
			coinX = -30;
		}
		// The next coin comes in the other row
		if(coinX <= -30){
			coinX = 480;
			coinY = coinY == 560 ? 440 : 560;
		}

		if(turboTime > 0){
			turboTime -= deltaTime;
			// The bar drains with turbo: 2.5 s left gives 2.5 × 170 / 5 = 85, and it reaches 0 as
			// turbo ends.
			bar = Math.max(turboTime, 0) * BAR_FULL / 5;
		}else if(meets(runnerX, RUNNER_Y[runner], RUNNER_WIDTH[runner], RUNNER_HEIGHT[runner])){
			game.setScreen(new ToAnanseGameOverScreen(game));
		}
	}

	// Whether a sprite meets Ananse: x 80-140, y 510-610 (560 in a slide), raised by the jump
	private boolean meets(float x, int y, int width, int height){
		// The box is 60 px wide and 100 tall, or 50 in a slide. The eagle, y 485-531, misses it in
		// a slide; the dwarf needs a jump over 65 px and the crab one over 30.
		float top = (slideTime > 0 ? 560 : 510) - this.height;
		return x < 140 && x + width > 80 && y < 610 - this.height && y + height > top;
	}

	private void updatePaused(List<TouchEvent> touchEvents){
		for(TouchEvent event : touchEvents){
			if(event.type == 1 && event.x >= 150 && event.x <= 330){
				if(event.y >= 140 && event.y <= 320){
					state = GameState.Running;
					resume();
				}else if(event.y >= 340 && event.y <= 420){
					game.setScreen(new GamesMenuScreen(game));
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.plainbg, 0f, 0f);
		g.drawPixmap(Assets.bridge, bridgeX, 580f);
		g.drawPixmap(Assets.bridge, bridgeX + 480, 580f);

		g.drawPixmap(Assets.gyeNyame, coinX, coinY, currentFrame * 30, 0, 30, 35);
		int width = RUNNER_WIDTH[runner];
		g.drawPixmap(runners[runner], runnerX, RUNNER_Y[runner], currentFrame * width, 0, width, RUNNER_HEIGHT[runner]);

		// Jump wins over slide, slide over turbo, and the turbo-ready frame shows only with a full
		// bar.
		Pixmap ananse = airTime > 0 ? Assets.spiderJump : slideTime > 0 ? Assets.spiderSlide : turboTime > 0 ? Assets.spiderTurbo
				: bar >= BAR_FULL ? Assets.spiderRightWithTurbo : Assets.spiderRight;
		g.drawPixmap(ananse, 60f, 510 - height, currentFrame * 100, 0, 100, 100);

		g.drawPixmap(Assets.gyeNyame, 10f, 6f, 0, 0, 30, 35);
		g.drawRect(5, 45, 170, 28, Color.BLACK);
		g.drawShaBoldText(Integer.toString(score), 45, 38);
		g.drawRect(5, 45, (int)bar, 28, Color.RED);
		g.drawPixmap(Assets.pause, 370f, 10f);

		if(state == GameState.Paused){
			g.drawPixmap(Assets.play, 150f, 140f);
			g.drawPixmap(Assets.menu, 150f, 340f);
		}
	}

	@Override
	public void pause() {
		state = GameState.Paused;
		Assets.kwame.pause();
	}

	@Override
	public void resume() {
		// Music restarts only while running, so returning to a paused run keeps it silent.
		if(state == GameState.Running && Settings.soundEnabled)
			Assets.kwame.play();
	}

	@Override
	public void dispose() {

	}

}
