/*
 * Ends the history list's pull-to-refresh state about 100 ms after the task starts, without
 * loading anything.
 */
package com.telnemex.baike.activity;

import android.os.AsyncTask;

class HistoryRefreshTask extends AsyncTask<Void, Void, Void> {

    final HistoryActivity activity;

    HistoryRefreshTask(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // onPostExecute runs on the main thread, so the list view is updated there once the pause
        // is over.
        activity.listView.onRefreshComplete();
    }

}
