/*
 * Build-time constants for the app module: its application id, release build type, flavor, version
 * code and name, and a disabled debug flag.
 */
package com.telnemex.baike;

public final class BaikeBuildConfig {
  public static final String APPLICATION_ID = "com.telnemex.baike";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final int VERSION_CODE = 1004;
  public static final String VERSION_NAME = "1.0.4";
  public static final boolean DEBUG = false;
}
