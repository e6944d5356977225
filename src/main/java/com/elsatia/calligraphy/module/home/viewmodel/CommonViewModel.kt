/*
 * ViewModel that records a view-history entry through CommonRepository, runs the call on the IO
 * scheduler and writes each Async stage into saveViewHistoryReq. The companion factory lets MvRx
 * build it with a repository tied to the application context.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import com.elsatia.calligraphy.module.home.model.repository.CommonRepository
import io.reactivex.schedulers.Schedulers

@Suppress("INACCESSIBLE_TYPE")
class CommonViewModel(
    initialState: CommonState,
    private val repository: CommonRepository
) : MvRxViewModel<CommonState>(initialState) {

    fun saveViewHistory(id: String, type: String) = withState {
        // A call made while the previous save is still Loading is dropped, not queued.
        if (it.saveViewHistoryReq is Loading) return@withState


        repository.saveViewHistory(id, type).subscribeOn(Schedulers.io()).execute {
            copy(saveViewHistoryReq = it)
        }
    }


    companion object : MvRxViewModelFactory<CommonViewModel, CommonState> {
        override fun create(viewModelContext: ViewModelContext, state: CommonState): CommonViewModel {
            val itemRepository = CommonRepository(viewModelContext.app())
            return CommonViewModel(state, itemRepository)
        }
    }
}
