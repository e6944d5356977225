/*
 * Hands a ViewPager2 the prebuilt fragment at each page position, so the page count is the list's
 * size.
 */
package com.elsatia.calligraphy.module.question.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 题目页面适配器（ViewPager2），每一页是一道题的Fragment
 */
class QuestionFragmentAdapter(fragment: Fragment, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
