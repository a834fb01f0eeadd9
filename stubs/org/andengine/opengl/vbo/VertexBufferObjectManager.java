/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.opengl.vbo;

/** No GL here: there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
