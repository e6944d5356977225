/*
 * Builds an image banner from a list of BannerBean values by collecting their image strings into a
 * BannerAdapter, which it attaches to the inflated BannerLayout. A click on any banner page goes
 * to the single listener given to setClickListener, with the page position stored in the clicked
 * view's tag. The listener is read when the click happens, so it can be set before or after
 * setData.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.adapter.BannerAdapter
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.widget.banner.BannerLayout

class HomeBannerItem : FrameLayout {

    private var bannerAdapter: BannerAdapter? = null
    /**
     * Read on each page click rather than captured in setData, so a listener set later still
     * receives clicks; while null, clicks are ignored.
     */
    private var listener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    /**
     * Both shorter constructors chain here, so the layout is inflated once per instance whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateContent(context)

    }

    private fun inflateContent(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_banner_item, this, true)
    }

    fun setData(banners: List<BannerBean>) {
        // One image string per banner, in list order; an empty list gives an adapter with no
        // pages.
        var images: ArrayList<String> = ArrayList()
        banners.forEach {
            images.add(it.images)
        }
        // Each call builds a new adapter and installs it on the BannerLayout, replacing the
        // previous one.
        bannerAdapter = BannerAdapter(context!!, images)
        bannerAdapter?.setOnBannerItemClickListener(object :
            BannerLayout.OnBannerItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The clicked page carries its position as tag for the shared listener
                view.tag = position
                listener?.onClick(view)
            }
        })

        findViewById<BannerLayout>(R.id.banner).setAdapter(
            bannerAdapter!!
        )
    }

    fun setClickListener(listener: OnClickListener?) {
        this.listener = listener
    }
}
