/*
 * Holds a product page's state and runs its server calls for the product detail, adding to the
 * cart and collecting the product. Each request method reads the current state, returns early
 * while its own request is Loading, then runs the repository call on the io scheduler and stores
 * every Async stage in its own state field. The setters only edit productDetailBean through copy,
 * so they do nothing while that bean is null.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import io.reactivex.schedulers.Schedulers

class ProductViewModel(state : ProductState,private val repository : MallRepository) : MvRxViewModel<ProductState>(state) {

    companion object : MvRxViewModelFactory<ProductViewModel,ProductState> {
        /**
         * The repository is built from the application context, and MvRx calls this factory to
         * make the view model for a given state.
         */
        override fun create(viewModelContext: ViewModelContext, state: ProductState): ProductViewModel {
            val repository = MallRepository(viewModelContext.app() as Context)
            return ProductViewModel(state,repository)
        }

    }

    fun getProductDetail(id: String) {
        withState { state ->
            if (state.productDetailReq is Loading) {
                return@withState
            }
            val request = repository.getProductDetail(id)
                .subscribeOn(Schedulers.io())
            execute(request) {
                // execute runs this reducer for Loading, Success and Fail, and only Success yields
                // a value, so productDetailBean becomes null while a load runs or after it fails.
                copy(
                    productDetailReq = it,
                    // reset the sku selection to the first sku and a count of one
                    productDetailBean = it()?.data?.copy(
                        selectSkuPos = 0,
                        count = 1
                    )
                )
            }
        }
    }

    fun setSelectSkuPos(skuPos: Int) {
        setState {
            copy(productDetailBean = productDetailBean?.copy(
                selectSkuPos = skuPos
            ))
        }
    }

    fun confirmSelectSku() {
        setState {
            copy(productDetailBean = productDetailBean?.copy(
                isConfirm = true
            ))
        }
    }

    fun setSelectCount(count: Int) {
        setState {
            copy(productDetailBean = productDetailBean?.copy(
                count = count
            ))
        }
    }

    fun addCart(skuId: String, amount: String) {
        withState { state ->
            if (state.addCartReq is Loading) {
                return@withState
            }
            val request = repository.addCart(skuId, amount)
                .subscribeOn(Schedulers.io())
            execute(request) {
                copy(
                    addCartReq = it
                )
            }
        }
    }

    /**
     * Returns addCartReq to Uninitialized, dropping any Success or Fail it still holds.
     */
    fun resetAddCartReq() {
        setState {
            copy(
                addCartReq = Uninitialized
            )
        }
    }

    fun collectProduct(id: String) {
        withState { state ->
            if (state.collectReq is Loading) {
                return@withState
            }
            val request = repository.collectProduct(id)
                .subscribeOn(Schedulers.io())
            execute(request) {
                copy(
                    collectReq = it
                )
            }
        }
    }

    /**
     * collected is kept as a string flag, "1" when collected and "0" otherwise; only the local
     * bean changes and no request is sent.
     */
    fun updateCollectState(isCollect: Boolean) {
        setState {
            copy(
                productDetailBean = productDetailBean?.copy(
                    collected = if (isCollect) "1" else "0"
                )
            )
        }
    }

}
