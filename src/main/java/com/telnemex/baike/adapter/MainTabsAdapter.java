/*
 * Fragment pager adapter for the main tabs. The page count and titles come from the tab_names
 * string array, and each page's fragment is requested from VPFragmentFactory by position.
 * destroyItem is overridden with an empty body, so FragmentPagerAdapter's step that detaches a
 * fragment leaving the pager never runs.
 */
package com.telnemex.baike.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telnemex.baike.R;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.util.AndroidUtils;

public class MainTabsAdapter extends FragmentPagerAdapter {

    private String[] tabNames = AndroidUtils.getStringArrayRes(R.array.tab_names);

    public MainTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public Fragment getItem(int position) {
        return VPFragmentFactory.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
