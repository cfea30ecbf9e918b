/*
 * Vertical container with a rounded background that stacks added items, with a one-pixel grey
 * separator between consecutive items but none before the first.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telnemex.baike.R;

public class MoreView extends LinearLayout {

	private View divider;

	public MoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoreView(Context context) {
		super(context);
		init();
	}

	private void init() {
		divider = View.inflate(getContext(),
				R.layout.view_more_item_line, null);
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.sp_more_round);
	}
	
	public void addItem(View item) {
		// Once children exist, a divider goes in before the new item; for example, the second
		// addItem call leaves three children: item, divider, item.
		if (getChildCount() >= 1) {
			divider = new View(getContext());
			divider.setBackgroundColor(0xFFC9C9C9);
			divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			addView(divider);
		}
		addView(item, getChildCount());
	}
}
