// Stand-in of the game engine's RectangularShape: an entity with a size, which a scene can take as a
// touch area.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= getX() && pX < getX() + mWidth && pY >= getY() && pY < getY() + mHeight;
	}

	public boolean collidesWith(final RectangularShape pOther) {
		return getX() < pOther.getX() + pOther.mWidth && pOther.getX() < getX() + mWidth
				&& getY() < pOther.getY() + pOther.mHeight && pOther.getY() < getY() + mHeight;
	}

	/** Touches inside a registered area come here, in the area's own coordinates; true takes them. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
