/*
 * Fragment pager adapter that gets its fragments from VPMineFragmentFactory by position and takes
 * its page count from the length of the titles array. setTitles must be called before the pager
 * asks for getCount, because titles starts unset. destroyItem is empty, so pages are never
 * detached.
 */
package com.telnemex.baike.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telnemex.baike.fragment.VPMineFragmentFactory;

public class SimpleTabsAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public SimpleTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return VPMineFragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
