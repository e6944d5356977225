/*
 * Holds the state for the activity screens and loads it through ActiveRepository: an SMS code
 * request, registration, a paged activity list, provinces, a paged list of the user's own
 * activities, and an activity detail. Each loader reads the current state first and returns early
 * if its request is already Loading. Otherwise it runs the repository call on the IO scheduler
 * through execute, which passes each Async stage into a reducer that copies it into ActiveState.
 * The reset methods set a request back to Uninitialized so the same result is not handled twice.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.repository.ActiveRepository
import io.reactivex.schedulers.Schedulers

class ActiveViewModel(state: ActiveState, private val repository: ActiveRepository) :
    MvRxViewModel<ActiveState>(state) {

    fun getSmsCode(phone: String) {
        withState {
            // Skipping while Loading keeps repeated taps from starting a second request at the
            // same time.
            if (it.smsCodeReq is Loading) return@withState

            val observable = repository.getSmsCode(phone)
                .subscribeOn(Schedulers.io())
            execute(observable) {
                copy(smsCodeReq = it)
            }
        }
    }

    fun resetSmsCodeReq() {
        // Clearing the Async lets the screen react to the next result as a new one.
        setState { copy(smsCodeReq = Uninitialized) }
    }

    fun submitRegister(
        name: String,
        phone: String,
        sms_code: String,
        post_active_id: String
    ) {
        withState {
            if (it.submitRegisterReq is Loading) return@withState

            // The key names are passed unchanged to the repository as the registration fields.
            val map = mapOf(
                "name" to name,
                "phone" to phone,
                "sms_code" to sms_code,
                "post_active_id" to post_active_id
            )

            val observable = repository.submitRegister(map)
                .subscribeOn(Schedulers.io())
            // The state update for this request comes from a separate reducer object, not an
            // inline lambda.
            execute(observable, ActiveViewModelSubmitRegisterClosure1x1)
        }
    }

    fun resetSubmitRegisterReq() {
        setState { copy(submitRegisterReq = Uninitialized) }
    }

    fun getActives(page: Int, province_id: String, type: String) {
        withState {
            if (it.activeReq is Loading) return@withState

            val observable = repository.getActives(page = page.toString(), province_id = province_id, type = type)
                .subscribeOn(Schedulers.io())
            execute(observable) {
                // The reducer also runs for Loading and Fail, where it() is null. So page 1 shows
                // an empty list while loading, and a failed later page leaves the list unchanged.
                // For example, if last_page is 3 and page is 3, hasMore becomes false; a null
                // response makes hasMore true.
                val actives = if (page == 1) {
                    it()?.data?.data ?: emptyList()
                } else {
                    this.actives + (it()?.data?.data ?: emptyList())
                }
                // More pages remain unless the response reports this page as the last one
                val hasMore = it()?.data?.last_page != page
                copy(actives = actives, activeReq = it, activeHasMore = hasMore)
            }
        }
    }

    fun getProvinces() {
        withState {
            if (it.provincesReq is Loading) return@withState

            val observable = repository.getProvinces()
                .subscribeOn(Schedulers.io())
            execute(observable) {
                // Provinces become an empty list until a successful response arrives.
                val provinces = it()?.data ?: emptyList()
                copy(provinces = provinces, provincesReq = it)
            }
        }
    }

    fun resetProvincesReq() {
        setState { copy(provincesReq = Uninitialized) }
    }

    fun setProvinceSelectStatus(clickId: String) {
        // The clicked id is captured in a reducer object passed to setState.
        setState(ActiveViewModelSetProvinceSelectStatusClosure(clickId))
    }

    fun getMyActives(page: Int) {
        withState {
            if (it.myActiveReq is Loading) return@withState

            val observable = repository.getMyActives(page = page.toString())
                .subscribeOn(Schedulers.io())
            execute(observable) {
                // This follows the same paging rule as getActives, applied to myActives and
                // myActiveHasMore.
                val actives = if (page == 1) {
                    it()?.data?.data ?: emptyList()
                } else {
                    myActives + (it()?.data?.data ?: emptyList())
                }
                // More pages remain unless the response reports this page as the last one
                val hasMore = it()?.data?.last_page != page
                copy(myActives = actives, myActiveReq = it, myActiveHasMore = hasMore)
            }
        }
    }

    fun getActiveDetail(id: String) {
        withState {
            if (it.activityDetailReq is Loading) return@withState

            val observable = repository.getActiveDetail(id)
                .subscribeOn(Schedulers.io())
            execute(observable) {
                // The detail stays null until the request succeeds.
                copy(activityDetailBean = it()?.data, activityDetailReq = it)
            }
        }
    }

    companion object : MvRxViewModelFactory<ActiveViewModel, ActiveState> {
        /**
         * MvRx calls this factory to build the view model, so the repository is created from the
         * application context.
         */
        override fun create(viewModelContext: ViewModelContext, state: ActiveState): ActiveViewModel? {
            val repository = ActiveRepository(viewModelContext.app())
            return ActiveViewModel(state, repository)
        }
    }
}
