package com.branolia.lamp.google.service;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The app's own base activity: all it needs is the engine's base game activity.
 */
public abstract class GBaseGameActivity extends SimpleBaseGameActivity {
}
