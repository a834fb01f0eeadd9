/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager mFontManager;
	private final Typeface mTypeface;
	private final float mSize;

	Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize) {
		this.mFontManager = pFontManager;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public void load() {
		// Only records the font with its manager; no texture is loaded here.
		this.mFontManager.loadFont(this);
	}
}
