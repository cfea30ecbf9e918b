package com.telnemex.util;

import com.telnemex.baike.BaikeBuildConfig;

public class AppUtils {

	/**
	 * The app's version name, as in the manifest.
	 */
	public static String getVersionName() {
		// Read from a constant, so no Context or PackageManager lookup is needed.
		return BaikeBuildConfig.VERSION_NAME;
	}

}
