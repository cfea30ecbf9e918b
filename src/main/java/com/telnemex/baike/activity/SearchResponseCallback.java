/*
 * Handles a search reply for SearchActivity. Parsed results are appended to resultList, and the
 * adapter gets the whole list. page advances only when the list holds any item; a null parse or a
 * still-empty list shows a toast asking for another keyword. A network failure shows an error
 * toast.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.SearchInfos;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.DialogHelper;

class SearchResponseCallback implements StringCallback {

    final SearchActivity activity;

    SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        SearchInfos searchInfos = activity.gson.fromJson(result, SearchInfos.class);
        if (searchInfos != null) {
            activity.resultList.addAll(searchInfos.datas.searchList);
        }
        // The test is on the whole list, so once one page has added results, a later empty page
        // still advances page and shows no toast.
        if (searchInfos != null && activity.resultList.size() > 0) {
            activity.page++;
            activity.adapter.setSearchList(activity.resultList);
        } else {
            AndroidUtils.showToast("该关键词暂时没有更多数据，请换个关键词试试");
        }
        // The dialog is dismissed and the refresh state ended on both success and error.
        DialogHelper.dismissProgressDelayed();
        activity.finishRefreshDelayed();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        DialogHelper.dismissProgressDelayed();
        AndroidUtils.showNetworkErrorToast();
        activity.finishRefreshDelayed();
    }

    @Override
    public void onFinish() {
    }

}
