/*
 * Pager adapter that turns a list of banners into swipeable image pages. Each page is inflated
 * anew and added to the container. Its picture is requested from HttpHelper with a
 * BannerImageCallback that fills that page's ImageView. When a click listener is set, a
 * BannerClickListener sends the banner's did back out. The banner list and the listener have
 * package visibility so that those two helper classes can read them.
 */
package com.telnemex.baike.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnemex.api.HttpHelper;
import com.telnemex.baike.R;
import com.telnemex.model.BannerInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    List<BannerInfos.Banner> banners = new ArrayList<>();
    /**
     * Read by BannerClickListener at click time, and checked for null when each page is built.
     */
    OnBannerClickListener listener;

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so a key matches only
        // its own view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(AndroidUtils.getContext(), R.layout.item_viewpager_home,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_viewpager_home);

        HttpHelper.getBitmap(banners.get(position).image,new BannerImageCallback(this,imageView));

        // The listener is checked only when a page is built, so pages made before
        // setOnBannerClickListener stay unclickable until the pager instantiates them again.
        if (null != listener) {
            imageView.setOnClickListener(new BannerClickListener(this, position));
        }
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return banners.get(position).title;
    }

    public void setBanners(List<BannerInfos.Banner> banners) {
        // The given list is held by reference, not copied, so later changes the caller makes to it
        // show up at the next refresh.
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(View view,int did);
    }
}
