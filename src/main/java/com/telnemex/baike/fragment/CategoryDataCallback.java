/*
 * Parses the category response, keeps the list on the fragment for item clicks and feeds it to the
 * adapter, then swaps the retry tip for the list. On error it shows a toast and does the reverse.
 */
package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.CategoryInfos;
import com.telnemex.util.AndroidUtils;

class CategoryDataCallback implements StringCallback {
    final VPCategoryFragment fragment;

    CategoryDataCallback(VPCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        CategoryInfos categoryInfos = fragment.gson.fromJson(t, CategoryInfos.class);

        // Item clicks index this list by position, so it must match what the adapter shows.
        fragment.categories = categoryInfos.datas.category;
        fragment.adapter.setCategories(
                categoryInfos.datas.category);
        fragment.showList();
        fragment.hideTip();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showToast("分类数据获取出错，请检查网络后重试。");
        fragment.showTip();
        fragment.hideList();
    }

    @Override
    public void onFinish() {

    }
}
