/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.extension.ui.livewallpaper;

import org.andengine.audio.sound.SoundManager;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Takes the service through the game's start when it is created: the engine options, an engine
 * built on them, then the resources, the scene (set on the engine) and its population, each step
 * started by the callback of the one before.
 */
public abstract class BaseLiveWallpaperService extends GLWallpaperService implements IGameInterface, IRendererListener {
	// Named in full: within a WallpaperService, Engine is WallpaperService.Engine.
	protected org.andengine.engine.Engine mEngine;

	private interface Step {
		void run() throws Exception;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
		// The whole start runs at once inside onCreate, whereas AndEngine's service waits for the
		// GL surface to be created before it loads resources and builds the scene.
		run(() -> this.onCreateResources(() -> run(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			run(() -> this.onPopulateScene(pScene, () -> { }));
		}))));
	}

	private static void run(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public void onResume() {
		this.mEngine.start();
	}

	public void onPause() {
		this.mEngine.stop();
	}

	public void onTap(final int pX, final int pY) {
		this.mEngine.onTouch(TouchEvent.ACTION_DOWN, pX, pY);
	}

	public void onDrop(final int pX, final int pY) {
	}
}
