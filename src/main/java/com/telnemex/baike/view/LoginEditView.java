/*
 * A login input row that inflates view_login_edit into itself: an icon ImageView beside an
 * EditText. It forwards the icon, input type and text to callers.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnemex.baike.R;

public class LoginEditView extends RelativeLayout {

	private ImageView iconView;
	private EditText editText;

	public LoginEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public LoginEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoginEditView(Context context) {
		super(context);
		initView();
	}

	private void initView() {

		View view = View.inflate(getContext(), R.layout.view_login_edit, this);
		iconView = (ImageView) view.findViewById(R.id.iv_login_et_first);
		editText = (EditText) view.findViewById(R.id.et_login_et_first);
		// Focusing the field selects its whole text, so typing replaces it.
		editText.setSelectAllOnFocus(true);
	}

	public void setImageDrawable(Drawable drawable) {

		iconView.setImageDrawable(drawable);
	}

	public void setImageResource(int resId) {
		iconView.setImageResource(resId);
	}

	public EditText getEdit() {

		return editText;
	}

	public ImageView getImageView() {

		return iconView;
	}

	public void setInputType(int type) {
		// Passes the type straight through, so callers can switch the row to, for example,
		// password input.
		editText.setInputType(type);
	}

	public String getText() {

		// Returns the text with surrounding whitespace removed, so input of only spaces comes back
		// empty.
		return editText.getText().toString().trim();
	}
}
