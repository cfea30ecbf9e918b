/*
 * Shows the pager page at the index of the tab just checked. MainPageChangeListener does the
 * reverse, checking the tab for a selected page.
 */
package com.telnemex.baike.activity;

import com.telnemex.baike.view.TabView;

class MainTabSelectListener implements TabView.OnItemCheckedChangedListener {

    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedChanged(int position) {
        activity.pager.setCurrentItem(position);
    }

}
