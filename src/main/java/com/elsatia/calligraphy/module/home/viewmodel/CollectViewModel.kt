/*
 * ViewModel that sends a collect request through CollectRepository on the IO scheduler and copies
 * each Async stage into collectReq of CollectState. The companion factory builds the repository
 * from the application context, so MvRx can create the ViewModel itself.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.bean.CollectState
import com.elsatia.calligraphy.module.home.model.repository.CollectRepository
import io.reactivex.schedulers.Schedulers

@Suppress("INACCESSIBLE_TYPE")
class CollectViewModel(
    initialState: CollectState,
    private val repository: CollectRepository
) : MvRxViewModel<CollectState>(initialState) {

    fun collect(id: String, type: String) = withState {
        // Calls made while a request is in flight are ignored, so repeated taps send only one
        // request.
        if (it.collectReq is Loading) return@withState

        repository.collect(id, type).subscribeOn(Schedulers.io()).execute {
            copy(collectReq = it)
        }
    }

    companion object : MvRxViewModelFactory<CollectViewModel, CollectState> {
        override fun create(viewModelContext: ViewModelContext, state: CollectState): CollectViewModel {
            val itemRepository = CollectRepository(viewModelContext.app())
            return CollectViewModel(state, itemRepository)
        }
    }
}
