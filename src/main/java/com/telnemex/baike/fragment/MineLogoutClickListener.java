/*
 * Shows a yes/no confirmation before logging out. Only the yes button gets a listener,
 * LogoutConfirmListener, which performs the logout.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.R;
import com.telnemex.util.DialogHelper;

/**
 * 按钮点击事件监听，注销
 *
 */
class MineLogoutClickListener implements View.OnClickListener {
	final VPMineFragment fragment;

	MineLogoutClickListener(VPMineFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		// The dialog strings come from the activity's resources. The no button is given a null
		// listener, so pressing it does nothing but close the dialog.
		DialogHelper.showAlert(
				fragment.getActivity(),
				0,
				fragment.getActivity().getString(R.string.logout_tip),
				fragment.getActivity().getString(R.string.logout_message),
				fragment.getActivity().getString(R.string.yes),
				new LogoutConfirmListener(this),
				fragment.getActivity().getString(R.string.no), null);
	}
}
