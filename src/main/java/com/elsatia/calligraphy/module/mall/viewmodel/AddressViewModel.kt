/*
 * Backs the shipping-address screens with MvRx state: it loads the address list and the province,
 * city and county lists into AddressState, and records which of them is selected. Each of the four
 * list loaders reads the current state first and does nothing if its request is already Loading.
 * Requests that save, edit or delete an address do not go through state. They report back through
 * an IResponse callback and keep their subscriptions in one CompositeDisposable, which onCleared
 * disposes.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Desc: 收货地址
 */
class AddressViewModel(
        state: AddressState,
        private val repository: MallRepository
) : MvRxViewModel<AddressState>(state) {

    /**
     * MvRx calls this factory to build the view model with its initial state, so the repository is
     * created here rather than passed in by the screen.
     */
    companion object : MvRxViewModelFactory<AddressViewModel, AddressState> {
        override fun create(viewModelContext: ViewModelContext, state: AddressState): AddressViewModel? {
            // The application object is used as the Context, so the repository holds no reference
            // to a short-lived activity.
            val repository = MallRepository(viewModelContext.app() as Context)
            return AddressViewModel(state, repository)
        }
    }

    /**
     * Holds only the subscriptions passed to RxUtil.applyUIDefaults by the save, edit and delete
     * calls; the list loaders are tracked by MvRx execute instead.
     */
    var mCompositeDisposable = CompositeDisposable()

    /**
     * 获取收货地址列表
     */
    fun getAddressList() {
        // If a request is in flight, a second call is dropped rather than queued, so repeated
        // refreshes start at most one request.
        withState { state ->
            if (state.addressReq is Loading) {
                return@withState
            }

            // execute runs the reducer once for Loading and once for the final Success or Fail.
            // it() gives a value only on Success.
            repository.getAddressList()
                    .subscribeOn(Schedulers.io())
                    .execute {
                        // it() is null while Loading and on failure. For example, during Loading
                        // data is an empty list, so a list shown earlier is cleared until the
                        // response arrives.
                        val data = if (it() != null) {
                            // A response that arrives but has isSuccess false also yields an empty
                            // list. The same happens when a successful response has an empty inner
                            // data list.
                            if (it()!!.isSuccess) {
                                if (it()!!.data.data.isNotEmpty()) {
                                    it()!!.data.data
                                } else {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                        } else {
                            emptyList()
                        }
                        // addressReq keeps the async status for the UI, and addressList is
                        // replaced on every emission.
                        copy(addressReq = it, addressList = data)
                    }
        }
    }

    /**
     * 获取省份列表
     */
    fun getProvinceList() {
        withState { state ->
            if (state.provinceReq is Loading) {
                return@withState
            }

            repository.getProvinceList()
                    .subscribeOn(Schedulers.io())
                    .execute {
                        // Unlike the address list, there is no isSuccess check here. Any non-null
                        // response data is stored, and null falls back to an empty list.
                        val data = it()?.data ?: emptyList()
                        copy(provinceReq = it, provinceList = data)
                    }
        }
    }

    /**
     * 重置省份参数
     */
    fun resetProvinceReq() {
        // Only the request status goes back to Uninitialized; provinceList keeps its last
        // contents.
        setState {
            copy(provinceReq = Uninitialized)
        }
    }

    /**
     * 设置当前选中的省份信息
     */
    fun setProvince(province: ProvinceCityCountyBean) {
        // The reducer is a separate closure object rather than an inline lambda.
        setState(AddressViewModelSetProvinceClosure(province))
    }

    /**
     * 获取城市列表
     */
    fun getCityList(provinceId: String) {
        withState { state  ->
            if (state.cityReq is Loading) {
                return@withState
            }

            // Because of the Loading guard, a call with a different provinceId made while an
            // earlier city request is running is ignored.
            repository.getCityList(provinceId)
                    .subscribeOn(Schedulers.io())
                    .execute {
                        val data = it()?.data ?: emptyList()
                        copy(cityReq = it, cityList = data)
                    }
        }
    }

    /**
     * 重置城市的参数
     */
    fun resetCityReq() {
        setState {
            copy(cityReq = Uninitialized)
        }
    }

    /**
     * 设置当前选中的城市信息
     */
    fun setCity(city: ProvinceCityCountyBean?) {
        setState(AddressViewModelSetCityClosure(city))
    }

    /**
     * 获取区县列表
     */
    fun getCountyList(cityId: String) {
        withState { state  ->
            if (state.countyReq is Loading) {
                return@withState
            }

            // The same Loading guard applies, so a county request for a new cityId is dropped
            // while another is still pending.
            repository.getCountyList(cityId)
                    .subscribeOn(Schedulers.io())
                    .execute {
                        val data = it()?.data ?: emptyList()
                        copy(countyReq = it, countyList = data)
                    }
        }
    }

    /**
     * 重置区县信息的参数
     */
    fun resetCountyReq() {
        setState {
            copy(countyReq = Uninitialized)
        }
    }

    /**
     * 设置当前选中的区县信息
     */
    fun setCounty(county: ProvinceCityCountyBean?) {
        setState(AddressViewModelSetCountyClosure(county))
    }

    /**
     * 更新当前的Tab
     */
    fun setCurrentTab(index: Int) {
        // The tab index is passed unchanged to the closure; no range check is done here.
        setState(AddressViewModelSetCurrentTabClosure(index))
    }

    /**
     * 保存新增收货地址
     */
    fun saveNewAddress(params: Map<String, String>,
                       baseView: IBaseView,
                       callBack: IResponse<String>) {
        // applyUIDefaults receives baseView and the shared disposable, so this subscription is
        // disposed in onCleared along with the others.
        repository.saveNewAddress(params)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.getContext()) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        // A response can be delivered to onSuccess and still report failure, in
                        // which case the server's code and msg go to the callback's onFailed.
                        if (t.isSuccess) {
                            callBack.onSuccess("保存成功")
                        } else {
                            callBack.onFailed(t.code, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        // The base observer's handling runs first, then the caller's callback is
                        // notified.
                        super.onFailed(code, msg)
                        callBack.onFailed(code, msg)
                    }
                })
    }

    /**
     * 修改用户收货地址
     */
    fun saveEditAddress(id: String, params: Map<String, String>,
                       baseView: IBaseView,
                       callBack: IResponse<String>) {
        // The repository's saveNewAddress overload that takes an id is called here, with the same
        // callback handling as a new save.
        repository.saveNewAddress(id, params)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.getContext()) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess("保存成功")
                        } else {
                            callBack.onFailed(t.code, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                        callBack.onFailed(code, msg)
                    }
                })
    }

    /**
     * 删除用户收货地址
     */
    fun deleteAddress(id: String,
                       baseView: IBaseView,
                       callBack: IResponse<String>) {
        // Delete reports "删除成功" on success and otherwise passes the server's code and msg through.
        repository.deleteAddress(id)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.getContext()) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess("删除成功")
                        } else {
                            callBack.onFailed(t.code, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                        callBack.onFailed(code, msg)
                    }
                })
    }

    override fun onCleared() {
        // Disposing here stops pending save, edit or delete subscriptions from reaching their
        // callbacks after the view model is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
