/*
 * Serves a ViewPager from a caller-built list of fragments. It uses
 * BEHAVIOR_SET_USER_VISIBLE_HINT, so off-screen pages are resumed too and learn their visibility
 * through setUserVisibleHint.
 */
package com.biz.dayao.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed fragment list; titles, when given, label the tabs in the same order.
 */
class FragmentAdapter(
    fm: FragmentManager,
    private val fragmentList: List<Fragment>,
    private val titleList: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * getOrNull yields null when no titles were given or the title list is shorter than the
     * fragment list, which leaves that tab untitled.
     */
    override fun getPageTitle(position: Int): CharSequence? = titleList?.getOrNull(position)
}
