/*
 * ViewPager that returns false from both touch hooks, so it never intercepts or consumes a touch
 * and no swipe turns its pages.
 */
package com.elsatia.calligraphy.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// 不能左右滑动翻页的 ViewPager，只能通过代码或 Tab 切换
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
