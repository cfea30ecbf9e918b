/*
 * Keeps the fragment's title text in step with the selected tab page. Scroll callbacks are
 * ignored.
 */
package com.telnemex.baike.fragment;

import android.support.v4.view.ViewPager;

class MineTabPageChangeListener implements ViewPager.OnPageChangeListener {

	final VPMineFragment fragment;

	MineTabPageChangeListener(VPMineFragment f) {
		fragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Indexes tabTitles by page position, so the array needs one entry per page.
		fragment.createTitleView.setText(VPMineFragment.tabTitles[position]);
	}

}
