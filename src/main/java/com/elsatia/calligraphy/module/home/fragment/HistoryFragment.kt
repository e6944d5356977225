/*
 * Builds a tabbed history screen whose back button finishes the host activity. Three child
 * fragments (courses, imitate, knowledge) and three titles are paired by index and given to
 * TabViewPagerAdapter. The tab layout follows the pager, so the adapter's titles label the tabs.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.imitate.adapter.TabViewPagerAdapter
import kotlinx.android.synthetic.main.fragment_history.*

class HistoryFragment : BaseFragment() {
    private lateinit var viewPagerAdapter: TabViewPagerAdapter
    private val mFragments = mutableListOf<Fragment>()
    private val titles: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        back_iv.setOnClickListener {
            activity?.finish()
        }
        // Linking happens before the adapter is set; the tabs fill in once the adapter is attached
        // below.
        tab_layout.setupWithViewPager(pager)
        // A fully transparent ripple colour hides the press ripple on the tabs.
        tab_layout.tabRippleColor = ColorStateList.valueOf(Color.parseColor("#00000000"))
        titles.add("视频课程")
        titles.add("临帖教学")
        titles.add("精选")

        // The order here must match the titles above, because the adapter pairs fragments and
        // titles by position.
        mFragments.add(HistoryCourseFragment.newInstance())
        mFragments.add(HistoryImitateFragment.newInstance())
        mFragments.add(HistoryKnowledgeFragment.newInstance())
        viewPagerAdapter = TabViewPagerAdapter(childFragmentManager, mFragments, titles)
        pager.adapter = viewPagerAdapter
        viewPagerAdapter.notifyDataSetChanged()
        // A limit equal to the page count (3) keeps every child page alive, so switching tabs does
        // not destroy or refetch a page.
        pager.offscreenPageLimit = mFragments.size

    }
}
