/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** An image split into its columns and rows: its size is that of one tile. */
public class TiledTextureRegion extends TextureRegion {

	/**
	 * Keeps just one tile's size, unlike AndEngine, which keeps every tile.
	 */
	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
