/*
 * Ends the comment list's pull-to-refresh state after a pause of about 100 ms on a background
 * thread; onPostExecute calls onRefreshComplete on the UI thread.
 */
package com.telnemex.baike.fragment;

import android.os.AsyncTask;

class MineCommentRefreshTask extends AsyncTask<Void, Void, Void> {
	final VPMineCommentFragment fragment;

	MineCommentRefreshTask(VPMineCommentFragment f) {
		fragment = f;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}// sleep100ms

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		fragment.listView.onRefreshComplete();
	}
}
