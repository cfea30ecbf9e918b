/*
 * Opens the detail document for a tapped home-list row.
 */
package com.telnemex.baike.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;

class HomeListItemClickListener implements AdapterView.OnItemClickListener {
    final VPHomeFragment fragment;

    HomeListItemClickListener(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 2 are rows ahead of the data, so position 3 maps to dataList index 0, and
        // taps on those first rows do nothing.
        if(position>=3) {
            DetailDocNavigator.openDetailDoc(fragment.getActivity(), fragment.dataList.get(position-3).did);
        }
    }
}
