/*
 * Configurable title bar that inflates a layout into itself and binds left, right and centre
 * views. Each side keeps flags for whether its container shows and which of its two children (text
 * or image button) shows, and an update method reapplies every flag after each change. In the
 * centre are a title and a search field; TitleBarTextWatcher toggles the field's delete button,
 * and TitleBarDeleteClickListener clears the field. Background calls go to the inner root layout.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.baike.R;

public class TitleBar extends RelativeLayout {

	private RelativeLayout rootLayout;

	private RelativeLayout leftLayout;
	private RelativeLayout rightLayout;
	private RelativeLayout searchLayout;

	private ImageButton leftImageButton;

	private Button leftButton;
	private TextView titleText;
	private ImageButton rightImageButton;
	private Button rightButton;
	/**
	 * Package-visible so TitleBarTextWatcher and TitleBarDeleteClickListener can reach the delete
	 * button and the search field.
	 */
	ImageButton deleteButton;
	EditText searchEdit;

	/**
	 * leftVisible governs the left container, and leftIsButton and leftIsImage pick which child
	 * shows; each show method sets one of the two true and the other false.
	 */
	private boolean leftVisible;
	private boolean leftIsButton;
	private boolean leftIsImage;

	/**
	 * Right side: rightVisible governs the container, rightIsText and rightIsImage pick which child
	 * shows, as on the left.
	 */
	private boolean rightVisible;
	private boolean rightIsImage;
	private boolean rightIsText;

	/**
	 * Starts false and is set only by setTitleText.
	 */
	private boolean titleVisible;

	/**
	 * Listens for key events.
	 */
	public interface OnKeyEventListener {
		/**
		 * Called with a key code and its event.
		 */
		void onKeyEvent(int keyCode, KeyEvent event);

	}

	public interface OnTitleBarTapListener {
		void onTap(View v);
	}

	public interface OnTitleBarSecondTapListener {
		void onSecondTap(View v);
	}

	/**
	 * Called after the delete button has cleared the search text.
	 */
	public interface OnDeleteClickListener {
		void onDeleteClick(View v);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public TitleBar(Context context) {
		super(context);
		initViews();
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		View view = View.inflate(getContext(), R.layout.view_title_bar, this);
		bindLeftViews(view);
		bindRightViews(view);
		bindCenterViews(view);
	}

	private void bindCenterViews(View view) {
		rootLayout = (RelativeLayout) view.findViewById(R.id.rl_titlebar_root);
		titleText = (TextView) view.findViewById(R.id.tv_title_bar_title);
		searchLayout = (RelativeLayout) view
				.findViewById(R.id.rl_titlebar_edittext);
		deleteButton = (ImageButton) view
				.findViewById(R.id.ib_titlebar_delete);
		searchEdit = (EditText) view.findViewById(R.id.et_titlebar_search);
		searchEdit.addTextChangedListener(new TitleBarTextWatcher(this));

		// Installs the default delete behaviour, which clears the text, before any caller supplies
		// a listener; a later call replaces it.
		setOnDeleteButtonClickListener(null);
	}

	/**
	 * Sets the title text size for this titlebar. See
	 * {@link TextView#setTextSize(float)}.
	 * 
	 * @param size
	 *            The scaled pixel size.
	 */
	public void setTitleTextSize(float size) {
		titleText.setTextSize(size);
	}

	/**
	 * Sets the title text size for this titlebar. See
	 * {@link TextView#setTextSize(int, float)}.
	 * 
	 * @param unit
	 *            The desired dimension unit.
	 * @param size
	 *            The desired size in the given units.
	 */
	public void setTitleTextSize(int unit, float size) {
		titleText.setTextSize(unit, size);
	}

	private void bindRightViews(View view) {
		rightLayout = (RelativeLayout) view
				.findViewById(R.id.rl_titlebar_right);
		rightImageButton = (ImageButton) view
				.findViewById(R.id.ib_title_bar_right);
		rightButton = (Button) view.findViewById(R.id.btn_titlebar_right);
	}

	private void bindLeftViews(View view) {
		leftLayout = (RelativeLayout) view.findViewById(R.id.rl_titlebar_left);
		leftImageButton = (ImageButton) view
				.findViewById(R.id.ib_titlebar_left);
		leftButton = (Button) view.findViewById(R.id.btn_titlebar_left);
	}

	/**
	 * @param listener
	 *            the setOnEditorActionListener to set
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		searchEdit.setOnEditorActionListener(listener);
	}

	/**
	 * @param imeOptions
	 *            the imeOptions to set
	 */
	public void setImeOptions(int imeOptions) {
		searchEdit.setImeOptions(imeOptions);
	}

	/**
	 * Each call wraps the given listener, which may be null, in a new TitleBarDeleteClickListener,
	 * so the field is cleared before any callback.
	 */
	public void setOnDeleteButtonClickListener(OnDeleteClickListener listener) {
		deleteButton.setOnClickListener(new TitleBarDeleteClickListener(this,
				listener));
	}

	public void setShowTitleText() {
		titleText.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows both the search container and the field, then returns the field so the caller can set
	 * it up further.
	 */
	public EditText showSearchEdit() {
		searchLayout.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.VISIBLE);
		return searchEdit;
	}

	public void setTitleText(String title) {
		titleVisible = true;
		titleText.setText(title);
		updateTitleVisibility();
	}

	private void updateTitleVisibility() {
		if (titleVisible)
			titleText.setVisibility(View.VISIBLE);
		else
			titleText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Switches the left side to the text button and shows the container; null or empty text keeps
	 * the current label. Returns the button so the caller can attach listeners or style it.
	 */
	public Button showLeftText(String text) {
		leftVisible = true;
		leftIsButton = true;
		leftIsImage = false;
		if (!TextUtils.isEmpty(text))
			leftButton.setText(text);
		updateLeftVisibility();
		return leftButton;
	}

	/**
	 * resId 0 keeps the current image, so showLeftIcon(0) only switches the left side to the image
	 * button.
	 */
	public ImageButton showLeftIcon(int resId) {
		leftVisible = true;
		leftIsButton = false;
		leftIsImage = true;
		if (resId != 0)
			leftImageButton.setImageResource(resId);
		updateLeftVisibility();
		return leftImageButton;
	}

	/**
	 * The listener goes to whichever left child is chosen at the time of the call, so call this
	 * after showLeftText or showLeftIcon; before either, it is dropped, and switching sides later
	 * does not move it.
	 */
	public void setLeftOnClickListener(OnClickListener l) {
		if (leftIsButton)
			leftButton.setOnClickListener(l);
		else if (leftIsImage)
			leftImageButton.setOnClickListener(l);
	}

	/**
	 * Reapplies all three left flags; hidden views use INVISIBLE, so they keep their space in the
	 * layout.
	 */
	private void updateLeftVisibility() {
		if (leftVisible)
			leftLayout.setVisibility(View.VISIBLE);
		else
			leftLayout.setVisibility(View.INVISIBLE);
		if (leftIsButton)
			leftButton.setVisibility(View.VISIBLE);
		else
			leftButton.setVisibility(View.INVISIBLE);
		if (leftIsImage)
			leftImageButton.setVisibility(View.VISIBLE);
		else
			leftImageButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Colour and resource backgrounds go to the inner root layout rather than this view.
	 */
	@Override
	public void setBackgroundColor(int color) {
		rootLayout.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		rootLayout.setBackgroundResource(resid);
	}

	/**
	 * As on the left, resId 0 leaves the current right image unchanged but still switches the
	 * right side to the image button.
	 */
	public Button showRightIcon(int resId) {
		rightVisible = true;
		rightIsImage = true;
		rightIsText = false;
		if (resId != 0)
			rightImageButton.setImageResource(resId);
		updateRightVisibility();
		return rightButton;
	}

	/**
	 * Null or empty text keeps the current label; the text button replaces the image button on the
	 * right.
	 */
	public Button showRightText(String text) {
		rightVisible = true;
		rightIsImage = false;
		rightIsText = true;
		if (!TextUtils.isEmpty(text))
			rightButton.setText(text);
		updateRightVisibility();
		return rightButton;
	}

	/**
	 * Changes only the container, so hiding and then showing it again restores whichever child was
	 * last chosen.
	 */
	public void setShowLeftLayout(boolean show) {
		leftVisible = show;
		updateLeftVisibility();
	}

	public void setShowRightLayout(boolean show) {
		rightVisible = show;
		updateRightVisibility();
	}

	private void updateRightVisibility() {
		if (rightVisible)
			rightLayout.setVisibility(View.VISIBLE);
		else
			rightLayout.setVisibility(View.INVISIBLE);
		if (rightIsImage)
			rightImageButton.setVisibility(View.VISIBLE);
		else
			rightImageButton.setVisibility(View.INVISIBLE);
		if (rightIsText)
			rightButton.setVisibility(View.VISIBLE);
		else
			rightButton.setVisibility(View.INVISIBLE);
	}

	public Button getRightButton() {
		return rightButton;
	}

	public ImageButton getRightImageButton() {
		return rightImageButton;
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public ImageButton getLeftImageButton() {
		return leftImageButton;
	}

}
