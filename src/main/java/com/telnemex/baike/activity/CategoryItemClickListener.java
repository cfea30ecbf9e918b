/*
 * Opens the detail document for a tapped category row by passing that entry's did to
 * DetailDocNavigator.
 */
package com.telnemex.baike.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.engine.DetailDocNavigator;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListActivity activity;

	CategoryItemClickListener(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of categoryList, so position 1 reads index 0.
		DetailDocNavigator.openDetailDoc(activity,
				activity.categoryList.get(position - 1).did);
	}
}
