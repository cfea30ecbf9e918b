/*
 * Search action listener holding a CategorySearchView; its onSearchAction does nothing, so a
 * search action routed here has no effect.
 */
package com.telnemex.baike.view;

/**
 * No-op implementation of the search action listener.
 * 
 */
class CategorySearchCallbackAdapter implements CategorySearchView.OnSearchActionListener {
	final CategorySearchView searchView;

	CategorySearchCallbackAdapter(CategorySearchView searchView) {
		super();
		this.searchView = searchView;
	}

	@Override
	public void onSearchAction() {

	}
}
