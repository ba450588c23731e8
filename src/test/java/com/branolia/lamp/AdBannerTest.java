package com.branolia.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: from the 5th start a banner shows, and 60 s of running game after it loads it hides. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest extends LampTest {
	@Test
	public void fifthStartShowsTheBannerForSixtySecondsOfGame() {
		settings().edit().putInt("c1", 5).commit();
		start();
		assertTrue(activity.adView.isShown());
		run(30);
		// Paused, the game does not run, and the banner's time does not count.
		controller.pause();
		run(60);
		controller.resume();
		assertTrue(activity.adView.isShown());
		run(31);
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void fourthStartHasNoBanner() {
		settings().edit().putInt("c1", 4).commit();
		start();
		assertNull(activity.adView);
	}
}
