/*
 * Builds the user's profile page: a title bar, a header showing either a login button or the
 * avatar and name, and a two-tab pager for created and commented entries. Login state is read from
 * UserManager when the view is built and again on each login event from the event bus, which it
 * joins in onCreate and leaves in onDestroy. When a token exists, a user info request is sent with
 * MineUserInfoLoadCallback as its handler, and bindUserInfo is what puts the avatar and name on
 * screen.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jero.circleview.view.CircleView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.SimpleTabsAdapter;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.MineCenterView;
import com.telnemex.baike.view.MineHeaderView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.UserInfos;
import com.telnemex.util.AndroidUtils;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

public class VPMineFragment extends BaseFragment {

	private static final String MINE_TITLE = "我的百科";
	private MineCenterView centerView;
	private View rootView;
	private TitleBar titleBar;
	/**
	 * These are the titles of the two pager tabs, and index 0 is also the first text of
	 * createTitleView.
	 */
	static final String[] tabTitles = { "我创建的百科", "我评论的百科" };
	private MineHeaderView headerView;
	Intent intent;

	com.google.gson.Gson gson = new com.google.gson.Gson();
	private TextView userNameView;
	String headerImageUrl;
	UserInfos userInfos;
	TextView createTitleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View createContentView() {
		rootView = View.inflate(getActivity(), R.layout.vp_ft_mine, null);
		// initTitleBar must run first, because refreshLoginState, reached from initHeader, shows
		// or hides the title bar buttons.
		initTitleBar();
		initViewPager();
		// initCreateTitle uses createTitleView, which initViewPager looks up, so this order
		// matters.
		initCreateTitle();
		initHeader();
		// This must run after initHeader, since loadUserInfo writes to userNameView, which
		// initHeader looks up.
		checkLoginAndLoad();

		return rootView;
	}

	private void checkLoginAndLoad() {
		UserManager.TokenInfos tokenInfos = getTokenInfos();
		// No current user or an empty token counts as logged out, and nothing is requested.
		if (tokenInfos == null || TextUtils.isEmpty(tokenInfos.datas.token)) {
			return;
		}
		loadUserInfo();
	}

	private void initViewPager() {
		createTitleView = (TextView) rootView.findViewById(R.id.tv_mine_create_title);
		final ViewPager createPager = (ViewPager) rootView.findViewById(R.id.vp_mine_create);
		// The pages are nested in this fragment, so they go to its child fragment manager.
		SimpleTabsAdapter adapter = new SimpleTabsAdapter(getChildFragmentManager());
		adapter.setTitles(tabTitles);
		createPager.setAdapter(adapter);

		CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.cpi_mine);
		indicator.setViewPager(createPager);
		// The indicator's fill and stroke match the title bar's background colour.
		indicator.setFillColor(0xff2B5D88);
		indicator.setRadius(AndroidUtils.dpToPx(4));
		indicator.setStrokeColor(0xff2B5D88);
		// The listener is set on the indicator rather than the pager, since setViewPager makes the
		// indicator the pager's listener and it forwards page changes.
		indicator.setOnPageChangeListener(new MineTabPageChangeListener(this));
	}

	private void initHeader() {
		centerView = (MineCenterView) rootView.findViewById(R.id.mhv_mine);
		headerView = centerView.getMineHeaderView();
		userNameView = headerView.getUserNameTextView();
		// This placeholder name shows until loadUserInfo or bindUserInfo replaces it.
		userNameView.setText(R.string.login_before);
		refreshLoginState();
		centerView.setLoginButtonClickListener(new MineLoginClickListener(this));

	}

	private void refreshLoginState() {
		UserManager.TokenInfos tokenInfos = getTokenInfos();
		// The same token test as checkLoginAndLoad decides which header state and title buttons
		// appear.
		if (tokenInfos == null || TextUtils.isEmpty(tokenInfos.datas.token)) {
			showLoggedOutState();
			hideTitleButtons();
		} else {
			showLoggedInState();
			loadHeaderImage(headerImageUrl);
			// This runs on every logged-in refresh, setting the edit and logout buttons' look and
			// listeners again.
			initButtons();
		}
	}

	private UserManager.TokenInfos getTokenInfos() {
		return UserManager.getCurrentUser();
	}

	private void hideTitleButtons() {
		titleBar.setShowLeftLayout(false);
		titleBar.setShowRightLayout(false);
	}

	private void initCreateTitle() {
		createTitleView.setText(tabTitles[0]);
	}

	private void showLoggedInState() {
		centerView.setHeaderVisible(true);
		centerView.setLoginButtonVisible(false);
	}

	private void showLoggedOutState() {
		centerView.setHeaderVisible(false);
		centerView.setLoginButtonVisible(true);
	}

	private void loadHeaderImage(String url) {
		CircleView circleView = headerView.getHeaderCircleView();
		// The avatar is drawn 70dp square with a 3dp light grey ring, with ic_userpic passed to
		// setUrl alongside the URL.
		circleView.setWidthAndHeight(AndroidUtils.dpToPx(70));
		circleView.setUrl(url, R.drawable.ic_userpic);
		circleView.setCircleBorder(AndroidUtils.dpToPx(3));
		circleView.setCircleColor(Color.LTGRAY);
	}

	private void initTitleBar() {
		titleBar = (TitleBar) rootView.findViewById(R.id.tb_vp_ft_mine);
		titleBar.setBackgroundColor(0xff2B5D88);
		titleBar.setShowTitleText();
		titleBar.setTitleText(MINE_TITLE);
	}

	/**
	 * This is the event bus entry point; the bus finds it on a registered subscriber by the method
	 * name onEvent.
	 */
	public void onEvent(LoginBusInfo loginInfo) {
		handleLoginEvent(loginInfo);
	}

	private void handleLoginEvent(LoginBusInfo loginInfo) {
		// The header is refreshed even for a null event; only a non-null logged-in event also
		// requests user info.
		refreshLoginState();
		if (loginInfo != null && loginInfo.isLogined()) {
			loadUserInfo();
		}
	}

	private void initButtons() {
		Button leftButton = titleBar.showLeftText(getActivity().getString(R.string.edit_info));
		leftButton.setBackgroundColor(Color.TRANSPARENT);
		leftButton.setTextColor(Color.WHITE);
		leftButton.setOnClickListener(new MineEditInfosClickListener(this));

		Button rightButton = titleBar.showRightText(getActivity().getString(R.string.logout));
		rightButton.setBackgroundResource(R.drawable.st_logout_btn_bg);
		rightButton.setTextColor(Color.WHITE);

		// The text size is set in dip, so it does not follow the system font scale.
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(AndroidUtils.dpToPx(8), AndroidUtils.dpToPx(8), AndroidUtils.dpToPx(8),
				AndroidUtils.dpToPx(8));
		rightButton.setLayoutParams(params);
		rightButton.setOnClickListener(new MineLogoutClickListener(this));
	}

	private void loadUserInfo() {
		// R.string.logining shows while the request runs; the token is read from UserManager again
		// at request time.
		userNameView.setText(R.string.logining);
		ServiceHolder.getService().getUserInfo(UserManager.getCurrentUser().datas.token,
				new MineUserInfoLoadCallback(this));

	}

	protected void bindUserInfo(UserInfos userInfos) {
		String image = userInfos.datas.myinfo.image;
		// An empty image keeps whatever avatar is already shown.
		if (!TextUtils.isEmpty(image)) {
			loadHeaderImage(image);
		}
		userNameView.setText(userInfos.datas.myinfo.username);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
