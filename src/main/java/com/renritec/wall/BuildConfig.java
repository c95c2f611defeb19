package com.renritec.wall;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.renritec.wall";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_HOST_URL = "https://h5.wall-provider.example";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "1.5.0";
}
