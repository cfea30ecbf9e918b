/*
 * Caches one child fragment per tab of the mine page. Position 0 gives the created list and 1 the
 * commented list, each built on first request.
 */
package com.telnemex.baike.fragment;

import android.util.SparseArray;

import com.telnemex.baike.base.BaseFragment;

public class VPMineFragmentFactory {

	public static final int TAB_CREATE = 0;
	public static final int TAB_COMMENT = 1;
	public static int currentIndex;

	private static SparseArray<BaseFragment> fragmentCache = new SparseArray<BaseFragment>();

	public static BaseFragment getFragment(int position) {

		// This is set on every call, cache hit or not; any other position yields null.
		VPMineFragmentFactory.currentIndex = position;
		BaseFragment fragment = fragmentCache.get(position);
		if (fragment == null) {
			switch (position) {
			case TAB_CREATE:
				fragment = new VPMineCreateFragment();
				break;
			case TAB_COMMENT:
				fragment = new VPMineCommentFragment();
				break;
			default:
				break;
			}
			fragmentCache.put(position, fragment);
		}
		return fragment;

	}
}
