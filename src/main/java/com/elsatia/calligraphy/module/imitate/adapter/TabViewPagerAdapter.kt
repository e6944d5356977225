/*
 * Pager adapter that serves a fixed list of fragments with a parallel list of titles for the tabs.
 * The page count follows the fragment list only.
 */
package com.elsatia.calligraphy.module.imitate.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 带标题的ViewPager适配器，标题供TabLayout.setupWithViewPager使用
 */
class TabViewPagerAdapter(
    fm: FragmentManager,
    private val mFragments: List<Fragment>,
    private val mTitles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Returns the instance held in the list; positions come from the pager within 0 until
        // getCount.
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A missing title yields null rather than throwing: with three fragments and two titles,
        // page 2 has no title.
        return mTitles.getOrNull(position)
    }
}
