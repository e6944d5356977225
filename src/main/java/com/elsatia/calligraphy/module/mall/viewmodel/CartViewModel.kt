/*
 * Holds the shopping cart screen state and sends cart requests through MallRepository. Cart and
 * cart-count queries run on the io scheduler through MvRx execute, which writes each async stage
 * into CartState; a query is skipped while its previous one is Loading, and the reset methods set
 * that request back to Uninitialized. Add and delete leave the state alone and report to the
 * caller's IResponse, with their subscriptions kept in a CompositeDisposable that onCleared
 * disposes. Check, edit and amount changes are local state updates only.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CartViewModel(state: CartState, private val repository: MallRepository) : MvRxViewModel<CartState>(state) {

    /**
     * MvRx calls this factory to build the view model, giving it a repository made from the
     * application context.
     */
    companion object : MvRxViewModelFactory<CartViewModel, CartState> {
        override fun create(viewModelContext: ViewModelContext, state: CartState): CartViewModel {
            val repository = MallRepository(viewModelContext.app())
            return CartViewModel(state, repository)
        }
    }

    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    //查询购物车
    fun getCart() {
        withState {
            // Stops a second cart query from starting while one is still in flight.
            if (it.cartReq is Loading) return@withState
            val cart = repository.getCart().subscribeOn(Schedulers.io())
            execute(cart) {
                if (it is Success) {
                    val response = it.invoke()
                    // A null data list is stored as an empty list.
                    val cartItems = response?.data ?: emptyList()
                    // The empty flag is true when the Success holds null or an empty list.
                    val isEmpty = it.invoke()?.data?.isEmpty() ?: true
                    copy(it, cartItems, isEmpty)
                } else {
                    // For Loading and Fail, the items are taken from invoke() when it has a value
                    // and are otherwise empty, and the empty flag is always false.
                    val response = it.invoke()
                    val cartItems = response?.data ?: emptyList()
                    copy(it, cartItems, false)
                }
            }
        }
    }

    //复位
    fun resetCartReq() {
        setState { copy(cartReq = Uninitialized) }
    }

    //获取购物车数量
    fun getCartCount() {
        withState {
            if (it.cartCountReq is Loading) return@withState
            val cartCount = repository.getCartCount().subscribeOn(Schedulers.io())
            // invoke() only gives data for a Success, so cartCountBean is null during any other
            // stage.
            execute(cartCount) { copy(cartCountReq = it, cartCountBean = it.invoke()?.data) }
        }
    }

    //复位
    fun resetCartCountReq() {
        setState { copy(cartCountReq = Uninitialized) }
    }

    //设置编辑状态
    fun setEditStatus() {
        setState { copy(isEditStatus = !isEditStatus) }
    }

    //添加到购物车
    fun addCart(skuId: String, count: String, baseView: IBaseView, callBack: IResponse<String>) {
        // A response whose isSuccess() is false goes to callBack.onFailed with its code and msg.
        // Transport failures run BaseObserver's own onFailed first and then notify the callback.
        repository.addCart(skuId, count).compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable)).subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
            override fun onSuccess(t: BaseResponse<Any>) {
                if (t.isSuccess()) callBack.onSuccess("success")
                else callBack.onFailed(t.code, t.msg)
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                callBack.onFailed(code, msg)
            }
        })
    }

    //删除购物车
    fun deleteCart(skuId: List<String>, baseView: IBaseView, callBack: IResponse<String>) {
        repository.deleteCart(skuId).compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable)).subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
            override fun onSuccess(t: BaseResponse<Any>) {
                if (t.isSuccess()) callBack.onSuccess("success")
                else callBack.onFailed(t.code, t.msg)
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                callBack.onFailed(code, msg)
            }
        })
    }

    //改变数量
    fun setProductCount(skuId: String, count: String) {
        setState {
            // first throws if no item has this skuId. The amount is stored as the given string.
            val cartItemBean = cartItems.first { it.product_sku_id == skuId }
            val indexOf = cartItems.indexOf(cartItemBean)
            copy(cartItems = cartItems.copy(indexOf, cartItemBean.copy(amount = count)))
        }
    }

    //单个商品选中状态
    fun setSingleCheck(cartItemBean: CartItemBean) {
        setState {
            val toMutableList = cartItems.toMutableList()
            toMutableList.forEach {
                if (it.product_sku_id == cartItemBean.product_sku_id) {
                    // The new flag is the opposite of the passed bean's isCheck, not of the stored
                    // item's. indexOf finds the first equal item in the original list.
                    toMutableList[cartItems.indexOf(it)] = it.copy(isCheck = !cartItemBean.isCheck)
                }
            }
            // all returns true for an empty list, so an empty cart counts as all checked.
            val isAllCheck = toMutableList.all { it.isCheck }
            copy(cartItems = toMutableList, isAllCheck = isAllCheck)
        }
    }

    //全部商品编辑状态
    fun setEditAllCheck(checkStatus: Boolean) {
        setState {
            val toMutableList = cartItems.toMutableList()
            toMutableList.forEach {
                // Replacing an element by index does not change the list's size, so forEach can go
                // on over the same list. Equal items map to the first matching index.
                toMutableList[cartItems.indexOf(it)] = it.copy(isCheck = checkStatus)
            }
            copy(cartItems = toMutableList, isAllCheck = checkStatus)
        }
    }

    override fun onCleared() {
        // Disposes pending add and delete requests before the view model is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
