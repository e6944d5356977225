/*
 * Main screen with a bottom navigation bar over a ViewPager of four fragments. initView creates
 * the fragments and adds them to a list, and each fragment's position in that list is its page
 * index. It gives the list to ViewPagerAdapter and, in the selection listener, maps each menu item
 * to its index. The list order and the indexes in the listener must stay in step.
 */
package com.elsatia.calligraphy.module.home.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.home.adapter.ViewPagerAdapter
import com.elsatia.calligraphy.module.home.fragment.FindFragment
import com.elsatia.calligraphy.module.home.fragment.LearnFragment
import com.elsatia.calligraphy.module.home.fragment.MineFragment
import com.elsatia.calligraphy.module.mall.fragment.MallFragment
import com.elsatia.calligraphy.util.StatusBarCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    private lateinit var findFragment:FindFragment
    private lateinit var learnFragment: LearnFragment
    private lateinit var mallFragment: MallFragment
    private lateinit var mineFragment: MineFragment
    private lateinit var mFragments: MutableList<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Uses a transparent status bar, unlike the white one on the other home screens.
        StatusBarCompat.setStatusBar(this, Color.TRANSPARENT,0F,true)

        initView()
    }

    @SuppressLint("RestrictedApi")
    private fun initView() {
        // With a null tint list, the bottom bar draws each icon in its own colors instead of
        // tinting it.
        findViewById<BottomNavigationView>(R.id.navigation).itemIconTintList = null

        learnFragment = LearnFragment.newInstance()
        findFragment = FindFragment.newInstance()
        mallFragment = MallFragment.newInstance()
        mineFragment = MineFragment.newInstance()

        // Order here sets the page indexes: learn 0, find 1, mall 2, mine 3.
        mFragments = ArrayList(4)
        mFragments.add(learnFragment)
        mFragments.add(findFragment)
        mFragments.add(mallFragment)
        mFragments.add(mineFragment)

        // A limit of 4 (the list size) keeps every page alive while switching tabs, so no fragment
        // is torn down and rebuilt.
        viewPager.offscreenPageLimit = mFragments.size
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager,mFragments)

        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.find -> {
                    // Passing false jumps straight to the page without the scroll animation; find
                    // opens index 1, the second fragment added.
                    viewPager.setCurrentItem(1,false)
                }
                R.id.learn -> {
                    viewPager.setCurrentItem(0,false)
                }
                R.id.mall -> {
                    viewPager.setCurrentItem(2,false)
                }
                R.id.mine -> {
                    viewPager.setCurrentItem(3,false)
                }
            }
            // Returning true lets the bar mark the tapped item as selected, even for an id that no
            // branch matches.
            true
        }

    }
}
