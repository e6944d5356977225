/*
 * Banner click handler. It maps the tapped page back to its BannerBean through the page index
 * stored in the view's tag, then navigates to the url or shows a toast, the same way the category
 * icons do.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.webview.util.AppNavigator
import com.elsatia.calligraphy.module.webview.util.WebViewUtil
import com.elsatia.calligraphy.util.ToastUtil

/**
 * 首页 banner 点击：HomeBannerItem 把页码放在 view.tag
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeBannerItemLambda1x1(
    private val `parent`: LearnFragmentEpoxyControllerClosure,
    private val `banners`: List<BannerBean>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing or non-Int tag ends the click silently.
        val position = view.tag as? Int ?: return
        // Out-of-range indices are ignored: with 3 banners, a tag of 5 gives null and nothing
        // happens.
        val bannerBean = banners.getOrNull(position) ?: return
        if (WebViewUtil.isCorrectUrl(bannerBean.url)) {
            AppNavigator.startActivityFromUrl(parent.fragment.context!!, bannerBean.url ?: "")
        } else {
            ToastUtil.showShortToast(parent.fragment.context!!, "软件功能升级，更多精彩内容敬请期待！")
        }
    }
}
