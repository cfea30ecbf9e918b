/*
 * Turns a checked radio button id in the tab layout into a TabView tab index constant and reports
 * it to the TabView's item listener.
 */
package com.telnemex.baike.view;

import android.widget.RadioGroup;

import com.telnemex.baike.R;

/**
 * Default implementation for OnCheckedChangeListener.
 * 
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final TabView tabView;

	TabCheckedListener(TabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Without a listener nothing is reported; ids other than the four tab buttons, such as -1
		// from a cleared group, are dropped.
		if (tabView.itemCheckedListener != null) {
			switch (checkedId) {
			case R.id.rb_tab_home:
				tabView.itemCheckedListener
						.onItemCheckedChanged(TabView.TAB_HOME);
				break;
			case R.id.rb_tab_category:
				tabView.itemCheckedListener
				.onItemCheckedChanged(TabView.TAB_CATEGORY);
				break;

			case R.id.rb_tab_mine:
				tabView.itemCheckedListener
				.onItemCheckedChanged(TabView.TAB_MINE);
				break;
			case R.id.rb_tab_more:
				tabView.itemCheckedListener
				.onItemCheckedChanged(TabView.TAB_MORE);
				break;

			default:
				break;
			}
		}
	}

}
