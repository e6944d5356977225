/*
 * Pages through adapter items in a RecyclerView whose LinearLayoutManager and PagerSnapHelper make
 * each item a snapped page, while autoPlayTask moves one page ahead every INTERVAL and reposts
 * itself. startPlay and stopPlay keep the playing flag in step with the posted task; they run on
 * setAdapter, window attach and detach, and touch down, up and cancel, and a start only posts when
 * attached with more than one item.
 */
package com.elsatia.calligraphy.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图：内部是一个按页吸附的 RecyclerView，多于一页时每隔几秒自动翻到下一页，最后一页之后回到第一页。
 * 手指按住时暂停。
 */
open class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context)
    private var playing = false

    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 1) {
                // The current page is the snapped view's position, or 0 before anything has
                // snapped.
                val current = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: 0
                val next = (current + 1) % count
                // Past the last page it jumps to 0 unanimated, e.g. with 5 items page 4 goes
                // straight to 0; other steps smooth-scroll.
                if (next == 0) recyclerView.scrollToPosition(0) else recyclerView.smoothScrollToPosition(next)
            }
            postDelayed(this, INTERVAL)
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    protected fun setOrientation(orientation: Int) {
        layoutManager.orientation = orientation
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
        startPlay()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopPlay()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPlay()
    }

    override fun onDetachedFromWindow() {
        stopPlay()
        super.onDetachedFromWindow()
    }

    private fun startPlay() {
        // Stopping first removes a queued task, so starts from touch-up, attach and setAdapter
        // never stack two timers.
        stopPlay()
        if ((recyclerView.adapter?.itemCount ?: 0) > 1 && isAttachedToWindow) {
            playing = true
            postDelayed(autoPlayTask, INTERVAL)
        }
    }

    private fun stopPlay() {
        if (playing) {
            playing = false
            removeCallbacks(autoPlayTask)
        }
    }

    interface OnBannerItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    companion object {
        private const val INTERVAL = 4000L
    }
}
