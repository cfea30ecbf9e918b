/*
 * String reads and writes on the application's default shared preferences, looked up afresh on
 * each call.
 */
package com.telnemex.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telnemex.baike.base.BaseApplication;

/**
 * Reads and writes strings in the app's default shared preferences.
 */
public class PrefsUtils {

	private static SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
	}

	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// apply() writes to disk in the background; a later getString already sees the new value.
		getPrefs().edit().putString(key, value).apply();
	}

}
