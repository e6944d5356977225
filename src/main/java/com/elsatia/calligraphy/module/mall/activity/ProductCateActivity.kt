/*
 * Shows the products of one category. The launcher stores the category id and name under "cateId"
 * and "cateName", and onCreate forwards all intent extras to a NavHostFragment on the
 * product-category graph as its start arguments.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class ProductCateActivity : BaseActivity() {

    companion object {
        fun toActivity(context: Context, cateId: String, cateName: String) {
            val intent = Intent(context, ProductCateActivity::class.java)
            intent.putExtra("cateId", cateId)
            intent.putExtra("cateName", cateName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_cate)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        // The NavHostFragment replaces whatever sits in nav_host_fragment and is made the primary
        // navigation fragment, so back presses go through the graph's back stack first.
        val navHostFragment = NavHostFragment.create(R.navigation.nav_product_cate_graph, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment).setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }
}
