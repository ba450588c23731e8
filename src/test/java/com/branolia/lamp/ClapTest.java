package com.branolia.lamp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: two claps 0.2 to 1 s apart switch the light off and on. */
@RunWith(RobolectricTestRunner.class)
// Menu1 times the claps with System.currentTimeMillis: instrumenting the app's package puts that
// call on Robolectric's clock, which the frames follow.
@Config(shadows = Microphone.class, instrumentedPackages = "com.branolia.lamp")
public class ClapTest extends LampTest {
	@Before
	public void microphoneFree() {
		Microphone.busy = false;
	}

	void startListening(boolean switchOn) {
		Microphone.next = 0;
		start();
		pressGear();
		if (switchOn) {
			press(Menu1.context.sprite64);
		}
		assertTrue(Menu1.context.sprite68.isVisible() == switchOn);
		pressGear();
		// 100 quiet samples, one a frame, before any peak counts.
		run(2);
	}

	static void clap() {
		Microphone.peak();
		run(0.02);
	}

	/** Two claps 0.5 s apart, and the frames that follow the second. */
	static void clapPair() {
		clap();
		run(0.5);
		clap();
		run(0.1);
	}

	static void assertLightOn() {
		assertArrayEquals(new float[] { 1, 1, 1 }, light(), 0);
		assertTrue(torchOn());
		assertTrue(Menu1.context.sprite1.isVisible());
		assertFalse(Menu1.context.sprite69.isVisible());
	}

	@Test
	public void twoClapsSwitchTheLightOffAndTwoMoreOn() {
		startListening(true);
		clapPair();
		assertArrayEquals(new float[] { 0, 0, 0 }, light(), 0);
		assertFalse(torchOn());
		assertFalse(Menu1.context.sprite1.isVisible());
		assertTrue(Menu1.context.sprite69.isVisible());
		run(1.5);
		clapPair();
		assertLightOn();
	}

	@Test
	public void aSingleClapOrTwoTooCloseLeaveTheLightOn() {
		startListening(true);
		clap();
		run(1.5);
		assertLightOn();
		clap();
		run(0.1);
		clap();
		run(1.5);
		assertLightOn();
	}

	@Test
	public void clapsChangeNothingWithTheSwitchOff() {
		startListening(false);
		clapPair();
		assertLightOn();
	}

	@Test
	public void theSwitchDoesNoHarmWhenTheMicrophoneCannotStart() {
		Microphone.busy = true;
		// Two seconds of frames with the switch on: a read of the failed recorder would throw.
		startListening(true);
		assertLightOn();
	}
}
