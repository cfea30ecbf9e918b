/*
 * Forwards a radio group's check change to the owning CategoryView's item listener, passing the
 * checked button, its child position and its id.
 */
package com.telnemex.baike.view;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * @see RadioGroup.OnCheckedChangeListener
 * 
 */
class CategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final CategoryView categoryView;

	CategoryCheckedListener(CategoryView categoryView) {
		super();
		this.categoryView = categoryView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each child is cast to RadioButton, so the group must contain only RadioButtons.
		for (int i = 0; i < group.getChildCount(); ++i) {
			RadioButton view = (RadioButton) group.getChildAt(i);
			int id = view.getId();
			if (checkedId == id)
				if (categoryView.itemCheckedListener != null)
					categoryView.itemCheckedListener.onItemChecked(view, i, id);
		}
	}
}
