/*
 * ViewModel for the discovery page that loads an info block, the bottom ads and a paged list of
 * actives into HomeState through HomeRepository. Each loader runs on the IO scheduler and skips
 * the call while its own request is Loading. It stores both the Async and the unwrapped data.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.bean.HomeState
import com.elsatia.calligraphy.module.home.model.repository.HomeRepository
import io.reactivex.schedulers.Schedulers

@Suppress("INACCESSIBLE_TYPE")
class FindViewModel(
    initialState: HomeState,
    val repository: HomeRepository
) : MvRxViewModel<HomeState>(initialState) {

    fun getFindInfo() = withState {
        if (it.findBeanReq is Loading) return@withState


        repository.getFindInfo().subscribeOn(Schedulers.io()).execute {
            // findBean is the data of the response this emission carries, or null when the
            // emission has none.
            copy(findBeanReq = it, findBean = it.invoke()?.data)
        }
    }

    /**
     * 发现页底部广告
     */
    fun getFindAd() = withState {
        if (it.findAdReq is Loading) return@withState

        repository.getAdByType("faxian_bottom").subscribeOn(Schedulers.io()).execute {
            // Ads fall back to an empty list, so findAdBeans is never null.
            copy(findAdReq = it, findAdBeans = it.invoke()?.data ?: emptyList())
        }
    }

    fun getActives(page: Int, province_id: String, type: String) = withState {
        if (it.activeReq is Loading) return@withState

        repository.getActives(page.toString(), province_id, type)
            .subscribeOn(Schedulers.io()).execute {
                // Example: page 2 with last_page 3 keeps activeHasMore true, and page 3 sets it
                // false. Each emission appends its items to actives, so pages accumulate, and an
                // emission without data adds nothing.
                copy(
                    activeHasMore = it.invoke()?.data?.last_page != page,
                    actives = actives + (it.invoke()?.data?.data ?: listOf()),
                    activeReq = it
                )
            }
    }


    companion object : MvRxViewModelFactory<FindViewModel, HomeState> {
        override fun create(viewModelContext: ViewModelContext, state: HomeState): FindViewModel {
            val itemRepository = HomeRepository(viewModelContext.app())
            return FindViewModel(state, itemRepository)
        }
    }
}
