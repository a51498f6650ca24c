/*
 * Drives SkateGame through Robolectric frame by frame. run sleeps 50 ms and then draws the view,
 * which is where the current screen's update and present run. touch sends a down and up pair
 * scaled to the view, then runs one frame. Each test starts from a fresh Activity with sound on
 * and checks screen changes and run fields.
 */
package com.belrevex.skate;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrevex.tickletalkingparrot.Assets;
import com.belrevex.tickletalkingparrot.GamesMenuScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SkateGameTest{

	ActivityController<SkateGame> controller;
	SkateGame game;
	View view;
	Canvas canvas = new Canvas();

	@Before
	public void start(){
		// Every music source gets a 600000 ms length and no preparation delay, so prepare in
		// newMusic succeeds under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		Settings.soundEnabled = true;
		controller = Robolectric.buildActivity(SkateGame.class).setup();
		game = controller.get();
		view = (View)game.getInput();
		run(0.05f);
	}

	void run(float seconds){
		// Seconds are rounded to frames: run(0.8f) draws 16.
		for(int i = 0; i < Math.round(seconds * 20); i++){
			SystemClock.sleep(50);
			view.draw(canvas);
		}
	}

	// A touch down at x,y and up dy lower, then a frame
	void touch(int x, int y, int dy){
		for(int action = 0; action < 2; action++)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f, (y + action * dy) * view.getHeight() / 800f, 0));
		run(0.05f);
	}

	ToAnanseScreen startRun(){
		game.setScreen(new ToAnanseHelp(game));
		// A tap at the centre; the help screen starts the run on its up event.
		touch(240, 400, 0);
		return (ToAnanseScreen)game.getCurrentScreen();
	}

	void assertScreen(Class<?> type){
		assertEquals(type, game.getCurrentScreen().getClass());
	}

	@Test
	public void startLoadsEveryAssetThenShowsPotScreen() throws Exception{
		for(Field field : Assets.class.getFields())
			assertNotNull(field.getName(), field.get(null));
		assertScreen(PotScreen.class);
		assertTrue(Settings.soundEnabled);
	}

	@Test
	public void introDescendsThenShowsHelp() throws Exception{
		Field potX4 = PotScreen.class.getDeclaredField("potX4");
		potX4.setAccessible(true);
		run(0.05f);
		int x = potX4.getInt(game.getCurrentScreen());
		assertTrue(x < 410 && x > 310);
		run(5);
		assertEquals(PotScreen.PotState.Hide, ((PotScreen)game.getCurrentScreen()).pState);
		assertEquals(310, potX4.getInt(game.getCurrentScreen()));
		run(2);
		assertScreen(ToAnanseHelp.class);
	}

	@Test
	public void introHandsLeadToMenuAndHelp(){
		touch(240, 300, 0);
		assertScreen(PotScreen.class);
		touch(100, 675, 0);
		assertScreen(GamesMenuScreen.class);
		touch(100, 500, 0);
		assertScreen(GamesMenuScreen.class);
		touch(240, 230, 0);
		assertScreen(PotScreen.class);
		touch(400, 700, 0);
		assertScreen(ToAnanseHelp.class);
	}

	@Test
	public void storedSettingTurnsSoundOff() throws Exception{
		Files.write(game.getFilesDir().toPath().resolve(".skate"), "false".getBytes());
		game.setScreen(new LoadingScreen(game));
		assertFalse(Settings.soundEnabled);
	}

	@Test
	public void helpTapStartsNewRun(){
		ToAnanseScreen.score = 5;
		startRun();
		assertEquals(0, ToAnanseScreen.score);
	}

	@Test
	public void eagleEndsRunAfterCoinAndGameOverRestarts(){
		startRun();
		run(0.8f);
		// The jump at about 0.8 s clears the dwarf, which overlaps Ananse from about 1.13 to 1.58
		// s, and lands on the low coin; with no slide, the eagle ends the run near 3.07 s.
		touch(240, 500, -100);
		run(3);
		assertScreen(ToAnanseGameOverScreen.class);
		assertEquals(1, ToAnanseScreen.score);
		touch(240, 100, 0);
		assertScreen(ToAnanseGameOverScreen.class);
		touch(240, 300, 0);
		assertScreen(ToAnanseScreen.class);
		assertEquals(0, ToAnanseScreen.score);
	}

	@Test
	public void jumpAndSlidePassEveryRunner(){
		ToAnanseScreen run = startRun();
		run(0.8f);
		touch(240, 500, -100);
		run(2);
		touch(240, 300, 100);
		run(1.9f);
		// The crab, the third runner, appears about 3.87 s into the run.
		assertEquals(2, run.runner);
		touch(240, 500, -100);
		run(0.3f);
		// This swipe comes 0.35 s into the jump, so it is ignored and the jump still ends 1 s
		// after the first swipe.
		touch(240, 500, -100);
		run(0.7f);
		assertTrue(run.airTime <= 0);
		assertSame(run, game.getCurrentScreen());
	}

	@Test
	public void turboNeedsFullBarAndLetsRunnersPass(){
		ToAnanseScreen run = startRun();
		// 153 is nine coins, one short of full.
		run.bar = 153;
		touch(240, 400, 0);
		assertFalse(run.turboTime > 0);
		run.bar = 170;
		touch(240, 400, 0);
		run(3);
		assertSame(run, game.getCurrentScreen());
		run(1.9f);
		// About 0.05 s of turbo is left here, so bar is near 0.05 × 34 = 1.7.
		assertEquals(0, run.bar, 2);
		run(2);
		assertScreen(ToAnanseGameOverScreen.class);
	}

	@Test
	public void pauseStopsRunUntilPlayAndMenuLeaves(){
		ToAnanseScreen run = startRun();
		MediaPlayer music = (MediaPlayer)Assets.kwame;
		assertTrue(music.isPlaying());
		// Inside the pause button at x 370-470, y 10-60.
		touch(420, 35, 0);
		run(10);
		assertEquals(480, run.runnerX, 20);
		assertFalse(music.isPlaying());
		touch(240, 230, 0);
		assertTrue(music.isPlaying());
		// The Activity's pause also sets Paused, so its resume leaves the music off.
		controller.pause();
		run(10);
		controller.resume();
		run(10);
		assertSame(run, game.getCurrentScreen());
		assertFalse(music.isPlaying());
		touch(240, 380, 0);
		assertScreen(GamesMenuScreen.class);
	}
}
