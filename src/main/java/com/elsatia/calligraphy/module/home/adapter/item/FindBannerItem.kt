/*
 * Shows banners in a vertical banner layout and forwards taps. setData builds a FindBannerAdapter
 * from each banner's image, installs a click handler, and hands the adapter to the banner view.
 * Unlike AdItem, a tap does nothing unless a listener was set through setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.adapter.FindBannerAdapter
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.widget.banner.BannerLayout
import com.elsatia.calligraphy.widget.banner.BannerVerticalLayout

class FindBannerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var bannerAdapter: FindBannerAdapter? = null
    /**
     * Read at tap time, so a listener set after setData still receives clicks.
     */
    private var listener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.find_banner_layout, this, true)
    }

    fun setData(banners: List<BannerBean>) {
        val list = ArrayList<String>()
        for (bannerBean in banners) {
            list.add(bannerBean.images)
        }
        bannerAdapter = FindBannerAdapter(context, list)
        bannerAdapter?.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tag carries the tapped banner's index, since the listener's onClick receives
                // only the view.
                view.setTag(position)
                listener?.onClick(view)
            }
        })
        findViewById<BannerVerticalLayout>(R.id.banner).setAdapter(bannerAdapter!!)
    }

    fun setClickListener(listener: OnClickListener?) {
        this.listener = listener
    }
}
