/*
 * Shows the product search layout; unlike the other mall screens, it sets no status bar style and
 * has no launcher.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.os.Bundle

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity

class ProductSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_search)
    }
}
