package com.telnemex.util;

import java.io.File;

import com.telnemex.baike.base.BaseApplication;

/**
 * Directories the app writes to; each path ends with a separator and is created if missing.
 */
public class StorageUtils {

	/**
	 * The app's external files directory, or its internal files directory when there is no
	 * external storage.
	 */
	public static String getAppDir() {
		File dir = BaseApplication.getInstance().getExternalFilesDir(null);
		if (dir == null) {
			dir = BaseApplication.getInstance().getFilesDir();
		}
		// The result of mkdirs is ignored because it is false both when the directory exists and
		// when creation fails. The path is returned either way.
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}

	public static String getDownloadDir() {
		// getAppDir already ends with a separator, so "download" becomes a child directory.
		File dir = new File(getAppDir() + "download");
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}

}
