/*
 * Opens CategoryListActivity for the tapped category, passing its cid and name as extras read from
 * the fragment's category list.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.activity.CategoryListActivity;
import com.telnemex.baike.base.AppConstants;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final VPCategoryFragment fragment;

    CategoryItemClickListener(VPCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(fragment.getActivity(), CategoryListActivity.class);
      // The position indexes fragment.categories directly, which holds only while the adapter has
      // no extra rows and was filled from the same list.
      intent.putExtra(AppConstants.LocalKey.KEY_CATEGORY_CID, fragment.categories.get(position).cid);
      intent.putExtra(AppConstants.LocalKey.KEY_CATEGORY_NAME, fragment.categories.get(position).name);
      fragment.startActivity(intent);
    }
}
