/*
 * Loads every image, sound and music clip the skate screens use into the shared static Assets
 * fields, then reads saved settings and hands control to PotScreen. All loading happens
 * synchronously inside the first update call, and present draws nothing, so no progress is shown.
 * PotScreen draws from Assets and checks Settings.soundEnabled as soon as it runs, so both must be
 * filled before the screen switch at the end of update.
 */
package com.belrevex.skate;

import com.nanaghartey.framework.Game;
import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Graphics.PixmapFormat;
import com.nanaghartey.framework.Screen;
import com.belrevex.tickletalkingparrot.Assets;

public class LoadingScreen extends Screen{

	public LoadingScreen(Game game) {
		super(game, 0);
	}

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		// Sprites with transparent areas use ARGB4444, which keeps an alpha channel at 16 bits per
		// pixel; the opaque JPEG backgrounds further down use RGB565, which has no alpha.
		Assets.spiderRight = g.newPixmap("skate_right.png", PixmapFormat.ARGB4444);
		Assets.deerLeft = g.newPixmap("deer.png", PixmapFormat.ARGB4444);
		
		Assets.handright = g.newPixmap("handright.png", PixmapFormat.ARGB4444);
		Assets.handleft = g.newPixmap("handleft.png", PixmapFormat.ARGB4444);
		Assets.hand = g.newPixmap("hand.png", PixmapFormat.ARGB4444);
		Assets.cure = g.newPixmap("cure.png", PixmapFormat.ARGB4444);
		
		
		Assets.dwarfleft = g.newPixmap("dwalkleft.png", PixmapFormat.ARGB4444);
		Assets.dwarfright = g.newPixmap("dwalkright.png", PixmapFormat.ARGB4444);
		Assets.crabwalk = g.newPixmap("crabwalk.png", PixmapFormat.ARGB4444);
		Assets.eagleright = g.newPixmap("eagleright.png", PixmapFormat.ARGB4444);
		Assets.eagleleft = g.newPixmap("eagleleft.png", PixmapFormat.ARGB4444);
		
		Assets.plainbg = g.newPixmap("background2.jpg", PixmapFormat.RGB565);
		Assets.smokyBg = g.newPixmap("plain_bg.jpg", PixmapFormat.RGB565);
		Assets.slideHandUp = g.newPixmap("slide_hand_up.png", PixmapFormat.ARGB4444);
		Assets.slideHandDown = g.newPixmap("slide_hand_down.png", PixmapFormat.ARGB4444);
		
		Assets.gyeNyame = g.newPixmap("coin.png", PixmapFormat.ARGB4444);
		Assets.spiderJump = g.newPixmap("skate_jump.png", PixmapFormat.ARGB4444);
		Assets.spiderSlide = g.newPixmap("skate_slide.png", PixmapFormat.ARGB4444);
		Assets.spiderRightWithTurbo = g.newPixmap("skate_right_with_turbo.png", PixmapFormat.ARGB4444);
		Assets.spiderTurbo = g.newPixmap("skate_turbo.png", PixmapFormat.ARGB4444);
		Assets.spiderDead = g.newPixmap("skate_dead.png", PixmapFormat.ARGB4444);
		
		Assets.bridge = g.newPixmap("bridge.png", PixmapFormat.ARGB4444);
		
		// Short effects are created as sounds through newSound, while the background track further
		// down is created through newMusic.
		Assets.slide = game.getAudio().newSound("slide.ogg");
		Assets.turbomode = game.getAudio().newSound("turbomode.ogg");
		
		Assets.play = g.newPixmap("play.png", PixmapFormat.ARGB4444);
		Assets.menu = g.newPixmap("menu.png", PixmapFormat.ARGB4444);
		Assets.click = game.getAudio().newSound("jump.ogg");
		Assets.powerup = game.getAudio().newSound("powerup.ogg");
		Assets.pause = g.newPixmap("pause.png", PixmapFormat.ARGB4444);
		
		Assets.ananseOnDeer = g.newPixmap("skate_on_horse.png", PixmapFormat.ARGB4444);
		Assets.ananseOnDeerSlide = g.newPixmap("skate_on_horse_slide.png", PixmapFormat.ARGB4444);
		Assets.ananseOnDeerJump = g.newPixmap("skate_on_horse_jump.png", PixmapFormat.ARGB4444);
		Assets.ananseOnDeerTurbo = g.newPixmap("skate_on_horse_turbo.png", PixmapFormat.ARGB4444);
		
		Assets.kwame = game.getAudio().newMusic("artifact.ogg");
		
		// Settings are loaded after every asset and just before the switch, so the next screen's
		// sound checks see stored preferences; setScreen is the last statement so nothing here
		// runs after control moves on.
		Settings.load(game.getFileIO());
		game.setScreen(new PotScreen(game));

	}

	@Override
	public void present(float deltaTime) {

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
