/*
 * Launches HistoryActivity for the More page's "浏览历史" item on click; the fragment is held only to
 * reach its host activity.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.activity.HistoryActivity;
import com.telnemex.baike.engine.ActivityLauncher;

class MoreHistoryClickListener implements View.OnClickListener {
    final VPMoreFragment fragment;

    MoreHistoryClickListener(VPMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(fragment.getActivity(), HistoryActivity.class);
    }
}
