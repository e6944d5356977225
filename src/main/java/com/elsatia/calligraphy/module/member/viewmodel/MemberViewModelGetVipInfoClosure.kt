package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Loading
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function1

class MemberViewModelGetVipInfoClosure (val viewModel: MemberViewModel): Function1<MemberState, Unit>{

    override fun invoke(state: MemberState) {
        if (state.vipInfoReq is Loading) return
        with(viewModel) {
            repository.getVipInfo("vip").subscribeOn(Schedulers.io()).execute { async ->
                val data = async()?.data ?: emptyList()
                val vip = data.toMutableList()
                // The last vip item is selected by default
                vip.forEachIndexed { index, vipInfoBean ->
                    if (index == async()?.data!!.size - 1) {
                        val vipInfo = vipInfoBean.copy(selected = true)
                        vip[index] = vipInfo
                        setVipInfoBean(vipInfo)
                    }else{
                        vip[index] = vipInfoBean.copy(selected = false)
                    }
                }
                copy(vipInfoList = vip,vipInfoReq = async)
            }
        }
    }
}
