/*
 * Pauses 100 ms off the UI thread, then tells the comment list view its refresh is complete,
 * because AsyncTask runs onPostExecute on the UI thread where view calls are allowed.
 */
package com.telnemex.baike.activity;

import android.os.AsyncTask;

class CommentRefreshTask extends AsyncTask<Void, Void, Void> {

	final CommentActiivty activity;

	CommentRefreshTask(CommentActiivty activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		waitBeforeRefresh(params);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		finishRefresh(result);
	}

	protected Void waitBeforeRefresh(Void... params) {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void finishRefresh(Void result) {
		activity.listView.onRefreshComplete();
	}
}
