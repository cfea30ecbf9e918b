/*
 * Handles the reply to a category list request for CategoryListActivity. A success parses the
 * JSON, appends the new types to categoryList and gives the whole list to the adapter. A failure
 * shows a network error toast. Both paths end the refresh.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.CategoryListInfos;
import com.telnemex.util.AndroidUtils;

class CategoryListResponseCallback implements StringCallback {

    final CategoryListActivity activity;

    CategoryListResponseCallback(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        CategoryListInfos categoryListInfos = activity.gson.fromJson(result,
                CategoryListInfos.class);
        activity.categoryList.addAll(categoryListInfos.datas.typeList);
        activity.adapter.setCategories(activity.categoryList);
        activity.finishRefresh();
        // page advances only after a parsed page, so a failed request asks for the same page
        // again.
        activity.page++;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
        activity.finishRefresh();
    }

    @Override
    public void onFinish() {
    }

}
