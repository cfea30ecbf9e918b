/*
 * Click handler for the title bar's delete button that empties the search field, then passes the
 * clicked view to the caller's listener if one is set.
 */
package com.telnemex.baike.view;

import android.view.View;

/**
 * default implementation for OnDeleteClickListener interface.
 * 
 * @see TitleBar.OnDeleteClickListener
 */
class TitleBarDeleteClickListener implements View.OnClickListener {
	final TitleBar titleBar;
	final TitleBar.OnDeleteClickListener listener;

	TitleBarDeleteClickListener(TitleBar titleBar,
			TitleBar.OnDeleteClickListener listener) {
		super();
		this.titleBar = titleBar;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clearing first means the callback sees an empty field.
		titleBar.searchEdit.setText("");
		if (listener != null)
			listener.onDeleteClick(v);
	}
}
