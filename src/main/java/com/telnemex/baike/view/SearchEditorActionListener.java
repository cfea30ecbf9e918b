package com.telnemex.baike.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Default implements for the listener that be used for IME action of the search
 * edit text.
 * 
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final CategorySearchView searchView;

	SearchEditorActionListener(CategorySearchView searchView) {
		super();
		this.searchView = searchView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (searchView.searchListener != null)
				searchView.searchListener.onSearchAction();
		}
		// Returns true even for other actions, so every editor action is reported as handled.
		return true;
	}

}
