/*
 * Plays an animated intro in which an eagle and four pots move into one stacked column, after
 * which the scene scrolls left and the game moves on to ToAnanseHelp. Each update reads touches,
 * advances a shared two-frame animation counter, then runs descend or hide depending on pState;
 * present draws from the same position fields. Descend switches pState to Hide once every pot
 * reaches its target height, and hide scrolls the background until it has moved 480 pixels.
 * Touches on two screen regions end the intro early, one skipping ahead and one returning to the
 * games menu.
 */
package com.belrevex.skate;

import com.nanaghartey.framework.FileIO;
import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input.TouchEvent;
import com.nanaghartey.framework.Screen;
import com.nanaghartey.framework.impl.ActivityListener;
import com.belrevex.tickletalkingparrot.Assets;
import com.belrevex.tickletalkingparrot.GamesMenuScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class PotScreen extends Screen{

	enum PotState{
		Descending, Hide
	} 
	
	enum GameState {
		Running, Paused
	}
	
	static final float TICK_INITIAL = 0.35f;
	


	static float riverTick = 0.15f;
	static final float RIVER_TICK_INITIAL = 0.15f;
	
	
	private int potCurrentFrame = 0;
	
	/**
	 * Speed applied to the eagle and pots each update, scaled by deltaTime; riverVel below plays
	 * the same role for the scroll in hide.
	 */
	private int velocity = 130;

	private int riverVel = 200;
	
	private int background1X = 0;
	
	private int potX1 = 20;
	private int potX2 = 120;
	private int potX3 = 310;
	private int potX4 = 410;
	
	private int potY1 = -50;
	private int potY2 = -100;
	private int potY3 = 0;
	private int potY4 = -150;

	private int eagleX = 200;
	private int eagleY = 0;
	
	private int i = 0;
	private int highScore = 0;
	
	float tickTime = 0;
	float tick = TICK_INITIAL;
	
	float riverTickTime = 0;

	
	ActivityListener activityListener;

	GameState state = GameState.Running;
	PotState pState = PotState.Descending;
	
	
	/**
	 * Set when the screen is constructed and cleared by both touch exits before they switch
	 * screens.
	 */
	public static boolean PotScreenOn = false;

	
	
	public PotScreen(Game game) {
		super(game, 0);
		// The cast requires the Game object to implement ActivityListener; otherwise construction
		// fails with a ClassCastException.
		activityListener = (ActivityListener)game;
		
	
		 loadCureHs(game.getFileIO());
		 
		 
		 PotScreenOn = true;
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
				// This region surrounds the right-hand hand sprite drawn at (370, 680) in present,
				// so tapping it skips the intro.
				if(event.x >= 320 && event.x <= 500 && event.y >= 630 && event.y <= 800 && highScore >= 0){
					if(Settings.soundEnabled)
						Assets.click.play(1);
					PotScreenOn = false;
					game.setScreen(new ToAnanseHelp(game));
				}
			}
			
			if(event.type == 1 ){
				// This region matches the left hand sprite drawn at (20, 655) and leads back to
				// the games menu.
				if(event.x >= 20 && event.x <= 200 && event.y >= 650 && event.y <= 700){
					PotScreenOn = false;
					game.setScreen(new GamesMenuScreen(game));
					if(Settings.soundEnabled)
						Assets.click.play(1);
				}
			}
			
			
			
		

		}
		
		
		
		tickTime += deltaTime;
		// Consumes whole ticks so a long frame still advances the right number of steps: with
		// tickTime 0 and deltaTime 0.8, the loop runs twice (0.8 to 0.45 to 0.10) and the frame
		// flips 0 to 1 to 0.
		while(tickTime > tick){
			tickTime -= tick; 
			potCurrentFrame = ++ potCurrentFrame % 2;
		}
		
		if(pState == PotState.Descending){
			descend(deltaTime);
		}
		
		if(pState == PotState.Hide){
			hide(deltaTime);
		}
		
		
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.smokyBg, background1X, 0f);
		g.drawPixmap(Assets.bridge, background1X, 580f);
		int secondBridgeX = background1X + 480;
		g.drawPixmap(Assets.bridge, secondBridgeX, 580f);
		
		
		
		
		if(state == GameState.Running){
			
			
			if(pState == PotState.Descending || pState == PotState.Hide){
				
				// One counter drives every sprite sheet; multiplying it by each cell width (55 for
				// pots, 90 for the eagle, 80 for the hands) picks the left or right cell.
				int potFrameX = potCurrentFrame * 55;
				int eagleFrameX = potCurrentFrame * 90;
				
				g.drawPixmap(Assets.eagleright, eagleX, eagleY, eagleFrameX, 0, 90,46);
				g.drawPixmap(Assets.cure, potX1, potY1, potFrameX, 0, 55, 100);
				g.drawPixmap(Assets.cure, potX2, potY2, potFrameX, 0, 55, 100);
				g.drawPixmap(Assets.cure, potX3, potY3, potFrameX, 0, 55, 100);
				g.drawPixmap(Assets.cure, potX4, potY4, potFrameX, 0, 55, 100);
				
			}
			

			
			if(highScore >= 0){
				int handFrameX = potCurrentFrame * 80;
				
				g.drawPixmap(Assets.handleft, 20f, 655f, handFrameX, 0, 80, 40);
				
				g.drawPixmap(Assets.handright, 370f, 680f, handFrameX, 0, 80, 40);
				
			}
			
			
		}
		

			
		
	}
	
	
	
	

	
	private void descend(float deltaTime){
		
		if(eagleY < 520){
			// Compound assignment casts the float sum back to int, truncating toward zero: at
			// deltaTime 0.02 the step is 2.6, so eagleY goes from 0 to 2. potY3 starts equal to
			// eagleY and gets the same step, so pot three rides down with the eagle.
			eagleY += velocity * deltaTime;
			potY3 += velocity * deltaTime;
		}
		
		if(potX1 < 310){
			potX1 += velocity * deltaTime;
		}
		
		// Clamping after the move pins pots one and two at x 310, the column pot three already
		// occupies; pot four approaches from the right and is pinned the same way.
		if(potX1 >= 310){
			potX1 = 310;
		}
		
		if(potY1 < 470){
			potY1 += velocity * deltaTime;
		}
		
		if(potX2 < 310){
			potX2 += velocity * deltaTime;
		}
		
		if(potX2 >= 310){
			potX2 = 310;
		}
		
		
		if(potY2 < 420){
			potY2 += velocity * deltaTime;
		}
		
		
		if(potX4 > 310){
			potX4 -= velocity * deltaTime;
		}
		
		if(potX4 <= 310){
			potX4 = 310;
		}
		
		
		if(potY4 < 370){
			potY4 += velocity * deltaTime;
		}
		
		
		
		
		
		// The targets 520, 470, 420 and 370 stack the pots 50 pixels apart in one column; only
		// when all four are reached does the intro start scrolling.
		if(potY3 >= 520 && potY1 >= 470 && potY2 >= 420 && potY4 >= 370){
			pState = PotState.Hide;
		}
		
		
	}
	
	private void hide(float deltaTime){
		
		// present draws a second bridge 480 pixels right of the first, so scrolling by 480 brings
		// that copy to where the first one began.
		if(background1X > -480){
			background1X -= riverVel * deltaTime;
		}
		
		
		
		if(background1X <= -480){
			if(Settings.soundEnabled)
				Assets.click.play(1);
			game.setScreen(new ToAnanseHelp(game));
		
		}
		
		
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
	
	// Reads the stored high score; leaves it at 0 if missing or unreadable
	private void loadCureHs(FileIO files){
		BufferedReader in = null;
		try{
		in = new BufferedReader(new InputStreamReader(files.readFile(".wisdomone")));

		highScore = Integer.parseInt(in.readLine());
 
		}catch(IOException e){
			
		}catch(NumberFormatException e){
			
		}finally{
			
			try{
				// in stays null when readFile throws, so close is only attempted on a reader that
				// was opened.
				if (in != null)
					in.close();
			}catch(IOException e){
				
			}
			
		}
	}

}
