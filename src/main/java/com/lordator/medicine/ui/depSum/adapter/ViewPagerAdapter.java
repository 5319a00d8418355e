/*
 * Serves a fixed array of fragments to a ViewPager through FragmentPagerAdapter. The page count is
 * the array length, and position i returns fragments[i].
 */
package com.lordator.medicine.ui.depSum.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array passed in is kept as given; later changes to it change what the pager sees.
     */
    private Fragment[] fragments;

    public ViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int i) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return fragments[i];
    }
}
