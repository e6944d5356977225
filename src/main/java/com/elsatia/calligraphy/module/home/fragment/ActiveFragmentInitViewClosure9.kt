package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.Province
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

/**
 * @Description 省份请求数据属性
 */
internal object ActiveFragmentInitViewClosure9 : KProperty1<ActiveState, Async<BaseResponse<List<Province>>>> by ActiveState::provincesReq
