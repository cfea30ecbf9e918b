/*
 * Acts on an item checked in the recommend screen's category view. Position 0 closes this screen,
 * and position 2 closes it and opens NearActivity. Every other position does nothing.
 */
package com.telnemex.baike.activity;

import android.widget.RadioButton;

import com.telnemex.baike.engine.ActivityLauncher;
import com.telnemex.baike.view.CategoryView;

class RecommendCategoryListener implements CategoryView.OnItemCheckedChangeListener {

    final RecommendActivity activity;

    RecommendCategoryListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(RadioButton v, int position, int id) {
        switch (position) {
            case 0:
                activity.finish();
                break;
            case 2:
                activity.finish();
                ActivityLauncher.launch(activity, NearActivity.class);
                break;
            default:
                break;
        }
    }

}
