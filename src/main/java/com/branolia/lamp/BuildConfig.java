package com.branolia.lamp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
