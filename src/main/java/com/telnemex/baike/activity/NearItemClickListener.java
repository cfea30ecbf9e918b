/*
 * Opens the detail document of a tapped nearby item, found in the activity's freshList by its row
 * position.
 */
package com.telnemex.baike.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;
import com.telnemex.model.NearInfos;

class NearItemClickListener implements AdapterView.OnItemClickListener {

    final NearActivity activity;

    NearItemClickListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of freshList, so position 1 reads index 0 and position 3
        // reads index 2.
        NearInfos.NearFreshs infos = activity.freshList.get(position - 1);
        DetailDocNavigator.openDetailDoc(activity, infos.did);
    }

}
