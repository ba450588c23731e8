/*
 * Drives each job through the running app with the touches and passing time that LampTest gives,
 * then checks the result where it lands: Menu1's and Sr1's sprites and texts, the scene's state in
 * _Scene.context, the "Settings" preferences, the system brightness and the camera's flash mode.
 * Each test starts the app first. Most open the menu with the gear before pressing a button, since
 * menu buttons take touches only while the menu is open.
 */
package com.branolia.lamp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 to 7, 9, 10 and 12, each through the running app. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends LampTest {
	@Test
	public void gearOpensAndClosesTheMenu() {
		start();
		Menu1 menu = Menu1.context;
		// Each of these must be both visible and registered as a touch area while the menu is
		// open, and both must go away when it closes.
		Sprite[] shown = { menu.sprite9, menu.sprite24, menu.sprite30, menu.sprite241, menu.sprite31, menu.sprite38,
				menu.sprite32, menu.sprite60, menu.sprite64 };
		pressGear();
		assertTrue(Menu1.isShow);
		for (Sprite button : shown) {
			assertTrue(button.isVisible());
			assertTrue(_Scene.context.getTouchAreas().contains(button));
		}
		pressGear();
		assertFalse(Menu1.isShow);
		for (Sprite button : shown) {
			assertFalse(button.isVisible());
			assertFalse(_Scene.context.getTouchAreas().contains(button));
		}
	}

	@Test
	public void warmModeIsChosenOnReleaseAndSaved() {
		start();
		pressGear();
		Menu1 menu = Menu1.context;
		// 10 units inside the warm button's top-left corner, so both the down and the up land on
		// the button.
		float x = menu.sprite24.getX() + 10, y = menu.sprite24.getY() + 10;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Down alone keeps the start mode 1. The choice is made on release, which sets mode 2 and
		// saves it as "md".
		assertEquals(1, _Scene.context.md);
		touch(MotionEvent.ACTION_UP, x, y);
		assertEquals(2, _Scene.context.md);
		assertEquals(2, settings().getInt("md", 0));
		assertTrue(menu.sprite54.isVisible());
		// The marker's right edge meets the button's left edge.
		assertEquals(menu.sprite24.getX() - menu.sprite54.getWidth(), menu.sprite54.getX(), 0);
		pressGear();
		// A few frames with the menu closed, so the light takes the warm colour.
		run(0.1);
		assertArrayEquals(new float[] { 1, 0.846f, 0.478f }, light(), 0);
	}

	@Test
	public void valueButtonsRaiseShowAndSaveAndWrap() {
		start();
		pressGear();
		Menu1 menu = Menu1.context;
		press(menu.sprite30);
		assertEquals("0", Sr1.context.bitmapText3.getText().toString());
		press(menu.sprite50);
		// The shown 1 is saved as 0.004 under "b3".
		assertEquals("1", Sr1.context.bitmapText3.getText().toString());
		assertEquals(0.004f, settings().getFloat("b3", -1), 0);
		// Red starts at the top of its range: "+" wraps it to 0.
		press(menu.sprite43);
		assertEquals("0", Sr1.context.bitmapText1.getText().toString());
		assertEquals(0f, settings().getFloat("r3", -1), 0);
	}

	@Test
	public void strobeFlipsBetweenItsColourAndBlackAtTheSetRate() {
		start();
		pressGear();
		press(Menu1.context.sprite241);
		pressGear();
		int flips = 0;
		// Tracks whether red was 0 at the last check. Each change in that counts as one flip.
		boolean black = light()[0] == 0;
		for (int frame = 0; frame < 125; frame++) {
			run(0.016);
			float[] light = light();
			// Every frame the light is pure white or pure black, never a mix.
			assertTrue(light[0] == light[1] && light[1] == light[2] && (light[0] == 0 || light[0] == 1));
			if ((light[0] == 0) != black) {
				black = !black;
				flips++;
			}
		}
		// i4 = 0.24: a flip every 1/24 s, rounded up to whole frames of 16 ms, over 2 s.
		assertTrue("flips: " + flips, flips >= 38 && flips <= 48);
	}

	@Test
	public void twoColourStrobeAlternatesPureRedAndPureBlue() {
		start();
		pressGear();
		press(Menu1.context.sprite31);
		// i5 = 0.04: a flip every 0.25 s.
		int flips = 0;
		// 50 frames of 16 ms are 0.8 s, room for 3 flips at 0.25 s each.
		for (int frame = 0; frame < 50; frame++) {
			float[] before = light();
			run(0.016);
			float[] after = light();
			if (after[0] != before[0]) {
				// A change to red 0 must land on pure blue, and any other change on pure red.
				assertArrayEquals(after[0] == 0 ? new float[] { 0, 0, 1 } : new float[] { 1, 0, 0 }, after, 0);
				flips++;
			}
		}
		assertEquals(3, flips);
	}

	@Test
	public void dragPaintsCellsAndTheMenuClearsThem() {
		start();
		pressGear();
		press(Menu1.context.sprite38);
		pressGear();
		run(0.1);
		assertArrayEquals(new float[] { 0, 0, 0 }, light(), 0);
		// The gear's release painted nothing: the cells under the gear take no touches.
		assertFalse(cellAt(64, 64).isVisible());
		// A drag along y = 600, from x = 300 to 400 in steps of 10.
		touch(MotionEvent.ACTION_DOWN, 300, 600);
		for (int x = 300; x <= 400; x += 10) {
			touch(MotionEvent.ACTION_MOVE, x, 600);
		}
		touch(MotionEvent.ACTION_UP, 400, 600);
		// Steps of 24, the cell size that cellAt uses, check each cell on the path once: columns
		// 12 to 16 of row 25.
		for (int x = 300; x <= 400; x += 24) {
			Rectangle cell = cellAt(x, 600);
			assertTrue(cell.isVisible());
			assertArrayEquals(new float[] { 1, 1, 1 }, new float[] { cell.getRed(), cell.getGreen(), cell.getBlue() }, 0);
		}
		// y = 630 is row 26, one row below the drag, and stays unpainted.
		assertFalse(cellAt(300, 630).isVisible());
		pressGear();
		// Opening and then closing the menu clears the painted cells.
		pressGear();
		assertFalse(cellAt(350, 600).isVisible());
	}

	static Rectangle cellAt(float x, float y) {
		Menu1 menu = Menu1.context;
		// Cells are 24 by 24 and stored row by row. For (300, 600) this gives column 12 and row
		// 25, so the index is 12 + 25 × columnCount.
		return menu.Rect1[(int) (x / 24) + (int) (y / 24) * (int) menu.columnCount];
	}

	@Test
	public void brightnessModeStepsTheSystemBrightness() {
		// A saved "br" sets the system brightness at start.
		settings().edit().putInt("br", 100).commit();
		start();
		assertEquals(100, brightness());
		pressGear();
		Menu1 menu = Menu1.context;
		press(menu.sprite32);
		// One step up gives 101, which is applied, saved and shown.
		press(menu.sprite39);
		assertEquals(101, brightness());
		assertEquals(101, settings().getInt("br", 0));
		assertEquals("101", Sr1.context.bitmapText.getText().toString());
		pressGear();
		run(0.1);
		assertTrue(torchOn());
	}

	@Test
	public void pauseRestoresTheBrightnessFoundAndResumeAppliesItsOwn() {
		// The system brightness found before the start is 120.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 120);
		start();
		assertEquals(255, brightness());
		controller.pause();
		assertEquals(120, brightness());
		assertFalse(torchOn());
		controller.resume();
		assertEquals(255, brightness());
		assertTrue(torchOn());
	}

	@Test
	public void rateOpensTheStorePage() {
		start();
		pressGear();
		press(Menu1.context.sprite60);
		// Robolectric records the started intent instead of opening it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.branolia.lamp", intent.getDataString());
	}

	@Test
	public void settingsComeBackAtTheNextStart() {
		start();
		pressGear();
		press(Menu1.context.sprite30);
		press(Menu1.context.sprite50);
		controller.pause().stop();
		// Menu1.isShow is static and would carry over into the second start.
		Menu1.isShow = false;
		start();
		// Mode 3 was picked by opening the value panel, and it came back from the saved settings.
		assertEquals(3, _Scene.context.md);
		assertEquals(0.004f, _Scene.context.b3, 0);
		assertEquals("1", Sr1.context.bitmapText3.getText().toString());
		// The start counter reads 2 after one start, so it reads 3 after two.
		assertEquals(3, settings().getInt("c1", 0));
	}
}
