package com.telnemex.baike.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.MineCreateAdapter;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.MineCreateInfos;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the "created" tab. It registers on the event bus in onCreate and unregisters in
 * onDestroy, so login events only reach it in between. The list stays hidden until a logged-in
 * event arrives or the page is made while a user is signed in.
 */
public class VPMineCreateFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	com.google.gson.Gson gson = new com.google.gson.Gson();
	MineCreateAdapter adapter;
	PullToRefreshListView listView;
	private TextView emptyText;
	private View rootView;
	int page = 1;
	List<MineCreateInfos.CreateBaikes> createBaikes = new ArrayList<MineCreateInfos.CreateBaikes>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Called by the event bus. A null event is ignored. On login it shows the list and loads it again
	 * from page 1; on logout it hides the list and shows the empty text instead.
	 */
	public void onEvent(LoginBusInfo loginInfo) {
		if (loginInfo != null) {
			if (loginInfo.isLogined()) {
				hideEmptyText();
				showList();
				onPullDownToRefresh(listView);
			} else {
				hideList();
				showEmptyText();
			}
		}
	}

	@Override
	public View createContentView() {
		rootView = View.inflate(getActivity(), R.layout.fragment_create, null);
		initEmptyText();
		initListView();
		// A user who signed in before this page existed sent no event that reached it.
		if (UserManager.getCurrentUser() != null) {
			onEvent(new LoginBusInfo(true));
		}

		return rootView;
	}

	private void initEmptyText() {
		emptyText = (TextView) rootView.findViewById(R.id.tv_mine_create);
	}

	private void initListView() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.ptrlv_mine_create);
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		// The (true, false) proxy changes only the header labels and (false, true) only the footer
		// labels. Mode BOTH is set first so that both loading layouts exist.
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setReleaseLabel("松开刷新");
		startLabels.setRefreshingLabel("正在刷新");

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载");
		endLabels.setReleaseLabel("松开加载");
		endLabels.setRefreshingLabel("正在加载");

		listView.setOnRefreshListener(this);
		ListView realListView = listView.getRefreshableView();
		adapter = new MineCreateAdapter();
		listView.setAdapter(adapter);
		realListView.setCacheColorHint(Color.TRANSPARENT);
		realListView.setSelector(new ColorDrawable());
		realListView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(new MineCreateItemClickListener(this));
		// The list starts hidden; only a logged-in event (or a signed-in user at creation) makes it
		// visible.
		hideList();
	}

	/**
	 * Does nothing when there is no user or the token is empty, so pulling the list while logged
	 * out sends no request. The page is sent as a decimal string, for example page 1 becomes "1".
	 */
	private void loadCreatedBaikes() {
		UserManager.TokenInfos tokenInfos = UserManager.getCurrentUser();
		if (tokenInfos == null || TextUtils.isEmpty(tokenInfos.datas.token)) {
			return;
		}
		ServiceHolder.getService()
				.getMineCreateList(UserManager.getCurrentUser().datas.token, "" + page, new MineCreateLoadCallback(this));
	}

	final void hideList() {
		listView.setVisibility(View.INVISIBLE);
	}

	private void showList() {
		listView.setVisibility(View.VISIBLE);
	}

	final void setEmptyText(String text) {
		emptyText.setText(text);
	}

	final void showEmptyText() {
		emptyText.setVisibility(View.VISIBLE);
	}

	private void hideEmptyText() {
		emptyText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down starts over from page 1. Both the local list and the adapter are cleared so
		// the first page does not repeat rows already shown.
		page = 1;
		createBaikes.clear();
		adapter.clear();
		loadCreatedBaikes();

	}

	final void finishRefreshDelayed() {
		new MineCreateRefreshTask(this).execute();
	}

	/**
	 * Pull-up requests the current value of page; nothing in this class increments it.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadCreatedBaikes();

	}
}
