/*
 * Starts the vip-info request on the io scheduler unless one is already loading. Each result
 * becomes a vip list with only its last item selected. That item is also stored in
 * viewModel.vipInfoBean, and the list and the Async are copied into the state.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Loading
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import io.reactivex.schedulers.Schedulers

class MemberViewModelGetVipInfoClosure (val viewModel: MemberViewModel): Function1<MemberState, Unit>{

    override fun invoke(state: MemberState) {
        // Skips a second request while the first is still loading.
        if (state.vipInfoReq is Loading) return
        with(viewModel) {
            repository.getVipInfo("vip").subscribeOn(Schedulers.io()).execute { async ->
                val data = async()?.data ?: emptyList()
                val vip = data.toMutableList()
                // The last vip item is selected by default
                vip.forEachIndexed { index, vipInfoBean ->
                    if (index == async()?.data!!.size - 1) {
                        val vipInfo = vipInfoBean.copy(isSelect = true)
                        vip[index] = vipInfo
                        viewModel.vipInfoBean = vipInfo
                    }else{
                        vip[index] = vipInfoBean.copy(isSelect = false)
                    }
                }
                copy(vipInfoBeans = vip,vipInfoReq = async)
            }
        }
    }
}
