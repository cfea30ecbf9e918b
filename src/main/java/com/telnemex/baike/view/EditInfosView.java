/*
 * A vertical list of profile-edit rows. Each added row is preceded by a 1-pixel grey divider,
 * except the first one.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 我的中心-编辑资料界面的整体布局
 * 
 */
public class EditInfosView extends LinearLayout {

	/**
	 * Opaque ARGB grey used for every divider.
	 */
	private static final int dividerColor = 0xffe6e6e6;

	public EditInfosView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public EditInfosView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public EditInfosView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		setOrientation(VERTICAL);
	}

	public void addItem(View view) {

		addDivider();
		super.addView(view);
	}

	/**
	 * Adds a divider only if the layout already has children. Adding three items gives item,
	 * divider, item, divider, item: five children.
	 */
	private void addDivider() {

		int count = getChildCount();
		if (count > 0) {
			View dividerView = new View(getContext());
			dividerView.setBackgroundColor(dividerColor);
			ViewGroup.LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, 1);
			dividerView.setLayoutParams(params);
			super.addView(dividerView);
		}

	}

	public void addItemFromLayout(int resource) {

		addDivider();
		// Inflated with a null parent, so the layout_ attributes on the resource's root view are
		// not applied; the row gets default LinearLayout params.
		super.addView(View.inflate(getContext(), resource, null));
	}
}
