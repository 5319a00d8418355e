/*
 * Feeds a pager from a fragment list that is set after construction. The pager takes its page
 * count from getCount and each page from getItem by index.
 */
package com.lordator.medicine.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lordator.medicine.ui.base.BaseFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PagerHomeAdapter extends FragmentPagerAdapter {
    private List<? extends BaseFragment> fragments;

    public PagerHomeAdapter(FragmentManager fm) {
        super(fm);
    }

    public List< ? extends BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<? extends BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // An unset list counts as zero pages instead of causing a failure.
        return fragments == null ? 0 : fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Relies on the list being set, since the pager only asks for positions below getCount.
        return fragments.get(position);
    }
}
