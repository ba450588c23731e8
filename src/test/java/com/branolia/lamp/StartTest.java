/*
 * Checks the first start and the case of a camera that opens but will not light. The first test
 * prints one line with the mode, light, menu state, torch and screen brightness, then asserts mode
 * 1, white light, a closed menu, the torch on, brightness 255 and a start counter of 2.
 * FlashlessCamera replaces Robolectric's camera shadow only in the test whose @Config names it.
 * That test checks that the app then reports the torch off and has released the camera.
 */
package com.branolia.lamp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The start: README's start command runs this and prints what the screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends LampTest {
	@Test
	public void firstStartGivesWhiteLightTorchAndFullBrightness() {
		// A phone has a brightness setting; Robolectric's settings start without one.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 128);
		start();
		// A few frames run, so the app has had time to light the torch.
		run(0.1);
		System.out.println("Lamp: mode " + _Scene.context.md + ", light " + Arrays.toString(light())
				+ ", menu " + (Menu1.isShow ? "open" : "closed") + ", torch " + (torchOn() ? "on" : "off")
				+ ", screen brightness " + brightness());
		assertEquals(1, _Scene.context.md);
		assertArrayEquals(new float[] { 1, 1, 1 }, light(), 0);
		assertFalse(Menu1.isShow);
		assertTrue(torchOn());
		assertEquals(255, brightness());
		assertEquals(2, settings().getInt("c1", 0));
	}

	/** A camera with no flash: it opens, but will not take the flash parameters. */
	@Implements(Camera.class)
	public static class FlashlessCamera extends ShadowCamera {
		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			// Every parameter set fails, the flash mode included.
			throw new RuntimeException("setParameters failed");
		}
	}

	@Test
	@Config(shadows = FlashlessCamera.class)
	public void aCameraThatFailsToLightIsReleased() {
		start();
		run(0.1);
		// After the failed set, the torch counts as off, and the camera must not stay held.
		assertFalse(_Scene.context.isTorchOn);
		assertTrue(shadowOf(_Scene.context.camera1).isReleased());
	}
}
