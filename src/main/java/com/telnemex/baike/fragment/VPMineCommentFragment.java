/*
 * Shows the signed-in user's comments in a pull-to-refresh list, or a tip when there is nothing to
 * show. It registers with the default EventBus in onCreate and unregisters in onDestroy. A login
 * or comment event with a true flag switches to the list and reloads it; a false flag switches
 * back to the tip. reload resets page to 1 and empties both lists and the adapter before
 * requestComments, which calls the service only for a user with a non-empty token.
 */
package com.telnemex.baike.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.MineCommentAdapter;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.model.CommentBusInfo;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.MineCommentInfos;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VPMineCommentFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private View contentView;
    private TextView tipView;
    PullToRefreshListView listView;
    MineCommentAdapter adapter;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    int page = 1;
    /**
     * This list is cleared together with comments on every reload.
     */
    List<List<MineCommentInfos.MyComments>> commentGroups = new ArrayList<List<MineCommentInfos.MyComments>>();
    List<MineCommentInfos.MyComments> comments = new ArrayList<MineCommentInfos.MyComments>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks onEvent methods by their parameter type, so this one receives LoginBusInfo
     * posts; a null event is ignored.
     */
    public void onEvent(LoginBusInfo busInfo){
        if (busInfo != null){
            if (busInfo.isLogined()){
                showList();
                reload();
            }else {
                showEmptyTip();
            }
        }
    }

    /**
     * This handles CommentBusInfo the same way: isCommented true shows and reloads the list, and
     * false shows the tip.
     */
    public void onEvent(CommentBusInfo busInfo){
        if (busInfo != null){
            if (busInfo.isCommented()){
                showList();
                reload();
            }else {
                showEmptyTip();
            }
        }
    }

    private void requestComments() {
        UserManager.TokenInfos currentUser = UserManager.getCurrentUser();
        // With no user, or with an empty token, nothing is requested, so after a reload the list
        // stays empty.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.datas.token))
            ServiceHolder.getService().getMyComments(UserManager.getCurrentUser().datas.token, page + "", new MineCommentLoadCallback(this));
    }

    @Override
    public View createContentView() {
        contentView = View.inflate(getActivity(), R.layout.fragment_comment, null);
        initTipView();
        initListView();
        // The page starts with the empty tip showing until a login or comment event arrives, or
        // loads at once for a user who signed in before this page existed.
        showEmptyTip();
        if (UserManager.getCurrentUser() != null) {
            // This reuses the login handler, so this path shows the list and reloads exactly as a
            // login event does.
            onEvent(new LoginBusInfo(true));
        }
        return contentView;
    }

    private void initTipView() {
        tipView = (TextView) contentView.findViewById(R.id.tv_mine_comment);
    }

    private void initListView() {
        listView = (PullToRefreshListView) contentView.findViewById(R.id.ptrlv_mine_comment);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout pullDownLoadingView = listView.getLoadingLayoutProxy(true, false);
        pullDownLoadingView.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        pullDownLoadingView.setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示
        pullDownLoadingView.setRefreshingLabel("正在刷新");// 刷新时

        ILoadingLayout pullUpLoadingView = listView.getLoadingLayoutProxy(false, true);
        pullUpLoadingView.setPullLabel("上拉加载");// 刚上拉时，显示的提示
        pullUpLoadingView.setReleaseLabel("松开加载");// 上拉达到一定距离时，显示的提示
        pullUpLoadingView.setRefreshingLabel("正在加载");// 加载时

        listView.setOnRefreshListener(this);
        ListView realListView = listView.getRefreshableView();
        adapter = new MineCommentAdapter();
        // The adapter goes through the pull wrapper, while the click and scroll settings below go
        // on its inner ListView.
        listView.setAdapter(adapter);
        realListView.setCacheColorHint(Color.TRANSPARENT);
        realListView.setVerticalScrollBarEnabled(false);
        realListView.setOnItemClickListener(new MineCommentItemClickListener(this));
    }

    final void showEmptyTip() {
        // showEmptyTip and showList each set both views, so exactly one of the list and the tip is
        // visible at a time.
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        listView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reload();
    }

    private void reload() {
        page = 1;
        comments.clear();
        commentGroups.clear();
        // All three holders are emptied before the request, so the first page replaces the old
        // rows instead of being appended to them.
        adapter.clear();
        requestComments();
    }

    final void finishRefreshDelayed() {
        new MineCommentRefreshTask(this).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the current value of page; the load callback advances it.
        requestComments();
    }

    final void setTipText(String message) {
        // Lets classes in this package set the tip text, which is visible only while showEmptyTip
        // is in effect.
        tipView.setText(message);
    }


}
