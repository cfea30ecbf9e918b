/*
 * A search box that inflates view_category_edittext into itself. It wires a TextWatcher and an
 * editor-action listener to the EditText, and a clear button that starts hidden. Search actions
 * reach an OnSearchActionListener, which defaults to a CategorySearchCallbackAdapter built for
 * this view and can be swapped with setOnSearchActionListener. Helpers in the package reach the
 * EditText and the show/hide methods directly.
 */
package com.telnemex.baike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.telnemex.baike.R;

public class CategorySearchView extends RelativeLayout {

    private ImageButton clearButton;

    EditText editText;
    /**
     * Initialised while the object is constructed, before initView runs, so a listener exists even
     * if the setter is never called.
     */
    OnSearchActionListener searchListener = new CategorySearchCallbackAdapter(this);

    public void setOnSearchActionListener(OnSearchActionListener searchListener) {
        this.searchListener = searchListener;
    }
    
    public CategorySearchView(Context context) {
        super(context);
        initView();
    }

    public CategorySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategorySearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    private void initView() {
        View.inflate(getContext(), R.layout.view_category_edittext, this);

        editText = (EditText)findViewById(R.id.et_category);
        // Focusing the box selects its whole text, so typing replaces the previous query.
        editText.setSelectAllOnFocus(true);

        clearButton = (ImageButton)findViewById(R.id.ib_category_delete);
        
        // The clear button starts GONE; showClearButton and hideClearButton are protected so
        // package helpers can toggle it.
        hideClearButton();
        
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        // Must come after editText is found, because both listeners are attached to it.
        bindListeners();
    }
    
    protected void hideClearButton() {
    	
    	clearButton.setVisibility(View.GONE);
    }
    
    protected void showClearButton() {
    	
    	clearButton.setVisibility(View.VISIBLE);
    	
    }

    private void bindListeners() {
        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 搜索动作侦听器
     */
    public static interface OnSearchActionListener {
        public void onSearchAction();
    }

}
