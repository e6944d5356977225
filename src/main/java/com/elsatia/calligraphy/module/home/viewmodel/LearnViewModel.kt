/*
 * Loads the home screen's info and its middle and bottom ads, and uploads the user's location,
 * through HomeRepository, writing each request's progress and result into the shared HomeState.
 * Each public method first reads the current state and does nothing if its own request field is
 * still Loading, so repeated calls never overlap. Requests run on the IO scheduler through
 * execute, and each reducer stores the async status and, on success, the response data.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.bean.HomeState
import com.elsatia.calligraphy.module.home.model.repository.HomeRepository
import io.reactivex.schedulers.Schedulers

class LearnViewModel constructor(
        state: HomeState,
        private val repository: HomeRepository
) : MvRxViewModel<HomeState>(state) {

    /**
     * MvRx calls this factory to build the view model, creating a HomeRepository from the
     * context's application.
     */
    companion object : MvRxViewModelFactory<LearnViewModel, HomeState> {
        override fun create(viewModelContext: ViewModelContext, state: HomeState): LearnViewModel? {
            val repository = HomeRepository(viewModelContext.app())
            return LearnViewModel(state, repository)
        }
    }

    /**
     * 首页信息
     */
    fun getHomeInfo() {
        withState {
            if (it.homeBeanReq is Loading) return@withState // 正在请求
            execute(
                    repository.getHomeInfo().subscribeOn(Schedulers.io())
            ) {
                // The reducer runs for every async state; it() is non-null only on Success, so
                // homeBean becomes null while loading or after a failure.
                copy(
                        homeBeanReq = it,
                        homeBean = it()?.data
                )
            }
        }
    }

    /**
     * 中部广告
     */
    fun getMiddleAd() {
        withState {
            if (it.homeMiddleAdReq is Loading) return@withState // 正在请求
            execute(
                    repository.getAdByType("home_middle").subscribeOn(Schedulers.io())
            ) {
                // Falls back to an empty list whenever there is no successful data, so the middle
                // ads are cleared while loading or on failure.
                copy(
                        homeMiddleAdReq = it,
                        homeMiddleAdBeans = it()?.data ?: emptyList()
                )
            }
        }
    }

    /**
     * 底部广告
     */
    fun getBottomAd() {
        withState {
            if (it.homeBottomAdReq is Loading) return@withState // 正在请求
            execute(
                    repository.getAdByType("home_bottom").subscribeOn(Schedulers.io())
            ) {
                // Same fallback as the middle ads, applied to the bottom ad list.
                copy(
                        homeBottomAdReq = it,
                        homeBottomAdBeans = it()?.data ?: emptyList()
                )
            }
        }
    }

    /**
     * 上传用户定位信息
     */
    fun uploadLocation(id: String, params : Map<String,String>) {
        withState {
            if (it.uploadLocationReq is Loading) return@withState // 正在请求
            execute(
                    repository.uploadLocation(id, params).subscribeOn(Schedulers.io())
            ) {
                // Only the request status is stored; the response body is not kept in state.
                copy(
                        uploadLocationReq = it
                )
            }
        }
    }
}
