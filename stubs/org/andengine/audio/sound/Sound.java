// Stand-in of the game engine's Sound. No sound is loaded (the app switches sound off in its engine
// options), and there is no audio device to play on.
package org.andengine.audio.sound;

public class Sound {
	private final float mRate = 1;

	public float getRate() {
		return mRate;
	}

	public void play() {
	}
}
