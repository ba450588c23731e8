package com.branolia.lamp;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does and uses it as a person would: touches on the screen, time passing. */
public abstract class LampTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void menuClosed() {
		// Static, so it outlives a start.
		Menu1.isShow = false;
	}

	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
	}

	MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Lets the engine's frames run for this long. */
	static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at a point of the camera's scene, given to the activity's content view. */
	void touch(int action, float sceneX, float sceneY) {
		View content = activity.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				sceneX * content.getWidth() / MainActivity.CAMERA_WIDTH,
				sceneY * content.getHeight() / MainActivity.CAMERA_HEIGHT, 0);
		content.dispatchTouchEvent(event);
		event.recycle();
	}

	void press(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
		run(0.2);
	}

	void press(RectangularShape button) {
		press(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
	}

	/** The gear corner opens and closes the menu. */
	void pressGear() {
		press(64, 64);
	}

	static float[] light() {
		return new float[] { Menu1.Rect.getRed(), Menu1.Rect.getGreen(), Menu1.Rect.getBlue() };
	}

	static int brightness() {
		return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, -1);
	}

	static boolean torchOn() {
		Camera camera = _Scene.context.camera1;
		return camera != null && !shadowOf(camera).isReleased()
				&& !Camera.Parameters.FLASH_MODE_OFF.equals(camera.getParameters().getFlashMode());
	}
}
