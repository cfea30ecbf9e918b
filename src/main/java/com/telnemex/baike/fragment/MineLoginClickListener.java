/*
 * Opens LoginActivity on click. The Intent is stored in the fragment's shared intent field before
 * it is started.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.view.View;

import com.telnemex.baike.activity.LoginActivity;

/**
 * 按钮点击事件监听，登录
 *
 */
class MineLoginClickListener implements View.OnClickListener{
	final VPMineFragment fragment;
	
	MineLoginClickListener(VPMineFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.intent = new Intent(fragment.getActivity(),
				LoginActivity.class);
		fragment.startActivity(fragment.intent);
	}
}
