/*
 * Opens the detail document for a tapped history entry, found in the activity's historyList by its
 * row position, through DetailDocNavigator.
 */
package com.telnemex.baike.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;
import com.telnemex.model.HistoryInfos;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of historyList, so position 1 reads index 0 and position 5
        // reads index 4.
        HistoryInfos infos = activity.historyList.get(position - 1);
        DetailDocNavigator.openDetailDoc(activity, infos.did);
    }

}
