/*
 * Holds every image and sound as static fields that stay null until assigned; the screens read
 * them with no null checks, so they must be filled before any screen draws or plays.
 */
package com.belrevex.tickletalkingparrot;

import com.nanaghartey.framework.Music;
import com.nanaghartey.framework.Pixmap;
import com.nanaghartey.framework.Sound;

// Every pixmap, sound and the music track, set once by LoadingScreen
public class Assets{
	public static Pixmap spiderRight, deerLeft, handright, handleft, hand, cure;
	public static Pixmap dwarfleft, dwarfright, crabwalk, eagleright, eagleleft;
	public static Pixmap plainbg, smokyBg, slideHandUp, slideHandDown, bridge;
	public static Pixmap gyeNyame, spiderJump, spiderSlide, spiderRightWithTurbo, spiderTurbo, spiderDead;
	public static Pixmap play, menu, pause;
	public static Pixmap ananseOnDeer, ananseOnDeerSlide, ananseOnDeerJump, ananseOnDeerTurbo;

	public static Sound slide, turbomode, click, powerup;

	/**
	 * ToAnanseScreen pauses kwame directly but starts it only when Settings.soundEnabled is true,
	 * the same check made before each Sound plays.
	 */
	public static Music kwame;
}
