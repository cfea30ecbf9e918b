/*
 * Ends the home list's pull-to-refresh state after a pause of about 100 ms on a background thread;
 * onPostExecute then calls onRefreshComplete on the UI thread.
 */
package com.telnemex.baike.fragment;

import android.os.AsyncTask;

class HomeRefreshTask extends AsyncTask<Void, Void, Void> {
	final VPHomeFragment home;

	HomeRefreshTask(VPHomeFragment home) {
		this.home = home;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} // sleep100ms

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		home.pullToRefreshList.onRefreshComplete();
	}
}
