/*
 * Sets the main activity's backPressCount back to zero one second after the task starts, so
 * presses counted before that window no longer add up.
 */
package com.telnemex.baike.activity;

import android.os.AsyncTask;

class MainBackPressResetTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    MainBackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.backPressCount = 0;
        return null;
    }

}
