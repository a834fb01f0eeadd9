/*
 * Robolectric tests that drive LiveWallpaperService through its wallpaper engine and read its
 * private state by reflection: the AndEngine Engine in mEngine, sprites and sounds by their field
 * names, and each Sound's mStreamID. Frames run as the tests idle the main looper for a span of
 * fake time. Settings are written to the preferences file the settings screen uses and take effect
 * on the next hide and show. A renamed field in the service breaks these tests at run time, not at
 * compile time.
 */
package com.dalnotor.wintercitylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the wallpaper as the wallpaper system does: the service, its engine, then visibility. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	/**
	 * Field names of the service's sounds; played() and the destroy test walk this list, so it
	 * must name every Sound the service holds.
	 */
	private static final String[] SOUNDS = {"xmassound", "lightoff", "lighton", "vansound", "trucksound", "carsound", "cartheft", "owlsound", "trailersound", "bussound", "cargosound"};

	private LiveWallpaperService service;
	private WallpaperService.Engine wallpaper;

	private void start() {
		service = Robolectric.setupService(LiveWallpaperService.class);
		wallpaper = service.onCreateEngine();
		wallpaper.onVisibilityChanged(true);
	}

	private static Object field(Object owner, String name) throws Exception {
		// Starts at the runtime class and climbs through the superclasses until one declares the
		// name, so inherited private fields are found; at the top class the NoSuchFieldException
		// is rethrown.
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	private Engine engine() throws Exception {
		return (Engine) field(service, "mEngine");
	}

	private List<IEntity> layers() throws Exception {
		Scene scene = engine().getScene();
		List<IEntity> layers = new ArrayList<>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			layers.add(scene.getChildByIndex(i));
		}
		return layers;
	}

	private boolean shown(String item) throws Exception {
		Object entity = field(service, item);
		// A null field, or an entity that is not among the scene's direct children, counts as not
		// shown.
		return entity != null && layers().contains(entity);
	}

	private List<BatchedPseudoSpriteParticleSystem> snowfall() throws Exception {
		List<BatchedPseudoSpriteParticleSystem> systems = new ArrayList<>();
		for (IEntity layer : layers()) {
			// Snowfall is recognised by type alone among the scene's direct children.
			if (layer instanceof BatchedPseudoSpriteParticleSystem) {
				systems.add((BatchedPseudoSpriteParticleSystem) layer);
			}
		}
		return systems;
	}

	private static void runFrames(long milliseconds) {
		// idleFor moves Robolectric's clock and runs what falls due, so the Engine's uptime-based
		// frame times grow by the same span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	private void changeSetting(String key, boolean value) {
		// commit() writes synchronously, so the value is stored before the next step.
		service.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	private void resume() {
		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
		runFrames(100);
	}

	private void tap(int x, int y) {
		wallpaper.onCommand("android.wallpaper.tap", x, y, 0, null, false);
	}

	private List<String> played() throws Exception {
		List<String> played = new ArrayList<>();
		for (String sound : SOUNDS) {
			// mStreamID stays 0 until play() stores a stream id, so a nonzero value marks a sound
			// played since this service started.
			if ((int) field(field(service, sound), "mStreamID") != 0) {
				played.add(sound);
			}
		}
		return played;
	}

	@Test
	public void firstStartBuildsTheDayStreetWithEveryItemOnThePortraitCamera() throws Exception {
		start();
		Camera camera = engine().getCamera();
		assertEquals(800, camera.getWidth(), 0);
		assertEquals(1280, camera.getHeight(), 0);
		for (String sound : SOUNDS) {
			assertNotNull(sound, field(service, sound));
		}
		for (String item : new String[] {"background", "birds", "birds6", "truck", "suv", "van", "car", "parkedcar", "xmastreeday"}) {
			assertTrue(item, shown(item));
		}
		assertEquals(4, snowfall().size());
	}

	@Test
	@Config(qualifiers = "land")
	public void aLandscapeScreenGetsTheLandscapeCamera() throws Exception {
		start();
		Camera camera = engine().getCamera();
		assertEquals(1280, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
	}

	@Test
	public void aSettingsChangeRebuildsTheSceneOnTheNextResume() throws Exception {
		start();
		changeSetting("pref_nightmode", true);
		assertTrue(shown("background"));
		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
		// The rebuild waits for the engine's next update, never changing the scene during onResume.
		assertTrue(shown("background"));
		runFrames(100);
		assertFalse(shown("background"));
		assertTrue(shown("nightbackground"));
		assertTrue(shown("owlstatic"));
		assertTrue(shown("cargo"));
		int nightLayers = layers().size();

		changeSetting("pref_owl", true);
		resume();
		assertFalse(shown("owlstatic"));
		assertTrue(shown("cargo"));
		// Turning pref_owl on must remove exactly one layer, the static owl, and leave the night
		// cargo.
		assertEquals(nightLayers - 1, layers().size());
	}

	@Test
	public void aRestartShowsTheSavedSettings() throws Exception {
		start();
		changeSetting("pref_nightmode", true);
		changeSetting("pref_owl", true);
		// A second start() creates a new service and engine, which must read the saved values
		// rather than the defaults.
		start();
		assertTrue(shown("nightbackground"));
		assertFalse(shown("owlstatic"));
	}

	@Test
	public void scrollingPansTheCameraAndTheBackgroundFollows() throws Exception {
		start();
		runFrames(500);
		// 650 is the starting centre of 400, half the 800 width, plus 250 from xPixels of -250.
		wallpaper.onOffsetsChanged(0.5f, 0, 0.5f, 0, -250, 0);
		runFrames(500);
		assertEquals(650, engine().getCamera().getCenterX(), 0);
		// The background's parallax value follows the camera's centre to 650, plus its own 5 a second.
		assertEquals(650 + 2.5f, engine().getScene().getBackground().getParallaxValue(), 0.1f);
	}

	@Test
	public void aTapPlaysTheSoundOfWhatIsTapped() throws Exception {
		start();
		tap(100, 20);
		assertEquals(List.of(), played());
		tap(400, 1100);
		assertEquals(List.of("cartheft"), played());

		changeSetting("pref_nightmode", true);
		resume();
		// contains, not equality, because cartheft has already played in this test.
		tap(600, 380);
		assertTrue(played().contains("owlsound"));
	}

	@Test
	public void aLandscapeConfigurationInPortraitModeRescalesTheScene() throws Exception {
		start();
		Configuration landscape = new Configuration();
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		service.onConfigurationChanged(landscape);
		// The portrait camera is 800 by 1280 in a landscape configuration: X scales by 800 / 1280
		// = 0.625 and Y by 1280 / 800 = 1.6.
		assertEquals(0.625f, engine().getScene().getScaleX(), 0);
		assertEquals(1.6f, engine().getScene().getScaleY(), 0);
	}

	@Test
	public void snowFallsInFourSystemsOfSwingingFlakes() throws Exception {
		start();
		runFrames(3000);
		List<BatchedPseudoSpriteParticleSystem> systems = snowfall();
		assertEquals(4, systems.size());
		for (BatchedPseudoSpriteParticleSystem system : systems) {
			assertTrue(system.getChildCount() > 0);
		}
		IEntity flake = systems.get(0).getChildByIndex(0);
		float x = flake.getX();
		runFrames(300);
		// Only movement is checked, more than 0.01 in 300 ms, since the amplitude is random.
		assertNotEquals(x, flake.getX(), 0.01f);

		changeSetting("pref_snowfall", true);
		resume();
		assertEquals(0, snowfall().size());
	}

	@Test
	@Config(shadows = StopRecordingSoundPool.class)
	public void destroyingTheEngineStopsEverySound() throws Exception {
		start();
		tap(400, 1100);
		// The list is static and outlives each test, so it is cleared after the tap, leaving only
		// the stops made by onDestroy.
		StopRecordingSoundPool.stopped.clear();
		wallpaper.onDestroy();
		// Every sound is stopped, played or not, so a stop with stream id 0 counts too.
		assertEquals(SOUNDS.length, StopRecordingSoundPool.stopped.size());
		assertTrue(StopRecordingSoundPool.stopped.contains(field(field(service, "cartheft"), "mStreamID")));
	}

	/** Records the streams that are stopped, which Robolectric's SoundPool does not. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool {
		/**
		 * Static because Robolectric creates the shadow itself, and the test reaches it only
		 * through the class.
		 */
		static final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}
}
