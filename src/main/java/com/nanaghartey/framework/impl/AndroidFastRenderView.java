/*
 * Serves as both the game's Input and its Graphics. Each draw pass measures the time since the
 * last one, runs the current screen's update and present against a 480x800 off-screen bitmap,
 * stretches that bitmap over the view and asks for the next pass. Touches are queued in frame
 * coordinates until a screen takes them.
 */
package com.nanaghartey.framework.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nanaghartey.framework.Graphics;
import com.nanaghartey.framework.Input;
import com.nanaghartey.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Runs a frame each time it draws; screens draw on its 480x800 frame buffer and touch it there
public class AndroidFastRenderView extends View implements Input, Graphics{

	static class AndroidPixmap implements Pixmap{
		Bitmap bitmap;
	}

	AndroidGame game;
	/**
	 * RGB_565 has no alpha; all screen drawing lands here, never on the view's canvas.
	 */
	Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
	Canvas canvas = new Canvas(frameBuffer);
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	/**
	 * Shared by drawPixmap and onDraw; present finishes before getDrawingRect overwrites dstRect.
	 */
	Rect dstRect = new Rect();
	long startTime = SystemClock.uptimeMillis();
	List<TouchEvent> touchEvents = new ArrayList<>();

	public AndroidFastRenderView(AndroidGame game){
		super(game);
		this.game = game;
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(30);
	}

	// Restarts the frame clock after a pause
	public void resume(){
		// Without this, the time spent paused would arrive as one large deltaTime.
		startTime = SystemClock.uptimeMillis();
	}

	@Override
	protected void onDraw(Canvas canvas){
		// 50 ms between passes gives deltaTime 0.05.
		float deltaTime = (SystemClock.uptimeMillis() - startTime) / 1000f;
		startTime = SystemClock.uptimeMillis();
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		getDrawingRect(dstRect);
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
		// Invalidating from onDraw schedules the next pass, so frames run back to back.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		TouchEvent touchEvent = new TouchEvent();
		// MotionEvent's down, up and move are 0, 1 and 2, as TouchEvent's types are
		touchEvent.type = event.getActionMasked();
		// On a view 1080 px wide, a touch at x 540 becomes 540 × 480 / 1080 = 240.
		touchEvent.x = (int)(event.getX() * 480 / getWidth());
		touchEvent.y = (int)(event.getY() * 800 / getHeight());
		touchEvents.add(touchEvent);
		return true;
	}

	public List<TouchEvent> getTouchEvents(){
		List<TouchEvent> events = touchEvents;
		// Swapping in a new list hands each event to exactly one caller.
		touchEvents = new ArrayList<>();
		return events;
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Any format other than RGB565 loads as ARGB_4444.
		options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
		try(InputStream in = game.getAssets().open(fileName)){
			AndroidPixmap pixmap = new AndroidPixmap();
			pixmap.bitmap = BitmapFactory.decodeStream(in, null, options);
			return pixmap;
		}catch(IOException e){
			throw new RuntimeException("Couldn't load pixmap from asset '" + fileName + "'");
		}
	}

	public void drawPixmap(Pixmap pixmap, float x, float y){
		canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, x, y, null);
	}

	public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight){
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination is the same size as the source, so nothing scales; x and y are
		// truncated.
		dstRect.set((int)x, (int)y, (int)x + srcWidth, (int)y + srcHeight);
		canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, srcRect, dstRect, null);
	}

	public void drawRect(int x, int y, int width, int height, int color){
		paint.setColor(color);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawShaBoldText(String text, int x, int y){
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(3, 2, 2, Color.DKGRAY);
		canvas.drawText(text, x, y, paint);
		// Clearing the shadow keeps it off later drawRect calls, which share paint.
		paint.clearShadowLayer();
	}
}
