/*
 * Builds the category tab: a title bar, a search box, a category list and a clickable tip. It then
 * shows the list and asks the service for categories. The callback and listener classes it creates
 * sit in this package and receive this fragment. That is why the show and hide methods,
 * requestCategories and several fields are package-private: those classes drive the fragment's
 * views through them.
 */
package com.telnemex.baike.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.baike.adapter.CategoryAdapter;
import com.telnemex.baike.base.BaseFragment;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.CategorySearchView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.CategoryInfos;

import java.util.List;

public class VPCategoryFragment extends BaseFragment {
	private static final String TITLE_TEXT = "分类";

	private ListView listView;
	private TextView tipView;
    EditText searchEditText;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    protected List<CategoryInfos.Category> categories;
    CategoryAdapter adapter;

	@Override
	public View createContentView() {

		View categoryView = View.inflate(getActivity(),R.layout.vp_ft_category, null);
		initTitleBar(categoryView);
        initSearch(categoryView);
        initListView(categoryView);
        initTipView(categoryView);

        // initTipView has to run before this call, because hideTip dereferences tipView.
        showListAndHideTip();
        // The request starts each time the fragment's view is created, so a recreated view fetches
        // the categories again.
        requestCategories();
		return categoryView;
	}

    private void showListAndHideTip() {
        showList();
        hideTip();
    }

    final void showTip(){
        tipView.setVisibility(View.VISIBLE);
    }

    final void hideTip(){
        tipView.setVisibility(View.GONE);
    }

    final void hideList(){
        listView.setVisibility(View.GONE);
    }

    final void showList(){
        listView.setVisibility(View.VISIBLE);
    }

    private void initTipView(View view) {
        tipView = (TextView) view.findViewById(R.id.tv_category_tip);
        // The tip is itself clickable, and its listener receives this fragment.
        tipView.setOnClickListener(new VPCategoryClickListener(this));
    }

    final void requestCategories() {
        ServiceHolder.getService().getCategories(new CategoryDataCallback(this));
    }

    private void initListView(View view) {
        listView = (ListView) view.findViewById(R.id.lv_category);
        // A transparent cache hint stops the list from painting a solid background colour while it
        // scrolls.
        listView.setCacheColorHint(Color.TRANSPARENT);
        adapter = new CategoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    private void initSearch(View view) {
        CategorySearchView searchView = (CategorySearchView) view.findViewById(R.id.csv_vp_ft_category);
        searchEditText = searchView.getEditText();
        searchEditText.setOnFocusChangeListener(new CategorySearchFocusListener(this));
        // The cursor stays hidden at first; the focus listener, which receives this fragment,
        // handles focus changes from here on.
        searchEditText.setCursorVisible(false);
    }

    private void initTitleBar(View view) {

        TitleBar titleBar = (TitleBar) view.findViewById(R.id.tb_vp_ft_category);
        // This is a fully opaque ARGB colour, the same value as the last entry of the home header
        // colours.
        titleBar.setBackgroundColor(0xFF2B5D88);
        titleBar.setShowTitleText();
        titleBar.setTitleText(TITLE_TEXT);
    }
}
