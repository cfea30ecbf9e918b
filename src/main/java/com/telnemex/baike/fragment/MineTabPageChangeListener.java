package com.telnemex.baike.fragment;

import android.support.v4.view.ViewPager;

class MineTabPageChangeListener implements ViewPager.OnPageChangeListener {

	final VPMineFragment fragment;

	MineTabPageChangeListener(VPMineFragment f) {
		fragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * tabTitles is indexed by page position, so it needs one entry for every page.
	 */
	@Override
	public void onPageSelected(int arg0) {
		fragment.createTitleView.setText(VPMineFragment.tabTitles[arg0]);
	}

}
