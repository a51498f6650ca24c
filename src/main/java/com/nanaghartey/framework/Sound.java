/*
 * A short effect, played at the volume given.
 */
package com.nanaghartey.framework;

public interface Sound{
	void play(float volume);
}
