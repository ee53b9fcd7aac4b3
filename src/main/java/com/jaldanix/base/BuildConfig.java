package com.jaldanix.base;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.jaldanix.base";
  public static final String AppKeyPre = "abcd";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_CODE = "1";
  public static final String VERSION_NAME = "1.0.0";
  public static final String DEBUG_URL = "http://test.backend.example/map-api/";
  public static final boolean IS_DEV = true;
}
