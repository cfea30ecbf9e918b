/*
 * Starts a search from the keyboard, either on the IME search action or on a key event that
 * carries the search key code.
 */
package com.telnemex.baike.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions, so it is checked before its key code is read.
        boolean enterAction = event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enterAction) {
            activity.startSearch();
        }
        // Returning true marks every action as handled, whether or not it started a search.
        return true;
    }

}
