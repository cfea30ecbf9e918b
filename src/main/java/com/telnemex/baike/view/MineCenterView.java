/*
 * The "mine" centre screen: it inflates a background image, a MineHeaderView and a login button
 * into itself. It offers toggles so callers can show either the header or the login button,
 * background setters, and accessors for the button and header. Whether the user is logged in is
 * left to the caller.
 */
package com.telnemex.baike.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnemex.baike.R;

/**
 * 我的中心
 * 
 */
public class MineCenterView extends RelativeLayout {

	private ImageView backgroundView;
	private MineHeaderView headerView;
	private Button loginButton;

	public MineCenterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public MineCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MineCenterView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.view_mine_center_view,
				this);
		backgroundView = (ImageView) view.findViewById(R.id.iv_mine_center_bg);
		headerView = (MineHeaderView) view
				.findViewById(R.id.mhv_mine_center_header);
		loginButton = (Button) view.findViewById(R.id.btn_mine_center_login);
	}

	/**
	 * GONE, so a hidden header frees its space in the layout.
	 */
	public void setHeaderVisible(boolean isVisible) {

		if (isVisible) {
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}
	}

	/**
	 * GONE as well, so the login button takes no space while hidden.
	 */
	public void setLoginButtonVisible(boolean isVisible) {

		if (isVisible) {
			loginButton.setVisibility(View.VISIBLE);
		} else {
			loginButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the background of the image view, not its image content.
	 */
	public void setBgColor(int color) {

		backgroundView.setBackgroundColor(color);
	}

	public void setBgRes(int resource) {
		backgroundView.setBackgroundResource(resource);
	}

	@SuppressLint("NewApi")
	public void setBgRes(Drawable drawable) {
		// View.setBackground exists only from API 16, so older systems get an exception here; the
		// SuppressLint marks that the call is guarded.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			throw new RuntimeException("系统低于Android API 16，请调用其他的API进行设置头像");
		}
		backgroundView.setBackground(drawable);
	}

	/**
	 * The listener goes straight to the button; the same button is also returned by
	 * getLoginButton.
	 */
	public void setLoginButtonClickListener(OnClickListener l) {

		loginButton.setOnClickListener(l);
	}

	public Button getLoginButton() {
		return loginButton;
	}

	public MineHeaderView getMineHeaderView() {

		return headerView;
	}
}
