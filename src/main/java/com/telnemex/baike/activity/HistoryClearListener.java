/*
 * On click, clears all stored history through the activity's DAO, then calls refreshHistory so the
 * list shows the emptied store.
 */
package com.telnemex.baike.activity;

import android.view.View;

class HistoryClearListener implements View.OnClickListener {

    final HistoryActivity activity;

    HistoryClearListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyDao.clear();
        activity.refreshHistory();
    }

}
