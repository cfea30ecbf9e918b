/*
 * Builds the More page: a titled bar, a pull-to-refresh scroll view whose loading layouts are
 * emptied, and two groups of clickable rows. The first group holds update check, browsing history
 * and a version row; the second holds about, contact and app-store rating. Each clickable row gets
 * its own listener holding this fragment, and the update listener calls back into checkForUpdate.
 */
package com.telnemex.baike.fragment;

import android.graphics.Color;
import android.view.View;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.view.MoreItemView;
import com.telnemex.baike.view.MoreView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AppUtils;
import com.telnemex.util.UpdateChecker;

public class VPMoreFragment extends BaseFragment {

	private static final String MORE_TITLE = "更多";

	@Override
	public View createContentView() {
		View rootView = View.inflate(getActivity(), R.layout.vp_ft_more, null);
		initTitleBar(rootView);
		// This refresh layout gets no refresh listener here, so pulling it starts nothing set up
		// in this class.
		initRefreshLayout(rootView);
		initFirstGroup(rootView);
		initSecondGroup(rootView);

		return rootView;
	}

	private void initRefreshLayout(View rootView) {
		PullToRefreshScrollView scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_vp_ft_more);
		// BOTH enables pulling at either end; the loading layouts for both ends then have their
		// drawable and labels set to null.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		// OVER_SCROLL_NEVER turns off the inner scroll view's own overscroll effect.
		scrollView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);

		// getLoadingLayoutProxy(true, false) addresses only the start layout, and (false, true)
		// below addresses only the end layout.
		ILoadingLayout startLayout = scrollView.getLoadingLayoutProxy(true, false);
		startLayout.setLoadingDrawable(null);
		startLayout.setPullLabel(null);
		startLayout.setRefreshingLabel(null);
		startLayout.setReleaseLabel(null);
		startLayout.setLastUpdatedLabel(null);

		ILoadingLayout endLayout = scrollView.getLoadingLayoutProxy(false, true);
		endLayout.setLoadingDrawable(null);
		endLayout.setPullLabel(null);
		endLayout.setRefreshingLabel(null);
		endLayout.setReleaseLabel(null);
		endLayout.setLastUpdatedLabel(null);

	}

	private void initSecondGroup(View rootView) {
		MoreView secondGroup = (MoreView) rootView.findViewById(R.id.mv_vp_ft_more2);
		MoreItemView about = new MoreItemView(getActivity());
		about.setLeftTextContent("关于示例应用");
		about.setOnClickListener(new MoreAboutClickListener(this));

		MoreItemView contactUs = new MoreItemView(getActivity());
		contactUs.setLeftTextContent("联系我们");
		contactUs.setOnClickListener(new MoreContactClickListener(this));

		MoreItemView rate = new MoreItemView(getActivity());
		rate.setLeftTextContent("去应用商店评价");
		rate.setOnClickListener(new MoreRateClickListener(this));

		secondGroup.addItem(about);
		secondGroup.addItem(contactUs);
		secondGroup.addItem(rate);
	}

	private void initFirstGroup(View rootView) {
		MoreView firstGroup = (MoreView) rootView.findViewById(R.id.mv_vp_ft_more1);

		MoreItemView checkUpdate = new MoreItemView(getActivity());
		checkUpdate.setLeftTextContent("检测更新");
		checkUpdate.setOnClickListener(new MoreUpdateClickListener(this));

		MoreItemView history = new MoreItemView(getActivity());
		history.setLeftTextContent("浏览历史");
		history.setOnClickListener(new MoreHistoryClickListener(this));

		// The version name is read once, when the page is built.
		String version = AppUtils.getVersionName();
		MoreItemView versionView = new MoreItemView(getActivity());
		versionView.setLeftTextContent("版本号");
		versionView.setRightTextContent(version);
		// The version row gets no click listener and a transparent background, unlike the
		// clickable rows.
		versionView.setBackgroundColor(Color.TRANSPARENT);

		firstGroup.addItem(checkUpdate);
		firstGroup.addItem(history);
		firstGroup.addItem(versionView);
	}

	protected void checkForUpdate() {
		// This runs with the host activity, so it must be called while the fragment is attached.
		UpdateChecker.checkUpdate(getActivity(), true);
	}

	private void initTitleBar(View rootView) {
		TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.tb_vp_ft_more);
		titleBar.setBackgroundColor(0xff2B5D88);
		titleBar.setShowTitleText();
		titleBar.setTitleText(MORE_TITLE);
	}
}
