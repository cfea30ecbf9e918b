/*
 * Hands out one cached fragment per main tab position, creating it on first request and recording
 * the requested position in currentIndex.
 */
package com.telnemex.baike.fragment;

import android.util.SparseArray;

import com.telnemex.baike.base.BaseFragment;

/**
 * 用工厂模式创建Fragment对象
 */
public class VPFragmentFactory {

	public static int currentIndex = 0;
	public static final int TAB_HOME = 0;
	public static final int TAB_CATEGORY = 1;
	public static final int TAB_MINE = 2;
	public static final int TAB_MORE = 3;

	private static SparseArray<BaseFragment> fragmentCache = new SparseArray<BaseFragment>();

	public static BaseFragment getFragment(int position) {

		// currentIndex is updated on every call, even on a cache hit, so it reflects the last
		// position asked for.
		VPFragmentFactory.currentIndex = position;
		BaseFragment fragment = fragmentCache.get(position);
		if (fragment == null) {
			switch (position) {
			case TAB_HOME:
				fragment = new VPHomeFragment();
				break;
			case TAB_CATEGORY:
				fragment = new VPCategoryFragment();
				break;
			case TAB_MINE:
				fragment = new VPMineFragment();
				break;
			case TAB_MORE:
				fragment = new VPMoreFragment();
			// Any position outside 0 to 3 leaves fragment null, and that null is returned.
			default:
				break;
			}
			fragmentCache.put(position, fragment);
		}
		return fragment;
	}

}
