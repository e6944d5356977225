/*
 * Network observer for the user info request that passes each successful response to the supplied
 * callback; failures go to whatever BaseObserver does.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import android.content.Context
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse

/**
 * Des 用户信息更新监听
 */
class MineViewModelGetUserInfoClosure(private val viewModel: MineViewModel, private val callBack: IResponse<BaseResponse<UserBean>>, context: Context) :
    BaseObserver<BaseResponse<UserBean>>(context) {
    /**
     * The whole BaseResponse is forwarded unchanged; this class never writes it into UserState.
     */
    override fun onSuccess(t: BaseResponse<UserBean>) {
        callBack.onSuccess(t)
    }

}
