/*
 * Keyword search screen that reuses the category layout. The title bar holds a search box, a
 * cancel text and a keyboard search action, and results appear in a pull-to-refresh list.
 * startSearch stores the trimmed keyword, shows a progress dialog, resets the page to 1 and asks
 * the search service for that page with a SearchResponseCallback holding this activity. Pull-down
 * clears the adapter and resultList and reloads page 1 of the stored keyword, and pull-up requests
 * the current page. onCreate loads nothing, so the first request comes from startSearch or a pull
 * gesture.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.SearchAdapter;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.SearchInfos;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for SearchEdit
 *
 */
public class SearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private ListView listView;
    PullToRefreshListView pullListView;
    SearchAdapter adapter;
    private EditText searchEdit;
    /**
     * Set only by startSearch, so later pulls repeat the last submitted query even if the text in
     * the box has changed since.
     */
    private String keyword;
    protected int page;
    Gson gson = new Gson();

    List<SearchInfos.SearchList> resultList = new ArrayList<SearchInfos.SearchList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 复用分类界面的布局
        setContentView(R.layout.activity_category);
        initTitleBar();
        initListView();
    }

    /**
     * 进行搜索
     *
     */
    private void loadData() {
        // Keyword and page are sent as strings; page 2 is sent as "2".
        ServiceHolder.getService().search(getKeyword(), page + "",
            new SearchResponseCallback(this));
    }

    /**
     * 获得关键词
     *
     * @return 关键词
     */
    private String getKeyword() {
        return keyword;
    }

    /**
     * 后台等待后结束刷新状态
     */
    final void finishRefreshDelayed() {
        new SearchRefreshTask(this).execute();
    }

    /**
     * 初始化ListView
     */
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

        listView = pullListView.getRefreshableView();
        adapter = new SearchAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_search);
        titleBar.showRightText("取消").setOnClickListener(new SearchCloseListener(this));
        // IME_ACTION_SEARCH gives the keyboard a search key, whose press goes to
        // SearchEditorActionListener.
        titleBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        titleBar.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit = titleBar.showSearchEdit();
        AndroidUtils.showSoftInputAsync(this, searchEdit);
    }

    /**
     * 开始查询
     */
    protected void startSearch() {
        // Text made only of spaces is rejected as empty because it is trimmed first.
        if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            AndroidUtils.showToast("请输入想要搜索的关键词");

        } else {
            keyword = searchEdit.getText().toString().trim();
            DialogHelper.showProgress(this, "正在搜索中");
            AndroidUtils.hideSoftInput(this, searchEdit);

            // A new keyword restarts at page 1 and empties the adapter, so results of the previous
            // query are not mixed in.
            page = 1;
            adapter.clear();
            loadData();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to page 1 and empties both the adapter and resultList before reloading the stored
        // keyword.
        page = 1;
        adapter.clear();
        resultList.clear();
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }
}
