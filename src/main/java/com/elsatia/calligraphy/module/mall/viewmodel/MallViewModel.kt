/*
 * Loads the mall's basic info and its bottom advertisements through MallRepository, subscribing on
 * the IO scheduler and folding each request's Async status and payload into MallState. Each loader
 * checks its own request field first, so calls made while that request is Loading are ignored.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.bean.MallState
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import io.reactivex.schedulers.Schedulers

class MallViewModel(
    state: MallState,
    private val repository: MallRepository
): MvRxViewModel<MallState>(state) {

    companion object : MvRxViewModelFactory<MallViewModel, MallState> {
        override fun create(viewModelContext: ViewModelContext, state: MallState): MallViewModel {
            val repository = MallRepository(viewModelContext.app())
            return MallViewModel(state, repository)
        }
    }

    /**
     * 商城基本信息
     */
    fun getMallInfo() = withState {
        // A repeat call while loading returns early, so no duplicate request starts.
        if(it.mallReq is Loading) return@withState
        val observable = repository.getMallInfo().subscribeOn(Schedulers.io())
        execute(observable) {copy(
            mallReq = it,
            mallResBean = it()?.data
        )}
    }

    /**
     * 获取商城底部广告
     */
    fun getMallAd() = withState {
        if(it.mallAdReq is Loading) return@withState
        val observable = repository.getAdByType("shangchang_bottom").subscribeOn(Schedulers.io())
        execute(observable) {copy(
            mallAdReq = it,
            mallAdBeans = it()?.data ?: emptyList()
        )}
    }

}
