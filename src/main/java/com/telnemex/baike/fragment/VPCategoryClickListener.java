/*
 * Retries the category load on click by calling the fragment's requestCategories again.
 */
package com.telnemex.baike.fragment;

import android.view.View;

class VPCategoryClickListener implements View.OnClickListener {
    final VPCategoryFragment fragment;

    VPCategoryClickListener(VPCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.requestCategories();
    }
}
