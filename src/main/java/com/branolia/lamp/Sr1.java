/*
 * Creates four black number labels from the activity's font and positions each one centered in the
 * horizontal gap between a pair of Menu1 sprites. st updates a label's number, and setIsShow shows
 * or hides one label or all of them. It needs MainActivity.context with a loaded BitmapFont when
 * constructed, and Menu1.context sprites in place before setDefaultPos runs. The labels start
 * visible, showing 0.
 */
package com.branolia.lamp;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Sr1  {
	
	public static Sr1 context;
	
	int spriteWidth = 0;
	int spriteHeight = 0;
	int screenW = MainActivity.CAMERA_WIDTH;
	int screenH = MainActivity.CAMERA_HEIGHT;
	public Text bitmapText;
	public Text bitmapText1;
	public Text bitmapText2;
	public Text bitmapText3;
	
	boolean isShow = true;
	
	public Sr1() {
		context = this;
		
		// The capacity of 3 glyphs fits 0 to 999 or -99 to -1. The labels start at 0 and at the
		// origin until setDefaultPos is called.
		bitmapText = new Text(0,0, MainActivity.context.BitmapFont, cv(0), 3, new TextOptions(HorizontalAlign.CENTER),  MainActivity.context.getVertexBufferObjectManager());
		bitmapText.setScale(1.0f);
		bitmapText.setColor(0f, 0f, 0f);
		
		bitmapText1 = new Text(0,0, MainActivity.context.BitmapFont, cv(0), 3, new TextOptions(HorizontalAlign.CENTER),  MainActivity.context.getVertexBufferObjectManager());
		bitmapText1.setScale(1.0f);
		bitmapText1.setColor(0f, 0f, 0f);
		
		bitmapText2 = new Text(0,0, MainActivity.context.BitmapFont, cv(0), 3, new TextOptions(HorizontalAlign.CENTER),  MainActivity.context.getVertexBufferObjectManager());
		bitmapText2.setScale(1.0f);
		bitmapText2.setColor(0f, 0f, 0f);
		
		bitmapText3 = new Text(0,0, MainActivity.context.BitmapFont, cv(0), 3, new TextOptions(HorizontalAlign.CENTER),  MainActivity.context.getVertexBufferObjectManager());
		bitmapText3.setScale(1.0f);
		bitmapText3.setColor(0f, 0f, 0f);
		
		setIsShow(isShow,-1);
	}
	
	/**
	 * target -1 applies to all four labels, 0–3 to a single one, and any other value changes
	 * nothing. The method returns true in every case.
	 */
	public boolean setIsShow(boolean isShow,int target) {
			if(target==-1){bitmapText.setVisible(isShow);bitmapText1.setVisible(isShow);bitmapText2.setVisible(isShow);bitmapText3.setVisible(isShow);}
			if(target==0){bitmapText.setVisible(isShow);}
			if(target==1){bitmapText1.setVisible(isShow);}
			if(target==2){bitmapText2.setVisible(isShow);}
			if(target==3){bitmapText3.setVisible(isShow);}
		return true;
	}
	
	
	/**
	 * The x position is the midpoint between the left sprite's right edge and the right sprite's
	 * x, minus half the text width. For example, a left sprite at x 100 with width 50 (edge 150)
	 * and a right sprite at 350 give a midpoint of 250, and a 60-wide text lands at 220. The y
	 * position aligns the text's vertical center with the left sprite's center. Widths are
	 * measured now, so after st changes the digit count, call this again to re-center.
	 */
	public boolean setDefaultPos() {
		bitmapText.setPosition( (Menu1.context.sprite41.getX() + Menu1.context.sprite41.getWidth()) + ((Menu1.context.sprite39.getX()-( (Menu1.context.sprite41.getX() + Menu1.context.sprite41.getWidth())))/2 ) -(bitmapText.getWidth()/2) , (Menu1.context.sprite41.getY()+Menu1.context.sprite41.getHeight()/2)-(bitmapText.getHeight()/2) );
		bitmapText1.setPosition( (Menu1.context.sprite45.getX() + Menu1.context.sprite45.getWidth()) + ((Menu1.context.sprite43.getX()-( (Menu1.context.sprite45.getX() + Menu1.context.sprite45.getWidth())))/2 ) -(bitmapText1.getWidth()/2) , (Menu1.context.sprite45.getY()+Menu1.context.sprite45.getHeight()/2)-(bitmapText1.getHeight()/2) );
		bitmapText2.setPosition( (Menu1.context.sprite48.getX() + Menu1.context.sprite48.getWidth()) + ((Menu1.context.sprite47.getX()-( (Menu1.context.sprite48.getX() + Menu1.context.sprite48.getWidth())))/2 ) -(bitmapText2.getWidth()/2) , (Menu1.context.sprite48.getY()+Menu1.context.sprite48.getHeight()/2)-(bitmapText2.getHeight()/2) );
		bitmapText3.setPosition( (Menu1.context.sprite51.getX() + Menu1.context.sprite51.getWidth()) + ((Menu1.context.sprite50.getX()-( (Menu1.context.sprite51.getX() + Menu1.context.sprite51.getWidth())))/2 ) -(bitmapText3.getWidth()/2) , (Menu1.context.sprite51.getY()+Menu1.context.sprite51.getHeight()/2)-(bitmapText3.getHeight()/2) );
		return true;
	}

	
	
	/**
	 * Uses the same target numbering as setIsShow, except that -1 does nothing here.
	 */
	public boolean st(int vlue, int target) {
			if(target==0){bitmapText.setText(cv(vlue));}
			if(target==1){bitmapText1.setText(cv(vlue));}
			if(target==2){bitmapText2.setText(cv(vlue));}
			if(target==3){bitmapText3.setText(cv(vlue));}
		return true;
	}

	public String cv(int vlue) {
		return String.valueOf(vlue);
	
	}

	
}
