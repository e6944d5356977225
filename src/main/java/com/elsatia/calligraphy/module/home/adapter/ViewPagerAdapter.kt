/*
 * Serves a fixed list of fragments to a pager. A null list reports zero pages, so the pager asks
 * getItem for nothing.
 */
package com.elsatia.calligraphy.module.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>?):FragmentPagerAdapter(fm){

    override fun getItem(position: Int): Fragment {
        return mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }
}
