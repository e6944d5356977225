// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: a FrameLayout
// around a RecyclerView that calls the load-more listener when a scroll leaves the list at its end
// (canScrollVertically(1) == false), unless a load is running (until finishLoadMore*) or there is no more data.
// A ClassicsFooter child is pinned to the bottom and shown only while loading. No pull-to-refresh gesture.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshLayout {

    private var enableRefresh = true
    private var enableLoadMoreWhenContentNotFull = true
    private var enableFooterFollowWhenNoMoreData = false
    private var noMoreData = false
    private var loading = false
    private var loadMoreListener: OnLoadMoreListener? = null
    private var footer: ClassicsFooter? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrolledDown = dy > 0 || (dy == 0 && recyclerView.canScrollVertically(-1))
            if (scrolledDown && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(scrollListener)
        if (child is ClassicsFooter) {
            footer = child
            (child.layoutParams as? LayoutParams)?.gravity = Gravity.BOTTOM
            child.visibility = GONE
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        (child as? RecyclerView)?.removeOnScrollListener(scrollListener)
    }

    private fun loadMore() {
        val listener = loadMoreListener ?: return
        if (loading || noMoreData) return
        setLoading(true)
        listener.onLoadMore(this)
    }

    override fun setEnableRefresh(enabled: Boolean): RefreshLayout = apply { enableRefresh = enabled }

    /**
     * Only stored: here a list too short to scroll never loads more, as onScrolled needs a
     * downward scroll or room above, while in SmartRefreshLayout this flag lets such a list load
     * more.
     */
    override fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): RefreshLayout =
        apply { enableLoadMoreWhenContentNotFull = enabled }

    /**
     * Only stored; the footer stays hidden here once data runs out, unlike SmartRefreshLayout.
     */
    override fun setEnableFooterFollowWhenNoMoreData(enabled: Boolean): RefreshLayout =
        apply { enableFooterFollowWhenNoMoreData = enabled }

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout = apply { loadMoreListener = listener }

    override fun setNoMoreData(noMoreData: Boolean): RefreshLayout = apply { this.noMoreData = noMoreData }

    override fun finishLoadMore(): RefreshLayout = apply { setLoading(false) }

    override fun finishLoadMoreWithNoMoreData(): RefreshLayout = apply {
        setLoading(false)
        noMoreData = true
    }

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        footer?.visibility = if (loading) VISIBLE else GONE
    }
}
