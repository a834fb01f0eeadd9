/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.engine.options;

/**
 * Lacks AndEngine's fixed orientations.
 */
public enum ScreenOrientation {
	LANDSCAPE_SENSOR,
	PORTRAIT_SENSOR
}
