package com.telnemex.baike.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.activity.CategoryListActivity;

/**
 * The position is used directly as an index into fragment.categories, which must therefore match
 * the adapter order.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final VPCategoryFragment fragment;

    CategoryItemClickListener(VPCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(fragment.getActivity(), CategoryListActivity.class);
      // These extra keys are string literals; the activity that receives them must read exactly
      // these strings.
      intent.putExtra("com.telnemex.baike.base.AppConstants.LocalKey.KEY_CATEGORY_CID", fragment.categories.get(position).cid);
      intent.putExtra("com.telnemex.baike.base.AppConstants.LocalKey.KEY_CATEGORY_NAME", fragment.categories.get(position).name);
      fragment.startActivity(intent);
    }
}
