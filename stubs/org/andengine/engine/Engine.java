/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.engine;

import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Null when sound is off; AndEngine throws IllegalStateException here.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
		}
	}

	public void stop() {
		this.mRunning = false;
	}

	/** The runnable runs in the next frame, before the scene is updated. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	/** Runs the queued runnables, then updates the scene by the time since the last frame, while the engine runs. */
	public void onDrawFrame() {
		// The frame call does the updating here; AndEngine updates on a separate update thread.
		if (this.mRunning) {
			while (!this.mUpdateThreadRunnables.isEmpty()) {
				this.mUpdateThreadRunnables.remove(0).run();
			}
			final long now = SystemClock.uptimeMillis();
			if (this.mScene != null) {
				this.mScene.onUpdate((now - this.mLastTick) / 1000f);
			}
			this.mLastTick = now;
		}
	}

	/** A touch at a surface point lands on the scene point that the camera shows there. */
	public boolean onTouch(final int pAction, final float pSurfaceX, final float pSurfaceY) {
		final Camera camera = this.getCamera();
		// Only offsets by the camera's corner; AndEngine also scales by the ratio of camera size
		// to surface size.
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pAction, camera.getXMin() + pSurfaceX, camera.getYMin() + pSurfaceY));
	}
}
