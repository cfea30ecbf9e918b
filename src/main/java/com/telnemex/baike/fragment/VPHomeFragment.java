/*
 * Builds the home tab: a title bar, a pull-to-refresh list topped by a banner pager and a fixed
 * text header, a floating button tied to the list, and a hidden category picker. List pages come
 * from getHomeList with HOME_DATA_TYPE and the page number as a string, and banners come from
 * getBanners. Both reply through callback classes in this package that receive this fragment and
 * can reach its package-private fields and methods. Pulling down restarts at page 1 with
 * everything cleared, while pulling up requests the current page without any reset.
 */
package com.telnemex.baike.fragment;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.R;
import com.telnemex.baike.adapter.HomeListAdapter;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.CategoryView;
import com.telnemex.baike.view.HomeHeaderViewPager;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AndroidUtils;
import com.telnemex.model.BannerInfos;
import com.telnemex.model.HomeListDataInfos;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RtlHardcoded")
public class VPHomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private static final String TITLE = "简搜百科";

    private static final int[] HEADER_COLORS = new int[]{0xFF6BBAFD, 0xFF4592D4, 0xFF2B5D88};
    public static final String HOME_DATA_TYPE = "2";

    PullToRefreshListView pullToRefreshList;
    private ListView listView;

    HomeHeaderViewPager headerPager;

    CategoryView categoryView;

    com.google.gson.Gson gson = new com.google.gson.Gson();
    HomeListAdapter adapter;
    int page = 1;
    List<HomeListDataInfos.DataInfos> dataList = new ArrayList<>();
    List<BannerInfos.Banner> bannerList = new ArrayList<>();


    @Override
    public View createContentView() {

        View view = View.inflate(getActivity(), R.layout.vp_ft_home, null);

        initTitleBar(view);
        initRefreshList(view);
        // initRefreshList must run before this call, because the button attaches to listView,
        // which initRefreshList assigns.
        initFab(view);
        initCategory(view);

        return view;
    }

    private void initCategory(View view) {
        categoryView = (CategoryView) view.findViewById(R.id.cv_vp_ft_home_category);
        categoryView.setOnItemCheckedChangeListener(new HomeCategoryListener(this));
        // The listener is in place before item 0 is checked, and the picker then starts hidden.
        selectFirstCategory();
        categoryView.setShown(false);
    }

    final void selectFirstCategory(){
        categoryView.checkItem(0);
    }

    private void initFab(View view) {
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab_vp_ft_home);
        // listView must already be assigned here. The button then shows or hides as the list
        // scrolls, and it reports each direction change to HomeFabScrollListener.
        fab.attachToListView(listView, new HomeFabScrollListener(this));
        fab.setOnClickListener(new HomeFabToggleListener(this));
        // Measuring with UNSPECIFIED specs gives the button a measured size before the first
        // layout pass.
        fab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    private void initRefreshList(View view) {

        pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_vp_ft_home);
        // BOTH enables pulling down to reload and pulling up to fetch more.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshList.setOnRefreshListener(this);

        ILoadingLayout startLabels = pullToRefreshList
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示
        startLabels.setRefreshingLabel("正在刷新");// 刷新时

        ILoadingLayout endLabels = pullToRefreshList
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");// 刚上拉时，显示的提示
        endLabels.setReleaseLabel("松开加载");// 上拉达到一定距离时，显示的提示
        endLabels.setRefreshingLabel("正在加载");// 加载时

        pullToRefreshList.setOnRefreshListener(this);
        listView = pullToRefreshList.getRefreshableView();

        View headerView = createHeaderView();

        TextView textHeader = new TextView(getActivity());
        textHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.f);
        textHeader.setPadding(AndroidUtils.dpToPx(5), AndroidUtils.dpToPx(5), AndroidUtils.dpToPx(5), AndroidUtils.dpToPx(5));
        textHeader.setText("热门词条");

        adapter = new HomeListAdapter();
        // Header views are added before the adapter is set; with the pull list's own header they
        // push row positions down by three in click callbacks.
        listView.addHeaderView(headerView);
        listView.addHeaderView(textHeader);
        listView.setOnItemClickListener(new HomeListItemClickListener(this));
        pullToRefreshList.setAdapter(adapter);

        // This reset makes the first request ask for page 1 against an empty dataList, the same
        // state a pull-down refresh sets up.
        page = 1;
        dataList.clear();
        loadPage();
    }

    private void loadPage() {
        // page is sent as its decimal string, so page 3 goes out as "3"; HomeListDataCallback
        // handles the reply.
        ServiceHolder.getService().getHomeList(HOME_DATA_TYPE, page + "", new HomeListDataCallback(this));
    }

    HomeListDataInfos parseHomeData(String result) {
        // Gson maps the reply's JSON fields onto HomeListDataInfos, and malformed JSON makes
        // fromJson throw a JsonSyntaxException.
        return gson.fromJson(result, HomeListDataInfos.class);
    }

    private View createHeaderView() {
        View headerView = View.inflate(getActivity(), R.layout.viewpager_home, null);
        headerPager = (HomeHeaderViewPager) headerView.findViewById(R.id.hhvp_home);
        // The banner request is issued while the header is still being built; BannerDataCallback
        // handles its reply.
        loadBanners();
        headerPager.setColors(HEADER_COLORS);
        return headerView;
    }

    private void loadBanners() {
        ServiceHolder.getService().getBanners(new BannerDataCallback(this));
    }

    /**
     * 初始化titleBar
     */
    private void initTitleBar(View view) {
        TitleBar titleBar = (TitleBar) view.findViewById(R.id.tb_vp_ft_home);
        titleBar.setShowTitleText();
        titleBar.setTitleText(TITLE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter and dataList are both emptied before the request, so rows from earlier pages
        // never mix with the fresh first page.
        page = 1;
        adapter.clear();
        dataList.clear();
        loadPage();
    }

    final void finishRefreshDelayed() {
        new HomeRefreshTask(this).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This neither resets nor advances page, so it asks again for whatever page currently
        // holds.
        loadPage();
    }


}
