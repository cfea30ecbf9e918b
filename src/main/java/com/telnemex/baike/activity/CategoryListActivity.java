package com.telnemex.baike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.SubCategoryAdapter;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.CategoryListInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一分类下的词条列表
 *
 */
public class CategoryListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView pullListView;
    SubCategoryAdapter adapter;
    Gson gson = new Gson();
    private int cid;
    private String name;

    /**
     * Page sent to getCategoryList; the response callback advances it after each page.
     */
    int page = 1;

    List<CategoryListInfos.CategoryTypeList> categoryList = new ArrayList<CategoryListInfos.CategoryTypeList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 与搜索界面共用布局
        setContentView(R.layout.activity_category);
        Intent intent = getIntent();
        cid = intent.getIntExtra(AppConstants.LocalKey.KEY_CATEGORY_CID, 0);
        name = intent.getStringExtra(AppConstants.LocalKey.KEY_CATEGORY_NAME);
        initTitleBar();
        initListView();
        loadData();
    }

    private void loadData() {
        ServiceHolder.getService().getCategoryList(cid + "", page + "",
            new CategoryListResponseCallback(this));
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_search);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText(name);
        titleBar.setLeftOnClickListener(new CategoryBackClickListener(this));
    }

    private void initListView() {
        pullListView = (PullToRefreshListView) findViewById(R.id.ptrlv_search);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullListView.setOnRefreshListener(this);
        ILoadingLayout startLabels = pullListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");

        ILoadingLayout endLabels = pullListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");

        ListView listView = pullListView.getRefreshableView();
        adapter = new SubCategoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    /**
     * 结束刷新状态
     */
    final void finishRefresh() {
        pullListView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        categoryList.clear();
        adapter.clear();
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }
}
