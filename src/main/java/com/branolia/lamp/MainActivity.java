/*
 * Sets up an AndEngine portrait game activity whose camera keeps a fixed height of 1152 and takes
 * its width from the screen's proportions. It packs every menu image into one texture atlas, loads
 * a white font, and builds a _Scene whose per-frame update is forwarded to _Scene.context.update.
 * Other classes reach this activity through the static context field and read CAMERA_WIDTH,
 * CAMERA_HEIGHT, BitmapFont, the texture regions and the sound flag, so those classes depend on
 * these callbacks having run first. Lifecycle callbacks pause and resume both the scene and an
 * optional bottom-left banner ad, which is built only when setAdMobVisibile is called.
 */
package com.branolia.lamp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branolia.lamp.google.service.GBaseGameActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.debug.Debug;

public class MainActivity extends GBaseGameActivity	{

	/**
	 * Static handle set in onCreateEngineOptions, used by Sound, Sr1 and the ad timer to reach
	 * this activity.
	 */
	static MainActivity context;
	static _Scene scene;
	public AdView adView = null; 
	public static final String AdMobPubId = "ca-app-pub-0000000000000000/0000000000";
	AdRequest adRequest = null;
	/**
	 * CAMERA_WIDTH is overwritten in onCreateEngineOptions. Sr1 copies both values when it is
	 * constructed, so it sees the recomputed width only if it is built after that call.
	 */
	static int CAMERA_WIDTH = 720;
	static int CAMERA_HEIGHT = 1152;
	 
	float real_screenW =0;
	float real_screenH =0;
	
	public Font BitmapFont;
	public BuildableBitmapTextureAtlas BitmapTextureAtlas;
	public ITextureRegion Menu1_f17_FaceTextureRegion;
	public ITextureRegion Menu1_f1_FaceTextureRegion;
	public ITextureRegion Menu1_f211_FaceTextureRegion;
	public ITextureRegion Menu1_f30_FaceTextureRegion;
	public ITextureRegion Menu1_f31_FaceTextureRegion;
	public ITextureRegion Menu1_f32_FaceTextureRegion;
	public ITextureRegion Menu1_f34_FaceTextureRegion;
	public ITextureRegion Menu1_f36_FaceTextureRegion;
	public ITextureRegion Menu1_f37_FaceTextureRegion;
	public ITextureRegion Menu1_f47_FaceTextureRegion;
	public ITextureRegion Menu1_f499_FaceTextureRegion;
	public ITextureRegion Menu1_f49_FaceTextureRegion;
	public ITextureRegion Menu1_f4a_FaceTextureRegion;
	public ITextureRegion Menu1_f6_FaceTextureRegion;
	public FPSCounter fpsCounter;
	public SharedPreferences settings;
	public SharedPreferences.Editor prefEditor;
	
	static Camera _camera;
	
	int pendingCount=0;
	float aspectRatio=0;
	public org.andengine.audio.sound.Sound sound1;
	public org.andengine.audio.sound.Sound sound2;
	public org.andengine.audio.sound.Sound sound3;
	
	/**
	 * Loaded from the "Settings" preferences in onCreateScene. Sound.pl checks it before playing
	 * anything.
	 */
	boolean sound=true;
	
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
   		 		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
   		 		Display display = wm.getDefaultDisplay();
   		 		real_screenW = display.getWidth();
   		 		real_screenH =  display.getHeight();
   		 		// Height over width; for example, 1920/1080 gives about 1.78. A landscape-shaped
   		 		// display such as 1920x1080 gives 0.5625, which is clamped to 1 and makes
   		 		// real_screenW equal real_screenH (1080), so the screen is treated as square.
   		 		aspectRatio = real_screenH/real_screenW;
   		 		if(aspectRatio<1){
   		 			aspectRatio = 1;
   		 			real_screenW = real_screenH  / aspectRatio;
   		 		}
   		 		
