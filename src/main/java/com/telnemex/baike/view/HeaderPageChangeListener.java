/*
 * Keeps a HomeHeaderViewPager's title text and indicators in step with the selected page; scroll
 * progress and scroll state changes are ignored.
 */
package com.telnemex.baike.view;

import android.support.v4.view.ViewPager;

/**
 * Simple implementation for {@link ViewPager.OnPageChangeListener}.
 */
class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeHeaderViewPager pager;

	HeaderPageChangeListener(HomeHeaderViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		// update title and indicators.
		CharSequence title = pager.adapter.getPageTitle(position);
		// The title comes from the pager's adapter for the same position that highlightIndicator
		// receives.
		pager.titleView.setText(title);
		pager.highlightIndicator(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
