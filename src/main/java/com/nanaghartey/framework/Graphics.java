/*
 * Draws pixmaps, filled rectangles and shadowed text onto the game's fixed-size frame.
 */
package com.nanaghartey.framework;

public interface Graphics{
	enum PixmapFormat{
		ARGB4444, RGB565
	}

	Pixmap newPixmap(String fileName, PixmapFormat format);
	void drawPixmap(Pixmap pixmap, float x, float y);
	/**
	 * Copies the srcWidth by srcHeight region at srcX,srcY, unscaled.
	 */
	void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight);
	void drawRect(int x, int y, int width, int height, int color);
	// Bold white text with a dark shadow, baseline at y
	void drawShaBoldText(String text, int x, int y);
}
