/*
 * Drives the profile screen on top of the MvRx UserState: each request method reads the current
 * state, returns early if its matching request is already Loading, then starts a repository call
 * on the io scheduler whose results are folded back into a copied state through execute. Role-list
 * changes and request resets are synchronous setState reducers. getUserInfo instead uses a
 * callback, and its subscription lives in mCompositeDisposable, which onCleared disposes. The
 * history loaders write into the same state fields as the collect loaders, so only one of each
 * pair can be in flight at a time.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import android.graphics.Bitmap
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.home.model.repository.HomeRepository
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MineViewModel(state: UserState, private val repository: HomeRepository) : MvRxViewModel<UserState>(state) {

    /**
     * Only getUserInfo adds to this container, through RxUtil.applyUIDefaults. The execute calls
     * are tracked by the MvRx base instead.
     */
    var mCompositeDisposable: CompositeDisposable

    /**
     * The JVM name moves the generated getter off getShareBitmap, which would otherwise clash with
     * the explicit getShareBitmap() below.
     */
    var shareBitmap: Bitmap? = null
        @JvmName("shareBitmap") get
    /**
     * The same rename frees setShareSignResult for the explicit setter declared below.
     */
    var shareSignResult: Boolean = false
        @JvmName("shareSignResult") set
    fun getShareBitmap() = shareBitmap
    fun setShareSignResult(shareSignResult: Boolean) { this.shareSignResult = shareSignResult }
    
    companion object : MvRxViewModelFactory<MineViewModel, UserState> {

        /**
         * Called by MvRx to build the view model. The repository gets the application context from
         * the view model context.
         */
        override fun create(viewModelContext: ViewModelContext, state: UserState): MineViewModel? {
            val repository = HomeRepository(viewModelContext.app())
            return MineViewModel(state, repository)
        }
    }

    init {
        mCompositeDisposable = CompositeDisposable()
    }

    /**
     * The result goes to callBack through the closure rather than into UserState. The closure also
     * receives the view model and the repository context.
     */
    fun getUserInfo(baseView: IBaseView, callBack: IResponse<BaseResponse<UserBean>>) {
        repository.getUserInfo()
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(MineViewModelGetUserInfoClosure(this, callBack, repository.context))
    }

    fun getRoleItems() {
        // The closure runs with the current state as its argument, and the state it returns
        // replaces it synchronously.
        setState {
            MineViewModelGetRoleItemsClosure.invoke(this)
        }
    }

    fun changeRole(id: String, role: String) {
        withState {
            // While a change is in flight, further calls are dropped rather than queued, so rapid
            // taps send one request.
            if (it.changeRoleReq is Loading) {
                return@withState
            }
            repository.changeRole(id, role)
                .subscribeOn(Schedulers.io())
                .execute { copy(changeRoleReq = it) }
        }
    }

    fun updateRoleItems(role: String) {
        setState {
            // The given role is captured in the closure, and the closure produces the new state
            // from the current one.
            MineViewModelUpdateRoleItemsClosure(role).invoke(this)
        }
    }

    fun getSignInInfo() {
        withState {
            if (it.signInInfoReq is Loading) {
                return@withState
            }
            repository.getSignInInfo()
                .subscribeOn(Schedulers.io())
                .execute(MineViewModelGetSignInInfoClosure1x1)
        }
    }
    fun signIn() {
        withState {
            if (it.signInReq is Loading) {
                return@withState
            }
            repository.signIn()
                .subscribeOn(Schedulers.io())
                .execute(MineViewModelSignInClosure1x1)
        }
    }
    fun signInShare() {
        withState {
            // The request carries one parameter, share set to "1".
            val map = HashMap<String, String>()
            map["share"] = "1"
            if (it.signInShareReq is Loading) {
                return@withState
            }
            repository.signInShare(map)
                .subscribeOn(Schedulers.io())
                .execute(MineViewModelSignInShareClosure1x1)
        }
    }

    fun getSignInShareInfo() {
        withState {
            if (it.signInShareInfoReq is Loading) {
                return@withState
            }
            repository.getSignInShareInfo()
                .subscribeOn(Schedulers.io())
                .execute(MineViewModelGetSignInShareInfoClosure1x1)
        }
    }
    
    /**
     * Clears the stored share-info request so observers can react to the next one afresh.
     */
    fun resetSignInShareInfoReq() {
        setState {
            MineViewModelResetSignInShareInfoReqClosure.invoke(this)
        }
    }
    
    fun resetSignInShareReq() {
        setState {
            MineViewModelResetSignInShareReqClosure.invoke(this)
        }
    }
    fun getCollectCourse() {
        withState {
            if (it.collectCoursesReq is Loading) {
                return@withState
            }
            repository.getCollectCourse()
                .subscribeOn(Schedulers.io())
                .execute {
                    // it() yields data only on Success, so the list becomes empty while Loading or
                    // after Fail, and holds data once the request succeeds.
                    copy(
                        collectCourses = it()?.data ?: emptyList(),
                        collectCoursesReq = it
                    )
                }
        }
    }

    fun getCollectImitate() {
        withState {
            if (it.collectImitateReq is Loading) {
                return@withState
            }
            repository.getCollectImitate()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        collectImitates = it()?.data ?: emptyList(),
                        collectImitateReq = it
                    )
                }
        }
    }

    fun getCollectKnowledge() {
        withState {
            if (it.collectKnowledgeReq is Loading) {
                return@withState
            }
            repository.getCollectKnowledge()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        collectKnowledges = it()?.data ?: emptyList(),
                        collectKnowledgeReq = it
                    )
                }
        }
    }
    
    fun getHistoryCourse() {
        withState {
            // This guard shares collectCoursesReq with getCollectCourse, so a collect request in
            // flight also blocks this call. The results replace collectCourses.
            if (it.collectCoursesReq is Loading) {
                return@withState
            }
            repository.getHistoryCourse()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        collectCourses = it()?.data ?: emptyList(),
                        collectCoursesReq = it
                    )
                }
        }
    }

    fun getHistoryImitate() {
        withState {
            // This reuses the imitate fields of the collect loader, so the last loader to finish
            // decides what collectImitates holds.
            if (it.collectImitateReq is Loading) {
                return@withState
            }
            repository.getHistoryImitate()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        collectImitates = it()?.data ?: emptyList(),
                        collectImitateReq = it
                    )
                }
        }
    }

    fun getHistoryKnowledge() {
        withState {
            // This reuses the knowledge guard of getCollectKnowledge. The reducer object decides
            // how the result is stored.
            if (it.collectKnowledgeReq is Loading) {
                return@withState
            }
            repository.getHistoryKnowledge()
                .subscribeOn(Schedulers.io())
                .execute(MineViewModelGetHistoryKnowledgeClosure1x1)
        }
    }

    override fun onCleared() {
        // Disposing here stops the pending getUserInfo callback, so it cannot fire after the view
        // model is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
