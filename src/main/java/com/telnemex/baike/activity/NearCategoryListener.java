/*
 * Acts on an item checked in the nearby screen's category view. Position 0 closes this screen, and
 * position 1 closes it and opens RecommendActivity. Every other position does nothing.
 */
package com.telnemex.baike.activity;

import android.widget.RadioButton;

import com.telnemex.baike.engine.ActivityLauncher;
import com.telnemex.baike.view.CategoryView;

class NearCategoryListener implements CategoryView.OnItemCheckedChangeListener {

    final NearActivity activity;

    NearCategoryListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(RadioButton v, int position, int id) {
        switch (position) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                ActivityLauncher.launch(activity, RecommendActivity.class);
                break;
            default:
                break;
        }
    }

}
