/*
 * Turns the search field into a launcher: gaining focus opens SearchActivity, and focus is cleared
 * either way.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.activity.SearchActivity;
import com.telnemex.baike.engine.ActivityLauncher;

class CategorySearchFocusListener implements View.OnFocusChangeListener {
    final VPCategoryFragment fragment;

    CategorySearchFocusListener(VPCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus){
        ActivityLauncher.launch(fragment.getActivity(), SearchActivity.class);
      }
      // Clearing focus lets the next tap gain focus again and open the search page again.
      fragment.searchEditText.clearFocus();
    }


}
