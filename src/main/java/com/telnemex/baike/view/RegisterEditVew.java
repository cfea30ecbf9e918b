/*
 * Labelled input row that inflates a layout with a left label and an edit field into itself, then
 * forwards label text, hints, input type, IME options and editor actions to those views.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.baike.R;

public class RegisterEditVew extends RelativeLayout {
	private TextView leftText;
	private EditText edit;

	public RegisterEditVew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RegisterEditVew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RegisterEditVew(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Inflating with this as root attaches the layout to this view, so the findViewById calls
		// below find the label and field among its children.
		View view = View.inflate(getContext(), R.layout.view_register_edit,
				this);
		leftText = (TextView) view.findViewById(R.id.tv_register_edit_left);
		edit = (EditText) view.findViewById(R.id.et_register_edit);
		// Every constructor runs init, so select-all-on-focus is on from creation; setImeOptions
		// sets it again.
		selectAllOnFocus();
	}

	public void setImeOptions(int imeOptions) {
		edit.setImeOptions(imeOptions);
		edit.setSelectAllOnFocus(true);
	}

	private void selectAllOnFocus() {
		edit.setSelectAllOnFocus(true);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		edit.setOnEditorActionListener(listener);
	}

	public void setInputType(int type) {
		edit.setInputType(type);
	}

	public void setLeftText(CharSequence text) {
		leftText.setText(text);
	}

	public void setLeftText(int resId) {
		leftText.setText(resId);
	}

	public void setHint(int resId) {
		edit.setHint(resId);
	}

	public void setHint(CharSequence hint) {
		edit.setHint(hint);
	}

	public EditText getEdit() {
		return edit;
	}
}
