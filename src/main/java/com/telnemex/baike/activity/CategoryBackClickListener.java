/*
 * Click handler for the category list's back control, which simply finishes the activity holding
 * it.
 */
package com.telnemex.baike.activity;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
	final CategoryListActivity activity;

	CategoryBackClickListener(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
