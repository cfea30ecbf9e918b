package com.telnemex.baike.view;

import android.view.View;

/**
 * Default implements for the listener that used to perform clear action.
 * 
 */
class SearchClearClickListener implements View.OnClickListener {
	final CategorySearchView searchView;

	SearchClearClickListener(CategorySearchView searchView) {
		super();
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		searchView.editText.setText("");
	}
}
