package com.belrebex.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belrebex.push";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caiyun";
  public static final int VERSION_CODE = 138;
  public static final String VERSION_NAME = "1.3.8";
}
