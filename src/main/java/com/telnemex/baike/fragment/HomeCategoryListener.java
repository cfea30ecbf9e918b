package com.telnemex.baike.fragment;

import android.widget.RadioButton;

import com.telnemex.baike.activity.NearActivity;
import com.telnemex.baike.activity.RecommendActivity;
import com.telnemex.baike.engine.ActivityLauncher;
import com.telnemex.baike.view.CategoryView;

/**
 * 分类选择事件监听器.
 */
class HomeCategoryListener implements CategoryView.OnItemCheckedChangeListener {
    final VPHomeFragment fragment;

    HomeCategoryListener(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position 1 opens the recommended list and 2 opens the nearby list; other positions open
     * nothing.
     * The first category is selected afterwards every time.
     */
    @Override
    public void onItemChecked(RadioButton v, int position, int id) {
        switch (position) {
            case 1:
                ActivityLauncher.launch(fragment.getActivity(), RecommendActivity.class);
                break;
            case 2:
                ActivityLauncher.launch(fragment.getActivity(), NearActivity.class);
                break;
        }
        fragment.selectFirstCategory();
    }
}
