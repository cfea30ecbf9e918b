/*
 * A category selector that inflates view_home_category into itself: a title TextView plus a
 * RadioGroup. Check changes go through a CategoryCheckedListener built for this view, and clients
 * register an OnItemCheckedChangeListener to receive them. Visibility is tracked by its own shown
 * flag.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.baike.R;

public class CategoryView extends RelativeLayout {

	private TextView titleView;
	private RadioGroup radioGroup;
	private boolean shown;

	public CategoryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CategoryView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.view_home_category,
				this);
		titleView = (TextView) view
				.findViewById(R.id.tv_view_category_title);
		radioGroup = (RadioGroup) view.findViewById(R.id.rg_category);
		// The group listener holds this view, so it can reach itemCheckedListener, which is
		// package-visible for that reason.
		radioGroup.setOnCheckedChangeListener(new CategoryCheckedListener(this));
	}

	public void setTitleText(String text) {

		titleView.setText(text);
	}

	public String getTitleText() {

		// Returns the title with surrounding whitespace removed.
		return titleView.getText().toString().trim();
	}

	/**
	 * Looks up the group's child at position and checks it by its view id. For example,
	 * checkItem(2) checks the third child, so each child needs an id.
	 */
	public void checkItem(int position) {

		View view = radioGroup.getChildAt(position);
		radioGroup.check(view.getId());
	}

	/**
	 * 条目选择侦听器
	 * 
	 */
	public interface OnItemCheckedChangeListener {

		void onItemChecked(RadioButton rb, int position, int id);
	}

	OnItemCheckedChangeListener itemCheckedListener;

	public void setOnItemCheckedChangeListener(
			OnItemCheckedChangeListener listener) {
		this.itemCheckedListener = listener;
	}

	public void setShown(boolean b) {

		// INVISIBLE, not GONE, so the hidden view still takes up its layout space.
		shown = b;
		if (shown) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns only the flag set by setShown instead of the framework check, which also looks at
	 * parents and attachment; before any setShown call it is false.
	 */
	@Override
	public boolean isShown() {

		return shown;
	}
}
