/*
 * Build-time constants for the library module: its id, release build type, empty flavor, version
 * code and name, and disabled debug flag.
 */
package com.telnemex.config;

public final class LibraryBuildConfig {
  public static final String APPLICATION_ID = "com.telnemex.library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1004;
  public static final String VERSION_NAME = "1.0.4";
  public static final boolean DEBUG = false;
}
