/*
 * Delegates a click on the update item to VPMoreFragment.checkForUpdate.
 */
package com.telnemex.baike.fragment;

import android.view.View;

class MoreUpdateClickListener implements View.OnClickListener {
    final VPMoreFragment fragment;

    MoreUpdateClickListener(VPMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkForUpdate();
    }
}
