/*
 * Loads imitation categories, lists, contents, images, videos, grades, changes and ads from the
 * repository into one shared ImitateListState. Each loader reads the current state with withState
 * and returns early if that request's Async field is Loading. Otherwise it hands the repository's
 * observable, subscribed on the io scheduler, to execute. The reducer passed to execute then
 * copies the request status and its data into state.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.module.imitate.model.repository.ImitateRepository

import io.reactivex.schedulers.Schedulers

class ImitateViewModel(state: ImitateListState, val repository: ImitateRepository) : MvRxViewModel<ImitateListState>(state) {

    /**
     * MvRx calls create with the initial state and builds the repository from the hosting
     * activity.
     */
    companion object : MvRxViewModelFactory<ImitateViewModel, ImitateListState> {

        override fun create(viewModelContext: ViewModelContext, state: ImitateListState): ImitateViewModel? {
            return ImitateViewModel(state, ImitateRepository(viewModelContext.activity))
        }
    }

    fun getImitateCategory() = withState {
        // A second call while the category request is Loading is dropped, not queued, so only one
        // category request runs at a time.
        if (it.categoryReq is Loading) return@withState
        execute(repository.getImitateCategory().subscribeOn(Schedulers.io()), ImitateViewModelGetImitateCategoryClosure1x1)
    }

    /**
     * The view model, cateId and page are passed to the closure, which withState runs against the
     * current state.
     */
    fun getImitate(cateId: String, page: Int) = withState(ImitateViewModelGetImitateClosure(this, cateId, page))

    fun getImitateContents(imitateId: String) = withState {
        if (it.imitateContentReq is Loading) return@withState
        execute(repository.getImitateContents(imitateId).subscribeOn(Schedulers.io()), ImitateViewModelGetImitateContentsClosure1x1)
    }

    /**
     * setState is queued by MvRx, so the new collect state is not visible to a withState read made
     * right after this call.
     */
    fun setImitateCollectState(collected: Int) = setState(ImitateViewModelSetImitateCollectStateClosure(collected))

    fun getContentImgs(courseId: String) = withState {
        // An empty courseId sends no request and leaves contentImgReq as it was.
        if (it.contentImgReq is Loading || courseId.isNullOrEmpty()) return@withState
        execute(repository.getContentImgs(courseId).subscribeOn(Schedulers.io())) {
            // invoke() yields a value only on Success. When execute first emits Loading,
            // contentImgs becomes empty, so old images are cleared until the new list arrives. A
            // Fail also leaves the list empty.
            copy(contentImgReq = it, contentImgs = it.invoke()?.data ?: emptyList())
        }
    }

    fun resetContentReq() = setState(ImitateViewModelResetContentReqClosure)

    fun getContentVideo(videoId: String, type: String) = withState {
        if (it.contentVideoReq is Loading) return@withState
        execute(repository.getContentVideo(videoId, type).subscribeOn(Schedulers.io()), ImitateViewModelGetContentVideoClosure1x1)
    }

    fun getChinese(cateId: String) = withState {
        if (it.chineseReq is Loading) return@withState
        execute(repository.getChinese(cateId).subscribeOn(Schedulers.io())) {
            copy(chineseReq = it, chineseBean = it.invoke()?.data ?: emptyList())
        }
    }

    fun getExpert(video_id: String) = withState {
        if (it.expertReq is Loading) return@withState
        execute(repository.getExpert(video_id).subscribeOn(Schedulers.io()), ImitateViewModelGetExpertClosure1x1)
    }

    // Same endpoint as getClassic, kept in the chinese grade fields
    fun getChineseGrade(video_id: String) = withState {
        if (it.chineseGradeReq is Loading) return@withState
        execute(repository.getChineseGrade(video_id).subscribeOn(Schedulers.io())) {
            copy(chineseGradeReq = it, chineseGradeBean = it.invoke()?.data ?: emptyList())
        }
    }

    fun getClassic(video_id: String) = withState {
        if (it.classicReq is Loading) return@withState
        execute(repository.getClassic(video_id).subscribeOn(Schedulers.io())) {
            copy(classicReq = it, classicBean = it.invoke()?.data ?: emptyList())
        }
    }

    fun getChange(video_id: String) = withState {
        if (it.changeReq is Loading) return@withState
        execute(repository.getChange(video_id).subscribeOn(Schedulers.io())) {
            copy(changeReq = it, changeBean = it.invoke()?.data ?: emptyList())
        }
    }

    fun getAd(type: String) = withState {
        // This follows the same pattern: adBeans is empty while the request is Loading or after a
        // Fail.
        if (it.adReq is Loading) return@withState
        execute(repository.getAdByType(type).subscribeOn(Schedulers.io())) {
            copy(adReq = it, adBeans = it.invoke()?.data ?: emptyList())
        }
    }
}
