/*
 * A settings-style row that inflates item_more_view into itself: left text, right text, an arrow
 * icon and an inner root layout. It sends background and click settings to the inner root. Setting
 * right-hand text swaps the arrow for that text.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.baike.R;

public class MoreItemView extends RelativeLayout {

	private TextView leftText;
	private TextView rightText;
	private ImageView arrowIcon;
	private RelativeLayout rootLayout;

	public MoreItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public MoreItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MoreItemView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.item_more_view, this);
		rootLayout = (RelativeLayout) view.findViewById(R.id.rl_item_more_view_root);
		leftText = (TextView) view.findViewById(R.id.tv_item_more_view_left);
		rightText = (TextView) view.findViewById(R.id.tv_item_more_view_right);
		arrowIcon = (ImageView) view.findViewById(R.id.iv_item_more_view);
	}

	public String getLeftTextContent() {

		return leftText.getText().toString();
	}

	public void setLeftTextContent(String text) {

		// Made visible here, so it may start hidden in the layout.
		leftText.setVisibility(View.VISIBLE);
		leftText.setText(text);
	}

	public String getRightTextContent() {

		return rightText.getText().toString();
	}

	public void setRightTextContent(String text) {

		// Hides the arrow with INVISIBLE, so it keeps its space and the right text does not shift
		// the layout.
		arrowIcon.setVisibility(View.INVISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
	}

	/**
	 * Only the inner root gets the background. The one exception is a layout's background, which
	 * the base constructor sets on this outer view before the inner root exists.
	 */
	@Override
	public void setBackground(Drawable background) {
		if (rootLayout == null) {
			super.setBackground(background);
			return;
		}
		rootLayout.setBackground(background);
	}

	@Override
	public void setBackgroundResource(int resId) {
		// Resource and colour backgrounds go to the inner root, the same as setBackground once the
		// root exists.
		rootLayout.setBackgroundResource(resId);
	}
	
	@Override
	public void setBackgroundColor(int color) {
		rootLayout.setBackgroundColor(color);
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		// Clicks are taken on the inner root, the view that fills the row and holds its
		// background.
		rootLayout.setOnClickListener(l);
	}
}
