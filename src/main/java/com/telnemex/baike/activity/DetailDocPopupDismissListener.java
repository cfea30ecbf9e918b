/*
 * Runs whenever the popup it is attached to closes, restoring the activity's window and hiding the
 * keyboard from inputEdit.
 */
package com.telnemex.baike.activity;

import android.widget.PopupWindow;

import com.telnemex.util.AndroidUtils;

class DetailDocPopupDismissListener implements PopupWindow.OnDismissListener {

	final DetailDocActivity activity;

	DetailDocPopupDismissListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.restoreWindow();
		AndroidUtils.hideSoftInput(activity, activity.inputEdit);

	}
}
