/*
 * Serves a list of fragments, with optional titles, to a ViewPager through FragmentPagerAdapter
 * with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed state.
 * The setters store the caller's lists by reference and then notify the pager.
 */
package com.lordator.medicine.ui.base.mvvm.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 用于ViewPager切换Fragment
 */
@SuppressLint("WrongConstant")
class BasePagerFgAdapter(fm: FragmentManager) : FragmentPagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private var fragments: MutableList<Fragment>? = null
    private var pagerTitles: MutableList<String>? = null

    fun getFragments(): MutableList<Fragment>? {
        return fragments
    }

    fun setFragments(fgList: MutableList<Fragment>?) {
        fragments = fgList
        notifyDataSetChanged()
    }

    fun setFragmentsAndTitles(fgList: MutableList<Fragment>?, pagerTitles: MutableList<String>?) {
        fragments = fgList
        this.pagerTitles = pagerTitles
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles are given, the list needs an entry for every page position.
        return if (pagerTitles.isNullOrEmpty())
            ""
        else
            pagerTitles!![position]
    }
}
