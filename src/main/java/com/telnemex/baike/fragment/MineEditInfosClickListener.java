/*
 * Opens EditInfosActivity when clicked. It passes the fragment's current userInfos as a
 * Serializable extra, so the editor starts from the loaded profile.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnemex.baike.activity.EditInfosActivity;
import com.telnemex.baike.base.AppConstants;

/**
 * 点击事件监听，编辑用户资料
 *
 */
class MineEditInfosClickListener implements View.OnClickListener{
	final VPMineFragment fragment;
	
	MineEditInfosClickListener(VPMineFragment f) {
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		fragment.intent = new Intent(fragment.getActivity(), EditInfosActivity.class);
		Bundle bundle = new Bundle();
		// userInfos is the object that MineUserInfoLoadCallback stores on the fragment, so its
		// contents depend on that load having finished.
		bundle.putSerializable(AppConstants.LocalKey.KEY_EDIT_USER_INFOS, fragment.userInfos);
		fragment.intent.putExtras(bundle);
		fragment.startActivity(fragment.intent);
	}
}
