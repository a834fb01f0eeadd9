/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.texture;

/** Names the texture filtering; nothing is uploaded here. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR = new TextureOptions(true);

	private final boolean mLinearFiltering;

	private TextureOptions(final boolean pLinearFiltering) {
		this.mLinearFiltering = pLinearFiltering;
	}
}
