/*
 * Holds the pre-splash screen for 500 ms off the UI thread, then on the UI thread routes to
 * MainActivity when the stored versionName matches the running version, and to SplashActivity
 * otherwise.
 */
package com.telnemex.baike.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.telnemex.baike.engine.ActivityLauncher;
import com.telnemex.util.AppUtils;

class SplashRouteTask extends AsyncTask<Void, Void, Void> {

	final SplashBeforeActivity activity;

	SplashRouteTask(SplashBeforeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		waitSplash(params);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		navigateNext(result);
	}

	protected Void waitSplash(Void... params) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void navigateNext(Void result) {
		// TextUtils.equals treats two nulls as equal, but a null stored name against a real
		// version routes to SplashActivity.
		if (TextUtils.equals(activity.versionName, AppUtils.getVersionName())) {
			ActivityLauncher.launch(activity, MainActivity.class);
		} else {
			ActivityLauncher.launch(activity, SplashActivity.class);
		}
		// Finishing keeps back navigation from returning to this screen.
		activity.finish();
	}
}
