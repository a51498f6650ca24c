/*
 * A background track, started by play and held by pause.
 */
package com.nanaghartey.framework;

public interface Music{
	void play();
	void pause();
}
