// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), which no registry serves: a ViewPager2 showing one
// page per item (laid out and bound by the holder), reporting page clicks; no auto-play, looping or indicator.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.holder.ViewHolder

class BannerViewPager<T, VH : ViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val viewPager = ViewPager2(context)
    private var holderCreator: HolderCreator<VH>? = null
    private var onPageClickListener: OnPageClickListener? = null
    private val indicatorMargin = IntArray(4)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHolderCreator(holderCreator: HolderCreator<VH>): BannerViewPager<T, VH> = apply {
        this.holderCreator = holderCreator
    }

    /**
     * Here the margins are only stored and no indicator is drawn, whereas in BannerViewPager they
     * place its page indicator.
     */
    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T, VH> = apply {
        intArrayOf(left, top, right, bottom).copyInto(indicatorMargin)
    }

    fun setOnPageClickListener(listener: OnPageClickListener?): BannerViewPager<T, VH> = apply {
        onPageClickListener = listener
    }

    fun create(data: List<T>) {
        val creator = checkNotNull(holderCreator) { "setHolderCreator first" }
        viewPager.adapter = object : RecyclerView.Adapter<PageHolder<T, VH>>() {
            override fun getItemCount() = data.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder<T, VH> {
                val holder = creator.createViewHolder()
                val view = LayoutInflater.from(parent.context).inflate(holder.getLayoutId(), parent, false)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return PageHolder(view, holder)
            }

            override fun onBindViewHolder(pageHolder: PageHolder<T, VH>, position: Int) {
                pageHolder.holder.onBind(pageHolder.itemView, data[position], position, data.size)
                pageHolder.itemView.setOnClickListener { onPageClickListener?.onPageClick(position) }
            }
        }
    }

    private class PageHolder<T, VH : ViewHolder<T>>(itemView: View, val holder: VH) : RecyclerView.ViewHolder(itemView)
}
