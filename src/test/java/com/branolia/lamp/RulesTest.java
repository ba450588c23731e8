/*
 * Checks two rules directly: the scene averages the frame times before handing them to its update
 * handlers, and the screen brightness is kept within a range. These rules hold whether the values
 * come from saved settings or from the system.
 */
package com.branolia.lamp;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends LampTest {
	@Test
	public void frameTimesAreSmoothedOverTheLastThirtyFrames() {
		start();
		final List<Float> passed = new ArrayList<>();
		// Records the seconds the scene hands on each frame, after averaging.
		_Scene.context.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				passed.add(pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
		// 30 frames of 0.02 s fill the window.
		for (int frame = 0; frame < 30; frame++) {
			_Scene.context.onUpdate(0.02f);
		}
		assertEquals(0.02f, passed.get(29), 1e-6);
		// A slow frame counts as one of 31 in its own frame and the next 30, then leaves the window.
		for (int frame = 0; frame < 31; frame++) {
			_Scene.context.onUpdate(frame == 0 ? 0.051f : 0.02f);
			// (0.051 + 30 × 0.02) / 31 = 0.651 / 31, about 0.021 s.
			assertEquals(0.651f / 31, passed.get(30 + frame), 1e-6);
		}
		_Scene.context.onUpdate(0.02f);
		assertEquals(0.02f, passed.get(61), 1e-6);
	}

	@Test
	public void brightnessOutOfRangeIsBroughtIntoIt() {
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 5);
		settings().edit().putInt("br", 10).commit();
		start();
		// The saved 10 is raised to 30.
		assertEquals(30, brightness());
		controller.pause();
		// The value 5 found at start is not put back on pause: 255 is written instead.
		assertEquals(255, brightness());
	}
}
