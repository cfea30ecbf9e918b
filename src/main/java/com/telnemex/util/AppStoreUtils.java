/*
 * Starts a view intent for a market details URI built from the running app's package name, and
 * shows a toast instead when no installed activity handles it.
 */
package com.telnemex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in an app store.
 */
public class AppStoreUtils {

	public static void openAppStore(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			AndroidUtils.showToast("没有找到应用市场");
		}
	}

}
