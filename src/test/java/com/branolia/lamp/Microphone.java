package com.branolia.lamp;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The microphone's stand-in for the clap tests: a steady level, and one loud reading when asked.
 * While busy (held elsewhere), start fails and, as on a phone, reading the level throws.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
	static int level = 100;
	static int next;
	static boolean busy;

	static void peak() {
		next = 10000;
	}

	@Implementation
	protected void start() {
		if (busy) {
			throw new IllegalStateException("start failed");
		}
		super.start();
	}

	@Implementation
	protected int getMaxAmplitude() {
		if (getState() != STATE_RECORDING) {
			throw new IllegalStateException();
		}
		int amplitude = next > 0 ? next : level;
		next = 0;
		return amplitude;
	}
}
