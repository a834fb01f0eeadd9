/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Keeps no list of sounds, unlike AndEngine's, which can release them all.
 */
public class SoundManager {
	private static final int MAX_SIMULTANEOUS_STREAMS = 5;

	private final SoundPool mSoundPool = new SoundPool(MAX_SIMULTANEOUS_STREAMS, AudioManager.STREAM_MUSIC, 0);

	SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
