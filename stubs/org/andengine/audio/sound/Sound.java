/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {
	private final SoundPool mSoundPool;
	private final int mSoundID;
	private int mStreamID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundPool = pSoundManager.getSoundPool();
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundPool.play(this.mSoundID, 1, 1, 1, 0, 1);
	}

	public void stop() {
		// Calls stop even for stream id 0; AndEngine's Sound skips that case.
		this.mSoundPool.stop(this.mStreamID);
	}
}
