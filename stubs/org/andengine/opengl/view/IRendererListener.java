/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.view;

/** No GL here: no surface is created, so there is nothing to tell the listener. */
public interface IRendererListener {
}
