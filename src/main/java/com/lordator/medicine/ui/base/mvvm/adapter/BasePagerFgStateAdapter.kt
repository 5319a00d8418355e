/*
 * Serves a list of fragments, with optional titles, to a ViewPager through
 * FragmentStatePagerAdapter, which removes fragments that leave the pager's range and restores
 * them from saved state. Only the current page is resumed. The setters keep the caller's lists by
 * reference and then notify the pager.
 */
package com.lordator.medicine.ui.base.mvvm.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 用于ViewPager标签页切换Fragment
 */
@SuppressLint("WrongConstant")
class BasePagerFgStateAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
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
        // Throws if no list was set; getCount then reports 0, so the pager does not ask for a
        // page.
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (pagerTitles.isNullOrEmpty())
            ""
        else
            pagerTitles!![position]
    }
}
