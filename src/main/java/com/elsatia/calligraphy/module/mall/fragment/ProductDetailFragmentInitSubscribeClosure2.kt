/*
 * Sets up the product detail screen's bottom bar and share button when a ProductDetailBean
 * arrives, and sets the collect icon and label from its collected field. Every click listener
 * captures this bean, so each new bean replaces the listeners with ones that act on it. Buy and
 * add-to-cart go straight to ordering or the cart only when isConfirm is true; otherwise both open
 * the SKU picker.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.activity.CartActivity
import com.elsatia.calligraphy.module.mall.activity.ConfirmOrderActivity
import com.elsatia.calligraphy.module.mall.activity.getSkuFromDetail
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.member.fragment.ShareDialogFragment
import com.elsatia.calligraphy.module.member.model.bean.InviteShareBean
import com.elsatia.calligraphy.util.ImageLoadUtil

internal class ProductDetailFragmentInitSubscribeClosure2(
        private val fragment: ProductDetailFragment
) : Function1<@ParameterName(name = "bean") ProductDetailBean?, Unit> {
    override fun invoke(bean: ProductDetailBean?) {
        if (bean == null) {
            return
        }
        // The view and context are asserted non-null, so this must run while the fragment's view
        // exists and the fragment is attached.
        fragment.view!!.findViewById<LinearLayout>(R.id.shop_cart_ll).setOnClickListener {
            CartActivity.toActivity(fragment.context!!)
        }
        fragment.view!!.findViewById<TextView>(R.id.buy_now_tv).setOnClickListener {
            if (bean.isConfirm) {
                ConfirmOrderActivity.toActivity(fragment.context!!, getSkuFromDetail(bean))
            } else {
                fragment.showSkuSelect()
            }
        }
        fragment.view!!.findViewById<TextView>(R.id.add_cart_tv).setOnClickListener {
            if (bean.isConfirm) {
                fragment.addCart(bean)
            } else {
                fragment.showSkuSelect()
            }
        }


        // Only the exact string "1" counts as collected; every other value shows the uncollected
        // text and icon.
        if (bean.collected == "1") {
            fragment.view!!.findViewById<TextView>(R.id.product_collect_tv).text = "已收藏"
            fragment.view!!.findViewById<ImageView>(R.id.product_collect_iv).setImageResource(R.mipmap.product_collected)
        } else {
            fragment.view!!.findViewById<TextView>(R.id.product_collect_tv).text = "收藏"
            fragment.view!!.findViewById<ImageView>(R.id.product_collect_iv).setImageResource(R.mipmap.product_collect)
        }

        fragment.view!!.findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            // The share card takes the bean's title, url and description, with the first entry of
            // bean.image passed through getRealImgUrl as its picture.
            val share = InviteShareBean(bean.title, bean.url, bean.description
                    , ImageLoadUtil.getRealImgUrl(bean.image[0]))
            ShareDialogFragment.newInstance(share).show(fragment.childFragmentManager, "ShareDialogFragment")
        }
    }
}
