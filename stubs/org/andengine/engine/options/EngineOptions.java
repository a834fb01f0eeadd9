/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public static class RenderOptions {
		private boolean mMultiSampling;

		public boolean isMultiSampling() {
			return this.mMultiSampling;
		}

		/**
		 * Only stored: nothing is rendered, so unlike in AndEngine it changes no surface
		 * configuration.
		 */
		public void setMultiSampling(final boolean pMultiSampling) {
			this.mMultiSampling = pMultiSampling;
		}
	}

	public static class AudioOptions {
		private boolean mNeedsSound;

		public boolean needsSound() {
			return this.mNeedsSound;
		}

		public void setNeedsSound(final boolean pNeedsSound) {
			this.mNeedsSound = pNeedsSound;
		}
	}
}
