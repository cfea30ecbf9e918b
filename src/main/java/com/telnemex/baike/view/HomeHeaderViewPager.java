/*
 * A home banner carousel. It inflates a ViewPager, three indicator lines and a title into itself.
 * setData fills the BannerPagerAdapter, and with more than one banner it starts an auto-scroll
 * loop: the view is its own Runnable, reposted on its message queue every three seconds. The loop
 * stops on detach and restarts on attach. The indicator colours rotate through three colours set
 * by setColors.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.baike.adapter.BannerPagerAdapter;
import com.telnemex.model.BannerInfos;

import java.util.List;

/**
 * 首页主界面ViewPager容器
 * 
 * 
 */
public class HomeHeaderViewPager extends RelativeLayout implements Runnable {

	private ViewPager viewPager;
	private View indicatorLine0;
	private View indicatorLine1;
	private View indicatorLine2;
	TextView titleView;
	BannerPagerAdapter adapter;

	private static final long autoScrollInterval = 3000;// 3秒
	/**
	 * Stays null unless setData received more than one banner, so attaching only restarts
	 * scrolling when there is something to scroll.
	 */
	private List<BannerInfos.Banner> banners;
	/**
	 * Read by run; while true the page is not advanced, but the three-second loop keeps going.
	 */
	protected boolean paused;

	public HomeHeaderViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public HomeHeaderViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HomeHeaderViewPager(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.view_viewpager_home,
				this);
		viewPager = (ViewPager) view.findViewById(R.id.vp_home_viewpager);
		indicatorLine0 = view.findViewById(R.id.view_home_viewpager_line0);
		indicatorLine1 = view.findViewById(R.id.view_home_viewpager_line1);
		indicatorLine2 = view.findViewById(R.id.view_home_viewpager_line2);
		titleView = (TextView) view.findViewById(R.id.tv_home_viewpager_title);
		adapter = new BannerPagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new HeaderPageChangeListener(this));
	}

	/**
	 * All three start black until setColors supplies real ones.
	 */
	private int color0 = Color.BLACK;
	private int color1 = Color.BLACK;
	private int color2 = Color.BLACK;
	/**
	 * Index of the page the next run will show, not the page currently on screen.
	 */
	private int currentPage = 0;

	/**
	 * Line p gets color0, line p+1 (mod 3) gets color1, and line p+2 (mod 3) gets color2. For
	 * example, position 1 colours the lines color2, color0, color1. Any other position leaves the
	 * colours unchanged.
	 */
	protected void highlightIndicator(int position) {

		switch (position) {
		case 0:
			indicatorLine0.setBackgroundColor(color0);
			indicatorLine1.setBackgroundColor(color1);
			indicatorLine2.setBackgroundColor(color2);
			break;
		case 1:
			indicatorLine0.setBackgroundColor(color2);
			indicatorLine1.setBackgroundColor(color0);
			indicatorLine2.setBackgroundColor(color1);
			break;
		case 2:
			indicatorLine0.setBackgroundColor(color1);
			indicatorLine1.setBackgroundColor(color2);
			indicatorLine2.setBackgroundColor(color0);
			break;

		default:
			break;
		}
	}

	public void setData(List<BannerInfos.Banner> banners,
			BannerPagerAdapter.OnBannerClickListener bannerClickListener) {

		adapter.setOnBannerClickListener(bannerClickListener);
		adapter.setBanners(banners);
		// The title is read from whatever page is current when the data arrives.
		CharSequence title = adapter
				.getPageTitle(viewPager.getCurrentItem());
		titleView.setText(title);
		// A single banner, or none, gets no auto-scroll, and the stored banners stay as they were.
		if (banners != null && banners.size() > 1) {
			this.banners = banners;
			scheduleNext();
		}
	}

	private void scheduleNext() {
		// The first step runs at once, and each later step follows three seconds after the one
		// before. A loop already running is replaced, so new data starts one loop.
		removeCallbacks(this);
		postDelayed(this, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		// Restarts the loop that onDetachedFromWindow removed, if banners were set.
		super.onAttachedToWindow();
		if (banners != null) {
			scheduleNext();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the pending run so it stops reposting while the view is detached.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Needs an array of at least three colours. It repaints the lines at once as for position 0.
	 */
	public void setColors(int[] colors) {
		color0 = colors[0];
		color1 = colors[1];
		color2 = colors[2];
		highlightIndicator(0);

	}

	/**
	 * Reposts itself every interval while the view is attached. While paused, the page stays put
	 * but the loop keeps running.
	 */
	@Override
	public void run() {

		// With three banners the pages shown are 0, 1, 2, 0, and so on. The first step sets page
		// 0, the current page at the start.
		if (!paused) {
			viewPager.setCurrentItem(currentPage);
			currentPage++;
			if (currentPage == banners.size()) {
				currentPage = 0;
			}
		}

		postDelayed(this, autoScrollInterval);
	}
}
