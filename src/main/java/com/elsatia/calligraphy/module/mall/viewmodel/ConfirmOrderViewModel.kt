/*
 * Drives the order confirmation screen: the chosen SKUs and delivery address live in
 * ConfirmOrderState, and the available balance and default address are loaded through
 * MallRepository. Those two loads go through MvRx execute, so each emission lands in state through
 * a copy reducer. Submitting and paying an order bypass state and answer through an IResponse
 * callback instead. Both of those calls pass mCompositeDisposable to RxUtil.applyUIDefaults, and
 * onCleared disposes it.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.app.Application
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.module.mall.model.bean.SubmitOrderResBean
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class ConfirmOrderViewModel(state: ConfirmOrderState,
                            private val repository: MallRepository) : MvRxViewModel<ConfirmOrderState>(state) {

    /**
     * Shared by submitOrder and payOrder, and disposed in onCleared; a disposed
     * CompositeDisposable cannot be reused.
     */
    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    fun setSkus(skuBeans: ArrayList<ConfirmSkuBean>) {
        // Replaces the whole list rather than appending to it.
        setState { copy(skuBeans = skuBeans) }
    }

    fun setAddress(addressBean: AddressBean?) {
        // Passing null clears the address.
        setState { copy(address = addressBean) }
    }

    /**
     * 可用余额
     */
    fun getBalance() {
        withState {
            // A running request blocks a second one, because execute sets balanceReq to Loading
            // before it subscribes.
            if (it.balanceReq is Loading) {
                return@withState
            }
            val observable = repository.getBalance()
                    .subscribeOn(Schedulers.io())
            execute(observable, {
                // it() yields a value only on Success, so during Loading or after Fail balanceBean
                // becomes null and any earlier balance is cleared.
                copy(balanceReq = it, balanceBean = it()?.data)
            })
        }
    }

    fun submitOrder(skuBeans: List<ConfirmSkuBean>,
                    address: AddressBean,
                    baseView: IBaseView,
                    callBack: IResponse<String>) {
        val list = skuBeans.map {
            // Each SKU becomes one entry; two SKUs give items = [{product_sku_id, amount},
            // {product_sku_id, amount}], and repeated SKUs stay separate entries.
            mapOf("product_sku_id" to it.product_sku_id, "amount" to it.amount)
        }.toList()
        val json = mapOf("address_id" to address.id, "items" to list)
        repository.submitOrder(json)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<SubmitOrderResBean>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<SubmitOrderResBean>) {
                        // A response can reach onSuccess yet carry a failure flag, so its code and
                        // message go to the caller's onFailed.
                        if (t.isSuccess) {
                            callBack.onSuccess(t.data.id)
                        } else {
                            callBack.onFailed(t.code, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        // BaseObserver's own failure handling runs before the caller is told.
                        super.onFailed(code, msg)
                        callBack.onFailed(code, msg)
                    }
                })
    }

    /**
     * 地址管理
     */
    fun getAddressList() {
        withState {
            if (it.addressReq is Loading) {
                return@withState
            }
            val observable = repository.getAddressList()
                    .subscribeOn(Schedulers.io())
            execute(observable, {
                // The first address in the list becomes the default; a Loading step, a Fail, a
                // failed response or an empty list gives null, so the address is cleared while the
                // request runs.
                val address = if (it()?.isSuccess == true && it()!!.data.data.isNotEmpty()) {
                    it()!!.data.data[0]
                } else null
                copy(address = address)
            })
        }
    }

    fun payOrder(orderId: String, baseView: IBaseView, callBack: IResponse<BaseResponse<Map<String, Double>>>) {
        repository.payOrder(orderId)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<Map<String, Double>>>(repository.context) {
                override fun onSuccess(t: BaseResponse<Map<String, Double>>) {
                    // Unlike submitOrder, the whole response is passed on without checking
                    // isSuccess, so the caller must inspect it.
                    callBack.onSuccess(t)
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    callBack.onFailed(code, msg)
                }
            })
    }

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<ConfirmOrderViewModel, ConfirmOrderState> {
        override fun create(viewModelContext: ViewModelContext, state: ConfirmOrderState): ConfirmOrderViewModel? {
            // The repository is built from the Application instance that the MvRx context
            // provides.
            val repository = MallRepository(viewModelContext.app<Application>())
            return ConfirmOrderViewModel(state, repository)
        }
    }
}
