// Stand-in of the game engine's Text: its size is its text measured with the font's typeface and size.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Paint mPaint = new Paint();
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mPaint.setTypeface(pFont.getTypeface());
		mPaint.setTextSize(pFont.getSize());
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		mWidth = mPaint.measureText(pText.toString());
		mHeight = mPaint.getFontSpacing();
	}
}
