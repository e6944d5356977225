/*
 * Click handler for one SKU item: selects the tapped view, clears the previously selected child in
 * sku_layout, then passes the new index to the view model.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View

import androidx.core.view.get

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.mall.widget.FlowLayout
import com.elsatia.calligraphy.module.mall.widget.SkuItemView

internal class SkuSelectDialogFragmentSetDataInlinedForEachIndexedLambda1(private val skuItemView: SkuItemView,
                                    private val index: Int,
                                    private val fragment: SkuSelectDialogFragment,
                                    private val product: ProductDetailBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        skuItemView.isSelected = true
        // selectSkuPos still holds the old index until setSelectSkuPos runs; re-tapping the
        // selected item skips the clear so it stays selected.
        if(index != product.selectSkuPos) {
            val skuLayout: FlowLayout = fragment.requireView().findViewById(R.id.sku_layout)
            skuLayout[product.selectSkuPos].isSelected = false
        }
        fragment.viewModel.setSelectSkuPos(index)

    }
}
