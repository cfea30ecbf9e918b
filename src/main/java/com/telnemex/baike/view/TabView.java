/*
 * Tab bar that inflates a radio group of four tab buttons into itself. Selection changes reach the
 * listener set here as indices 0 to 3 through TabCheckedListener, and check maps an index back to
 * a button id.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.telnemex.baike.R;

public class TabView extends RadioGroup {

	public static final int TAB_HOME = 0;
	public static final int TAB_CATEGORY = 1;
	public static final int TAB_MINE = 2;
	public static final int TAB_MORE = 3;

	private RadioGroup tabGroup;

	/**
	 * Package-visible so TabCheckedListener can read it; while it is null, selection changes go
	 * unreported.
	 */
	OnItemCheckedChangedListener itemCheckedListener;

	public interface OnItemCheckedChangedListener {
		void onItemCheckedChanged(int index);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabView(Context context) {
		super(context);
		init();
	}

	private void init() {
		View view = View.inflate(getContext(), R.layout.view_tab, this);
		tabGroup = (RadioGroup) view.findViewById(R.id.rg_tab_root);
		// The listener is attached to the inflated inner group, not to this view itself.
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	/**
	 * @param listener
	 *            the itemCheckedListener to set
	 */
	public void setOnItemCheckedChangedListener(
			OnItemCheckedChangedListener listener) {
		itemCheckedListener = listener;
	}

	/**
	 * Takes a tab index rather than a view id; for example, TAB_MINE (2) becomes rb_tab_mine
	 * before it reaches RadioGroup.check.
	 */
	@Override
	public void check(int index) {
		int buttonId = 0;
		switch (index) {
		case TAB_HOME:
			buttonId = R.id.rb_tab_home;
			break;
		case TAB_CATEGORY:
			buttonId = R.id.rb_tab_category;
			break;
		case TAB_MINE:
			buttonId = R.id.rb_tab_mine;
			break;
		case TAB_MORE:
			buttonId = R.id.rb_tab_more;
			break;

		// An unknown index leaves buttonId at 0, which is passed to super.check unchanged.
		default:
			break;
		}
		super.check(buttonId);
	}

}
