/*
 * Holds the immutable MvRx state for an address screen: an address request with its list, and
 * province, city and county lookups, each with its own Async request status, result list and
 * selected item, plus a tab index. Every field has a default, so a fresh state needs no arguments.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.model.bean.AddressResBean
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Requests and lists are separate fields, so a list can keep its items while its request is
 * Loading or Fail; changes are made with copy.
 */
data class AddressState(
    val addressReq: Async<BaseResponse<AddressResBean>> = Uninitialized,
    val addressList: List<AddressBean> = emptyList(),
    val provinceReq: Async<BaseResponse<List<ProvinceCityCountyBean>>> = Uninitialized,
    val provinceList: List<ProvinceCityCountyBean> = emptyList(),
    val cityReq: Async<BaseResponse<List<ProvinceCityCountyBean>>> = Uninitialized,
    val cityList: List<ProvinceCityCountyBean> = emptyList(),
    val countyReq: Async<BaseResponse<List<ProvinceCityCountyBean>>> = Uninitialized,
    val countyList: List<ProvinceCityCountyBean> = emptyList(),
    val currentTab: Int = 0,
    val province: ProvinceCityCountyBean? = null,
    val city: ProvinceCityCountyBean? = null,
    val county: ProvinceCityCountyBean? = null
) : MvRxState
