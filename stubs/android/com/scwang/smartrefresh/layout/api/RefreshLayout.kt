// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the
// load-more side of its layout API that the app uses.
package com.scwang.smartrefresh.layout.api

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

interface RefreshLayout {
    fun setEnableRefresh(enabled: Boolean): RefreshLayout
    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): RefreshLayout
    fun setEnableFooterFollowWhenNoMoreData(enabled: Boolean): RefreshLayout
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout
    fun setNoMoreData(noMoreData: Boolean): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun finishLoadMoreWithNoMoreData(): RefreshLayout
}
