/*
 * Shows invitation records as two tabs, registrations and payments, each backed by a child
 * fragment in a pager. onViewCreated calls initView, which lays out the header, links the tab
 * strip to the pager, then fills the parallel title and fragment lists and attaches the adapter
 * built from them.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.imitate.adapter.TabViewPagerAdapter
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.widget.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class InviteRecordFragment : BaseFragment() {
    private lateinit var viewPagerAdapter: TabViewPagerAdapter

    /**
     * Parallel to titles: the fragment at index i is paged under the title at index i, so both
     * lists must be added to in the same order.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invite_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Relies on requireView, so it must only run after onCreateView has returned the inflated
     * layout, as it does from onViewCreated.
     */
    private fun initView() {
        //设置statusbar status_bar_place_holder_fl
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(
            0,
            StatusBarCompat.getStatusBarHeight(activity!!),
            0,
            0
        )
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(View.OnClickListener { view: View? ->
            findNavController().navigateUp()
        })
        // The tabs are linked before the pager has an adapter; they take their labels from the
        // adapter once it is set below.
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(requireView().findViewById<NoScrollViewPager>(R.id.pager))
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#00000000")))

        titles.add("邀请注册记录")
        titles.add("邀请付费记录")
        mFragments.add(InviteRegisterRecordFragment.newInstance())
        mFragments.add(InvitePayRecordFragment.newInstance())
        viewPagerAdapter = TabViewPagerAdapter(
            childFragmentManager,
            mFragments,
            titles,
        )
        requireView().findViewById<NoScrollViewPager>(R.id.pager).adapter = viewPagerAdapter
        viewPagerAdapter.notifyDataSetChanged()
        // A limit equal to the page count (2 here) keeps both record fragments alive when
        // switching tabs instead of rebuilding them.
        requireView().findViewById<NoScrollViewPager>(R.id.pager).offscreenPageLimit =
            mFragments.size
    }


}
