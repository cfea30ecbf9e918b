/*
 * Lists recommended entries for category "1" in a pull-to-refresh list with a category bar and a
 * floating button. onCreate builds the views and then loadData asks getHomeList for the current
 * page, passing a RecommendResponseCallback that holds this activity. parseData turns a JSON reply
 * into HomeListDataInfos with the activity's Gson. Pulling down clears dataList and the adapter
 * and restarts at page 1, while pulling up requests the current page. finishRefreshDelayed hands
 * the ending of the refresh state to RecommendRefreshTask.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.HomeListAdapter;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.CategoryView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.HomeListDataInfos;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐词条
 *
 */
public class RecommendActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    CategoryView categoryView;
    PullToRefreshListView pullListView;
    HomeListAdapter adapter;
    private ListView listView;
    private Gson gson = new Gson();

    /**
     * Fixed category id sent with every getHomeList request from this screen.
     */
    public static final String CATEGORY_ID = "1";

    /**
     * Pages start at 1, as after a pull-down.
     */
    int page = 1;

    /**
     * Items received so far; emptied together with the adapter on pull-down.
     */
    List<HomeListDataInfos.DataInfos> dataList = new ArrayList<HomeListDataInfos.DataInfos>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        initTitleBar();
        // initListView must run before initFab, which attaches the button to listView and would
        // otherwise receive null.
        initListView();
        initCategory();
        initFab();
        loadData();
    }

    private void loadData() {
        // Both arguments are strings: the fixed category "1" and the page as text, so page 2 is
        // sent as "2".
        ServiceHolder.getService().getHomeList(CATEGORY_ID, "" + page, new RecommendResponseCallback(this));
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_recommend);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setLeftOnClickListener(new RecommendCloseListener(this));
        titleBar.setTitleText("推荐词条");
    }

    private void initCategory() {
        categoryView = (CategoryView) findViewById(R.id.cv_recommend);
        categoryView.setShown(true);
        categoryView.checkItem(1);
        categoryView.setOnItemCheckedChangeListener(new RecommendCategoryListener(this));
    }

    private void initFab() {
        FloatingActionButton toggle = (FloatingActionButton) findViewById(R.id.fab_recommend);
        toggle.attachToListView(listView, new RecommendFabScrollListener(this));
        toggle.setOnClickListener(new RecommendFabToggleListener(this));
        // Measures with both specs 0, which is MeasureSpec.UNSPECIFIED, so the button has a size
        // before the first layout pass.
        toggle.measure(0, 0);
    }

    private void initListView() {
        pullListView = (PullToRefreshListView) findViewById(R.id.ptrlv_recommend);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullListView.setOnRefreshListener(this);

        // The proxy for (true, false) changes only the header labels; the one for (false, true)
        // changes only the footer labels.
        ILoadingLayout startLabels = pullListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");

        ILoadingLayout endLabels = pullListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");

        listView = pullListView.getRefreshableView();
        adapter = new HomeListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    /**
     * 后台等待后结束刷新状态
     */
    final void finishRefreshDelayed() {
        new RecommendRefreshTask(this).execute();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page, list and adapter are reset before loading, so the new first page does not land
        // after stale rows.
        page = 1;
        dataList.clear();
        adapter.clear();
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }

    /**
     * 解析json数据
     *
     * @param jsonStr json格式的字符串
     */
    final HomeListDataInfos parseData(String jsonStr) {
        // Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
        // JSON, so callers must handle both.
        return gson.fromJson(jsonStr, HomeListDataInfos.class);
    }
}
