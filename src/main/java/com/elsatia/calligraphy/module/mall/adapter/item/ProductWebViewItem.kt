/*
 * A frame view that embeds a WebViewFragment showing the product's web page into its
 * web_view_container. The host fragment and the product are passed in through separate setters and
 * kept in two fields. setData then uses the host's child fragment manager to put the page in
 * place. setFragment and setProductBean must be called before setData, or setData does nothing.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.webview.fragment.WebViewFragment

/**
 * 商品详情的图文介绍（网页）
 */
class ProductWebViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var productBean: ProductDetailBean? = null
    private var parentFragment: Fragment? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.product_web_view_item, this, true)
    }

    fun setFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    fun setProductBean(productDetailBean: ProductDetailBean) {
        this.productBean = productDetailBean
    }

    fun setData() {
        try {
            // The child fragment manager is used only while the host fragment is added, so a
            // detached host or a missing one skips the whole step.
            if (parentFragment != null && parentFragment!!.isAdded) {
                val childFragmentManager = parentFragment!!.childFragmentManager
                val fragmentTransaction = childFragmentManager.beginTransaction()
                // A null bean or an empty url leaves the transaction begun but uncommitted, so the
                // container keeps whatever it showed before.
                if (productBean != null && !TextUtils.isEmpty(productBean?.url)) {
                    val bundle = Bundle()
                    bundle.putString("url", productBean?.url)
                    // The two bundle keys are read by WebViewFragment; showTitle false asks it to
                    // hide its title.
                    bundle.putBoolean("showTitle", false)
                    val fragment = WebViewFragment.newInstance(bundle)
                    // replace swaps out any earlier page in the container, so repeated setData
                    // calls do not stack fragments. commitAllowingStateLoss lets the commit
                    // proceed even after the host has saved its state.
                    fragmentTransaction.replace(R.id.web_view_container, fragment).commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {

        }
    }
}
