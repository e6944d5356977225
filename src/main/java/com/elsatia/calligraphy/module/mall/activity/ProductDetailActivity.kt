/*
 * Shows one product's detail page through a NavHostFragment on the product-detail graph, fed with
 * the product id that the launcher put in the intent, and uses a transparent status bar color.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class ProductDetailActivity : BaseActivity() {

    companion object {
        fun toProductDetailActivity(context: Context, productId: String) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("productId", productId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        StatusBarCompat.setStatusBar(this, Color.TRANSPARENT, 0f, true)
        // Only "productId" is forwarded, copied into a fresh bundle rather than passing the whole
        // extras. If the intent lacks it, getStringExtra returns null and the argument is null.
        val navHost = NavHostFragment.create(R.navigation.nav_product_detail_graph,
            bundleOf("productId" to intent.getStringExtra("productId")))
        supportFragmentManager.beginTransaction().replace(R.id.nav_host, navHost)
            .setPrimaryNavigationFragment(navHost).commit()
    }
}
