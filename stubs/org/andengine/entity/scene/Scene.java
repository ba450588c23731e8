// Stand-in of the game engine's Scene: the root entity, which hands touches to its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<RectangularShape> mTouchAreas = new ArrayList<>();

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(final RectangularShape pTouchArea) {
		if (!mTouchAreas.contains(pTouchArea)) {
			mTouchAreas.add(pTouchArea);
		}
	}

	public void unregisterTouchArea(final RectangularShape pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public List<RectangularShape> getTouchAreas() {
		return mTouchAreas;
	}

	/** Hands the touch to the areas that hold its point until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		// A copy, since an area may register or unregister areas while it handles the touch.
		for (final RectangularShape touchArea : new ArrayList<>(mTouchAreas)) {
			if (touchArea.contains(x, y)
					&& touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				return true;
			}
		}
		return false;
	}
}
