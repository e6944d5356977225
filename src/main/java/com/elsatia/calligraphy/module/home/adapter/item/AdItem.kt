/*
 * Shows banner ads in a vertical banner layout and routes taps on them. setData puts each banner's
 * image into a list for a new AdAdapter, installs a click handler and hands the adapter to the
 * banner view. A tap goes to the listener from setClickListener if one is set; otherwise it opens
 * the banner's URL.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.adapter.AdAdapter
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.webview.util.AppNavigator
import com.elsatia.calligraphy.module.webview.util.WebViewUtil
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.banner.BannerLayout
import com.elsatia.calligraphy.widget.banner.BannerVerticalLayout

class AdItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var adAdapter: AdAdapter? = null
    /**
     * Read only when a banner is tapped, so setClickListener works whether it is called before or
     * after setData.
     */
    private var listener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ad_layout, this, true)
    }

    fun setData(banners: List<BannerBean>) {
        val list = ArrayList<String>()
        for (bannerBean in banners) {
            list.add(bannerBean.images)
        }
        adAdapter = AdAdapter(context, list)
        adAdapter?.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tag carries the tapped index, because onClick receives only the view.
                view.setTag(position)
                if (listener != null) {
                    listener?.onClick(view)
                } else {
                    // position indexes banners directly because the image list was built in the
                    // same order. A valid URL is opened in the app; otherwise a toast says more
                    // content is coming.
                    val bannerBean = banners[position]
                    if (WebViewUtil.isCorrectUrl(bannerBean.url)) {
                        AppNavigator.startActivityFromUrl(context, bannerBean.url ?: "")
                    } else {
                        ToastUtil.showShortToast(context, "软件功能升级，更多精彩内容敬请期待！")
                    }
                }
            }
        })
        findViewById<BannerVerticalLayout>(R.id.banner).setAdapter(adAdapter!!)
    }

    fun setMarginTop(marginTop: Int?) {
        marginTop?.let {
            // The cast throws if layoutParams is null or not MarginLayoutParams; the value is in
            // dp and converted to pixels.
            val marginLayoutParams = layoutParams as MarginLayoutParams
            marginLayoutParams.topMargin = DensityUtil.dip2px(it)
        }
    }

    fun setMarginBottom(marginBottom: Int?) {
        marginBottom?.let {
            val marginLayoutParams = layoutParams as MarginLayoutParams
            marginLayoutParams.bottomMargin = DensityUtil.dip2px(it)
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.listener = listener
    }
}
