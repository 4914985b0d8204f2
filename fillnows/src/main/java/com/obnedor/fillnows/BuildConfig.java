package com.obnedor.fillnows;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.obnedor.fillnows";
  public static final String BUILD_TYPE = "debug";
  public static final String BASE_URL = "https://api.fuel-portal.example/";
}
