package com.selrelix.fastlane.bowser;

/**
 * What the Android build writes for the app (this build has no Gradle step to write it).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
