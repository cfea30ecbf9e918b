/*
 * Shows the title bar's delete button while its search field holds text and removes it when the
 * field is empty.
 */
package com.telnemex.baike.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * default implementation for {@link TextWatcher} interface.
 */
class TitleBarTextWatcher implements TextWatcher {

	final TitleBar titleBar;

	TitleBarTextWatcher(TitleBar titleBar) {
		super();
		this.titleBar = titleBar;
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
		// GONE, unlike INVISIBLE, frees the button's space once the last character is deleted.
		if (s.length() > 0)
			titleBar.deleteButton.setVisibility(View.VISIBLE);
		else
			titleBar.deleteButton.setVisibility(View.GONE);
	}
}
