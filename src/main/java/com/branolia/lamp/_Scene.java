/*
 * Sets up the main scene. It loads saved mode, color, brightness and launch-count values from the
 * activity's preferences, applies the screen brightness and may switch on the camera flash as a
 * torch, then attaches the Menu1 and Sr1 display objects and saves the new launch count. A press
 * near the top-left corner toggles the menu, and frame times are averaged once 30 of them are
 * stored. setTorch opens and releases the camera, and brh writes the system screen brightness: tp
 * 0 reads and clamps values first, tp 1 only rewrites br, and tp 2 restores the value read at
 * start and turns the torch off.
 */
package com.branolia.lamp;

import android.hardware.Camera;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class _Scene extends Scene {

	/**
	 * Holds the most recently constructed scene; brh reaches br and setTorch through it.
	 */
	public static _Scene context;
	/**
	 * Set by setTorch(1) and reused by setTorch(2), so tp 2 only works after a successful tp 1.
	 */
	Camera camera1;
	Camera.Parameters p;

	Menu1 menu1;

	Sr1 sr1;

	// frame times used to smooth the update step
	float[] pSecondsElapsedAvg = new float[100];
	/**
	 * Number of frame times stored so far; it climbs to 30 and then stays there, so only the first
	 * 30 slots of the array are used.
	 */
	int pSecondsElapsedC = 0;

	Sound sound;

	/**
	 * While true, onManagedUpdate passes the raw frame time on without smoothing.
	 */
	boolean paus = false;
	boolean pauss = false;
	/**
	 * Makes one press toggle the menu only once until the matching action-up event.
	 */
	boolean isToched = false;
	int gls = 0;
	/**
	 * Set as the last step of the constructor, so update drives Menu1 only once everything is
	 * attached.
	 */
	boolean gameLoad = false;

	/**
	 * Mode value: 1 and 7 make brh switch the torch on, and in stmd values below 4 select the
	 * setIsShow call with 25 over the one with 259.
	 */
	int md = 1;

	float r3 = 1f;
	float g3 = 1f;
	float b3 = 0f;
	float i4 = 0.24f;
	float r4 = 1f;
	float g4 = 1f;
	float b4 = 1f;
	float i5 = 0.04f;
	float r5 = 1f;
	float g5 = 1f;
	float b5 = 1f;
	float i6 = 1f;
	float r6 = 1f;
	float g6 = 1f;
	float b6 = 1f;
	/**
	 * 900 marks "no saved brightness"; brh(0) turns it into 255 and raises values below 30 to 30,
	 * so a saved 10 becomes 30 while 400 is written unchanged.
	 */
	int br = 900;
	/**
	 * Screen brightness read at start and written back by brh(2); it keeps 255 if the read fails
	 * or falls outside 30..255.
	 */
	int br1 = 255;
	int c1 = 1;

	/**
	 * The static context is set first because brh(0) below reads context.br and calls
	 * context.setTorch while this constructor is still running.
	 */
	public _Scene() {
		context = this;

		md = MainActivity.context.settings.getInt("md", 1);
		r3 = MainActivity.context.settings.getFloat("r3", r3);
		g3 = MainActivity.context.settings.getFloat("g3", g3);
		b3 = MainActivity.context.settings.getFloat("b3", b3);
		i4 = MainActivity.context.settings.getFloat("i4", i4);
		r4 = MainActivity.context.settings.getFloat("r4", r4);
		g4 = MainActivity.context.settings.getFloat("g4", g4);
		b4 = MainActivity.context.settings.getFloat("b4", b4);
		i5 = MainActivity.context.settings.getFloat("i5", i5);
		r5 = MainActivity.context.settings.getFloat("r5", r5);
		g5 = MainActivity.context.settings.getFloat("g5", g5);
		b5 = MainActivity.context.settings.getFloat("b5", b5);
		i6 = MainActivity.context.settings.getFloat("i6", i6);
		r6 = MainActivity.context.settings.getFloat("r6", r6);
		g6 = MainActivity.context.settings.getFloat("g6", g6);
		b6 = MainActivity.context.settings.getFloat("b6", b6);
		c1 = MainActivity.context.settings.getInt("c1", 1);
		br = MainActivity.context.settings.getInt("br", 900);
		brh(0);

		sr1 = new Sr1();
		menu1 = new Menu1();
		sound = new Sound();

		this.attachChild(Menu1.Rect);
		for (int i = 0; i < Menu1.context.cellCount; i++) {
			this.attachChild(Menu1.context.Rect1[i]);
		}

		this.attachChild(Sr1.context.bitmapText);
		this.attachChild(Sr1.context.bitmapText1);
		this.attachChild(Sr1.context.bitmapText2);
		this.attachChild(Sr1.context.bitmapText3);

		this.attachChild(Menu1.context.sprite1);
		this.attachChild(Menu1.context.sprite9);
		this.attachChild(Menu1.context.sprite24);
		this.attachChild(Menu1.context.sprite241);
		this.attachChild(Menu1.context.sprite30);
		this.attachChild(Menu1.context.sprite31);
		this.attachChild(Menu1.context.sprite32);
		this.attachChild(Menu1.context.sprite38);
		this.attachChild(Menu1.context.sprite39);
		this.attachChild(Menu1.context.sprite41);
		this.attachChild(Menu1.context.sprite43);
		this.attachChild(Menu1.context.sprite45);
		this.attachChild(Menu1.context.sprite47);
		this.attachChild(Menu1.context.sprite48);
		this.attachChild(Menu1.context.sprite50);
		this.attachChild(Menu1.context.sprite51);
		this.attachChild(Menu1.context.sprite54);
		this.attachChild(Menu1.context.sprite56);
		this.attachChild(Menu1.context.sprite64);
		this.attachChild(Menu1.context.sprite68);
		this.attachChild(Menu1.context.sprite69);
		this.attachChild(Menu1.context.sprite60);

		// Counts launches: the default 1 becomes 2 on the first run and is committed right away.
		c1 += 1;
		MainActivity.context.prefEditor.putInt("c1", c1);
		MainActivity.context.prefEditor.commit();

		gameLoad = true;

	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		// Accepts only down events in a box from (0,0) to sprite1's position plus twice its width;
		// the vertical limit also uses the width.
		if (pSceneTouchEvent.isActionDown()
				&& pSceneTouchEvent.getX() >= 0
				&& pSceneTouchEvent.getX() < Menu1.context.sprite1.getX()
						+ Menu1.context.sprite1.getWidth() * 2
				&& pSceneTouchEvent.getY() >= 0
				&& pSceneTouchEvent.getY() < Menu1.context.sprite1.getY()
						+ Menu1.context.sprite1.getWidth() * 2) {
			Log.v("sc", "1");
			if (!isToched) {
				isToched = true;

				if (!Menu1.isShow) {
					Menu1.context.setIsShow(true, -1);
				} else {
					Menu1.context.setIsShow(false, -1);
				}

				// Sprites are shown at full scale while pressed and go back to 0.5 on release.
				Menu1.context.sprite1.setScale(1f);
				Menu1.context.sprite69.setScale(1f);
			}
		}
		if (pSceneTouchEvent.isActionUp()) {
			if (isToched) {
				Menu1.context.sprite1.setScale(0.5f);
				Menu1.context.sprite69.setScale(0.5f);
				isToched = false;
			}
		}

		// The event still goes to the base scene so attached children can handle it.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!paus) {

			float pSecondsElapsedAvg2 = 0;

			// The first 30 frames are stored and passed on unchanged. From then on, the loop sums
			// the 30 stored times and shifts each one slot down, and the new time fills the last
			// slot, because i ends at 30. Example: thirty 0.016 s frames followed by a 0.047 s
			// frame give (0.48 + 0.047) / 31 ≈ 0.0170.
			if (pSecondsElapsedC == 30) {
				int i;
				for (i = 0; i < pSecondsElapsedC; i++) {
					pSecondsElapsedAvg2 += pSecondsElapsedAvg[i];

					if (i != 0) {
						if (i > 0) {
							pSecondsElapsedAvg[i - 1] = pSecondsElapsedAvg[i];
						}
					}

				}
				pSecondsElapsedAvg[i - 2] = pSecondsElapsedAvg[i - 1];
				pSecondsElapsedAvg[i - 1] = pSecondsElapsed;

				pSecondsElapsedAvg2 = (pSecondsElapsedAvg2 + pSecondsElapsed)
						/ (pSecondsElapsedC + 1);

				super.onManagedUpdate(pSecondsElapsedAvg2);
			} else {

				pSecondsElapsedAvg[pSecondsElapsedC] = pSecondsElapsed;
				pSecondsElapsedC++;
				super.onManagedUpdate(pSecondsElapsed);
			}
		} else {
			super.onManagedUpdate(pSecondsElapsed);
		}

	}

	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	/**
	 * The new mode is saved only while the menu is shown. Either way, while it is shown, the two
	 * setIsShow calls are reapplied for the current mode.
	 */
	public void stmd(int md) {

		if (this.md != md) {
			if (Menu1.isShow) {
				MainActivity.context.prefEditor.putInt("md", md);
				MainActivity.context.prefEditor.commit();
				this.md = md;
			}
		}
		if (Menu1.isShow) {
			if (this.md < 4) {
				Menu1.context.setIsShow(true, 25);
				Menu1.context.setIsShow(false, 259);
			} else {

				Menu1.context.setIsShow(false, 25);
				Menu1.context.setIsShow(true, 259);
			}
		}

	}

	/**
	 * Forwards the frame time to Menu1.lp once loading has finished.
	 */
	public void update(float pSecondsElapsed) {

		if (gameLoad) {
			Menu1.context.lp(pSecondsElapsed);
		}

	}

	/**
	 * Becomes true only after every step of setTorch(1) succeeds, and false after setTorch(2)
	 * succeeds.
	 */
	boolean isTorchOn = false;

	public void setTorch(int tp) {
		if (tp == 1) {
			try {
				camera1 = Camera.open(0);
				p = camera1.getParameters();

				List<String> supportedFlashModes = p
						.getSupportedFlashModes();
				// Check if Flash can work on this Smartphone
				if (supportedFlashModes != null) {
					// Torch mode is preferred; when the flash-mode list is missing or lacks it,
					// FLASH_MODE_ON is used instead.
					if (supportedFlashModes
							.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
						p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					} else {
						p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
					}
				} else {
					p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				camera1.setParameters(p);

				camera1.startPreview();

				camera1.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
					}
				});
				Log.v("1111111111111111", "11111111111111111 sr1");
				isTorchOn = true;

			} catch (Exception e) {
				e.printStackTrace();
				// A camera opened before the failing step is released, so the next try can open it.
				if (camera1 != null) {
					camera1.release();
				}
			}

		}

		// Turns the flash off, stops the preview and releases the camera; any failure is only
		// printed.
		if (tp == 2) {
			try {

				// Uses the camera opened by tp 1; if none was opened the exception is caught and
				// isTorchOn keeps its value.
				p = camera1.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera1.setParameters(p);

				camera1.stopPreview();
				camera1.release();
				Log.v("1111111111111111", "11111111111111111 sr2");
				isTorchOn = false;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void brh(int tp) {

		if (tp == 0) {

			// If the setting is missing, br1 keeps its earlier value, 255 at first.
			try {
				br1 = android.provider.Settings.System.getInt(
						MainActivity.context.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}

			if (br1 < 30 || br1 > 255) {
				br1 = 255;
			}
			if (br < 30) {
				br = 30;
			}
			if (br == 900) {
				br = 255;
			}

			android.provider.Settings.System.putInt(
					MainActivity.context.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					context.br);
			// The torch is switched on only in modes 1 and 7, and only when it is not already on.
			if (md == 1 || md == 7) {
				if (!isTorchOn) {
					context.setTorch(1);
				}
			}

		}
		if (tp == 1) {

			android.provider.Settings.System.putInt(
					MainActivity.context.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					context.br);
			if (md == 1 || md == 7) {
				if (!isTorchOn) {
					context.setTorch(1);
				}
			}

		}
		// Restores the brightness read at start and switches the torch off if it is on.
		if (tp == 2) {
			android.provider.Settings.System.putInt(
					MainActivity.context.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					context.br1);
			if (isTorchOn) {
				context.setTorch(2);
			}
		}

	}

}
