/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.view;

/** No GL here: it only holds whether multisampling was asked for. */
public class ConfigChooser {
	/**
	 * Unused; AndEngine picks EGL configs with it.
	 */
	private final boolean mMultiSampling;

	public ConfigChooser(final boolean pMultiSampling) {
		this.mMultiSampling = pMultiSampling;
	}
}
