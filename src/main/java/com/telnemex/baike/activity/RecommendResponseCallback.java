package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.util.AndroidUtils;

/**
 * Appends each page of recommended items and then ends the refresh state.
 */
class RecommendResponseCallback implements StringCallback {

    final RecommendActivity activity;

    RecommendResponseCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        HomeListDataInfos data = activity.parseData(str);
        // New items are appended to the list already shown.
        activity.dataList.addAll(data.datas.focus_list.focus_lists);
        activity.adapter.setDataInfos(activity.dataList);
        activity.page++;
        // The refresh state ends on both success and error.
        activity.finishRefreshDelayed();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
        activity.finishRefreshDelayed();
    }

    @Override
    public void onFinish() {
    }

}
