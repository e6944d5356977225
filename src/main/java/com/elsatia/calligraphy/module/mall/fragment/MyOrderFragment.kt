/*
 * Shows the order screen: a back button that finishes the activity, and a ViewPager2 with four
 * OrderListFragment pages, each created with a different status argument. The pages are built once
 * in initView and kept in the fragments list. A FragmentStateAdapter hands them out by index. A
 * TabLayout labels each page from a parallel titles list by position. Swiping is turned off, so
 * the user changes pages by tapping tabs.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyOrderFragment : BaseFragment() {
    /**
     * Holds the pages in tab order, so position i must match titles[i].
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        // The order of these four calls sets each page's position, and each status argument pairs
        // with the title at the same index.
        fragments.add(OrderListFragment.newInstance("8"))
        fragments.add(OrderListFragment.newInstance("0"))
        fragments.add(OrderListFragment.newInstance("1"))
        fragments.add(OrderListFragment.newInstance("3"))
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the instance built earlier for this position instead of creating a new
            // fragment.
            override fun createFragment(position: Int): Fragment {
                val fragment: Fragment = fragments[position]
                return fragment
            }
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager2).also {
            it.adapter = adapter
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager2).also {
            it.isUserInputEnabled = false
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager2).also {
            // With only four pages, a limit of 4 keeps every page alive once it is loaded, so
            // switching tabs does not recreate them.
            it.offscreenPageLimit = 4
        }


        // Indexed by tab position through the mediator, so it must have as many entries as the
        // fragments list.
        val titles: List<String> = listOf("全部", "待付款", "待发货", "已完成")
        requireView().findViewById<TabLayout>(R.id.tabLayout).let {
            // The colour has zero alpha, so tapping a tab shows no ripple.
            it.setTabRippleColor(
                ColorStateList.valueOf(Color.parseColor("#00000000"))
            )
        }
        // Must be attached after the pager's adapter is set, because attach needs an adapter to
        // build the tabs.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.view_pager2),
            { tab, position -> tab.text = titles[position] }).attach()

    }
}
