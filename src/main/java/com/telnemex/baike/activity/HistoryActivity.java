/*
 * Lists browsing history, reading it from HistoryDao one page at a time into a pull-to-refresh
 * list. Each load appends the next page to historyList and hands that list to the adapter, then
 * starts HistoryRefreshTask. Pulling down resets to page 0 and reloads. Pulling up loads the next
 * page. When the accumulated list is empty, a tip view replaces the list.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.HistoryAdapter;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.history.HistoryDao;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.HistoryInfos;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    HistoryDao historyDao;
    private HistoryAdapter adapter;
    /**
     * Index of the next page to request. refreshHistory sets it to 0, and every load advances it
     * by one.
     */
    private int page = 0;
    PullToRefreshListView listView;
    /**
     * Holds every page loaded since the last reset. The adapter gets this same list after each
     * load.
     */
    List<HistoryInfos> historyList = new ArrayList<HistoryInfos>();
    private TextView tipView;

    /**
     * initListView must come before initTipView and loadHistory. showList touches listView, and
     * loadHistory needs the adapter that initListView creates.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        historyDao = new HistoryDao(this);
        initTitleBar();
        initListView();
        initTipView();
        loadHistory();
    }

    private void initTipView() {
        tipView = (TextView) findViewById(R.id.tv_history_tip);
        showList();
    }

    private void showEmptyTip() {
        tipView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
    }

    private void showList() {
        tipView.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    private void loadHistory() {
        // The new page is appended rather than replacing the list. historyList is never null here,
        // so only its size decides between the list and the tip.
        historyList.addAll(historyDao.getHistoryPage(page));
        if (!(historyList == null || historyList.size() < 1)) {
            showList();
        } else {
            showEmptyTip();
        }
        adapter.setHistories(historyList);
        // page advances even when the returned page is empty, so the next pull-up asks for the
        // page after it.
        page++;
        finishRefreshDelayed();
    }


    private void initListView() {
        listView = (PullToRefreshListView)findViewById(R.id.ptrlv_history);
        // 设置支持上下拉加载
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // 上方刷新标签
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");

        // 下方刷新标签
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");

        // 设置刷新监听
        listView.setOnRefreshListener(this);


        // 得到控件
        ListView refreshableView = listView.getRefreshableView();
        adapter = new HistoryAdapter();
        refreshableView.setAdapter(adapter);
        refreshableView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_history);
        titleBar.setTitleText("浏览历史");
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setLeftOnClickListener(new HistoryCloseListener(this));

        Button clearBtn = titleBar.showRightText("清空");
        clearBtn.setBackgroundResource(R.drawable.st_logout_btn_bg);
        // The right "清空" button is wired to HistoryClearListener.
        clearBtn.setOnClickListener(new HistoryClearListener(this));
    }

    @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshHistory();
    }

    final void refreshHistory() {
        page = 0;
        // Both the adapter and historyList are cleared before page 0 is loaded again, so earlier
        // rows are not repeated.
        adapter.clear();
        historyList.clear();
        loadHistory();
    }

    private void finishRefreshDelayed() {
        // A HistoryRefreshTask is started after every load, including the first one from onCreate.
        new HistoryRefreshTask(this).execute();
    }

    @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadHistory();
    }
}
