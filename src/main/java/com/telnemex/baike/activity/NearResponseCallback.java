package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.NearInfos;
import com.telnemex.util.AndroidUtils;

/**
 * Appends each page of nearby items and then ends the refresh state.
 */
class NearResponseCallback implements StringCallback {

    final NearActivity activity;

    NearResponseCallback(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        NearInfos data = activity.gson.fromJson(result, NearInfos.class);
        // Results are appended, not replaced, so the list grows page by page.
        activity.freshList.addAll(data.datas.nearFresh.nearFreshs);
        activity.adapter.setFreshs(activity.freshList);
        // The page counter only advances after a successful parse.
        activity.page++;
    }

    @Override
    public void onError(Throwable t) {
        AndroidUtils.showNetworkErrorToast();
    }

    @Override
    public void onFinish() {
        // Runs after both success and error, so the refresh state ends even when a page fails.
        activity.finishRefreshDelayed();
    }

}
