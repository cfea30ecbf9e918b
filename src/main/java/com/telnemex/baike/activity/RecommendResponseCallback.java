package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.util.AndroidUtils;

/**
 * Appends each page of recommended items and then starts the next load.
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
        // The next load starts from both success and error, so one failed page does not stop
        // loading.
        activity.loadInBackground();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
        activity.loadInBackground();
    }

    @Override
    public void onFinish() {
    }

}
