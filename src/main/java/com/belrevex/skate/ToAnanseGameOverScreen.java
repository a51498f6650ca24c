/*
 * Shows a static game-over scene: background, play button, the last run's score beside a coin
 * icon, and the dead spider surrounded by dwarfs, an eagle and a crab. Each update scans touches
 * and starts a new ToAnanseScreen when one lands in the play area. The static flag is raised on
 * construction and lowered when that restart happens.
 */
package com.belrevex.skate;

import android.graphics.Color;

import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input.TouchEvent;
import com.nanaghartey.framework.Screen;
import com.belrevex.tickletalkingparrot.Assets;

import java.util.List;

public class ToAnanseGameOverScreen extends Screen{

	enum GameState {
		Running 
	}
	
	
	GameState state = GameState.Running;

	
	private int spiderFallCurrentFrame = 0;
	
	public static boolean ToAnanseGameOverScreenOn = false;
	
	
	public ToAnanseGameOverScreen(Game game) {
		super(game, 0);
		
		ToAnanseGameOverScreenOn = true;
	}
	
	

	@Override
	public void update(float deltaTime) {
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		if(state == GameState.Running){
			updateRunning(touchEvents, deltaTime);
		}
		
	}

	
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime){
		
		int len = touchEvents.size();
		TouchEvent event = null;
		for(int i = 0; i < len; i++){
			try{
			 event = touchEvents.get(i);
			}catch(Exception e){}
			
				
			if (event.type == 1){
				// A wide band from y 200 to 400, near where the play image is drawn at (150, 140),
				// restarts the run.
				if(event.x >= 10 && event.x <= 480 && event.y >= 200 && event.y <= 400){
					game.setScreen(new ToAnanseScreen(game));
					ToAnanseGameOverScreenOn = false;
				}
			}
		}
		
		
	}
	

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.plainbg, 0f, 0f);
		g.drawPixmap(Assets.play, 150f, 140f);
		g.drawPixmap(Assets.gyeNyame,  10f, 6f, 0, 0, 30, 35);
		g.drawPixmap(Assets.bridge, 0f, 580f);
		
		
		g.drawRect(5, 45, 170, 28, Color.BLACK);
		 // The score is read from the static ToAnanseScreen.score, so it shows whatever value that
		 // screen left there.
		 g.drawShaBoldText(Integer.toString(ToAnanseScreen.score), 45, 38);
		g.drawRect(5, 45, 0, 28, Color.RED);
		
		
		
		
		
		 
		// Each frame offset is the frame index times that sheet's cell width (140 here, then 75,
		// 90 and 64), selecting one cell of the sprite sheet.
		int deadFrameX = spiderFallCurrentFrame * 140;
		g.drawPixmap(Assets.spiderDead, 230f, 510f, deadFrameX, 0, 140, 97);
		
		int dwarfFrameX = spiderFallCurrentFrame * 75;
		
		g.drawPixmap(Assets.dwarfleft, 345f, 545f, dwarfFrameX, 0, 75, 74);
		g.drawPixmap(Assets.dwarfright, 200f, 545f, dwarfFrameX, 0, 75, 74);
		
		
		int eagleFrameX = spiderFallCurrentFrame * 90;
		
		g.drawPixmap(Assets.eagleleft, 310f, 485f, eagleFrameX, 0, 90, 46);
		
		
		int crabFrameX = spiderFallCurrentFrame * 64;
		g.drawPixmap(Assets.crabwalk, 265f, 580f, crabFrameX, 0, 64, 42);
		
		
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
