/*
 * Loads paged products and product categories from MallRepository on the io scheduler, and folds
 * each result into ProductCateState through execute, which stores the request's Async status
 * alongside the data. Each loader returns early while its own request is Loading, so a repeat call
 * during a fetch is dropped. Category selection is handled locally, keeping at most one category
 * selected.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import io.reactivex.schedulers.Schedulers

class ProductCateViewModel(state: ProductCateState, private val repository: MallRepository) : MvRxViewModel<ProductCateState>(state) {

    companion object : MvRxViewModelFactory<ProductCateViewModel, ProductCateState> {

        /**
         * The repository is built from the hosting activity, used as a Context.
         */
        override fun create(viewModelContext: ViewModelContext, state: ProductCateState): ProductCateViewModel? {

            val repository = MallRepository(viewModelContext.activity() as Context)
            return ProductCateViewModel(state, repository)
        }
    }

    /**
     * Page 1 replaces the product list and any later page appends to it; the filters default to
     * empty strings and sort defaults to "desc".
     */
    fun getProductList(page: Int, cate_id: String = "", price: String = "", sold_count: String = "", sort: String = "desc") {

        withState {
            if (it.productReq is Loading) return@withState
            val map = mapOf(
                    Pair("page", page.toString()),
                    Pair("cate_id", cate_id),
                    Pair("cate_id", cate_id),
                    Pair("price", price),
                    Pair("sold_count", sold_count),
                    Pair("sort", sort)
            )
            execute(repository.getProductList(map).subscribeOn(Schedulers.io())) {
                // The has-more flag turns false only when a response's last_page equals the
                // requested page (e.g. last_page 3, page 3); while data is null, from loading or a
                // failure, it stays true.
                copy(
                        products = if (page == 1) it.invoke()?.data?.data ?: emptyList()
                        else products + (it.invoke()?.data?.data ?: emptyList()),
                        productReq = it,
                        productHasMore = !(it()?.data != null && it()?.data?.last_page == page)
                )
            }
        }
    }

    fun getProductCate() {
        withState {
            if (it.productCatesReq is Loading) return@withState
            execute(repository.getProductCate().subscribeOn(Schedulers.io())) {
                copy(
                        productCateBeans = it.invoke()?.data ?: emptyList(),
                        productCatesReq = it
                )
            }
        }
    }

    /**
     * 重置分类请求状态
     */
    fun resetProductCatesReq() {
        setState {
            // Only the request status is cleared; the loaded categories are kept.
            copy(productCatesReq = Uninitialized)
        }
    }

    fun setProductCateSelectStatus(clickId: String) {
        //只能单选
        setState {
            // Clicking the selected id deselects it and leaves productCateBean null; clicking any
            // other id makes that one the only selected entry.
            var selectBean: ProductCateBean? = null
            copy(
                    productCateBeans = productCateBeans.toMutableList().apply {
                        forEach { cateBean ->
                            if (cateBean.id == clickId) {
                                if (cateBean.isSelect) {
                                    //取消选择
                                    set(this@setState.productCateBeans.indexOf(cateBean), cateBean.copy(isSelect = false))
                                } else {
                                    set(this@setState.productCateBeans.indexOf(cateBean), cateBean.copy(isSelect = true))
                                }
                            } else {
                                set(this@setState.productCateBeans.indexOf(cateBean), cateBean.copy(isSelect = false))
                            }
                        }
                    }.apply {
                        // copy's arguments are evaluated in order, so selectBean is filled here
                        // before it is passed as productCateBean.
                        selectBean = this.filter {
                            it.isSelect && it.id == clickId
                        }.firstOrNull()
                    },
                    productCateBean = selectBean
            )
        }
    }

}
