/*
 * Runs an animated winter street as an Android live wallpaper on AndEngine. The system asks
 * onCreateEngine for a wallpaper engine. That engine's GL surface renders the AndEngine engine and
 * passes lifecycle, tap, touch and scroll-offset events back to the service. AndEngine then calls
 * onCreateEngineOptions, which picks a portrait or landscape camera and stores its size in static
 * fields; next onCreateResources reads the settings and loads every texture and sound, and
 * onCreateScene fills the scene through BuildScene. Preference changes only copy the settings into
 * flags and raise settingsChanged; the engine's onResume then queues a rebuild on the update
 * thread, while scroll offsets pan the camera and orientation changes rescale the scene.
 */
package com.dalnotor.wintercitylivewallpaper;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Keeps every texture, sprite and sound in a field so BuildScene can attach a fresh set of layers
 * and the engine can stop the sounds on destroy. The seven settings flags, together with
 * CAMERA_WIDTH, CAMERA_HEIGHT and MODE, are the state that BuildScene, offsetsChanged and
 * onConfigurationChanged share.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * The preferences file that the settings screen writes and onCreateResources reads.
	 */
	public static final String SHARED_PREFS_NAME = "preferences";

	private String TAG;

	/* Pans the camera along with the home screen scroll offset. */
	public void offsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
		// Offsets that arrive while the engine has no camera are dropped.
		if (this.mEngine.getCamera() != null) {
			// Only X moves; the current Y is kept. The system reports an X offset from 0 on the
			// leftmost home page to 1 on the rightmost. In portrait, 500 * 0 + 400 = 400 shows the
			// 800-wide view at 0..800, 0.5 gives 650 (250..1050) and 1 gives 900 (500..1300), just
			// inside the 1320-pixel-wide layers.
			this.mEngine.getCamera().setCenter(500.0F * pXOffset + 400.0F, this.mCamera.getCenterY());
		}

	}

	/**
	 * Wallpaper engine that draws through AndEngine's EngineRenderer on a GL surface and hands
	 * each system callback to the matching method of the outer service, so the scene work stays in
	 * the service.
	 */
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine
	{
		private GLSurfaceView.Renderer mRenderer;
		/**
		 * Built once in the constructor and shared by the EGL setup and the EngineRenderer, so
		 * both agree on the surface format.
		 */
		private ConfigChooser mConfigChooser;
		/**
		 * Drives the outer service's mEngine on every frame; onDestroy drops this reference.
		 */
		private EngineRenderer mEngineRenderer;

		public MyBaseWallpaperGLEngine(IRendererListener pRendererListener)
		{
			super();
			if (this.mConfigChooser == null)
			{
				// Multisampling is switched off in the engine's render options before the
				// ConfigChooser reads them, so the chooser is built without multisampling whatever
				// the options held before.
				LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().setMultiSampling(false);
				this.mConfigChooser = new ConfigChooser(LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().isMultiSampling());
			}
			// The chooser is registered before setRenderer so it is in place when the renderer's
			// surface is created.
			setEGLConfigChooser(this.mConfigChooser);
			// The renderer drives the outer service's mEngine and reports surface events to
			// pRendererListener, which onCreateEngine passes as the service itself.
			this.mEngineRenderer = new EngineRenderer(LiveWallpaperService.this.mEngine, this.mConfigChooser, pRendererListener);
			setRenderer(this.mEngineRenderer);
			// Frames are drawn back to back rather than on request, which the moving vehicles,
			// birds, animated tree and snow need.
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

		/**
		 * Home screen taps and drops reach onTap and onDrop with their screen coordinates. Every
		 * command, these two included, is then passed to the superclass, and its result is
		 * returned.
		 */
		public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras, boolean pResultRequested)
		{
			if (pAction.equals(WallpaperManager.COMMAND_TAP))
			{
				LiveWallpaperService.this.onTap(pX, pY);
			}
			else if (pAction.equals(WallpaperManager.COMMAND_DROP))
			{
				LiveWallpaperService.this.onDrop(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}

		public void onResume()
		{
			// The scene is rebuilt here rather than in the preference callback, so changes made in
			// settings show when the wallpaper comes back. The rebuild runs on the engine's update
			// thread, so no child is attached or detached while the scene is being updated.
			// Clearing the flag afterwards stops later resumes from rebuilding again.
			super.onResume();
			LiveWallpaperService.this.onResume();				
			if (settingsChanged) {
				LiveWallpaperService.this.mEngine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						BuildScene();
					}
				});
				settingsChanged = false;
			}
		}

		/**
		 * Pauses the outer service along with the GL surface, the mirror of onResume.
		 */
		public void onPause()
		{
			super.onPause();
			LiveWallpaperService.this.onPause();
		}

		public void onDestroy()
		{
			super.onDestroy();
			// Each preloaded sound is stopped so no clip keeps playing after the engine is gone;
			// beyond the superclass cleanup, the only other work is clearing the two renderer
			// references.
			xmassound.stop();
			lighton.stop();
			lightoff.stop();
			vansound.stop();
			carsound.stop();
			trucksound.stop();
			owlsound.stop();
			cartheft.stop();
			trailersound.stop();
			cargosound.stop();
			bussound.stop();
			this.mRenderer = null;
			this.mEngineRenderer = null;
		}

		public void onTouchEvent(MotionEvent event)
		{
			super.onTouchEvent(event);
			// The event goes to the superclass first and then to the service's onTouchEvent, which
			// does nothing with it.
			LiveWallpaperService.this.onTouchEvent(event);
		}

		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset)
		{
			// The superclass is not called here; the offsets go straight to offsetsChanged, which
			// pans the camera.
			LiveWallpaperService.this.offsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}

	/**
	 * Display size in pixels, read in onCreateEngineOptions and used there only to choose the
	 * camera mode.
	 */
	private int height;
	private int width;

	/**
	 * Chooses the camera from the display's shape at creation time. Wider than tall gives a 1280
	 * by 800 landscape camera with MODE 1; anything else, a square display included, gives an 800
	 * by 1280 portrait camera with MODE 0. CAMERA_WIDTH and CAMERA_HEIGHT set here are the
	 * coordinate space for every position in BuildScene, so this must run before any build. Sound
	 * support is switched on for the sounds created in onCreateResources.
	 */
	public EngineOptions onCreateEngineOptions()  
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		// For example, a 1080 by 1920 display gives width 1080 and height 1920, so the portrait
		// branch runs.
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		EngineOptions engineOptions;
		if(width>height){
			CAMERA_WIDTH = 1280;
			CAMERA_HEIGHT = 800;
			MODE = 1;
			this.mCamera = new Camera(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT);
			// The first argument asks for full screen; RatioResolutionPolicy keeps the 1280:800
			// aspect on screen, and the sensor orientation accepts either landscape side.
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
			engineOptions.getAudioOptions().setNeedsSound(true);

		}else{
			CAMERA_WIDTH = 800;
			CAMERA_HEIGHT = 1280;
			MODE = 0;
			this.mCamera = new Camera(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT);
			engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
			engineOptions.getAudioOptions().setNeedsSound(true);
		}
		return engineOptions;
	}

	/* Rescales the scene when the screen orientation no longer matches the camera mode. */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// MODE records which camera was built. A portrait camera shown in landscape stretches Y by
		// 1.6 = 1280 / 800 and squeezes X by 0.625 = 800 / 1280. When the orientation matches the
		// camera again, the scale goes back to 1. Every case resets the scene position to 0, 0.
		if (MODE == 0) {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.mScene.setScale(1.0f);
				this.mScene.setPosition(0.0f, 0.0f);
			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Sets the engine camera's center to mCamera's current center before rescaling, so
				// the pan from offsetsChanged is kept.
				this.mEngine.getCamera().setCenter(this.mCamera.getCenterX(), this.mCamera.getCenterY());
				this.mScene.setScaleY(1.6f);
				this.mScene.setScaleX(0.625f);
				this.mScene.setPosition(0.0f, 0.0f);
			}
		} else if (MODE == 1) {
			// The reverse of the portrait case: a landscape camera shown in portrait squeezes Y by
			// 0.625 and stretches X by 1.6.
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.mScene.setScaleY(0.625f);
				this.mScene.setScaleX(1.6f);
				this.mScene.setPosition(0.0f, 0.0f);
			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.mEngine.getCamera().setCenter(this.mCamera.getCenterX(), this.mCamera.getCenterY());
				this.mScene.setScale(1.0f);
				this.mScene.setPosition(0.0f, 0.0f);
			}
		}
	}

	private static final int MAX_FRAMES_PER_SECOND = 16;
	/**
	 * Written by onCreateEngineOptions. They are static, so BuildScene always sees the last chosen
	 * size; the starting values of 800 by 1280 and MODE 0 match the portrait case.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 1280;
	private static int MODE = 0;
	/**
	 * Tile grids for the animated sheets. The Christmas tree, van, SUV, SUV-night, truck, cargo
	 * and car sheets are 4 by 1; the birds, trailer and both buses are 3 by 1; the owl is 5 by 1.
	 */
	private static final int SPR_COLUMN = 4;private static final int SPR_ROWS = 1;
	private static final int SPR_COLUMN2 = 3;private static final int SPR_ROWS2 = 1;
	private static final int SPR_COLUMN3 = 5;private static final int SPR_ROWS3 = 1;
	private Camera mCamera;
	private Scene mScene;
	private SharedPreferences mSharedPreferences;
	private boolean mToggleBox = true;
	private boolean mToggleBoxBackground = true;
	private boolean mSettingsChanged = false;
	/**
	 * onSharedPreferenceChanged overwrites all seven of these flags together, and BuildScene reads
	 * them on each build. A true hide or disable flag leaves that item out; enablenightmode picks
	 * the night branch.
	 */
	private boolean hidebirds;
	private boolean hidevehicles;
	private boolean disablesnowfall; 
	private boolean enablenightmode;
	private boolean hideowl;
	private boolean hideparkedcars;
	private boolean hidenightvehicles;




	private BitmapTextureAtlas snowfallTexture;
	private BitmapTextureAtlas snowfallTexturetwo;
	private BitmapTextureAtlas backgroundTexture;
	private BitmapTextureAtlas nightbackgroundTexture;
	private BitmapTextureAtlas nightlightsoffbackgroundTexture;
	private BitmapTextureAtlas nightlightsbackgroundTexture;
	private BitmapTextureAtlas lightsbackgroundTexture;
	private BitmapTextureAtlas snowtreebackgroundTexture;
	private BitmapTextureAtlas xmastreedayTexture;
	private BitmapTextureAtlas xmastreeTexture;
	private BitmapTextureAtlas confectioneryTexture;
	private BitmapTextureAtlas confectionerynightTexture;
	private BitmapTextureAtlas icecreamTexture;
	private BitmapTextureAtlas icecreamnightTexture;
	private BitmapTextureAtlas smokeTexture;
	private BitmapTextureAtlas birdTexture;
	private BitmapTextureAtlas owlTexture;
	private BitmapTextureAtlas owlstaticTexture;
	private BitmapTextureAtlas olwstaticTexture;
	private BitmapTextureAtlas vanTexture;
	private BitmapTextureAtlas suvTexture;
	private BitmapTextureAtlas suvnightTexture;
	private BitmapTextureAtlas truckTexture;
	private BitmapTextureAtlas trailorTexture;
	private BitmapTextureAtlas cargoTexture;
	private BitmapTextureAtlas busTexture;
	private BitmapTextureAtlas bustwoTexture;
	private BitmapTextureAtlas carTexture;
	private BitmapTextureAtlas streetlampTexture;
	private BitmapTextureAtlas buildingTexture;
	private BitmapTextureAtlas buildingTexture1;
	private BitmapTextureAtlas buildingTexture2;
	private BitmapTextureAtlas buildingtwoTexture2;
	private BitmapTextureAtlas snowbuildingTexture;
	private BitmapTextureAtlas roadTexture;
	private BitmapTextureAtlas roadnightTexture;
	private BitmapTextureAtlas parkedcarTexture;
	private BitmapTextureAtlas parkedcartouchTexture;
	private BitmapTextureAtlas snowundercarTexture;
	private BitmapTextureAtlas snowbaseTexture;
	private BitmapTextureAtlas parkinglightoffTexture;
	private BitmapTextureAtlas parkinglightTexture;
	private BitmapTextureAtlas snowonroadTexture;
	private BitmapTextureAtlas snowonroadnightTexture;
	private BitmapTextureAtlas snowflakeTexture;
	private BitmapTextureAtlas snowflaketwoTexture;
	
			
	private ITextureRegion snowfallRegion;
	private ITextureRegion snowfallRegiontwo;
	private ITextureRegion snowflakeRegion;
	private ITextureRegion snowflaketwoRegion;
	private TextureRegion backgroundRegion;
	private ITextureRegion nightbackgroundRegion;
	private ITextureRegion nightlightsbackgroundRegion;
	private ITextureRegion nightlightsoffbackgroundRegion;
	private ITextureRegion lightsbackgroundRegion;
	private TextureRegion snowtreebackgroundRegion;
	private TextureRegion xmastreedayRegion;
	private TextureRegion confectioneryRegion;
	private TextureRegion confectionerynightRegion;
	private TextureRegion icecreamRegion;
	private TextureRegion icecreamnightRegion;
	private TextureRegion smokeRegion;
	private TiledTextureRegion birdRegion;
	private TextureRegion owlstaticRegion;
	private TextureRegion olwstaticRegion;
	private TiledTextureRegion owlRegion;
	private TiledTextureRegion vanRegion;
	private TiledTextureRegion suvRegion;
	private TiledTextureRegion suvnightRegion;
	private TiledTextureRegion truckRegion;
	private TiledTextureRegion trailorRegion;
	private TiledTextureRegion cargoRegion;
	private TiledTextureRegion busRegion;
	private TiledTextureRegion bustwoRegion;
	private TiledTextureRegion carRegion;
	private TiledTextureRegion streetlampRegion;
	private TiledTextureRegion xmastreeRegion;
	private ITextureRegion buildingRegion;
	private ITextureRegion buildingRegion1;
	private ITextureRegion buildingRegion2;
	private TextureRegion buildingtwoRegion2;
	private ITextureRegion snowbuildingRegion;
	private ITextureRegion roadRegion;
	private TextureRegion roadnightRegion;
	private ITextureRegion parkedcarRegion;
	private TextureRegion parkedcartouchRegion;
	private ITextureRegion snowundercarRegion;
	private ITextureRegion snowbaseRegion;
	private TextureRegion parkinglightoffRegion;
	private ITextureRegion parkinglightRegion;
	private ITextureRegion snowonroadRegion;
	private TextureRegion snowonroadnightRegion;
	
	/**
	 * Sprites of the latest build. Each build replaces them with new objects, and BuildScene's
	 * per-item detach calls go through these fields, so they point at what an earlier build
	 * attached.
	 */
	private AnimatedSprite xmastreenight;
	private Sprite background;
	private Sprite nightbackground;
	private Sprite nightlightoff;
	private Sprite nightlight;
	private Sprite building;
	private Sprite building1;
	private IEntity roadnight;
	private Sprite snowonroad;
	private Sprite snowonroadnight;
	private Sprite road;
	private IEntity snowbuildingnight;
	private Sprite snowbuilding;
	private Sprite confectionery;
	private Sprite confectionerynight;
	private Sprite icecreamnight;
	private Sprite parkinglight;
	private Sprite parkinglightoff;
	private Sprite owlstatic;
	private AnimatedSprite owl;
	private Sprite icecreamday;
	private AnimatedSprite birds;
	private AnimatedSprite birds2;
	private AnimatedSprite birds3;
	private AnimatedSprite birds4;
	private AnimatedSprite birds5;
	private AnimatedSprite birds6;
	private IEntity building2;
	private Sprite building2night;
	private VelocityParticleInitializer<UncoloredSprite> mVelocityParticleInitializer;
	private Font mFont;
	
	
	private boolean streetlight;
	/**
	 * Raised by onSharedPreferenceChanged and cleared by the engine's onResume once it has queued
	 * a BuildScene. onCreateResources clears it because onCreateScene builds right after with the
	 * values just read.
	 */
	private boolean settingsChanged;
	private Sprite snowbasenight;
	private Sprite snowbase;
	private IEntity snowtree;
	private Sprite snowtree2;
	private Sprite snowtree3;
	private Sprite snowtree4;
	private AnimatedSprite suvnight;
	private AnimatedSprite suv;
	private Sprite parkedcar;
	private AnimatedSprite truck;
	private Sprite xmastreeday;
	private Sprite snowtreenight;
	private Sprite snowtree2night;
	private Sprite snowtree3night;
	private Sprite snowtree4night;
	private AnimatedSprite van;
	private AnimatedSprite car;
	private AnimatedSprite trailor;
	private AnimatedSprite bustwo;
	private AnimatedSprite bus;
	private AnimatedSprite cargo;
	/**
	 * A sound field stays null when its asset fails to load, because each load catches its own
	 * IOException.
	 */
	private Sound xmassound;
	private Sound lightoff;
	private Sound lighton;
	private Sound vansound;
	private Sound trucksound;
	private Sound carsound;
	private Sound cartheft;
	private Sound owlsound;
	private Sound trailersound;
	private Sound bussound;
	private Sound cargosound;
	private Sprite snowundercar;
	private IEntity snowundercarnight;

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Stored values, once there are any, are read here through the listener, so a restart shows
		// the saved settings. With nothing stored every flag keeps its Java default of false, so
		// the first BuildScene takes the day branch with every optional item shown.
		this.mSharedPreferences = this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// Registering on this same object routes every later settings change to
		// onSharedPreferenceChanged.
		this.mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// The empty check decides the first mode. An empty store leaves enablenightmode at its
		// Java default of false, so the day scene is built. A store holding only pref_birds still
		// runs the listener, where the missing pref_nightmode reads as true, so the night scene is
		// built.
		if (!this.mSharedPreferences.getAll().isEmpty()) {
			this.onSharedPreferenceChanged(this.mSharedPreferences, null);
			// onCreateScene builds with these values next, so no rebuild is owed on resume.
			this.settingsChanged = false;
		}

		/* Textures. */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each atlas must be at least as large as its image, which is placed at 0, 0. load() hands
		// the atlas to the texture manager so it is ready when the scene draws. The full-screen
		// layers use 1320 by 1320, wider than either camera, so the camera can pan across them.
		// Asset names resolve under the gfx/ base path set above.
		this.backgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.DEFAULT);
		this.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, this, "bgplain.jpg", 0, 0);
		this.backgroundTexture.load();

		this.nightbackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.DEFAULT);
		this.nightbackgroundRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.nightbackgroundTexture, this, "nightbg.png", 0, 0);
		this.nightbackgroundTexture.load();
		
		// The light overlays are only 443 high; BuildScene places them a quarter of the camera
		// height down.
		this.nightlightsoffbackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 443, TextureOptions.DEFAULT);
		this.nightlightsoffbackgroundRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.nightlightsoffbackgroundTexture, this, "nightlightoff.png", 0, 0);
		this.nightlightsoffbackgroundTexture.load();
		
		this.nightlightsbackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 443, TextureOptions.DEFAULT);
		this.nightlightsbackgroundRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.nightlightsbackgroundTexture, this, "nightlight.png", 0, 0);
		this.nightlightsbackgroundTexture.load();
		
		this.snowtreebackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		this.snowtreebackgroundRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowtreebackgroundTexture, this, "snowtree.png", 0, 0);
		this.snowtreebackgroundTexture.load();

		this.xmastreedayTexture = new BitmapTextureAtlas(this.getTextureManager(), 309, 550, TextureOptions.DEFAULT);
		this.xmastreedayRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.xmastreedayTexture, this, "xmastreeday.png", 0, 0);
		this.xmastreedayTexture.load();		
		this.xmastreeTexture = new BitmapTextureAtlas(this.getTextureManager(), 1236, 550, TextureOptions.DEFAULT);
		// Split into four frames across one row, which xmastreenight animates with four durations.
		this.xmastreeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.xmastreeTexture,this, "xmastree.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.xmastreeTexture.load();
		
		this.confectioneryTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		this.confectioneryRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.confectioneryTexture, this, "confectionery.png", 0, 0);
		this.confectioneryTexture.load();
		
		this.confectionerynightTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		this.confectionerynightRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.confectionerynightTexture, this, "confectionerynight.png", 0, 0);
		this.confectionerynightTexture.load();

		this.icecreamTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		this.icecreamRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.icecreamTexture, this, "icecream.png", 0, 0);
		this.icecreamTexture.load();
		
		this.icecreamnightTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.DEFAULT);
		this.icecreamnightRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.icecreamnightTexture, this, "icecreamnight.png", 0, 0);
		this.icecreamnightTexture.load();

		this.birdTexture = new BitmapTextureAtlas(this.getTextureManager(), 100, 34, TextureOptions.DEFAULT);
		// Three frames across one row, shared by all six birds.
		this.birdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.birdTexture,this, "bird.png", 0, 0, SPR_COLUMN2, SPR_ROWS2);
		this.birdTexture.load();
		
		this.owlTexture = new BitmapTextureAtlas(this.getTextureManager(), 375, 75, TextureOptions.DEFAULT);
		// Five frames across one row.
		this.owlRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.owlTexture,this, "owls.png", 0, 0, SPR_COLUMN3, SPR_ROWS3);
		this.owlTexture.load();
	
		this.owlstaticTexture = new BitmapTextureAtlas(this.getTextureManager(), 75, 75, TextureOptions.DEFAULT);
		this.owlstaticRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.owlstaticTexture,this, "owlstatic.png", 0, 0);
		this.owlstaticTexture.load();
			
		// Every vehicle atlas is 1200 by 150. The van, SUV, SUV-night, truck, cargo and car sheets
		// split into four frames; the trailer and both bus sheets split into three.
		this.vanTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.vanRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.vanTexture,this, "van.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.vanTexture.load();
		
		this.suvTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.suvRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.suvTexture,this, "suv.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.suvTexture.load();
				
		this.suvnightTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.suvnightRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.suvnightTexture,this, "suvnight.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.suvnightTexture.load();
		
		this.truckTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.truckRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.truckTexture,this, "truck.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.truckTexture.load();
		this.trailorTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.trailorRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.trailorTexture,this, "trailor.png", 0, 0, SPR_COLUMN2, SPR_ROWS2);
		this.trailorTexture.load();
		this.cargoTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.cargoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.cargoTexture,this, "cargo.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.cargoTexture.load();
		this.busTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.busRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.busTexture,this, "bus.png", 0, 0, SPR_COLUMN2, SPR_ROWS2);
		this.busTexture.load();
		this.bustwoTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.bustwoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bustwoTexture,this, "bustwo.png", 0, 0, SPR_COLUMN2, SPR_ROWS2);
		this.bustwoTexture.load();
		this.carTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 150, TextureOptions.DEFAULT);
		this.carRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.carTexture,this, "car.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		this.carTexture.load();
		
		
		try {
			// Each sound has its own try block, so one missing or unreadable file only leaves that
			// field null and the rest still load. The paths start with snd/ and do not use the
			// gfx/ texture base path.
			this.xmassound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/xmas.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.lightoff = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/lightoff.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			this.lighton = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/lighton.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.vansound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/van.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.trucksound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/truck.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.carsound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/car.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.cartheft = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/caralarm.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.owlsound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/owl.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			this.trailersound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/trailer.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			this.bussound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/bus.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			this.cargosound = SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(), "snd/cargo.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// The building, road, parked car, snow and parking light layers from here on use BILINEAR
		// filtering, unlike the DEFAULT used above.
		this.buildingTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.BILINEAR);
		this.buildingRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.buildingTexture2, this, "buildingstwo.png", 0, 0);
		this.buildingTexture2.load();
		
		this.buildingtwoTexture2 = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.buildingtwoRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.buildingtwoTexture2, this, "buildingstwonight.png", 0, 0);
		this.buildingtwoTexture2.load();

		
		this.snowbuildingTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.BILINEAR);
		this.snowbuildingRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowbuildingTexture, this, "snowbuilding.png", 0, 0);
		this.snowbuildingTexture.load();
		
		this.roadTexture = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.roadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.roadTexture, this, "road.png", 0, 0);
		this.roadTexture.load();
		
		this.roadnightTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.BILINEAR);
		this.roadnightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.roadnightTexture, this, "roadnight.png", 0, 0);
		this.roadnightTexture.load();
		
		// The parked car atlas is a 1320 by 150 strip; BuildScene places it near the bottom of the
		// view.
		this.parkedcarTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 150, TextureOptions.BILINEAR);
		this.parkedcarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.parkedcarTexture, this, "parkingcar.png", 0, 0);
		this.parkedcarTexture.load();


		
		this.snowundercarTexture = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.snowundercarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowundercarTexture, this, "snowundercar.png", 0, 0);
		this.snowundercarTexture.load();

		
		this.snowbaseTexture = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.snowbaseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowbaseTexture, this, "snowbase.png", 0, 0);
		this.snowbaseTexture.load();
		
		this.parkinglightoffTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.BILINEAR);
		this.parkinglightoffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.parkinglightoffTexture, this, "parkinglightoff.png", 0, 0);
		this.parkinglightoffTexture.load();
		
		this.parkinglightTexture = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.parkinglightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.parkinglightTexture, this, "parkinglight.png", 0, 0);
		this.parkinglightTexture.load();
		
		this.snowonroadTexture = new BitmapTextureAtlas(this.getTextureManager(), 1320, 1320, TextureOptions.BILINEAR);
		this.snowonroadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowonroadTexture, this, "snowonroad.png", 0, 0);
		this.snowonroadTexture.load();
		

		this.snowonroadnightTexture = new BitmapTextureAtlas(this.getTextureManager(),  1320, 1320, TextureOptions.BILINEAR);
		this.snowonroadnightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowonroadnightTexture, this, "snowonroadnight.png", 0, 0);
		this.snowonroadnightTexture.load();
		
		
		// Small textures for the four snow particle systems; each particle is scaled down further,
		// to between 0.1 and 0.6, when it spawns.
		this.snowfallTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
		this.snowfallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowfallTexture,this,"snow-particle.png", 0, 0);
		this.snowfallTexture.load();
		
		this.snowfallTexturetwo = new BitmapTextureAtlas(this.getTextureManager(), 50, 50, TextureOptions.BILINEAR);
		this.snowfallRegiontwo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowfallTexturetwo,this,"snow_particletwo.png", 0, 0);
		this.snowfallTexturetwo.load();
		
		this.snowflakeTexture = new BitmapTextureAtlas(this.getTextureManager(), 50, 50, TextureOptions.BILINEAR);
		this.snowflakeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowflakeTexture, this, "snowflake.png", 0, 0);
		this.snowflakeTexture.load();

		this.snowflaketwoTexture = new BitmapTextureAtlas(this.getTextureManager(), 50, 50, TextureOptions.BILINEAR);
		this.snowflaketwoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.snowflaketwoTexture, this, "snowflaketwo.png", 0, 0);
		this.snowflaketwoTexture.load();

		// A 256 by 256 glyph atlas for the bold default typeface at size 16, loaded together with
		// the textures.
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16.0F);
		this.mFont.load();
		
		// Must come last, because AndEngine moves on to onCreateScene once this is called.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	throws Exception {
		// The scene has to exist before BuildScene, which detaches from it and attaches to it.
		this.mScene = new Scene();
		this.BuildScene();
		pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
	}

	/**
	 * Receives each MotionEvent that the wallpaper engine passes on, and does nothing with it.
	 */
	public void onTouchEvent(MotionEvent event)
    {
		
	}

	/**
	 * onCreateScene has already filled the scene, so this only reports completion.
	 */
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
	throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Both arguments are ignored: all seven keys are read again from mSharedPreferences each time,
	 * so passing null, as onCreateResources does, works. Missing keys read as false, except
	 * pref_nightmode, which reads as true. Nothing is rebuilt here; settingsChanged makes the next
	 * resume rebuild on the update thread.
	 */
	public void onSharedPreferenceChanged(SharedPreferences pSharedPrefs, String pKey) {
		disablesnowfall = this.mSharedPreferences.getBoolean("pref_snowfall", false);
		hidebirds = this.mSharedPreferences.getBoolean("pref_birds", false);
		hidevehicles = this.mSharedPreferences.getBoolean("pref_vehicles", false);
		hideparkedcars = this.mSharedPreferences.getBoolean("pref_parkedvehicles", false);
		enablenightmode = this.mSharedPreferences.getBoolean("pref_nightmode", true);
		hideowl = this.mSharedPreferences.getBoolean("pref_owl", false);
		hidenightvehicles = this.mSharedPreferences.getBoolean("pref_nightvehicles", false);
		this.settingsChanged = true;
	}
	
	public WallpaperService.Engine onCreateEngine()
    {
      // Each call makes a new engine with its own renderer and passes this service as the renderer
      // listener; all of these engines drive the same mEngine.
      return new MyBaseWallpaperGLEngine(this);
    }
	
	/**
	 * Fills mScene with either the night or the day street, chosen by enablenightmode. Every child
	 * and touch area of an earlier build, snowfall included, is detached first; each branch then
	 * creates fresh sprites and attaches them back to front. Later children draw over earlier
	 * ones, so the attach order is the layer order. The owl, birds, vehicles, parked car and
	 * snowfall are built only when their flag allows; otherwise any sprite left from an earlier
	 * build is detached.
	 */
	public void BuildScene() {
		this.mScene.detachChildren();
		this.mScene.clearTouchAreas();
		if(enablenightmode){
			this.mScene.detachChild(parkedcar);
			this.mScene.unregisterTouchArea(parkedcar);
			this.mScene.detachChild(background);
			this.mScene.unregisterTouchArea(background);
			this.mScene.detachChild(birds);
			this.mScene.unregisterTouchArea(birds);
			this.mScene.detachChild(birds2);
			this.mScene.unregisterTouchArea(birds2);
			this.mScene.detachChild(birds3);
			this.mScene.unregisterTouchArea(birds3);
			this.mScene.detachChild(birds4);
			this.mScene.unregisterTouchArea(birds4);
			this.mScene.detachChild(birds5);
			this.mScene.unregisterTouchArea(birds5);
			this.mScene.detachChild(birds6);
			this.mScene.unregisterTouchArea(birds6);

			this.mScene.detachChild(building1);
			this.mScene.unregisterTouchArea(building1);
			this.mScene.detachChild(building2);
			this.mScene.detachChild(car);
			this.mScene.unregisterTouchArea(car);
			this.mScene.detachChild(confectionery);
			this.mScene.unregisterTouchArea(confectionery);
			this.mScene.detachChild(nightlightoff);
			this.mScene.unregisterTouchArea(nightlightoff);
			
			this.mScene.detachChild(van);
			this.mScene.unregisterTouchArea(van);
			this.mScene.detachChild(truck);
			this.mScene.unregisterTouchArea(truck);
			this.mScene.detachChild(suv);
			this.mScene.unregisterTouchArea(suv);
			this.mScene.detachChild(snowbase);
			this.mScene.unregisterTouchArea(snowbase);
			this.mScene.detachChild(icecreamday);
			this.mScene.unregisterTouchArea(icecreamday);
			this.mScene.detachChild(parkinglightoff);
			this.mScene.unregisterTouchArea(parkinglightoff);
			this.mScene.detachChild(snowtree);
			this.mScene.detachChild(snowtree2);
			this.mScene.detachChild(snowtree3);
			this.mScene.detachChild(snowtree4);
			this.mScene.detachChild(xmastreeday);
		
			// Night layers, back to front: sky, both building layers, shop fronts, lit lamps, owl,
			// trees, road, snowfall, traffic, Christmas tree, then the snow and parking light
			// overlays in front.
			this.nightbackground = new Sprite(0,0, this.nightbackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.nightbackground);
			this.mScene.registerTouchArea(this.nightbackground);

			
			
			this.building2night = new Sprite(0,0, this.buildingtwoRegion2, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.building2night);
			
			
			
			this.snowbuildingnight = new Sprite(0,0, this.snowbuildingRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowbuildingnight);
		
			// Shop fronts sit at fixed fractions of the camera size, so they follow the mode. In
			// portrait that is 800 / 3.1 ≈ 258 and 1280 / 2.44 ≈ 525; in landscape about 413 and
			// 328. The day branch uses the same fractions, so the day and night versions line up.
			this.confectionerynight = new Sprite((CAMERA_WIDTH/3.1f), (CAMERA_HEIGHT/2.44f), this.confectionerynightRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.confectionerynight);
			this.mScene.registerTouchArea(this.confectionerynight);
			
			// In portrait, 800 / 1.2 ≈ 667 and 1280 / 2.6 ≈ 492.
			this.icecreamnight = new Sprite((CAMERA_WIDTH/1.2f), (CAMERA_HEIGHT/2.6f), this.icecreamnightRegion,this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.icecreamnight);
			
			// CAMERA_HEIGHT / 4 is integer division: 1280 / 4 = 320 in portrait and 800 / 4 = 200
			// in landscape.
			this.nightlight = new Sprite(0,(CAMERA_HEIGHT/4), this.nightlightsbackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.nightlight);
			this.mScene.registerTouchArea(this.nightlight);
			
			
			if(!hideowl){
				// A static owl image that plays owlsound on ACTION_DOWN only, so one press plays
				// one clip. Returning true marks every touch on it as handled, moves and releases
				// included. In portrait it sits at about 584, 352.
				this.owlstatic = new Sprite((CAMERA_WIDTH/1.37f), CAMERA_HEIGHT/3.64f, this.owlstaticRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							owlsound.play();
						}
						return true;
					};
				};
				this.mScene.attachChild(this.owlstatic);
				this.mScene.registerTouchArea(this.owlstatic);
			}else{
				this.mScene.detachChild(owlstatic);
				this.mScene.unregisterTouchArea(owlstatic);
			}
			
		
			

			
			//##########snowtrees##################
			
			
			this.snowtreenight = new Sprite((CAMERA_WIDTH/7.7f), (CAMERA_HEIGHT/2.6f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtreenight);

			
			this.snowtree2night = new Sprite((CAMERA_WIDTH/1.5f), (CAMERA_HEIGHT/2.8f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtree2night);
			
			// The trees sit at 800 / 7.7 ≈ 104, 800 / 1.5 ≈ 533 and 800 / 0.8 = 1000 in portrait.
			// The third tree starts past the 800-wide view and appears only once offsetsChanged
			// moves the right edge past 1000. At offset 0.5 the view spans 250..1050, which shows
			// the first 50 pixels of that tree.
			this.snowtree3night = new Sprite((CAMERA_WIDTH/0.8f), (CAMERA_HEIGHT/2.8f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtree3night);
			
			
			this.snowonroadnight = new Sprite(0,0, this.snowonroadnightRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowonroadnight);
		
			
			this.roadnight = new Sprite(0,0, this.roadnightRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.roadnight);
			
			// The shared emitter is a rectangle centred on 184, 184, three camera widths wide and
			// half a camera height tall. In portrait that is 2400 by 640, spanning x -1016..1384
			// and y -136..504, so flakes start across the whole pannable width. All four systems
			// below spawn from this one emitter.
			if(!disablesnowfall){
				/* Snow entities. */
				final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(
						184, 184,
						CAMERA_WIDTH*3, CAMERA_HEIGHT/2);

				// Each system spawns 2 to 5 particles per second and keeps at most 100, so the
				// four together hold at most 400 flakes.
				final BatchedPseudoSpriteParticleSystem particleSystem100 = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowfallRegion, this.getVertexBufferObjectManager());

				// Source-alpha, one blending adds each flake's colour to whatever lies below, so
				// overlapping flakes brighten the image instead of covering it.
				particleSystem100.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				particleSystem100.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				particleSystem100.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				// Speed and acceleration are drawn per particle from these ranges. Acceleration is
				// positive on both axes, so each flake's drift grows steadily in the same
				// direction over its life.
				particleSystem100.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				particleSystem100.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				particleSystem100.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				particleSystem100.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				particleSystem100.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				// A flake fades from full alpha to 0 between the 6th and the 10th second of its
				// life, well before it expires at 20 seconds.
				particleSystem100.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(particleSystem100);

				// The other three systems repeat these settings and differ only in their texture
				// region, so four flake shapes fall together.
				final BatchedPseudoSpriteParticleSystem snowparticlestwo = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowfallRegiontwo, this.getVertexBufferObjectManager());

				snowparticlestwo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowparticlestwo.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowparticlestwo.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowparticlestwo.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowparticlestwo.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowparticlestwo.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowparticlestwo.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowparticlestwo.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowparticlestwo.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowparticlestwo);

				final BatchedPseudoSpriteParticleSystem snowflakeparticles = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowflakeRegion, this.getVertexBufferObjectManager());

				snowflakeparticles.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowflakeparticles.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowflakeparticles.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowflakeparticles.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowflakeparticles.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowflakeparticles.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowflakeparticles.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowflakeparticles.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowflakeparticles.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowflakeparticles);

				final BatchedPseudoSpriteParticleSystem snowflakeparticles2 = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowflaketwoRegion, this.getVertexBufferObjectManager());

				snowflakeparticles2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowflakeparticles2.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowflakeparticles2.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowflakeparticles2.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowflakeparticles2.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowflakeparticles2.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowflakeparticles2.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowflakeparticles2.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowflakeparticles2.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowflakeparticles2);
			}

			//##########Vehicles################
			
			
			if(!hidenightvehicles){
				// Night traffic runs in four lanes set by the Y fraction. In portrait that is
				// about 753 for the cargo, 800 for the second bus, 895 for the trailer and 914 for
				// the bus. The X given here is overwritten by MoveXModifier from the first update.
				this.cargo = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.7f, this.cargoRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// ACTION_DOWN only, so one press plays one clip; the true result marks
							// the touch as handled.
							cargosound.play();
						}
						return true;
					};
				};
				// Three frames of 100 ms each, a 300 ms cycle.
				long[] cargoframeDurration = new long[3];
				cargoframeDurration[0] = 100;cargoframeDurration[1] = 100;cargoframeDurration[2] = 100;
				this.cargo.animate(cargoframeDurration);
				this.mScene.attachChild(this.cargo);
				this.mScene.registerTouchArea(this.cargo);
				// Moves X from -CAMERA_WIDTH to 1320 in 25 seconds and then starts over, without
				// end. In portrait that is left to right at (1320 + 800) / 25 = 84.8 pixels a
				// second.
				this.cargo.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, -CAMERA_WIDTH, 1320)));	
			
				this.bustwo = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.6f, this.bustwoRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// The second bus plays bussound, the same clip as the bus.
							bussound.play();
						}
						return true;
					};
				};
				long[] bustwoframeDurration = new long[3];
				bustwoframeDurration[0] = 100;bustwoframeDurration[1] = 100;bustwoframeDurration[2] = 100;
				this.bustwo.animate(bustwoframeDurration);
				this.mScene.attachChild(this.bustwo);
				this.mScene.registerTouchArea(this.bustwo);
				// The same path in 18 seconds: 2120 / 18 ≈ 118 pixels a second in portrait.
				this.bustwo.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(18, -CAMERA_WIDTH, 1320)));	

				this.trailor = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.43f, this.trailorRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							trailersound.play();
						}
						return true;
					};
				};
				long[] trailorframeDurration = new long[3];
				trailorframeDurration[0] = 100;trailorframeDurration[1] = 100;trailorframeDurration[2] = 100;
				this.trailor.animate(trailorframeDurration);
				this.mScene.attachChild(this.trailor);
				this.mScene.registerTouchArea(this.trailor);
				// Reversed, from 1320 to -CAMERA_WIDTH, so the two lower lanes run right to left.
				this.trailor.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1320, -CAMERA_WIDTH)));

				this.bus = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.4f, this.busRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							bussound.play();
						}
						return true;
					};
				};
				long[] busframeDurration = new long[3];
				busframeDurration[0] = 100;busframeDurration[1] = 100;busframeDurration[2] = 100;
				this.bus.animate(busframeDurration);
				this.mScene.attachChild(this.bus);
				this.mScene.registerTouchArea(this.bus);
				this.bus.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(18, 1320, -CAMERA_WIDTH)));	
			}else{
				this.mScene.detachChild(cargo);
				this.mScene.unregisterTouchArea(cargo);
				this.mScene.detachChild(bus);
				this.mScene.unregisterTouchArea(bus);
				this.mScene.detachChild(trailor);
				this.mScene.unregisterTouchArea(trailor);
				this.mScene.detachChild(bustwo);
				this.mScene.unregisterTouchArea(bustwo);
			}	


			//##########xmastrees################
			
			
			this.xmastreenight = new AnimatedSprite((CAMERA_WIDTH/2.2f), (CAMERA_HEIGHT/1.5f), this.xmastreeRegion, this.getVertexBufferObjectManager());
			// Four frames at 50, 50, 75 and 100 ms, a 275 ms cycle. The tree sits at 800 / 2.2 ≈
			// 364, 1280 / 1.5 ≈ 853 in portrait, the same spot as the day tree.
			long[] xmastreenightframeDurration = new long[4];
			xmastreenightframeDurration[0] = 50;xmastreenightframeDurration[1] = 50;xmastreenightframeDurration[2] = 75;xmastreenightframeDurration[3] = 100;
			this.xmastreenight.animate(xmastreenightframeDurration);
			this.mScene.attachChild(this.xmastreenight);	
		
		
			// The snow under the cars, the parking light and the snow base are full-frame layers
			// attached last, so they draw over the traffic and the snowfall.
			this.snowundercarnight = new Sprite(0,0, this.snowundercarRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowundercarnight);
			
			this.parkinglight = new Sprite(0,0, this.parkinglightRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.parkinglight);

			this.snowbasenight = new Sprite(0,0, this.snowbaseRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowbasenight);
			
		}else if(!enablenightmode){
			this.mScene.detachChild(nightlight);
			this.mScene.unregisterTouchArea(nightlight);
			this.mScene.detachChild(nightbackground);
			this.mScene.detachChild(snowonroadnight);
			this.mScene.detachChild(roadnight);
			this.mScene.detachChild(snowbuildingnight);
			this.mScene.detachChild(snowbasenight);
			this.mScene.detachChild(parkinglight);
			this.mScene.detachChild(snowundercarnight);
			this.mScene.detachChild(snowtreenight);
			this.mScene.detachChild(snowtree2night);
			this.mScene.detachChild(snowtree3night);
			this.mScene.detachChild(snowtree4night);
			this.mScene.detachChild(xmastreenight);
			this.mScene.detachChild(suvnight);
			
			this.mScene.detachChild(building2night);
			this.mScene.detachChild(confectionerynight);
			this.mScene.detachChild(icecreamnight);
			this.mScene.detachChild(owlstatic);
			this.mScene.unregisterTouchArea(owlstatic);
			
			this.mScene.detachChild(trailor);
			this.mScene.unregisterTouchArea(trailor);
			this.mScene.detachChild(cargo);
			this.mScene.unregisterTouchArea(cargo);
			this.mScene.detachChild(bus);
			this.mScene.unregisterTouchArea(bus);
			this.mScene.detachChild(bustwo);
			this.mScene.unregisterTouchArea(bustwo);
			
			// Day layers, back to front: sky, birds, buildings, shop fronts, unlit lamps, trees,
			// road, snowfall, traffic, Christmas tree, snow under the cars, parked car, unlit
			// parking light and snow base. The birds come before the buildings, so the buildings
			// hide them where they overlap.
			this.background = new Sprite(0,0, this.backgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.background);
			this.mScene.registerTouchArea(this.background);
			
			//birds##################
			
			if(!hidebirds){
				// Six birds share one sheet, all starting near X = 800 / 7 ≈ 114 in portrait and
				// flying from 1320 to -CAMERA_WIDTH in different times. Their heights in portrait
				// are 1280 / 7 ≈ 183, / 8 = 160, / 7.4 ≈ 173, / 7.8 ≈ 164, and / 6.8 ≈ 188 for the
				// last two.
				final float centerX = CAMERA_WIDTH / 7f;
				final float centerY = CAMERA_HEIGHT / 7f;

				this.birds = new AnimatedSprite(centerX, centerY, this.birdRegion, this.getVertexBufferObjectManager());
				long[] birdsframeDurration = new long[3];
				birdsframeDurration[0] = 100;birdsframeDurration[1] = 100;birdsframeDurration[2] = 100;
				this.birds.animate(birdsframeDurration);
				this.mScene.attachChild(this.birds);	
				this.mScene.registerTouchArea(this.birds);
				// 15 seconds for 2120 pixels in portrait, about 141 pixels a second.
				this.birds.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(15, 1320, -CAMERA_WIDTH)));
				//###bird2
				final float centerX2 = CAMERA_WIDTH / 7f;
				final float centerY2 = CAMERA_HEIGHT / 8f;

				this.birds2 = new AnimatedSprite(centerX2, centerY2, this.birdRegion, this.getVertexBufferObjectManager());
				final long[] birdsTwoframeDurration2 = {100,100,100 };	
				this.birds2.animate(birdsTwoframeDurration2);
				this.mScene.attachChild(this.birds2);
				this.mScene.registerTouchArea(this.birds2);
				this.birds2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(20, 1320, -CAMERA_WIDTH)));

				final float centerX3 = CAMERA_WIDTH / 7f;
				final float centerY3 = CAMERA_HEIGHT / 7.4f;

				this.birds3 = new AnimatedSprite(centerX3, centerY3, this.birdRegion, this.getVertexBufferObjectManager());
				final long[] birdsThreeframeDurration3 = {100,100,100};	
				this.birds3.animate(birdsThreeframeDurration3);
				this.mScene.attachChild(this.birds3);
				this.mScene.registerTouchArea(this.birds3);
				// The fastest bird: 7 seconds, about 303 pixels a second.
				this.birds3.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(7, 1320, -CAMERA_WIDTH)));
				
				final float centerX4 = CAMERA_WIDTH / 7f;
				final float centerY4 = CAMERA_HEIGHT / 7.8f;

				this.birds4 = new AnimatedSprite(centerX4, centerY4, this.birdRegion, this.getVertexBufferObjectManager());
				final long[] birds4frameDurration4 = {100,100,100};
				this.birds4.animate(birds4frameDurration4);
				this.mScene.attachChild(this.birds4);
				this.mScene.registerTouchArea(this.birds4);
				this.birds4.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(10, 1320, -CAMERA_WIDTH)));
				
				final float centerX5 = CAMERA_WIDTH / 7f;
				final float centerY5 = CAMERA_HEIGHT / 6.8f;

				this.birds5 = new AnimatedSprite(centerX5, centerY5, this.birdRegion,this.getVertexBufferObjectManager());
				final long[] birds5frameDurration5 = {100,100,100};
				this.birds5.animate(birds5frameDurration5);
				this.mScene.attachChild(this.birds5);
				this.mScene.registerTouchArea(this.birds5);
				this.birds5.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(12, 1320, -CAMERA_WIDTH)));
				
				final float centerX6 = CAMERA_WIDTH / 7f;
				final float centerY6 = CAMERA_HEIGHT / 6.8f;

				// Same height as birds5, but a 9-second pass against 12, so the two separate and
				// start together again every 36 seconds, the least common multiple of 9 and 12.
				this.birds6 = new AnimatedSprite(centerX6, centerY6, this.birdRegion,this.getVertexBufferObjectManager());
				long[] birds6frameDurration = new long[3];
				birds6frameDurration[0] = 100;birds6frameDurration[1] = 100;birds6frameDurration[2] = 100;
				this.birds6.animate(birds6frameDurration);
				this.mScene.attachChild(this.birds6);	
				this.mScene.registerTouchArea(this.birds6);
				this.birds6.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(9, 1320, -CAMERA_WIDTH)));
			}else{
				this.mScene.detachChild(birds);
				this.mScene.unregisterTouchArea(birds);
				this.mScene.detachChild(birds2);
				this.mScene.unregisterTouchArea(birds2);
				this.mScene.detachChild(birds3);
				this.mScene.unregisterTouchArea(birds3);
				this.mScene.detachChild(birds4);
				this.mScene.unregisterTouchArea(birds4);
				this.mScene.detachChild(birds5);
				this.mScene.unregisterTouchArea(birds5);
				this.mScene.detachChild(birds6);
				this.mScene.unregisterTouchArea(birds6);
			}
			
			this.building2 = new Sprite(0,0, this.buildingRegion2, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.building2);

			
			
			this.snowbuilding = new Sprite(0,0, this.snowbuildingRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowbuilding);
		
			// Same fractions as the night shop fronts, so swapping modes swaps the images in
			// place.
			this.confectionery = new Sprite((CAMERA_WIDTH/3.1f), (CAMERA_HEIGHT/2.44f), this.confectioneryRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.confectionery);
			
			this.icecreamday = new Sprite((CAMERA_WIDTH/1.2f), (CAMERA_HEIGHT/2.6f), this.icecreamRegion,this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.icecreamday);
			
			// Unlit lamps at the same Y as the night lights, 320 in portrait, so they take the lit
			// lamps' place.
			this.nightlightoff = new Sprite(0,(CAMERA_HEIGHT/4), this.nightlightsoffbackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.nightlightoff);
			this.mScene.registerTouchArea(this.nightlightoff);
		
		
			//##########snowtrees##################
			this.snowtree = new Sprite((CAMERA_WIDTH/7.7f), (CAMERA_HEIGHT/2.6f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtree);

			
			this.snowtree2 = new Sprite((CAMERA_WIDTH/1.5f), (CAMERA_HEIGHT/2.8f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtree2);
			
			this.snowtree3 = new Sprite((CAMERA_WIDTH/0.8f), (CAMERA_HEIGHT/2.8f), this.snowtreebackgroundRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowtree3);
			
			
			this.snowonroad = new Sprite(0,0, this.snowonroadRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowonroad);
			
			this.road = new Sprite(0,0, this.roadRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.road);
			
			
			/* Snow entities. */
			if(!disablesnowfall){
				// The same four snow systems as in the night branch, built again because the scene
				// was emptied at the start of the build.
				final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(
						184, 184,
						CAMERA_WIDTH*3, CAMERA_HEIGHT/2);

				final BatchedPseudoSpriteParticleSystem particleSystem100 = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowfallRegion, this.getVertexBufferObjectManager());

				particleSystem100.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				particleSystem100.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				particleSystem100.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				particleSystem100.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				particleSystem100.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				particleSystem100.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				particleSystem100.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				particleSystem100.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				particleSystem100.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(particleSystem100);

				final BatchedPseudoSpriteParticleSystem snowparticlestwo = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowfallRegiontwo, this.getVertexBufferObjectManager());

				snowparticlestwo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowparticlestwo.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowparticlestwo.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowparticlestwo.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowparticlestwo.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowparticlestwo.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowparticlestwo.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowparticlestwo.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowparticlestwo.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowparticlestwo);

				final BatchedPseudoSpriteParticleSystem snowflakeparticles = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowflakeRegion, this.getVertexBufferObjectManager());

				snowflakeparticles.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowflakeparticles.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowflakeparticles.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowflakeparticles.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowflakeparticles.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowflakeparticles.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowflakeparticles.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowflakeparticles.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowflakeparticles.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowflakeparticles);

				final BatchedPseudoSpriteParticleSystem snowflakeparticles2 = new BatchedPseudoSpriteParticleSystem(
						particleEmitter, 2, 5, 100, this.snowflaketwoRegion, this.getVertexBufferObjectManager());

				snowflakeparticles2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				snowflakeparticles2.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f, 1f, 1f));
				snowflakeparticles2.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-3, 3, -20f, 40));
				snowflakeparticles2.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 15, 5, 30));
				snowflakeparticles2.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
				snowflakeparticles2.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(20));
				snowflakeparticles2.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f, 0.6f));
				snowflakeparticles2.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<UncoloredSprite>(10, (float)(Math.PI * 0), (float)(Math.PI * 8), 3, 25, true));

				snowflakeparticles2.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 10, 1f, 0f));
				this.mScene.attachChild(snowflakeparticles2);
			}
			
			
				
			// Black background colour with an automatic parallax change of 5 per second. Each
			// update first adds the camera's X movement since the previous update to the parallax
			// value, then lets the superclass apply the automatic change.
			AutoParallaxBackground apb = new AutoParallaxBackground(0,0,0, 5) {
				
				// prevX starts at 0, so the first update adds the whole centre, for example 400 at
				// offset 0; a later pan to offset 0.5 adds 650 - 400 = 250.
				float prevX= 0.0F; float parallaxValueOffset = 0.0F;

				
				@Override
				public void onUpdate(float pSecondsElapsed) { 
		            final float cameraCurrentX = mCamera.getCenterX();
		            // The parallax value changes only when the camera centre has moved since the
		            // previous update.
		            if(this.prevX != cameraCurrentX) {
		                parallaxValueOffset += (cameraCurrentX - this.prevX);
		                setParallaxValue(parallaxValueOffset);
		                prevX = cameraCurrentX;
		            }
		            
		            
		            super.onUpdate(pSecondsElapsed);
				}
			};
			// Only the day branch sets a background; a later night build leaves this one in place
			// on mScene.
			this.mScene.setBackground(apb);
			
			//##########vans,suvs,cars#############
			

			if(!hidevehicles ){
				// Day traffic uses the night lanes. The truck and SUV run left to right at about
				// 753 and 800 in portrait; the van and car run right to left at 1280 / 1.42 ≈ 901
				// and 1280 / 1.38 ≈ 928.
				this.truck = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.7f, this.truckRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							trucksound.play();
						}
						return true;
					};
				};
				long[] truckframeDurration = new long[3];
				truckframeDurration[0] = 100;truckframeDurration[1] = 100;truckframeDurration[2] = 100;
				this.truck.animate(truckframeDurration);
				this.mScene.attachChild(this.truck);
				this.mScene.registerTouchArea(this.truck);
				// 30 seconds for 2120 pixels, about 71 pixels a second in portrait.
				this.truck.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(30, -CAMERA_WIDTH, 1320)));	
			
				this.suv = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.6f, this.suvRegion, this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// The SUV plays vansound, the same clip as the van.
							vansound.play();
						}
						return true;
					};
				};
				long[] suvframeDurration = new long[3];
				suvframeDurration[0] = 100;suvframeDurration[1] = 100;suvframeDurration[2] = 100;
				this.suv.animate(suvframeDurration);
				this.mScene.attachChild(this.suv);
				this.mScene.registerTouchArea(this.suv);
				this.suv.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(20, -CAMERA_WIDTH, 1320)));	
			
				this.van = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.42f, this.vanRegion,this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							vansound.play();
						}
						return true;
					};
				};
				long[] vanframeDurration = new long[3];
				vanframeDurration[0] = 100;vanframeDurration[1] = 100;vanframeDurration[2] = 100;
				this.van.animate(vanframeDurration);
				this.mScene.attachChild(this.van);	
				this.mScene.registerTouchArea(this.van);
				this.van.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1320, -CAMERA_WIDTH)));
			
				this.car = new AnimatedSprite(CAMERA_WIDTH/7f, CAMERA_HEIGHT/1.38f, this.carRegion,this.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							carsound.play();
						}
						return true;
					};
				};
				long[] frameDurration = new long[3];
				frameDurration[0] = 100;frameDurration[1] = 100;frameDurration[2] = 100;
				this.car.animate(frameDurration);
				this.mScene.attachChild(this.car);	
				this.mScene.registerTouchArea(this.car);
				// The fastest day vehicle: 15 seconds, about 141 pixels a second in portrait.
				this.car.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(15, 1320, -CAMERA_WIDTH)));
			}else{
				this.mScene.detachChild(van);
				this.mScene.unregisterTouchArea(van);
				this.mScene.detachChild(truck);
				this.mScene.unregisterTouchArea(truck);
				this.mScene.detachChild(suv);
				this.mScene.unregisterTouchArea(suv);
				this.mScene.detachChild(car);
				this.mScene.unregisterTouchArea(car);
			}
		
			
			
			//##########staticxmastrees################
			this.xmastreeday = new Sprite((CAMERA_WIDTH/2.2f), (CAMERA_HEIGHT/1.5f), this.xmastreedayRegion, this.getVertexBufferObjectManager());
			// Static tree at the night tree's position, drawn over the traffic.
			this.mScene.attachChild(this.xmastreeday);	
			
			this.snowundercar = new Sprite(0,0, this.snowundercarRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowundercar);	
			
			if(!hideparkedcars){
				// Parked car at the left edge, at CAMERA_HEIGHT / 1.2, about 1067 in portrait and
				// 667 in landscape; a press plays cartheft.
				this.parkedcar = new Sprite(0, CAMERA_HEIGHT/1.2f,  this.parkedcarRegion, this.getVertexBufferObjectManager()) {
					private Sprite parkedcartouch;
					
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							cartheft.play();
						}
						return true;
					};
				};
				this.mScene.attachChild(this.parkedcar);
				this.mScene.registerTouchArea(this.parkedcar);
			}else{
				this.mScene.detachChild(parkedcar);
				this.mScene.unregisterTouchArea(parkedcar);
			}
			
			// The unlit parking light and the snow base are attached last, in front of the parked
			// car.
			this.parkinglightoff = new Sprite(0,0, this.parkinglightoffRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.parkinglightoff);
			
			this.snowbase = new Sprite(0,0, this.snowbaseRegion, this.getVertexBufferObjectManager());
			this.mScene.attachChild(this.snowbase);
			
			
			
		}
	}

}
