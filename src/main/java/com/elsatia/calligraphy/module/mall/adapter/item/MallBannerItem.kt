/*
 * Shows a banner carousel inside a frame inflated from mall_banner_item. setData turns the beans
 * into their images, wraps them in a new MallBannerAdapter and gives it to the banner view. Taps
 * come back through the adapter's item-click callback and go on to the single stored click
 * listener.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.adapter.MallBannerAdapter
import com.elsatia.calligraphy.module.mall.model.bean.MallBannerBean
import com.elsatia.calligraphy.widget.banner.BannerLayout
import kotlinx.android.synthetic.main.mall_banner_item.view.*

class MallBannerItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var bannerAdapter : MallBannerAdapter? = null
    // Read at tap time, not when setData runs, so setClickListener may be called before or after
    // setData and the latest value wins; null makes taps do nothing.
    private var listener: OnClickListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.mall_banner_item,this,true)
    }
    fun setData(banners: List<MallBannerBean>){
        val images = banners.map { it.images }.toMutableList()
        bannerAdapter = MallBannerAdapter(context!!,images)
        bannerAdapter?.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // the position travels in the tag so the shared listener knows which banner was hit
                view.setTag(position)
                listener?.onClick(view)
            }
        })
        banner.setAdapter(bannerAdapter!!)
    }
    fun setClickListener(listener: OnClickListener?){
        this.listener = listener
    }
}
