/*
 * Text watcher for a CategorySearchView that shows or hides its clear button according to the text
 * length on every change.
 */
package com.telnemex.baike.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while the search text is not empty.
 */
class SearchTextWatcher implements TextWatcher {
	final CategorySearchView searchView;

	SearchTextWatcher(CategorySearchView searchView) {
		super();
		this.searchView = searchView;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text hides the button; any text, even length 1, shows it.
		if (s.length() < 1)
			searchView.hideClearButton();
		else
			searchView.showClearButton();
	}

}
