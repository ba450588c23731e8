/*
 * Builds and runs the lamp's menu screen: a full-screen Rect whose colour fills the display, seven
 * mode buttons, eight minus/plus adjusters, a sound switch, a button that opens urlrate, and a
 * hidden grid of 24-unit cells the user can paint. The constructor creates every entity and lays
 * them out with setDefaultPos(-1). It then syncs visibility and touch registration through
 * setIsShow(isShow, -1), fills Sr1's readouts with the current mode's values and starts a
 * microphone recorder. Mode buttons call _Scene.context.stmd and then setIsShow with a group code.
 * Adjusters call st, which steps a value stored on _Scene.context, mirrors it to Sr1 and saves it
 * to MainActivity's preferences. lp runs once per frame: it paints Rect for the current md, times
 * the strobe modes and turns two loud microphone peaks into a light toggle, and
 * MainActivity.context, _Scene.context and Sr1.context must all be set before a Menu1 is built,
 * since construction dereferences them.
 */
package com.branolia.lamp;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Menu1 {
	public static Menu1 context;
	int screenW = MainActivity.CAMERA_WIDTH;
	int screenH = MainActivity.CAMERA_HEIGHT;
	int spriteWidth = screenW;
	int spriteHeight = screenH;
	/**
	 * True while the menu is open: buttons react only then, and grid cells only while it is false.
	 * In this class only setIsShow with tp == -1 assigns it.
	 */
	public static boolean isShow = false;
	Sprite spriteRateB;
	Sprite sprite1;
	Sprite sprite9;
	Sprite sprite24;
	Sprite sprite241;
	Sprite sprite30;
	Sprite sprite31;
	Sprite sprite32;
	Sprite sprite38;
	Sprite sprite39;
	Sprite sprite41;
	Sprite sprite43;
	Sprite sprite45;
	Sprite sprite47;
	Sprite sprite48;
	Sprite sprite50;
	Sprite sprite51; 
	Sprite sprite54;
	Sprite sprite56;
	Sprite sprite64;
	Sprite sprite68;
	Sprite sprite69;
	Sprite sprite60;
	
	/**
	 * Full-screen panel whose colour lp sets every frame according to md; it has no touch handler
	 * of its own.
	 */
	static Rectangle Rect;
	
	/**
	 * Size of one paint-grid cell; the constructor lays out Rect1 from these.
	 */
	int cellWidth = 24;
	int cellHeight = 24;
	int cellCount =0;
	
	/**
	 * Opened in a viewer by rate() when the sprite60 button is released.
	 */
	final String urlrate = "https://play.google.com/store/apps/details?id=com.branolia.lamp";
	
	/**
	 * spacing becomes half of sprite9's height. columnCount and rowCount are the cell-grid size,
	 * and cellX/cellY are a cursor used while placing cells.
	 */
	float spacing = 0;
	float columnCount = 0;
	float rowCount = 0;
	float cellX = 0;
	float cellY = 0;
	
	/**
	 * Paint-grid cells in row-major order: the cell in column j of row i sits at index j + i *
	 * columnCount.
	 */
	final Rectangle[] Rect1;
	
	public Menu1() {
		// The touch handlers below call context.setDefaultPos and context.st, so they act on
		// whichever Menu1 was constructed last.
		context = this;
		
		// Created at the origin with the camera size; setDefaultPos(-1) later makes it opaque
		// white.
		Rect = new Rectangle(0, 0,spriteWidth,spriteHeight, MainActivity.context.getVertexBufferObjectManager()){};
		Rect.setVisible(true);
		
		sprite1 = new Sprite(0, 0,
				MainActivity.context.Menu1_f1_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
		
		/* mode buttons */
		sprite9 = new Sprite(0, 0, MainActivity.context.Menu1_f6_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			// Set on a down over this sprite and cleared by the next up, so the mode change runs
			// only on a release that follows a press on the same button. A drag that starts
			// elsewhere and ends here does nothing.
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// isShow resolves to Menu1's static field here, so the button reacts only while
				// the menu is open.
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","1");
					}
					
					if (pSceneTouchEvent.isActionUp() && isToched)
					{
						isToched = false;
						_Scene.context.stmd(1);
						// setDefaultPos(0) places the arrow from _Scene.context.md as it stands
						// after stmd(1), so the two calls keep this order.
						context.setDefaultPos(0);
						// Half scale is the press feedback; the timer below restores full scale
						// 0.1 s later.
						this.setScale(0.5f);
						// Code 30 with false hides every paint cell. Because the menu is open, it
						// also unregisters them as touch areas.
						setIsShow(false, 30);
						// isShow is the static field and true here, so these show the sound switch
						// (34) and run group 49, which hides all adjusters and Sr1's four
						// readouts.
						setIsShow(isShow, 34);
						setIsShow(isShow, 49);
						// setTorch(1) is used when isTorchOn is false and setTorch(2) when it is
						// true; every torch call in this class follows that pairing.
						if(_Scene.context.isTorchOn==false)_Scene.context.setTorch(1);
						// sprite68 sits beside the sound switch and mirrors soundEnabled: visible
						// for 1, hidden for 0.
						if(soundEnabled == 0)setIsShow(false, 38);
						if(soundEnabled == 1)setIsShow(true, 38);
						// One-shot timer: after 0.1 s it restores the scale and unregisters
						// itself, so it does not fire again.
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite9.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
						Log.v("md","1");
					}
				}
				
				// Returns true for every event, so the touch counts as handled whether or not the
				// menu is open.
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				// Visibility and touch registration move together, so a hidden button is removed
				// from the scene's touch areas and cannot be pressed. setIsShow relies on this to
				// enable and disable buttons.
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite24 = new Sprite(0, 0, MainActivity.context.Menu1_f17_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","2");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
				 	{
						isToched = false;
						_Scene.context.stmd(2);
						context.setDefaultPos(0);
						Log.v("md","2");
						this.setScale(0.5f);
						setIsShow(false, 30);
						setIsShow(isShow, 34);
						setIsShow(isShow, 49);
						// Unlike mode 1, mode 2 turns the torch off.
						if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
						if(soundEnabled == 0)setIsShow(false, 38);
						if(soundEnabled == 1)setIsShow(true, 38);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite24.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite241 = new Sprite(0, 0, MainActivity.context.Menu1_f211_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","4");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
				 	{
						isToched = false;
						_Scene.context.stmd(4);
						context.setDefaultPos(0);
						Log.v("md","4");
						this.setScale(0.5f);
						setIsShow(false, 30);
						// Code 27 shows all eight adjusters and Sr1's four readouts, and hides the
						// sound switch and sprite68.
						setIsShow(isShow, 27);
						if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
						// Sr1 takes integers: intensity is scaled by 50 and each colour channel by
						// 255, truncated. For example, i4 = 0.5 shows 25 and r4 = 0.5 shows 127.
						Sr1.context.st((int)(_Scene.context.i4*50.0f),0);
						Sr1.context.st((int)(_Scene.context.r4*255.0f),1);
						Sr1.context.st((int)(_Scene.context.g4*255.0f),2);
						Sr1.context.st((int)(_Scene.context.b4*255.0f),3);
						Sr1.context.setDefaultPos();
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite241.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite30 = new Sprite(0, 0, MainActivity.context.Menu1_f30_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","3");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
					 {
						isToched = false;
						_Scene.context.stmd(3);
						context.setDefaultPos(0);
						Log.v("md","3");
						this.setScale(0.5f);
						setIsShow(false, 30);
						// Code 26 shows the six colour adjusters and readouts 1–3. Code 34 then
						// shows the sound switch, which group 26 leaves untouched.
						setIsShow(true, 26);
						setIsShow(true, 34);
						if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
						if(soundEnabled == 0)setIsShow(false, 38);
						if(soundEnabled == 1)setIsShow(true, 38);
						Sr1.context.st((int)(_Scene.context.r3*255.0f),1);
						Sr1.context.st((int)(_Scene.context.g3*255.0f),2);
						Sr1.context.st((int)(_Scene.context.b3*255.0f),3);
						Sr1.context.setDefaultPos();
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite30.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite31 = new Sprite(0, 0, MainActivity.context.Menu1_f31_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","5");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
					 {
						isToched = false;
						_Scene.context.stmd(5);
						context.setDefaultPos(0);
						Log.v("md","5");
						this.setScale(0.5f);
						setIsShow(false, 30);
						// Code 28 shows intensity, red and blue adjusters with readouts 0, 1 and
						// 3; the green pair and readout 2 stay hidden.
						setIsShow(isShow, 28);
						if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
						Sr1.context.st((int)(_Scene.context.i5*50.0f),0);
						Sr1.context.st((int)(_Scene.context.r5*255.0f),1);
						Sr1.context.st((int)(_Scene.context.g5*255.0f),2);
						Sr1.context.st((int)(_Scene.context.b5*255.0f),3);
						Sr1.context.setDefaultPos();
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite31.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite32 = new Sprite(0, 0, MainActivity.context.Menu1_f32_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","7");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
					 {
						isToched = false;
						_Scene.context.stmd(7);
						context.setDefaultPos(0);
						Log.v("md","7");
						this.setScale(0.5f);
						setIsShow(false, 30);
						// Code 36 leaves only the intensity pair and readout 0, and hides both
						// arrows, the sound switch and sprite68.
						setIsShow(isShow, 36);
						if(_Scene.context.isTorchOn==false)_Scene.context.setTorch(1);
						// br is passed as is, with no scaling, unlike the float settings of the
						// other modes.
						Sr1.context.st(_Scene.context.br,0);
						Sr1.context.setDefaultPos();
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite32.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite38 = new Sprite(0, 0, MainActivity.context.Menu1_f34_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						Log.v("mds","6");
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
					 {
						isToched = false;
						_Scene.context.stmd(6);
						context.setDefaultPos(0);
						Log.v("md","6");
						this.setScale(0.5f);
						// Called with true while the menu is open, code 32 hides and unregisters
						// the paint cells, then shows the colour adjusters without the intensity
						// pair.
						setIsShow(true, 32);
						if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
						Sr1.context.st((int)(_Scene.context.i6*50.0f),0);
						Sr1.context.st((int)(_Scene.context.r6*255.0f),1);
						Sr1.context.st((int)(_Scene.context.g6*255.0f),2);
						Sr1.context.st((int)(_Scene.context.b6*255.0f),3);
						Sr1.context.setDefaultPos();
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite38.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		
		/* value adjustment buttons */
		sprite39 = new Sprite(0, 0, MainActivity.context.Menu1_f36_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// Adjusters act on the down event. isToched is cleared by the timer rather
						// than by the up, so a down arriving within 0.1 s of the last accepted one
						// is dropped.
						context.st(1);
						context.sprite39.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite39.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					// Up events change nothing on the adjusters.
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite41 = new Sprite(0, 0, MainActivity.context.Menu1_f37_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{	
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(0) steps intensity or brightness down; sprite39 above steps it up
						// with st(1).
						context.st(0);
						context.sprite41.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite41.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite43 = new Sprite(0, 0, MainActivity.context.Menu1_f36_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(3) raises red.
						context.st(3);
						context.sprite43.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite43.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite45 = new Sprite(0, 0, MainActivity.context.Menu1_f37_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{	
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(2) lowers red.
						context.st(2);
						context.sprite45.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite45.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite47 = new Sprite(0, 0, MainActivity.context.Menu1_f36_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(5) raises green.
						context.st(5);
						context.sprite47.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite47.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite48 = new Sprite(0, 0, MainActivity.context.Menu1_f37_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{	
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(4) lowers green.
						context.st(4);
						context.sprite48.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite48.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite50 = new Sprite(0, 0, MainActivity.context.Menu1_f36_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(7) raises blue.
						context.st(7);
						context.sprite50.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite50.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		sprite51 = new Sprite(0, 0, MainActivity.context.Menu1_f37_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// st(6) lowers blue.
						context.st(6);
						context.sprite51.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite51.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		
		/* Arrow */
		sprite54 = new Sprite(0, 0, MainActivity.context.Menu1_f47_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
		// Turned half a turn so it faces the other way from sprite56, which uses the same texture.
		// setDefaultPos(0) puts sprite54 left of a left-column mode button and sprite56 right of a
		// right-column one.
		sprite54.setRotation(180.0f);
		sprite56 = new Sprite(0, 0, MainActivity.context.Menu1_f47_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
		
		/* sound switch */
		sprite64 = new Sprite(0, 0, MainActivity.context.Menu1_f49_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
						// Flips detection on each accepted press and shows or hides sprite68 to
						// match; lp samples the microphone only while soundEnabled is 1.
						if(soundEnabled == 0){
							soundEnabled = 1;context.setIsShow(true, 38);
						}else {
							soundEnabled = 0;context.setIsShow(false, 38);
						}
						context.sprite64.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								isToched = false;
								context.sprite64.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
					if (pSceneTouchEvent.isActionUp())
				 	{
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		// Same texture and rotation as sprite54; setDefaultPos(-1) places it left of the sound
		// switch.
		sprite68 = new Sprite(0, 0, MainActivity.context.Menu1_f47_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
		sprite68.setRotation(180.0f);
		// Placed on sprite1's position at half scale; lp shows it (code 39) whenever it hides
		// sprite1 on a black panel.
		sprite69 = new Sprite(0, 0, MainActivity.context.Menu1_f499_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
		
		/* Rate */
		sprite60 = new Sprite(0, 0, MainActivity.context.Menu1_f4a_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager())
		{
			private boolean isToched = false;
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{				
				if(isShow){
					if (pSceneTouchEvent.isActionDown() && !isToched)
					{
						isToched = true;
					}
					if (pSceneTouchEvent.isActionUp() && isToched)
				 	{
						isToched = false;
						// Like the mode buttons, this acts on the up that follows a down on it,
						// not on the down.
						rate();
						this.setScale(0.5f);
						_Scene.context.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								sprite60.setScale(1.0f);
								_Scene.context.unregisterUpdateHandler(pTimerHandler);
							}}));
					}
				}
				
				return true;
		    }
			@Override
			public void setVisible(boolean pVisible) 
			{
				if( pVisible )_Scene.context.registerTouchArea(this);
				if( !pVisible )_Scene.context.unregisterTouchArea(this);
				super.setVisible( pVisible );
			}
		};
		
		// Gap between buttons both across and down, half a button height; 100-unit-high buttons
		// give 50.
		spacing = sprite9.getHeight()/2.0f;
		
		// screenW / cellWidth is integer division, plus one extra column (and one extra row
		// below), so a partial cell covers the far edge. A 480 by 800 screen gives 21 by 34 cells,
		// 714 in all.
		columnCount = (screenW / cellWidth)+1;
		rowCount = (screenH/ cellHeight)+1;
		cellX = 0;
		cellY = 0;
		cellCount = (int) (columnCount * rowCount);
		Rect1 = new Rectangle[(int) (columnCount*rowCount)];
		for (int i = 0; i < rowCount; i++)
		{
			for (int j = 0; j < columnCount; j++)
			{
				// Cells become touch areas only when setIsShow(..., 30) registers them with the
				// menu closed.
				Rect1[(int) (j+i*columnCount)] = new Rectangle(0, 0, cellWidth, cellHeight,MainActivity.context.getVertexBufferObjectManager())
				{
				    @Override
				    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
					{
				    	// A cell paints itself on move or up, never on down, and only while the
				    	// menu is closed; a drag that reports moves over several cells paints each
				    	// of them.
				    	if(isShow==false){
				    		if (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionUp())
				    		{
				    			this.setVisible(true);
				    			// The colour is read at touch time, so cells painted earlier keep
				    			// the r6, g6, b6 they had then.
				    			this.setColor(_Scene.context.r6, _Scene.context.g6, _Scene.context.b6);
				    		}
				    	}
					    return true;
					}
				};
				Log.v("111111111111111", "11111111111111111 "+cellX+" "+cellY);
				Rect1[(int) (j+i*columnCount)].setPosition(cellX, cellY);
				// cellX steps one cell per column and returns to 0 at the end of each row, while
				// cellY steps one cell per row.
				cellX += cellWidth;
				Rect1[(int) (j+i*columnCount)].setVisible(false);
				Rect1[(int) (j+i*columnCount)].setColor(_Scene.context.r6, _Scene.context.g6, _Scene.context.b6);
				Rect1[(int) (j+i*columnCount)].setIgnoreUpdate(true);
			}
			cellX = 0;
			cellY += cellHeight;
		}

		// Syncs visibility and touch registration with the static isShow, which survives
		// re-construction, after the layout is computed, so the grid cells under sprite1 are found
		// where it stands.
		setDefaultPos(-1);
		setIsShow(isShow, -1);
		Sr1.context.setIsShow(isShow, -1);
		
		// Fills Sr1's readouts for the current mode; modes 1 and 2 have none.
		if(_Scene.context.md==3)
		{
			Sr1.context.st((int)(_Scene.context.r3*255.0f),1);
			Sr1.context.st((int)(_Scene.context.g3*255.0f),2);
			Sr1.context.st((int)(_Scene.context.b3*255.0f),3);
		}
		if(_Scene.context.md==4)
		{
			Sr1.context.st((int)(_Scene.context.i4*50.0f),0);
			Sr1.context.st((int)(_Scene.context.r4*255.0f),1);
			Sr1.context.st((int)(_Scene.context.g4*255.0f),2);
			Sr1.context.st((int)(_Scene.context.b4*255.0f),3);
		}
		if(_Scene.context.md==5)
		{
			Sr1.context.st((int)(_Scene.context.i5*50.0f),0);
			Sr1.context.st((int)(_Scene.context.r5*255.0f),1);
			Sr1.context.st((int)(_Scene.context.g5*255.0f),2);
			Sr1.context.st((int)(_Scene.context.b5*255.0f),3);
		}
		if(_Scene.context.md==6)
		{
			Sr1.context.st((int)(_Scene.context.i6*50.0f),0);
			Sr1.context.st((int)(_Scene.context.r6*255.0f),1);
			Sr1.context.st((int)(_Scene.context.g6*255.0f),2);
			Sr1.context.st((int)(_Scene.context.b6*255.0f),3); 
		}
		if(_Scene.context.md==7)
		{
			Sr1.context.st(_Scene.context.br,0);
		}
		// Sr1's layout is refreshed after its values are set, the same order st uses after every
		// step.
		Sr1.context.setDefaultPos();
		
		/* microphone is only sampled for its amplitude, output is discarded */
		recorder.reset();
	    // recorder is created by its field initializer. That initializer runs before this
	    // constructor body even though the field is declared later, so the recorder already exists
	    // here.
	    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
	    recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
	    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
	    recorder.setOutputFile("/dev/null"); 
	    // If prepare fails, the exception is printed and start below then throws. That exception
	    // is also caught, so construction always completes, and recording stays false.
	    try {
			recorder.prepare();
	
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    try {
	    	recorder.start();   
	    	recording = true;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    if(_Scene.context.c1>4){
	    	MainActivity.context.setAdMobVisibile();
	    }
	}
	
	/**
	 * Shows or hides one element or group chosen by tp. The isShow parameter shadows the static
	 * field, which is reached as Menu1.isShow, and only tp == -1 writes the static. Since each
	 * button's setVisible also registers or unregisters it, this method also decides which buttons
	 * can be pressed. Codes that match nothing are ignored, and the result is always true.
	 */
	public boolean setIsShow(boolean isShow,int tp)
	{
		if(tp==-1)
		{
			// sprite1 stays visible in every sync; only lp hides it, when the panel goes black.
			sprite1.setVisible(true);
			sprite9.setVisible(isShow);
			sprite24.setVisible(isShow);
			sprite241.setVisible(isShow);
			sprite30.setVisible(isShow);
			sprite31.setVisible(isShow);
			sprite32.setVisible(isShow);
			sprite38.setVisible(isShow);
			
			// Adjusters, arrows and sound controls start hidden here; the per-mode calls below
			// bring back the ones the current mode uses.
			sprite39.setVisible(false);
			sprite41.setVisible(false);
			sprite43.setVisible(false);
			sprite45.setVisible(false);
			sprite47.setVisible(false);
			sprite48.setVisible(false);
			sprite50.setVisible(false);
			sprite51.setVisible(false);
			
			sprite54.setVisible(false);
			sprite56.setVisible(false);
			
			sprite64.setVisible(false);
			sprite68.setVisible(false);
			sprite69.setVisible(false);
			sprite60.setVisible(isShow);
			
			Sr1.context.setIsShow(false, 0);
			Sr1.context.setIsShow(false, 1);
			Sr1.context.setIsShow(false, 2);
			Sr1.context.setIsShow(false, 3);
			
			// The static is written before the per-mode calls, because codes 30 and 32 read
			// Menu1.isShow to decide whether cells become touch areas.
			Menu1.isShow=isShow;
			_Scene.context.stmd(_Scene.context.md);
			
			if(isShow==true)
			{
				// Modes 1–3 get the sound switch; mode 3 additionally gets its colour adjusters
				// through code 26.
				if(_Scene.context.md==1||_Scene.context.md==2||_Scene.context.md==3)
				{
					setIsShow(isShow, 34);
					if(soundEnabled == 0)setIsShow(false, 38);
					if(soundEnabled == 1)setIsShow(true, 38);
				}
				if(_Scene.context.md==3)setIsShow(isShow, 26);
				if(_Scene.context.md==4)setIsShow(isShow, 27);
				if(_Scene.context.md==5)setIsShow(isShow, 28);
				if(_Scene.context.md==6)setIsShow(isShow, 32);
				if(_Scene.context.md==7)setIsShow(isShow, 36);
			}
			
			// Closing the menu in mode 6 prepares the paint grid. Code 30 hides every cell,
			// clearing the drawing, and because Menu1.isShow is now false it registers each cell
			// not overlapping sprite1 as a touch area.
			if(isShow==false && _Scene.context.md==6)setIsShow(false, 30);
		}
		else 
		{
			// Single-element codes; numbers between them, such as 13–16, select nothing.
			if(tp==0)sprite1.setVisible(isShow);
			if(tp==1)sprite9.setVisible(isShow);
			if(tp==2)sprite24.setVisible(isShow);
			if(tp==3)sprite241.setVisible(isShow);
			if(tp==4)sprite30.setVisible(isShow);
			if(tp==5)sprite31.setVisible(isShow);
			if(tp==6)sprite32.setVisible(isShow);
			if(tp==7)sprite38.setVisible(isShow);
			
			if(tp==8)sprite39.setVisible(isShow);
			if(tp==9)sprite41.setVisible(isShow);
			if(tp==10)sprite43.setVisible(isShow);
			if(tp==11)sprite45.setVisible(isShow);
			if(tp==12)sprite47.setVisible(isShow);
			if(tp==17)sprite48.setVisible(isShow);
			if(tp==21)sprite50.setVisible(isShow);
			if(tp==24)sprite51.setVisible(isShow);
			
			if(tp==25)sprite54.setVisible(isShow);
			if(tp==259)sprite56.setVisible(isShow);
			
			// Cells take the isShow argument for visibility but Menu1.isShow for touch. With the
			// menu closed every cell is registered, then any cell colliding with sprite1 is
			// unregistered again, so no cell under sprite1 takes touches. With the menu open,
			// every cell is unregistered.
			if(tp==30) {
				for (int i = 0; i < cellCount; i++)
				{
					Rect1[i].setVisible(isShow);
					if(Menu1.isShow==false){
						_Scene.context.registerTouchArea(Rect1[i]);
						if(Rect1[i].collidesWith(sprite1))
							_Scene.context.unregisterTouchArea(Rect1[i]);
					}
					if(Menu1.isShow==true)
						_Scene.context.unregisterTouchArea(Rect1[i]);
				}
			}
			
			// The sound switch, and the sprite68 marker beside it.
			if(tp==34)sprite64.setVisible(isShow);
			if(tp==38)sprite68.setVisible(isShow);
			if(tp==39)sprite69.setVisible(isShow);
			// Group codes: each first hides all eight adjusters and Sr1's four readouts, then
			// shows the set one mode uses. Code 49 stops after the hiding step.
			if(tp==49 || tp==26 || tp==27 || tp==28 || tp==32 || tp==36)
			{
				sprite39.setVisible(false);
				sprite41.setVisible(false);
				sprite43.setVisible(false);
				sprite45.setVisible(false);
				sprite47.setVisible(false);
				sprite48.setVisible(false);
				sprite50.setVisible(false);
				sprite51.setVisible(false);
				
				Sr1.context.setIsShow(false, 0);
				Sr1.context.setIsShow(false, 1);
				Sr1.context.setIsShow(false, 2);
				Sr1.context.setIsShow(false, 3);
				
				// Code 26 shows the colour adjusters and readouts 1–3, without the intensity pair.
				if(tp==26)
				{
					sprite43.setVisible(isShow);
					sprite45.setVisible(isShow);
					sprite47.setVisible(isShow);
					sprite48.setVisible(isShow);
					sprite50.setVisible(isShow);
					sprite51.setVisible(isShow);
					
					Sr1.context.setIsShow(isShow, 1);
					Sr1.context.setIsShow(isShow, 2);
					Sr1.context.setIsShow(isShow, 3);
				}
				if(tp==27)
				{
					sprite41.setVisible(isShow);
					sprite39.setVisible(isShow);
					sprite43.setVisible(isShow);
					sprite45.setVisible(isShow);
					sprite47.setVisible(isShow);
					sprite48.setVisible(isShow);
					sprite50.setVisible(isShow);
					sprite51.setVisible(isShow);
					
					// Codes 27, 28, 32 and 36 all hide the sound switch and sprite68; only 26
					// among the groups leaves them as they were.
					setIsShow(false, 34);
					setIsShow(false, 38);
					
					Sr1.context.setIsShow(isShow, 0);
					Sr1.context.setIsShow(isShow, 1);
					Sr1.context.setIsShow(isShow, 2);
					Sr1.context.setIsShow(isShow, 3);
				}
				if(tp==28)
				{	
					sprite41.setVisible(isShow);
					sprite39.setVisible(isShow);
					sprite43.setVisible(isShow);
					sprite45.setVisible(isShow);
					sprite47.setVisible(false);
					sprite48.setVisible(false);
					sprite50.setVisible(isShow);
					sprite51.setVisible(isShow);
					
					setIsShow(false, 34);
					setIsShow(false, 38);
					
					Sr1.context.setIsShow(isShow, 0);
					Sr1.context.setIsShow(isShow, 1);
					Sr1.context.setIsShow(false, 2);
					Sr1.context.setIsShow(isShow, 3);
				}
				if(tp==32)
				{
					// Code 32 sets the paint grid from the static state: hidden and unregistered
					// while the menu is open, shown and registered while it is closed.
					if(Menu1.isShow==true)setIsShow(false, 30);
					if(Menu1.isShow==false)setIsShow(true, 30);
					
					sprite41.setVisible(false);
					sprite39.setVisible(false);
					sprite43.setVisible(isShow);
					sprite45.setVisible(isShow);
					sprite47.setVisible(isShow);
					sprite48.setVisible(isShow);
					sprite50.setVisible(isShow);
					sprite51.setVisible(isShow);
					
					setIsShow(false, 34);
					setIsShow(false, 38);
					
					Sr1.context.setIsShow(false, 0);
					Sr1.context.setIsShow(isShow, 1);
					Sr1.context.setIsShow(isShow, 2);
					Sr1.context.setIsShow(isShow, 3);
				}
				if(tp==36)
				{
					// Code 36 also hides both arrows, so no arrow marks the brightness mode.
					setIsShow(false, 25);
					setIsShow(false, 259);
					sprite41.setVisible(isShow);
					sprite39.setVisible(isShow);
					sprite43.setVisible(false);
					sprite45.setVisible(false);
					sprite47.setVisible(false);
					sprite48.setVisible(false);
					sprite50.setVisible(false);
					sprite51.setVisible(false);
					
					setIsShow(false, 34);
					setIsShow(false, 38);
					
					Sr1.context.setIsShow(isShow, 0);
					Sr1.context.setIsShow(false, 1);
					Sr1.context.setIsShow(false, 2);
					Sr1.context.setIsShow(false, 3);
				}
			}
		}
		return true;
	}
	
	/**
	 * Lays out the screen. tp == -1 places every entity on a three-column grid centred
	 * horizontally, then calls itself with 0. tp == 0 only moves the mode arrow, other values do
	 * nothing, and the result is always true.
	 */
	public boolean setDefaultPos(int tp)
	{
		if (tp==-1)
		{
			Rect.setColor(1.0f,1.0f,1.0f);
			Rect.setAlpha(1.0f);
	    	
			// sprite1 is placed from its own half size and drawn at half scale; sprite69 is put on
			// the same point below.
			sprite1.setPosition(sprite1.getWidth()/2.0f, (sprite1.getHeight()/2.0f));
			sprite1.setScale(0.5f);
			// The first column's x centres three button widths plus two gaps. With screenW 480,
			// width 100 and spacing 50, (480 - 400) / 2 = 40, so the columns start at 40, 190 and
			// 340.
			float x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			// The first row's y is screenH / 2 (integer division) minus one and a half heights and
			// one gap. With screenH 800, height 100 and spacing 50 it is 400 - 200 = 200, so the
			// mode rows start at 200, 350 and 500.
			float y = screenH/2-((sprite9.getHeight()/2.0f)+sprite9.getHeight()+spacing);
			sprite9.setPosition(x, y);
			// Advancing twice leaves the middle column of this row empty.
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite241.setPosition(x, y);
			/* middle position */
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y += sprite9.getHeight()+spacing;
			sprite24.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			sprite32.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			sprite31.setPosition(x, y);
			/* lower position */
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y += sprite9.getHeight()+spacing;
			sprite30.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite38.setPosition(x, y);
			/* value adjustment buttons */
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y += sprite9.getHeight()+spacing;
			sprite69.setPosition(sprite1.getX(), sprite1.getY());
			sprite69.setScale(0.5f);
			// Adjuster rows start one gap below the last mode row, then follow at sprite41's
			// height with no gap. Minus buttons go in the left column and plus buttons in the
			// right.
			sprite41.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite39.setPosition(x, y);
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y+=sprite41.getHeight();
			sprite45.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite43.setPosition(x, y);
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y+=sprite41.getHeight();
			sprite48.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite47.setPosition(x, y);
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y+=sprite41.getHeight();
			sprite51.setPosition(x, y);
			x += sprite9.getWidth()+spacing;
			x += sprite9.getWidth()+spacing;
			sprite50.setPosition(x, y);
			x = (screenW-((sprite9.getWidth()*3.0f)+spacing*2.0f))/2.0f;
			y+=sprite41.getHeight();
			/* sound switch */
			x=sprite9.getX();
			y=sprite9.getY();
			// The sound switch is centred over sprite9's column, one height and one gap above the
			// top mode row. sprite68 sits to its left, vertically centred on it, and sprite60 sits
			// one gap to its right.
			sprite64.setPosition((x+(sprite9.getWidth()/2.0f))-(sprite64.getWidth()/2.0f),y-sprite9.getHeight()-spacing);
			x=sprite64.getX();
			y=sprite64.getY();
			sprite68.setPosition(x-sprite68.getWidth(), (y+(sprite64.getHeight()/2.0f))-(sprite68.getHeight()/2.0f));
			x=sprite64.getX()+sprite64.getWidth()+spacing;
			y=sprite64.getY();
			sprite60.setPosition(x,y);
			
			// Arrow placement runs here because it reads the mode buttons' final positions.
			setDefaultPos(0);
		}
		// Modes 1–3 place sprite54 against the left edge of the left-column button, centred
		// vertically. Modes 4–6 place sprite56 against the right edge of the right-column button.
		// Mode 7 moves neither.
		if(tp==0) {
			if(_Scene.context.md==1)sprite54.setPosition(sprite9.getX()-sprite54.getWidth(), (sprite9.getY()+(sprite9.getHeight()/2.0f))-(sprite54.getHeight()/2.0f));
			if(_Scene.context.md==2)sprite54.setPosition(sprite24.getX()-sprite54.getWidth(), (sprite24.getY()+(sprite24.getHeight()/2.0f))-(sprite54.getHeight()/2.0f));
			if(_Scene.context.md==3)sprite54.setPosition(sprite30.getX()-sprite54.getWidth(), (sprite30.getY()+(sprite30.getHeight()/2.0f))-(sprite54.getHeight()/2.0f));

			if(_Scene.context.md==4)sprite56.setPosition(sprite241.getX()+sprite241.getWidth(), (sprite241.getY()+(sprite241.getHeight()/2.0f))-(sprite56.getHeight()/2.0f));
			if(_Scene.context.md==5)sprite56.setPosition(sprite31.getX()+sprite31.getWidth(), (sprite31.getY()+(sprite31.getHeight()/2.0f))-(sprite56.getHeight()/2.0f));
			if(_Scene.context.md==6)sprite56.setPosition(sprite38.getX()+sprite38.getWidth(), (sprite38.getY()+(sprite38.getHeight()/2.0f))-(sprite56.getHeight()/2.0f));
		}
		return true;
	}
	
	/**
	 * Steps one stored setting for the current md: even types lower it, odd types raise it. Types
	 * 0/1 change intensity (modes 4 and 5, step 0.02) or brightness (mode 7, step 1); types 2/3,
	 * 4/5 and 6/7 change red, green and blue (modes 3–6, step 0.004). Each step wraps at the range
	 * end, refreshes Sr1 and commits the value under the field's own name. Type and mode pairs
	 * with no branch, such as type 2 in mode 1, change nothing, and the result is always true.
	 */
	public boolean st(int type)
	{
		if(type == 0)
		{
			if(_Scene.context.md==4){
				_Scene.context.i4=_Scene.context.i4-0.02f;
				// Lowering wraps from bottom to top: 0.04 steps to 0.02 and is kept, and the next
				// step gives about 0, which is below 0.02, so i4 jumps back to 1.0.
				if(_Scene.context.i4<0.02f)_Scene.context.i4=1.0f;
				Sr1.context.st((int)(_Scene.context.i4*50.0f),0);
				Sr1.context.setDefaultPos();
				// commit writes the preference synchronously on every step.
				MainActivity.context.prefEditor.putFloat("i4", _Scene.context.i4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.i5=_Scene.context.i5-0.02f;
				if(_Scene.context.i5<0.02f)_Scene.context.i5=1.0f;
				Sr1.context.st((int)(_Scene.context.i5*50.0f),0);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("i5", _Scene.context.i5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==7)
			{
				_Scene.context.br=_Scene.context.br-1;
				// Brightness runs from 30 to 255: stepping down from 30 gives 29, which wraps to
				// 255.
				if(_Scene.context.br<30)_Scene.context.br=255;
				Sr1.context.st(_Scene.context.br,0);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putInt("br", _Scene.context.br);
				MainActivity.context.prefEditor.commit();
				// Mode 7 also writes br as the system SCREEN_BRIGHTNESS value, whose scale is
				// 0–255; the wrap at 30 keeps the value from going below 30.
				Settings.System.putInt(MainActivity.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, _Scene.context.br);
			}
		}
		
		if(type == 1)
		{
			if(_Scene.context.md==4){
				_Scene.context.i4=_Scene.context.i4+0.02f;
				// Raising past 1.0 wraps to the bottom value, 0.02.
				if(_Scene.context.i4>1.0f)_Scene.context.i4=0.02f;
				Sr1.context.st((int)(_Scene.context.i4*50.0f),0);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("i4", _Scene.context.i4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.i5=_Scene.context.i5+0.02f;
				if(_Scene.context.i5>1.0f)_Scene.context.i5=0.02f;
				Sr1.context.st((int)(_Scene.context.i5*50.0f),0);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("i5", _Scene.context.i5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==7)
			{
				_Scene.context.br=_Scene.context.br+1;
				// Raising past 255 wraps to 30.
				if(_Scene.context.br>255)_Scene.context.br=30;
				Sr1.context.st(_Scene.context.br,0);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putInt("br", _Scene.context.br);
				MainActivity.context.prefEditor.commit();
				Settings.System.putInt(MainActivity.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, _Scene.context.br);
			}
		}
		
		if(type == 2)
		{
			if(_Scene.context.md==3){
				// A colour step of 0.004 is about one unit on the 0–255 readout (0.004 × 255 =
				// 1.02); going below 0 wraps to 1.0.
				_Scene.context.r3=_Scene.context.r3-0.004f;
				if(_Scene.context.r3<0.0f)_Scene.context.r3=1.0f;
				Sr1.context.st((int)(_Scene.context.r3*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r3", _Scene.context.r3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4){
				_Scene.context.r4=_Scene.context.r4-0.004f;
				if(_Scene.context.r4<0.0f)_Scene.context.r4=1.0f;
				Sr1.context.st((int)(_Scene.context.r4*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r4", _Scene.context.r4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.r5=_Scene.context.r5-0.004f;
				if(_Scene.context.r5<0.0f)_Scene.context.r5=1.0f;
				// For mode 5 an exact 0.0 also wraps to 1.0, and raising past 1.0 restarts at
				// 0.004 instead of 0, so these steps keep r5 off zero.
				if(_Scene.context.r5==0.0f)_Scene.context.r5=1.0f;
				Sr1.context.st((int)(_Scene.context.r5*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r5", _Scene.context.r5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6){
				_Scene.context.r6=_Scene.context.r6-0.004f;
				if(_Scene.context.r6<0.0f)_Scene.context.r6=1.0f;
				Sr1.context.st((int)(_Scene.context.r6*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r6", _Scene.context.r6);
				MainActivity.context.prefEditor.commit();
			}
		}
		if(type == 3)
		{
			if(_Scene.context.md==3){
				_Scene.context.r3=_Scene.context.r3+0.004f;
				// Raising past 1.0 wraps to 0.0 in modes 3, 4 and 6.
				if(_Scene.context.r3>1.0f)_Scene.context.r3=0.0f;
				Sr1.context.st((int)(_Scene.context.r3*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r3", _Scene.context.r3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4)
			{
				_Scene.context.r4=_Scene.context.r4+0.004f;
				if(_Scene.context.r4>1.0f)_Scene.context.r4=0.0f;
				Sr1.context.st((int)(_Scene.context.r4*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r4", _Scene.context.r4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.r5=_Scene.context.r5+0.004f;
				if(_Scene.context.r5>1.0f)_Scene.context.r5=0.004f;
				Sr1.context.st((int)(_Scene.context.r5*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r5", _Scene.context.r5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6)
			{
				_Scene.context.r6=_Scene.context.r6+0.004f;
				if(_Scene.context.r6>1.0f)_Scene.context.r6=0.0f;
				Sr1.context.st((int)(_Scene.context.r6*255.0f),1);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("r6", _Scene.context.r6);
				MainActivity.context.prefEditor.commit();
			}
		}
		if(type == 4)
		{
			if(_Scene.context.md==3)
			{
				_Scene.context.g3=_Scene.context.g3-0.004f;
				if(_Scene.context.g3<0.0f)_Scene.context.g3=1.0f;
				Sr1.context.st((int)(_Scene.context.g3*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g3", _Scene.context.g3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4)
			{
				_Scene.context.g4=_Scene.context.g4-0.004f;
				if(_Scene.context.g4<0.0f)_Scene.context.g4=1.0f;
				Sr1.context.st((int)(_Scene.context.g4*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g4", _Scene.context.g4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.g5=_Scene.context.g5-0.004f;
				if(_Scene.context.g5<0.0f)_Scene.context.g5=1.0f;
				Sr1.context.st((int)(_Scene.context.g5*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g5", _Scene.context.g5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6)
			{
				_Scene.context.g6=_Scene.context.g6-0.004f;
				if(_Scene.context.g6<0.0f)_Scene.context.g6=1.0f;
				Sr1.context.st((int)(_Scene.context.g6*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g6", _Scene.context.g6);
				MainActivity.context.prefEditor.commit();
			}
		}
		if(type == 5)
		{
			if(_Scene.context.md==3)
			{
				_Scene.context.g3=_Scene.context.g3+0.004f;
				if(_Scene.context.g3>1.0f)_Scene.context.g3=0.0f;
				Sr1.context.st((int)(_Scene.context.g3*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g3", _Scene.context.g3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4)
			{
				_Scene.context.g4=_Scene.context.g4+0.004f;
				if(_Scene.context.g4>1.0f)_Scene.context.g4=0.0f;
				Sr1.context.st((int)(_Scene.context.g4*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g4", _Scene.context.g4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.g5=_Scene.context.g5+0.004f;
				if(_Scene.context.g5>1.0f)_Scene.context.g5=0.0f;
				Sr1.context.st((int)(_Scene.context.g5*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g5", _Scene.context.g5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6)
			{
				_Scene.context.g6=_Scene.context.g6+0.004f;
				if(_Scene.context.g6>1.0f)_Scene.context.g6=0.0f;
				Sr1.context.st((int)(_Scene.context.g6*255.0f),2);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("g6", _Scene.context.g6);
				MainActivity.context.prefEditor.commit();
			}
		}
		if(type == 6)
		{
			if(_Scene.context.md==3)
			{
				_Scene.context.b3=_Scene.context.b3-0.004f;
				if(_Scene.context.b3<0.0f)_Scene.context.b3=1.0f;
				Sr1.context.st((int)(_Scene.context.b3*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b3", _Scene.context.b3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4)
			{
				_Scene.context.b4=_Scene.context.b4-0.004f;
				if(_Scene.context.b4<0.0f)_Scene.context.b4=1.0f;
				Sr1.context.st((int)(_Scene.context.b4*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b4", _Scene.context.b4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.b5=_Scene.context.b5-0.004f;
				if(_Scene.context.b5<0.0f)_Scene.context.b5=1.0f;
				// b5 gets the same guard against exactly zero. lp's two-colour strobe recognises
				// its blue phase by red 0 and blue above 0, and with b5 at 0 that phase would be
				// black and never switch back to red.
				if(_Scene.context.b5==0.0f)_Scene.context.b5=1.0f;
				Sr1.context.st((int)(_Scene.context.b5*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b5", _Scene.context.b5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6)
			{
				_Scene.context.b6=_Scene.context.b6-0.004f;
				if(_Scene.context.b6<0.0f)_Scene.context.b6=1.0f;
				Sr1.context.st((int)(_Scene.context.b6*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b6", _Scene.context.b6);
				MainActivity.context.prefEditor.commit();
			}
		}
		if(type == 7)
		{
			if(_Scene.context.md==3)
			{
				_Scene.context.b3=_Scene.context.b3+0.004f;
				if(_Scene.context.b3>1.0f)_Scene.context.b3=0.0f;
				Sr1.context.st((int)(_Scene.context.b3*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b3", _Scene.context.b3);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==4)
			{
				_Scene.context.b4=_Scene.context.b4+0.004f;
				if(_Scene.context.b4>1.0f)_Scene.context.b4=0.0f;
				Sr1.context.st((int)(_Scene.context.b4*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b4", _Scene.context.b4);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==5)
			{
				_Scene.context.b5=_Scene.context.b5+0.004f;
				// As with r5, raising b5 past 1.0 restarts at 0.004 rather than 0.
				if(_Scene.context.b5>1.0f)_Scene.context.b5=0.004f;
				Sr1.context.st((int)(_Scene.context.b5*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b5", _Scene.context.b5);
				MainActivity.context.prefEditor.commit();
			}
			if(_Scene.context.md==6)
			{
				_Scene.context.b6=_Scene.context.b6+0.004f;
				if(_Scene.context.b6>1.0f)_Scene.context.b6=0.0f;
				Sr1.context.st((int)(_Scene.context.b6*255.0f),3);
				Sr1.context.setDefaultPos();
				MainActivity.context.prefEditor.putFloat("b6", _Scene.context.b6);
				MainActivity.context.prefEditor.commit();
			}
		}
	
		return true;
	}

	/**
	 * Seconds accumulated since the last strobe flip in modes 4 and 5.
	 */
	float frameTimer = 0;
	int 	modeSnapshot = 0; 
	
	/**
	 * Count of stored samples, at most 100; only the first 100 slots of amplitudeHistory are ever
	 * written or read.
	 */
	int sampleCount = 0;
	int[] amplitudeHistory = new int[1000];
	/**
	 * 0 shows the mode's light and 1 turns the panel black. A confirmed double peak flips it in
	 * modes 1–3, and those modes reset it to 0 while the menu is open.
	 */
	int toggleState = 0;
	
	MediaRecorder recorder = new MediaRecorder();  
	/**
	 * True once the recorder has started; a recorder that failed to start is never read.
	 */
	boolean recording = false;
	
	/**
	 * Double-peak detector: 0 is waiting, 1 means a first loud peak was seen at soundStartTime,
	 * and 2 means a second peak confirmed it and lp should toggle.
	 */
	int soundState = 0;
	long soundStartTime = 0;
	/**
	 * 1 while sound detection is on; sprite64 flips it.
	 */
	int soundEnabled = 0;
	
	/**
	 * Runs once per frame; pSecondsElapsed drives the strobe timer. Sound detection runs only
	 * while the scene is loaded, the sound switch is on and the recorder has started. It reads
	 * only getMaxAmplitude, which reports the peak since the previous call and returns 0 when
	 * there is nothing new.
	 */
	public boolean lp(float pSecondsElapsed) {
		if(_Scene.context.gameLoad && soundEnabled == 1 && recording){     
			int i;
			int sum=0;
			int amplitude = recorder.getMaxAmplitude();    
		
			// Zero readings are skipped, so they never enter the history or the average.
			if(amplitude > 0){ 
				// Until 100 positive samples exist they are only collected in the else branch;
				// detection starts with the 101st.
				if(sampleCount == 100) {     
					// Sums the stored samples while moving each one slot toward index 0. With the
					// two lines after the loop, the oldest sample is dropped and the new one lands
					// in slot 99.
					for (i = 0; i < sampleCount; i++) {
						sum += amplitudeHistory[i];
						if(i==0){}
						else if(i>0)amplitudeHistory[i-1] = amplitudeHistory[i]; 
					} 
					amplitudeHistory[i-2] = amplitudeHistory[i-1];
					amplitudeHistory[i-1] = amplitude;
					sum += amplitude;
					// Averages 101 values, the 100 stored plus the new one. Every stored sample is
					// positive, so the average is at least 1 and the ratio divisions below never
					// divide by zero.
					sum = (sum/(sampleCount+1));
					   
					/* two loud peaks in a row toggle the light */
					if(isShow==false){
						// State 1 is handled before state 0, so a sequence cancelled or expired
						// here can restart from the current peak in the same call.
						if(soundState == 1){
							// Windows are measured from the first peak. Before 160 ms peaks are
							// ignored; from 160 to 200 ms a ratio above 3 cancels; from 200 to
							// 1000 ms it confirms (state 2); after 1000 ms the sequence expires.
							if(System.currentTimeMillis()-soundStartTime > 1000){
								soundState = 0;
								Log.v("1111111111111111111", "1111111111111111111 ");
							}
							if(System.currentTimeMillis()-soundStartTime > 200 && System.currentTimeMillis()-soundStartTime < 1000){
								if((amplitude/sum)>3){
									soundState = 2;
									Log.v("1111111111111111111", "1111111111111111111 2");  
								}
							}  
							if(System.currentTimeMillis()-soundStartTime > 160 && System.currentTimeMillis()-soundStartTime < 200){
								if((amplitude/sum)>3){
									soundState = 0;
									Log.v("1111111111111111111", "1111111111111111111 0");
								}
							}
						}
						// Integer division: with an average of 1000, a peak of 5000 gives 5 and
						// starts a sequence, while 4999 gives 4 and does not. The confirming peak
						// needs a ratio above 3, so at least 4000.
						if(soundState == 0 && (amplitude/sum)>4){
							soundState = 1;
							soundStartTime = System.currentTimeMillis();
							Log.v("1111111111111111111", "1111111111111111111 1");
						}
					}
				} else {     
					amplitudeHistory[sampleCount] =  amplitude;
					sampleCount++;      
				}
			}
			
			// A confirmed double peak flips toggleState only in modes 1–3. In other modes
			// soundState stays 2, and no new sequence can start until one of those modes is
			// active.
			if(soundState == 2){
				if(_Scene.context.md==1||_Scene.context.md==2||_Scene.context.md==3){
					if(toggleState == 0)toggleState = 1;
					else if(toggleState == 1)toggleState = 0;
					soundState = 0;
				}
			}
		}
		
		// Mode 1: with the menu open the panel is white and the torch off. With it closed the
		// panel is white with the torch on, or black with the torch off once toggled.
		if(_Scene.context.md==1){
			if(isShow==true){
				if(Rect.getRed()!=1.0f || Rect.getGreen()!=1.0f || Rect.getBlue()!=1.0f){
					Rect.setColor(1.0f, 1.0f, 1.0f);
				}
				toggleState = 0;
				if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
			}
			if(isShow==false){
				if(toggleState == 0) {
					// The colour comparison guards the visibility calls, so sprite1 and sprite69
					// are switched only on the frame the colour changes, not every frame.
					if(Rect.getRed()!=1.0f || Rect.getGreen()!=1.0f || Rect.getBlue()!=1.0f){
						Rect.setColor(1.0f, 1.0f, 1.0f);
						setIsShow(true, 0);
						setIsShow(false, 39);
					}
					if(_Scene.context.isTorchOn==false)_Scene.context.setTorch(1);
				}
				else if(toggleState == 1) {
					if(Rect.getRed()!=0.0f || Rect.getGreen()!=0.0f || Rect.getBlue()!=0.0f){
						Rect.setColor(0.0f, 0.0f, 0.0f);
						setIsShow(false, 0);
						setIsShow(true, 39);
					}
					if(_Scene.context.isTorchOn==true)_Scene.context.setTorch(2);
				}
			}
		}
		if(_Scene.context.md==2){
			if(isShow==true){
				// Mode 2 uses the fixed colour (1, 0.846, 0.478) and never touches the torch.
				Rect.setColor(1.0f, 0.846f, 0.478f);
				toggleState = 0;
			}
			if(isShow==false){
				if(toggleState == 0){
					if(Rect.getRed()!=1.0f || Rect.getGreen()!=0.846f || Rect.getBlue()!=0.478f){
						Rect.setColor(1.0f, 0.846f, 0.478f);
						setIsShow(true, 0);
						setIsShow(false, 39);
					}
				}
				else if(toggleState == 1){
					if(Rect.getRed()!=0.0f || Rect.getGreen()!=0.0f || Rect.getBlue()!=0.0f){
						Rect.setColor(0.0f, 0.0f, 0.0f);
						setIsShow(false, 0);
						setIsShow(true, 39);
					}
				}
			}
		}
		if(_Scene.context.md==3){
			if(isShow==true){
				// Mode 3 shows the user's r3, g3, b3, or black once toggled with the menu closed.
				if(_Scene.context.r3!=Rect.getRed()|| _Scene.context.g3!=Rect.getGreen() || _Scene.context.b3!=Rect.getBlue()){
					Rect.setColor(_Scene.context.r3, _Scene.context.g3, _Scene.context.b3);
				}
				toggleState = 0;
			}
			if(isShow==false){
				if(toggleState == 0){
					if(_Scene.context.r3!=Rect.getRed()|| _Scene.context.g3!=Rect.getGreen() || _Scene.context.b3!=Rect.getBlue()){
						Rect.setColor(_Scene.context.r3, _Scene.context.g3, _Scene.context.b3);
						setIsShow(true, 0);
						setIsShow(false, 39);
					}
				}
				else if(toggleState == 1){ 
					if(Rect.getRed()!=0.0f || Rect.getGreen()!=0.0f || Rect.getBlue()!=0.0f){
						Rect.setColor(0.0f, 0.0f, 0.0f);
						setIsShow(false, 0);
						setIsShow(true, 39);
					}
				}
			}
		}
		/* Strobe First Color */
		if(_Scene.context.md==4){
			frameTimer += pSecondsElapsed;
			// Each flip waits 1 / (i4 × 100) s, so a full on-off cycle takes 1 / (i4 × 50) s: i4 =
			// 0.5 gives 0.02 s per phase, 25 cycles a second, the 25 Sr1 shows. frameTimer resets
			// to 0 instead of subtracting the threshold, so overshoot is dropped and each phase
			// lasts at least one frame.
			if(frameTimer >= (1000.0f / (_Scene.context.i4 * 50.0f * 2.0f)) / 1000.0f){
				frameTimer = 0.0f;
				// Black marks the off phase, so the next flip shows r4, g4, b4; if all three are 0
				// the panel stays black.
				if(Rect.getRed()==0.0f && Rect.getGreen()==0.0f && Rect.getBlue()==0.0f){
					Rect.setColor(_Scene.context.r4, _Scene.context.g4, _Scene.context.b4);
				}else{
					Rect.setColor(0.0f, 0.0f, 0.0f);
				}
			}
		}
		/* Strobe Two Color */
		if(_Scene.context.md==5){
			frameTimer += pSecondsElapsed;
			if(frameTimer >= (1000.0f / (_Scene.context.i5 * 50.0f * 2.0f)) / 1000.0f){
				frameTimer = 0.0f;
				// Alternates pure red at r5 with pure blue at b5 and never uses green, so code 28
				// hides the green adjusters. The blue phase is recognised by red 0 and blue above
				// 0.
				if(Rect.getRed()==0.0f && Rect.getBlue()>0.0f){
					Rect.setColor(_Scene.context.r5, 0.0f, 0.0f);
				}else{
					Rect.setColor(0.0f, 0.0f, _Scene.context.b5);
				}
			}
		}
		/* Drawing on the grid */
		if(_Scene.context.md==6){
			// Mode 6: with the menu open the panel shows the paint colour and sprite1. With it
			// closed the panel is black and sprite69 replaces sprite1.
			if(isShow==true)
				if(Rect.getRed()!=_Scene.context.r6 || Rect.getGreen()!=_Scene.context.g6 || Rect.getBlue()!=_Scene.context.b6){
					Rect.setColor(_Scene.context.r6, _Scene.context.g6, _Scene.context.b6);
					setIsShow(true, 0);
					setIsShow(false, 39);
				}
			if(isShow==false){
				if(Rect.getRed()!=0.0f || Rect.getGreen()!=0.0f || Rect.getBlue()!=0.0f){
					Rect.setColor(0.0f, 0.0f, 0.0f);
					setIsShow(false, 0);
					setIsShow(true, 39);
				}
			}
		}
		/* Screen brightness */
		if(_Scene.context.md==7){
			// Mode 7: torch on while the menu is closed, off while it is open; the panel stays
			// white.
			if(isShow==true && _Scene.context.isTorchOn==true)
				_Scene.context.setTorch(2);
			if(isShow==false && _Scene.context.isTorchOn==false)
				_Scene.context.setTorch(1);
			if(Rect.getRed()!=1.0f || Rect.getGreen()!=1.0f || Rect.getBlue()!=1.0f){
				Rect.setColor(1.0f, 1.0f, 1.0f);
			}
		}

		// Runs after the mode blocks, so it decides this frame's colour. While the menu is open,
		// whatever md is, the panel turns white if any mode's stored colour is nearly black (every
		// channel below 0.1, only red and blue for mode 5).
		if(isShow==true){
			if(_Scene.context.r3<0.1f && _Scene.context.g3<0.1f && _Scene.context.b3<0.1f)
				Rect.setColor(1.0f, 1.0f, 1.0f);
			if(_Scene.context.r4<0.1f && _Scene.context.g4<0.1f && _Scene.context.b4<0.1f)
				Rect.setColor(1.0f, 1.0f, 1.0f);
			if(_Scene.context.r5<0.1f && _Scene.context.b5<0.1f)
				Rect.setColor(1.0f, 1.0f, 1.0f);
			if(_Scene.context.r6<0.1f && _Scene.context.g6<0.1f && _Scene.context.b6<0.1f)
				Rect.setColor(1.0f, 1.0f, 1.0f);
		}
		return true;
	}
	
	/**
	 * Hands urlrate to whatever activity handles ACTION_VIEW for that URI, started from
	 * MainActivity; always returns true.
	 */
	public boolean rate()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urlrate));
		MainActivity.context.startActivity(intent);
		return true;
	}
	
}
