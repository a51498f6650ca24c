/*
 * Makes the game's two kinds of audio from named asset files.
 */
package com.nanaghartey.framework;

public interface Audio{
	Sound newSound(String file);
	Music newMusic(String file);
}
