/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.extension.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.andengine.opengl.view.ConfigChooser;

public abstract class GLWallpaperService extends WallpaperService {

	/**
	 * Resumed when the wallpaper is visible and paused when not; while resumed in continuous
	 * render mode it asks its renderer for a frame on the main looper at a steady rate.
	 */
	public class GLEngine extends WallpaperService.Engine {
		private static final long FRAME_MILLISECONDS = 1000 / 60;

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final Runnable mDrawFrame = new Runnable() {
			@Override
			public void run() {
				// The renderer runs on the main looper and gets a null GL object, where AndEngine
				// draws on its own GL thread; onSurfaceCreated and onSurfaceChanged are never
				// called here.
				GLEngine.this.mRenderer.onDrawFrame(null);
				GLEngine.this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
			}
		};
		private ConfigChooser mConfigChooser;
		private GLSurfaceView.Renderer mRenderer;
		private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

		public void setEGLConfigChooser(final ConfigChooser pConfigChooser) {
			this.mConfigChooser = pConfigChooser;
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			this.mRenderer = pRenderer;
		}

		public void setRenderMode(final int pRenderMode) {
			this.mRenderMode = pRenderMode;
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			if (pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
		}

		public void onResume() {
			this.mHandler.removeCallbacks(this.mDrawFrame);
			if (this.mRenderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
				this.mHandler.post(this.mDrawFrame);
			}
		}

		public void onPause() {
			this.mHandler.removeCallbacks(this.mDrawFrame);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			this.mHandler.removeCallbacks(this.mDrawFrame);
		}
	}
}
