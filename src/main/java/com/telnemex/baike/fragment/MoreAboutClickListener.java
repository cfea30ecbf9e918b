/*
 * Launches AboutActivity from the More page's host activity when its item is clicked; the fragment
 * is kept only to reach that activity.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.activity.AboutActivity;
import com.telnemex.baike.engine.ActivityLauncher;

class MoreAboutClickListener implements View.OnClickListener {
    final VPMoreFragment fragment;

    MoreAboutClickListener(VPMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(fragment.getActivity(), AboutActivity.class);
    }
}
