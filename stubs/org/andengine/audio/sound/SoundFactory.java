/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	/** Loads the asset into the sound manager's SoundPool; an asset that can't be opened throws. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Uses the path as given, without AndEngine's asset base path, and registers nothing with
		// the manager.
		try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
			return new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
		}
	}
}
