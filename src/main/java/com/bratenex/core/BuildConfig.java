package com.bratenex.core;

/**
 * The build's settings, as the Gradle build of the core module generated them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bratenex.core";
  public static final String BUILD_TYPE = "release";
  // The flavour: which of the apps this build is.
  public static final com.bratenex.core.AppType AppType = com.bratenex.core.AppType.RMS;
  public static final com.bratenex.core.AppType AppType_2 = com.bratenex.core.AppType.RMS;

  /** The server's address (ends with "/"): the setting bratenex.api.url, by default this machine. */
  public static String apiUrl() {
    return System.getProperty("bratenex.api.url", "http://localhost:8080/");
  }
}
