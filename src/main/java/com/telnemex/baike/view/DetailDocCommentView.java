/*
 * A comment bar that inflates view_detail_doc_comment_def into itself. It exposes a share button
 * and a comment EditText that cannot be typed into, leaving callers to attach behaviour to both.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.telnemex.baike.R;

public class DetailDocCommentView extends RelativeLayout {

	private ImageButton shareButton;
	private EditText commentEdit;

	public DetailDocCommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public DetailDocCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public DetailDocCommentView(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		
		View view = View.inflate(getContext(), R.layout.view_detail_doc_comment_def, this);
		shareButton = (ImageButton)view.findViewById(R.id.ib_detail_doc_share_comment_def);
		commentEdit = (EditText)view.findViewById(R.id.et_detail_doc_comment_def);
		// With no key listener the field takes no typed input, but it can still be clicked.
		commentEdit.setKeyListener(null);
	}
	public ImageButton getShareImageButton() {
		
		return shareButton;
	}
	
	public EditText getEditText() {
		return commentEdit;
	}
}
