/*
 * Opens the detail document of a tapped recommended item, found in the activity's dataList by its
 * row position, through DetailDocNavigator.
 */
package com.telnemex.baike.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;
import com.telnemex.model.HomeListDataInfos;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendActivity activity;

    RecommendItemClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Row positions run one ahead of dataList, so position 1 reads index 0 and position 4
        // reads index 3.
        HomeListDataInfos.DataInfos dataInfos = activity.dataList.get(position - 1);
        DetailDocNavigator.openDetailDoc(activity, dataInfos.did);
    }

}
