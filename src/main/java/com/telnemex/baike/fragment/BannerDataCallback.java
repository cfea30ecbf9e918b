/*
 * Parses the banner response with the fragment's Gson, stores the banner list on the fragment and
 * hands it to the header pager. A network error only shows a toast and prints the stack trace.
 */
package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.BannerInfos;
import com.telnemex.util.AndroidUtils;

class BannerDataCallback implements StringCallback {
    final VPHomeFragment fragment;

    BannerDataCallback(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        BannerInfos bannerInfos = fragment.gson.fromJson(t, BannerInfos.class);
        fragment.bannerList = bannerInfos.datas.banner;
        // A missing or empty list leaves the pager's current data in place.
        if (fragment.bannerList != null && fragment.bannerList.size() > 0) {
            fragment.headerPager.setData(fragment.bannerList, new BannerItemClickListener(this));
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable t) {
        AndroidUtils.showToast("网络异常，获取数据超时");
        t.printStackTrace();
    }

    @Override
    public void onFinish() {

    }
}
