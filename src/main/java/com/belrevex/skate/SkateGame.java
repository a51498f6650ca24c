/*
 * Hands AndroidGame its first screen, a LoadingScreen, which onCreate creates before setting the
 * view.
 */
package com.belrevex.skate;

import com.nanaghartey.framework.Screen;
import com.nanaghartey.framework.impl.AndroidGame;

// The launcher Activity
public class SkateGame extends AndroidGame{

	@Override
	public Screen getStartScreen(){
		return new LoadingScreen(this);
	}
}
