/*
 * Exposes the invite screens' server data (invite summary, withdraw records, register and pay
 * records, balance, and the withdraw action) as one MvRx state. Each public method reads the
 * current state, returns early if its own request flag is Loading, subscribes the repository call
 * on the IO scheduler, and lets execute write that request's Async status plus the extracted data
 * back into the state. The paged record lists are rebuilt in the reducer, so callers must request
 * page 1 before later pages for appending to make sense.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.member.model.repository.MemberRepository
import io.reactivex.schedulers.Schedulers

class InviteViewModel constructor(initialState: InviteState, private val repository: MemberRepository) :
    MvRxViewModel<InviteState>(initialState) {
    /**
     * Builds the repository from the hosting activity so each view model gets its own
     * MemberRepository.
     */
    companion object : MvRxViewModelFactory<InviteViewModel, InviteState> {
        override fun create(viewModelContext: ViewModelContext, state: InviteState): InviteViewModel {
            val repository = MemberRepository(viewModelContext.activity)
            return InviteViewModel(state, repository)
        }
    }

    fun getInviteSummary(type: String) {
        withState { state ->
            if (state.inviteSummaryReq is Loading) {
                return@withState
            }
            val request = repository.getInviteSummary(type)
                .subscribeOn(Schedulers.io())

            // execute runs this reducer for Loading and again for Success or Fail, and invoke() is
            // null except on Success, so the summary is cleared while loading and after a failure.
            execute(request) {
                copy(
                    inviteSummaryBean = it.invoke()?.data,
                    inviteSummaryReq = it
                )
            }
        }
    }

    fun getWithdrawRecord(page: Int) {
        withState { state ->
            if (state.withdrawRecordReq is Loading) {
                return@withState
            }
            val request = repository.getWithdrawRecord(page.toString())
                .subscribeOn(Schedulers.io())

            execute(request) {
                // page 1 replaces the list, later pages append to the current state's list
                val beans = if (page == 1) it.invoke()?.data?.data ?: listOf() else withdrawBeans + (it.invoke()?.data?.data ?: listOf())
                // True unless the response's last_page equals the requested page, for example page
                // 2 of 5 gives true and page 5 of 5 gives false; with no data yet it is also true.
                val noMoreData = it.invoke()?.data?.last_page != page

                copy(
                    withdrawBeans = beans,
                    withdrawRecordReq = it,
                    withdrawRecordHasMore = noMoreData
                )
            }
        }
    }

    fun getRegisterRecord(page: Int) {
        withState { state ->
            if (state.registerRecordReq is Loading) {
                return@withState
            }
            // Register and pay records share one repository call and differ only in the type
            // string.
            val request = repository.getInviteRecord(page.toString(), "register")
                .subscribeOn(Schedulers.io())

            execute(request) {
                val beans =
                    if (page == 1) it.invoke()?.data?.data ?: listOf() else registerRecordBeans + (it.invoke()?.data?.data ?: listOf())
                val noMoreData = it.invoke()?.data?.last_page != page

                copy(
                    registerRecordBeans = beans,
                    registerRecordReq = it,
                    registerRecordHasMore = noMoreData
                )
            }
        }
    }

    fun getPayRecord(page: Int) {
        withState { state ->
            if (state.payRecordReq is Loading) {
                return@withState
            }
            val request = repository.getInviteRecord(page.toString(), "pay")
                .subscribeOn(Schedulers.io())

            execute(request) {
                val beans =
                    if (page == 1) it.invoke()?.data?.data ?: listOf() else payRecordBeans + (it.invoke()?.data?.data ?: listOf())
                val noMoreData = it.invoke()?.data?.last_page != page

                copy(
                    payRecordBeans = beans,
                    payRecordReq = it,
                    payRecordHasMore = noMoreData
                )
            }
        }
    }

    fun getBalance() {
        withState { state ->
            if (state.balanceReq is Loading) {
                return@withState
            }
            val request = repository.getBalance()
                .subscribeOn(Schedulers.io())
            execute(request) {
                copy(
                    balanceBean = it.invoke()?.data, balanceReq = it
                )
            }
        }
    }

    fun withdraw(amount: String, alipay: String) {
        withState { state ->
            if (state.withdrawReq is Loading) {
                return@withState
            }
            // Only the request status is stored, so the balance is not refreshed here.
            val request = repository.withdraw(amount, alipay)
                .subscribeOn(Schedulers.io())

            execute(request) {
                copy(
                    withdrawReq = it
                )
            }
        }
    }
}