   		 		// Keeps the camera height at 1152 and scales the width to the screen ratio: 1152 *
   		 		// 1080 / 1920 = 648, or 1152 in the square case.
   		 		CAMERA_WIDTH = (int) ((CAMERA_HEIGHT * real_screenW) / real_screenH) ;
   		 		_camera = new Camera(0, 0,CAMERA_WIDTH, CAMERA_HEIGHT);
		
					// RatioResolutionPolicy keeps the real_screenW:real_screenH proportion, so the
					// camera fills the view without stretching.
					final EngineOptions engineOptions= new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(real_screenW, real_screenH), _camera);
					engineOptions.getAudioOptions().setNeedsMusic(false).setNeedsSound(false);
					// Published here, the earliest engine callback, so objects created later in
					// onCreateResources and onCreateScene can reach the activity statically.
					context = this;
					return engineOptions;
	 }
	
	
	

	
	@Override
	protected void onCreateResources() {
		getResources().getConfiguration().locale.getLanguage();
		
 		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Regions created from this atlas get their positions only when build() runs, so every
		// createFromAsset call must come before the build.
		BitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Menu1_f1_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "gear-8-64x64.png");
		Menu1_f6_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "light-bulb-9-128x128.png");
		Menu1_f17_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "light-bulb-7-128x128.png");
		Menu1_f211_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "lightning_1-128x128.png");
		Menu1_f30_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "dashboard-128x128.png");
		Menu1_f31_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "signal-21-128x128.png");
		Menu1_f32_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "brightness-down-128x128.png");
		Menu1_f34_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "pencil2-128x128.png");
		Menu1_f36_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "fghfghfghfghfghfghfghfg.png");
		Menu1_f37_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "fghfghfghfghfghfgh.png");
		Menu1_f47_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "arrow-12-64x64.png");
		Menu1_f49_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "clapping_hands-128x128.png");
		Menu1_f499_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "gear-8-64.png");
		Menu1_f4a_FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BitmapTextureAtlas, MainActivity.this, "ok_2-128x128.png");
		try
		{
		  // The builder packs all queued images into the 2048x2048 atlas with 2-pixel border
		  // spacing, source spacing and padding. If packing fails, the error is only logged and
		  // load() is skipped.
		  this.BitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(2, 2, 2));
		  this.BitmapTextureAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
		  Debug.e(e);
		}
        // The 256x256 glyph texture holds a bold serif face at 48 px, antialiased and white, so
        // Sr1 can tint its text to black with setColor.
        BitmapFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,Typeface.create(Typeface.SERIF, Typeface.BOLD), 48, true, Color.WHITE);
        BitmapFont.load();

        
	}
	  
	protected Scene onCreateScene() {
  	
	  
   		// A missing "sound" key counts as sound on.
   		settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
    	prefEditor = settings.edit();
    	sound = settings.getBoolean("sound", true);
		
	    
	  scene = new _Scene();
	  
	  
	  // Forwards every engine tick, with its elapsed seconds, through the static _Scene.context
	  // rather than the local scene, so that field must point at the scene being shown.
	  scene.registerUpdateHandler(new IUpdateHandler(){
		  @Override
		public void reset() {}
		@Override
		public void onUpdate(float pSecondsElapsed) {
			_Scene.context.update(pSecondsElapsed);
		}
	  });
	  
	  return scene;
  }

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Clears the pause flag and re-enables scene updates, so scene-registered timers such as
		// the 60-second ad timer run again. brh(1) is called only once gameLoad is set.
		_Scene.context.paus=false;
		_Scene.context.setIgnoreUpdate(false);
		if(_Scene.context.gameLoad)_Scene.context.brh(1);
		resumAdView();
	}
	
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Mirror of onResumeGame: while updates are ignored, the scene and its timers stop
		// advancing, and brh(2) runs only after gameLoad.
		_Scene.context.paus=true;
		_Scene.context.setIgnoreUpdate(true);
		if(_Scene.context.gameLoad)_Scene.context.brh(2);
		pauseAdView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	    // The destroy request is posted to the UI thread.
	    destroyAdView();
	    System.exit(0);
	}
	
	 @Override
     protected void onSetContentView() {
		 super.onSetContentView();
     }
	
	/**
	 * Must run on the UI thread, which setAdMobVisibile ensures. The null check makes repeat calls
	 * do nothing once an ad exists. It replaces the content view with a FrameLayout: a new
	 * RenderSurfaceView bound to mEngine fills the layout, and the banner overlays it at the
	 * bottom-left.
	 */
	private void createAdView() { 
	     if(adView==null){
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(this.mEngine, this);
        
        // Reuses the base activity's surface layout parameters, copied into FrameLayout params.
        FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) GBaseGameActivity.createSurfaceViewLayoutParams());
       
        // Создание ADVIEW
       adView = new AdView(this);
       
       // Set the AdUnit ID 
       adView.setAdUnitId(AdMobPubId);
       // Set the Ad Size 
       adView.setAdSize(AdSize.SMART_BANNER);
       adView.setVisibility(AdView.VISIBLE);
       // Initiate a generic request to load it with an ad
      
       		adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);
     FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.LEFT);

 FrameLayout frameLayout = new FrameLayout(this);
 
  FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
 frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
  frameLayout.addView(adView, adViewLayoutParams);
 this.setContentView(frameLayout, frameLayoutLayoutParams);
 
 // The listener is attached after loadAd has been issued.
 adView.setAdListener(new AdListener()
 {
	 	//Загрузили
	    @Override
	    public void onAdLoaded()
	    {           
	        // Switching to GONE and back makes the freshly loaded banner go through layout again.
	        adView.setVisibility(View.GONE);
	        adView.setVisibility(View.VISIBLE);
	        
	        // A one-shot 60-second timer on the scene hides the banner and then unregisters
	        // itself. The timer counts only unpaused scene time, and each successful load
	        // registers its own timer.
	        _Scene.context.registerUpdateHandler(new TimerHandler(60f, new ITimerCallback() {                      
	            public void onTimePassed(final TimerHandler pTimerHandler) {
	            	context.hideAdView();
	            	 _Scene.context.unregisterUpdateHandler(pTimerHandler);
	            }
	    }));
        	 
	    	
	    }
 });		
	     }
      }
    


	 /**
	  * Clearing adView on the UI thread turns every later hide, show, pause and resume call into a
	  * no-op.
	  */
	 private void destroyAdView() { 
		 if(adView != null){   
			 this.runOnUiThread(new Runnable() {
		public void run() {
			adView.destroy();	adView = null;
		}
			 });
	 	}
	 }
	  

    /**
     * The null check happens on the calling thread. The visibility change itself is posted to the
     * UI thread.
     */
    public void hideAdView() { 
       if(adView != null){   
    	   this.runOnUiThread(new Runnable() {
		public void run() {
			adView.setVisibility(View.GONE);
		}
    	   }); }
     }
		  
    public void visibleAdView() {  
         if(adView != null){   
        	 this.runOnUiThread(new Runnable() {
 		public void run() {
 			adView.setVisibility(View.VISIBLE);
         }}); } 
       }  
		 
		 
		  /**
		   * Passes activity resume and pause through to the banner so it follows the game's
		   * lifecycle.
		   */
		  private void resumAdView() { 
	    		if(adView != null){   
	    			this.runOnUiThread(new Runnable() {
			public void run() {
	    			adView.resume();
			}	    			
			});}
	    	}
		  
		  
	  	private void pauseAdView() { 
		 		if(adView != null){   
		 			this.runOnUiThread(new Runnable() {
				public void run() {
					adView.pause();
				}
		 			});}
		 	}
		  
		  
		  /**
		   * Public entry point for showing ads. It can be called from any thread because the view
		   * work is posted to the UI thread.
		   */
		  public void setAdMobVisibile() {
			  this.runOnUiThread(new Runnable() {
				  public void run() {
					  createAdView();
				  }
			  });
		  }
		  
		   
		  
		
		
}
