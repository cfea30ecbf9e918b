package com.telnemex.baike.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.CommentAdapter;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.CommentInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 词条的评论列表
 *
 */
public class CommentActiivty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView listView;
    CommentAdapter adapter;
    Gson gson = new Gson();
    private int did;

    /**
     * Page sent to getComments; CommentListCallback advances it.
     */
    int page = 1;

    List<CommentInfos.CommentLists> comments = new ArrayList<CommentInfos.CommentLists>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        did = getIntent().getIntExtra(AppConstants.LocalKey.KEY_COMMENT_DID, 0);
        initTitleBar();
        initListView();
        loadData();
    }

    private void loadData() {
        ServiceHolder.getService().getComments(did + "", page + "", new CommentListCallback(this));
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_comment);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("评论");
        titleBar.setLeftOnClickListener(new CommentBackListener(this));
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.ptrlv_comment);
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(this);
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");

        adapter = new CommentAdapter();
        listView.getRefreshableView().setAdapter(adapter);
    }

    /**
     * 后台等待后结束刷新状态
     */
    final void finishRefreshDelayed() {
        new CommentRefreshTask(this).execute();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        comments.clear();
        adapter.clear();
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }
}
