/*
 * Closes the search screen on click by finishing the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
