/*
 * Serves as the Activity behind every screen and also as its Game and Audio. onCreate builds the
 * render view and the start screen, the lifecycle callbacks pass pause and resume to the current
 * screen, and setScreen swaps screens. Sounds come from a SoundPool and music from a MediaPlayer
 * subclass, both read from the app's assets.
 */
package com.nanaghartey.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;

import com.nanaghartey.framework.Audio;
import com.nanaghartey.framework.FileIO;
import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input;
import com.nanaghartey.framework.Music;
import com.nanaghartey.framework.Screen;
import com.nanaghartey.framework.Sound;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// The game's Activity, full screen by the manifest's theme
public abstract class AndroidGame extends Activity implements Game, Audio, ActivityListener{

	static class AndroidMusic extends MediaPlayer implements Music{
		public void play(){
			start();
		}

		@Override
		public void pause(){
			// Pausing only while playing lets pause be called twice, as setScreen and onPause both
			// can.
			if(isPlaying())
				super.pause();
		}
	}

	AndroidFastRenderView renderView;
	SoundPool soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Files come from the app's private files directory, where the test writes .skate.
	 */
	FileIO fileIO = file -> new FileInputStream(new File(getFilesDir(), file));
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		renderView = new AndroidFastRenderView(this);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume(){
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause(){
		super.onPause();
		screen.pause();
		// dispose runs only when the Activity is closing, not on an ordinary pause.
		if(isFinishing())
			screen.dispose();
	}

	public Input getInput(){
		return renderView;
	}

	public FileIO getFileIO(){
		return fileIO;
	}

	public Graphics getGraphics(){
		return renderView;
	}

	public Audio getAudio(){
		return this;
	}

	public Sound newSound(String file){
		try(AssetFileDescriptor descriptor = getAssets().openFd(file)){
			int soundId = soundPool.load(descriptor, 0);
			// Each Sound keeps its pool id and plays it once on both channels at the volume given,
			// at normal rate.
			return volume -> soundPool.play(soundId, volume, volume, 0, 0, 1);
		}catch(IOException e){
			throw new RuntimeException("Couldn't load sound '" + file + "'");
		}
	}

	public Music newMusic(String file){
		AndroidMusic music = new AndroidMusic();
		try(AssetFileDescriptor descriptor = getAssets().openFd(file)){
			music.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			music.setLooping(true);
			music.prepare();
		}catch(IOException e){
			throw new RuntimeException("Couldn't load music '" + file + "'");
		}
		return music;
	}

	public void setScreen(Screen screen){
		// The old screen pauses and disposes, then the new one resumes and gets update(0), which
		// advances nothing but takes any queued touches. The field changes last, so during that
		// update getCurrentScreen still returns the old screen.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	public Screen getCurrentScreen(){
		return screen;
	}

	public abstract Screen getStartScreen();
}
