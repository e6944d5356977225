/*
 * Drives the member and VIP screen: it holds MemberState and turns repository calls into state
 * updates. Most request methods read the current state with withState, return early if the
 * matching request field is Loading, then subscribe the repository stream on the io scheduler and
 * fold the result into state through execute. Each reset method writes a request field back
 * through a setState closure. Payment is handled outside state: doPay picks the selected pay type
 * and item, then payByWx or payByZfb subscribe through RxUtil.applyUIDefaults with
 * mCompositeDisposable, which onCleared disposes.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean
import com.elsatia.calligraphy.module.member.model.bean.RechargeItemBean
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean
import com.elsatia.calligraphy.module.member.model.repository.MemberRepository
import com.elsatia.calligraphy.module.pay.PayUtil
import com.elsatia.calligraphy.module.pay.WechatPayBean
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MemberViewModel(state: MemberState, internal val repository: MemberRepository) : MvRxViewModel<MemberState>(state) {
    /**
     * Holds the payment subscriptions and is also handed to PayUtil.doPayByAli, so all of that
     * work stops when onCleared disposes it.
     */
    var mCompositeDisposable = CompositeDisposable()
    /**
     * Assigned only inside the setVipItemSelectState reducer; it stays null until an item id
     * matches, and keeps its old value when none does.
     */
    var vipInfoBean: VipInfoBean? = null

    companion object : MvRxViewModelFactory<MemberViewModel, MemberState> {

        override fun create(viewModelContext: ViewModelContext, state: MemberState): MemberViewModel {
            // The activity becomes the repository's context, which the payment observers and
            // PayUtil later reuse.
            val repository = MemberRepository(viewModelContext.activity as Context)
            return MemberViewModel(state, repository)
        }

    }

    //初始化请求
    fun getVipInfo() {
        withState(MemberViewModelGetVipInfoClosure(this))
    }

    //余额购买会员
    fun payVipByBalance(id: String, phone: String) = withState {
        // A second call while a purchase is in flight returns without subscribing, so only one
        // balance payment request runs at a time.
        if (it.payVipReq is Loading) {
            return@withState
        }
        repository.payVipByBalance(id, phone).subscribeOn(Schedulers.io()).execute(MemberViewModelPayVipByBalanceClosure1x1)
    }

    fun resetPayVipReqState() {
        setState(MemberViewModelResetPayVipReqStateClosure)
    }

    fun setVipItemSelectState(currentSelectId: String) {
        setState {
            // Every entry is replaced by a copy so state receives a new list. Example: ids a, b, c
            // with b selected gives a=false, b=true, c=false; an unknown id leaves all false.
            val mutableStates = vipInfoBeans.toMutableList()
            mutableStates.forEachIndexed { index, item ->
                if (item.id == currentSelectId) {
                    val selectedBean = item.copy(isSelect = true)
                    vipInfoBean = selectedBean
                    mutableStates[index] = selectedBean
                } else {
                    mutableStates[index] = item.copy(isSelect = false)
                }
            }
            copy(vipInfoBeans = mutableStates)
        }
    }

    fun getRechargeInfo() = withState {
        if (it.rechargeInfoReq is Loading) {
            return@withState
        }
        repository.getRechargeInfo().subscribeOn(Schedulers.io()).execute(MemberViewModelGetRechargeInfoClosure1x1)
    }

    fun setRechargeItemSelectState(currentSelectId: String) {
        setState(MemberViewModelSetRechargeItemSelectStateClosure(currentSelectId))
    }

    fun setPayTypeItemSelectState(currentSelectId: String) {
        setState(MemberViewModelSetPayTypeItemSelectStateClosure(currentSelectId))
    }

    fun doPay(data: RechargeInfoBean, baseView: IBaseView) {
        // last takes the final selected entry and throws NoSuchElementException when none is
        // selected; a null item list makes doPay return without paying.
        val payType = data.payTypes.last { it.isSelect }
        val rechargeItem = data.lists?.last { it.isSelect } ?: return
        // Pay types other than "wx" and "zfb" fall through and nothing is requested.
        when (payType.type) {
            "wx" -> {
                payByWx(rechargeItem, baseView)
            }
            "zfb" -> {
                payByZfb(rechargeItem, baseView)
            }
        }
    }

    fun payByWx(rechargeItemBean: RechargeItemBean, baseView: IBaseView) {

        // Fetches payment parameters for the item id; the observer acts only when the response
        // reports isSuccess, otherwise the result is dropped here.
        repository.getWechatPayData(rechargeItemBean.id).compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<WechatPayBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<WechatPayBean>) {
                    if (t.isSuccess) {
                        PayUtil.doPayByWechat(repository.context, t.data)
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    // Adds nothing beyond BaseObserver's own failure handling.
                    super.onFailed(code, msg)
                }
            })
    }

    fun payByZfb(rechargeItemBean: RechargeItemBean, baseView: IBaseView) {

        repository.getAliPayData(rechargeItemBean.id).compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<String>>(repository.context) {
                override fun onSuccess(t: BaseResponse<String>) {
                    if (t.isSuccess) {
                        // The string payload from the server is passed along with the shared
                        // disposable, so PayUtil's work is tied to this view model's lifetime.
                        PayUtil.doPayByAli(repository.context, t.data, mCompositeDisposable)
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            })
    }

    fun payVipByCard(card: String, password: String) = withState {
        if (it.payVipByCardReq is Loading) {
            return@withState
        }
        repository.payVipByCard(card, password).subscribeOn(Schedulers.io()).execute(MemberViewModelPayVipByCardClosure1x1)
    }

    fun resetPayVipByCardReqState() {
        setState(MemberViewModelResetPayVipByCardReqStateClosure)
    }

    fun getGroupInfo() = withState { state ->

        if (state.groupInfoReq is Loading) {
            return@withState
        }
        repository.getGroupInfo().subscribeOn(Schedulers.io()).execute {
            // invoke() yields data only on Success, so groups becomes an empty list while loading
            // or after a failure, replacing any earlier list.
            copy(groupInfoReq = it, groups = it.invoke()?.data ?: emptyList())
        }
    }

    fun getGroupMeta() = withState { memberStates ->
        if (memberStates.groupMetaReq is Loading) {
            return@withState
        }
        repository.getGroupMeta().subscribeOn(Schedulers.io()).execute {
            // Only the request is stored; callers read the result from groupMetaReq itself.
            copy(groupMetaReq = it)
        }
    }

    fun resetGroupMetaReqState() {
        setState(MemberViewModelResetGroupMetaReqStateClosure)
    }

    /**
     * 开团接口
     */

    fun startGroup(group_buy_id: String) = withState {
        if (it.startGroupReq is Loading) {
            return@withState
        }
        repository.startGroup(group_buy_id).subscribeOn(Schedulers.io()).execute(MemberViewModelStartGroupClosure1x1)
    }

    fun resetStartGroupReqReqState() {
        setState(MemberViewModelResetStartGroupReqReqStateClosure)
    }

    /**
     * 查询好友拼团接口
     */
    fun getMyGroup() = withState { state ->

        if (state.myGroupReq is Loading) {
            return@withState
        }
        repository.getMyGroup().subscribeOn(Schedulers.io()).execute {
            // Like groups, myGroupInfoBean is null whenever the request is not a Success.
            copy(myGroupReq = it, myGroupInfoBean = it.invoke()?.data)
        }
    }

    fun resetMyGroupReqState() {
        setState(MemberViewModelResetMyGroupReqStateClosure)
    }

    /**
     * 参团接口
     */
    fun joinGroup(vip_order_id: String) = withState { state ->

        if (state.joinGroupReq is Loading) {
            return@withState
        }
        repository.joinGroup(vip_order_id).subscribeOn(Schedulers.io()).execute(MemberViewModelJoinGroupClosure1x1)
    }

    fun resetJoinGroupReqState() {
        setState(MemberViewModelResetJoinGroupReqStateClosure)
    }

    override fun onCleared() {
        // Disposed before the parent clears, ending pending payment requests; anything added to a
        // disposed CompositeDisposable is disposed at once.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
