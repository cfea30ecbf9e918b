/*
 * Opens the detail document of a tapped search result, found in the activity's resultList by its
 * row position, through DetailDocNavigator.
 */
package com.telnemex.baike.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;
import com.telnemex.model.SearchInfos;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of resultList, so position 1 reads index 0 and position 2
        // reads index 1.
        SearchInfos.SearchList searchList = activity.resultList.get(position - 1);
        DetailDocNavigator.openDetailDoc(activity, searchList.did);
    }

}
