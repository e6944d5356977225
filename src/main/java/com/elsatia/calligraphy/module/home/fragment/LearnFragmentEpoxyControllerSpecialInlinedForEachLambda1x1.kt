/*
 * Click handler for one category icon on the learning tab. It checks the captured CateBean's url
 * with WebViewUtil.isCorrectUrl, then either lets AppNavigator open the page for that url or shows
 * a short toast.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.home.adapter.item.HomeCateItem
import com.elsatia.calligraphy.module.home.adapter.item.HomeCateItemModel_
import com.elsatia.calligraphy.module.home.model.bean.CateBean
import com.elsatia.calligraphy.module.webview.util.AppNavigator
import com.elsatia.calligraphy.module.webview.util.WebViewUtil
import com.elsatia.calligraphy.util.ToastUtil

/**
 * 分类图标点击：按链接打开对应页面
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(
    private val `cate`: CateBean,
    private val `parent`: LearnFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController
) : OnModelClickListener<HomeCateItemModel_, HomeCateItem> {
    override fun onClick(
        model_: HomeCateItemModel_,
        `item`: HomeCateItem,
        `view`: View,
        position: Int
    ) {
        // A url the check rejects takes the toast branch, so the navigator is only called with
        // urls that passed.
        if (WebViewUtil.isCorrectUrl(cate.url)) {
            // The elvis fallback converts the nullable url into the non-null String the navigator
            // call expects.
            AppNavigator.startActivityFromUrl(parent.fragment.context!!, cate.url ?: "")
        } else {
            ToastUtil.showShortToast(parent.fragment.context!!, "软件功能升级，更多精彩内容敬请期待！")
        }
    }
}
