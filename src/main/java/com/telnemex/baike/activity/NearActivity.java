/*
 * Shows recently updated entries in a pull-to-refresh list with a category bar and a floating
 * button. onCreate builds the views in a fixed order and then fetches the first page. loadData
 * sends the current page number to getNearList with a NearResponseCallback that holds this
 * activity. Pulling down clears freshList and the adapter and restarts at page 1, while pulling up
 * sends whatever page is current. finishRefreshDelayed hands the ending of the refresh state to
 * NearRefreshTask in the background.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.NearAdapter;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.CategoryView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.NearInfos;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近更新
 *
 */
public class NearActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private ListView listView;
    CategoryView categoryView;
    NearAdapter adapter;
    PullToRefreshListView pullListView;
    private FloatingActionButton fab;
    private TitleBar titleBar;
    Gson gson = new Gson();

    /**
     * Page number sent to getNearList; starts at 1 and is reset to 1 on pull-down;
     * NearResponseCallback advances it after each page.
     */
    int page = 1;

    /**
     * Entries loaded so far; on pull-down it is cleared together with the adapter, so the two
     * start the new page 1 empty.
     */
    List<NearInfos.NearFreshs> freshList = new ArrayList<NearInfos.NearFreshs>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near);
        initTitleBar();
        // initListView must run before initFab, because attachToListView uses listView, which is
        // only assigned here; swapping them would pass null.
        initListView();
        initCategory();
        initFab();
        loadData();
    }

    private void loadData() {
        // The page goes to the service as a decimal string, so page 3 is sent as "3".
        ServiceHolder.getService().getNearList(page + "", new NearResponseCallback(this));
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.tb_near);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("最近更新");
        titleBar.setLeftOnClickListener(new NearCloseListener(this));
    }

    private void initCategory() {
        categoryView = (CategoryView) findViewById(R.id.cv_near);
        categoryView.setShown(true);
        categoryView.checkItem(2);
        categoryView.setOnItemCheckedChangeListener(new NearCategoryListener(this));
    }

    private void initFab() {
        fab = (FloatingActionButton) findViewById(R.id.fab_near);
        fab.attachToListView(listView, new NearFabScrollListener(this));
        fab.setOnClickListener(new NearFabToggleListener(this));
        // Measures with both specs 0, which is MeasureSpec.UNSPECIFIED, so the button has a
        // measured size before the first layout pass.
        fab.measure(0, 0);
    }

    private void initListView() {
        pullListView = (PullToRefreshListView) findViewById(R.id.ptrlv_near);
        // BOTH enables pull-down refresh and pull-up loading, which arrive in the two callbacks at
        // the end of this class.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullListView.setOnRefreshListener(this);
        // The proxy for (true, false) changes only the header labels; the one for (false, true)
        // below changes only the footer labels.
        ILoadingLayout startLabels = pullListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");

        ILoadingLayout endLabels = pullListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");

        // The adapter and item clicks go on the inner ListView returned by getRefreshableView, not
        // on the pull wrapper.
        listView = pullListView.getRefreshableView();
        adapter = new NearAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NearItemClickListener(this));
    }

    /**
     * 后台等待后结束刷新状态
     */
    final void finishRefreshDelayed() {
        new NearRefreshTask(this).execute();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page, list and adapter are reset before loading, so the new first page is not appended
        // to stale rows.
        page = 1;
        freshList.clear();
        adapter.clear();
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }
}
