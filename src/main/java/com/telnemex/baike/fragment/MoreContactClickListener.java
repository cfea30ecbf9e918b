/*
 * Launches ContactActivity from the More page's host activity on click; the fragment reference
 * serves only to obtain that activity.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.activity.ContactActivity;
import com.telnemex.baike.engine.ActivityLauncher;

class MoreContactClickListener implements View.OnClickListener {
    final VPMoreFragment fragment;

    MoreContactClickListener(VPMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(fragment.getActivity(), ContactActivity.class);
    }
}
