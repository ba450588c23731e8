/*
 * Plays one of the activity's three sounds on request, but only while the activity's sound setting
 * is on. The constructor publishes the instance as the static context.
 */
package com.branolia.lamp;

public class Sound{

	public static Sound context;
	public Sound() {
		context=this;
	}
	
	 
	/**
	 * mode 1–3 selects sound1–sound3, and any other mode plays nothing. A sound plays only if its
	 * rate is exactly 1. The method returns true in every case.
	 */
	public boolean pl(int mode) {
		
		if(MainActivity.context.sound){
			
			if (mode==1){if(MainActivity.context.sound1.getRate()==1F){MainActivity.context.sound1.play();}}
			
			if (mode==2){if(MainActivity.context.sound2.getRate()==1F){MainActivity.context.sound2.play();}}
			
			if (mode==3){if(MainActivity.context.sound3.getRate()==1F){MainActivity.context.sound3.play();}}
			
		}
		return true;
	}
}
