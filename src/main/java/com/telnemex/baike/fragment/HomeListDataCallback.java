/*
 * Handles home-list page responses for VPHomeFragment, parsing them through the fragment's
 * parseHomeData and pushing the grown dataList to the adapter, so each page adds to the earlier
 * ones.
 */
package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.util.AndroidUtils;

/**
 * Appends the page to dataList and increments page only on success. finishRefreshDelayed is called
 * on both success and error.
 */
class HomeListDataCallback implements StringCallback {
    final VPHomeFragment fragment;

    HomeListDataCallback(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        HomeListDataInfos docs = fragment.parseHomeData(t);
        fragment.dataList.addAll(docs.datas.focus_list.focus_lists);
        // The whole list is passed each time, so the adapter holds every page loaded so far.
        fragment.adapter.setDataInfos(fragment.dataList);
        fragment.page++;
        fragment.finishRefreshDelayed();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
        fragment.finishRefreshDelayed();

    }

    @Override
    public void onFinish() {

    }
}
