/*
 * A header that inflates view_header into itself, holding a round avatar CircleView and a
 * user-name TextView. It hands both views to callers, who fill them in.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jero.circleview.view.CircleView;
import com.telnemex.baike.R;

/**
 * “我的”页面头部：头像和用户名
 * 
 */
public class MineHeaderView extends RelativeLayout {

	private CircleView avatarView;
	private TextView userNameView;

	public MineHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public MineHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MineHeaderView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.view_header, this);
		avatarView = (CircleView) view
				.findViewById(R.id.cv_view_header_header);
		userNameView = (TextView) view
				.findViewById(R.id.tv_view_header_username);
	}

	/**
	 * Returns the avatar view itself, so callers load the image into it directly.
	 */
	public CircleView getHeaderCircleView() {

		return avatarView;
	}

	public TextView getUserNameTextView() {

		return userNameView;
	}
}
