/*
 * Holds the course screens' state and loads it through the repository. Each request method reads
 * the current CourseState, returns early if its own request is already Loading, and runs the
 * repository Observable on the IO scheduler. It then uses execute to store both the Async status
 * and the data from the response. The set and reset methods change state directly, without a
 * network call. Resetting a request to Uninitialized clears its old status so the view sees only
 * the next outcome.
 */
package com.elsatia.calligraphy.module.course.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import com.elsatia.calligraphy.module.course.model.repository.CourseRepository
import io.reactivex.schedulers.Schedulers

class CourseViewModel(state: CourseState, private val repository: CourseRepository) : MvRxViewModel<CourseState>(state) {
    /**
     * Builds each view model with a repository created from the hosting activity.
     */
    companion object : MvRxViewModelFactory<CourseViewModel, CourseState> {
        override fun create(viewModelContext: ViewModelContext, state: CourseState): CourseViewModel {
            return CourseViewModel(state, CourseRepository(viewModelContext.activity))
        }
    }

    fun getCourses() = withState {
        // A second call while the first is still Loading is dropped, not queued.
        if (it.coursesReq is Loading) {
            return@withState
        }
        val observable = repository.getCourses()
                .subscribeOn(Schedulers.io())

        // it() is null until Success, so courses is an empty list while loading and after a
        // failure.
        execute(observable) { copy(courses = it()?.data ?: emptyList(), coursesReq = it) }
    }

    fun setCurrentCourseState(currentCourseId: String) = setState {
        // Searches only the lessons loaded by getCourseDetail; if no id matches, currentCourse
        // becomes null.
        copy(currentCourse = courseContents.firstOrNull { it.id == currentCourseId })
    }

    fun getCourseDetail(courseId: String) = withState {
        if (it.courseDetailReq is Loading) {
            return@withState
        }
        // Example: lessons with free flags 0, 1, 1 select the second; flags 0, 0 select the first;
        // an empty or missing list gives null.
        val observable = repository.getCourseDetail(courseId)
                .subscribeOn(Schedulers.io())

        // Prefer the first free lesson, otherwise fall back to the first one
        execute(observable) { copy(courseSummary = it()?.data?.data,
                courseContents = it()?.data?.course ?: emptyList(),
                courseDetailReq = it,
                currentCourse =
                if (it()?.data?.course.isNullOrEmpty()) null
                else it()?.data?.course?.firstOrNull { it.free == 1 } ?: it()?.data?.course?.get(0))
        }
    }

    fun setCourseCollectState(collected: Int) = setState {
        // Does nothing while courseSummary is still null, before the details have loaded.
        copy(courseSummary = courseSummary?.copy(collected = collected))
    }

    fun resetCourseDetailReqState() = setState {
        copy(courseDetailReq = Uninitialized)
    }

    fun getComments(courseId: String, page: Int) = withState {
        if (it.courseCommentReq is Loading) {
            return@withState
        }
        val observable = repository.getComments(courseId, page.toString())
                .subscribeOn(Schedulers.io())

        execute(observable) {
            // Each page is appended to the earlier ones. hasMore turns false once page equals
            // last_page, for example page 3 of last_page 3. While loading, it() is null, so
            // hasMore stays true.
            copy(comments = comments.plus(it()?.data?.data ?: emptyList()),
                    courseCommentReq = it,
                    hasMore = it()?.data?.last_page != page)
        }
    }

    fun sendComment(courseId: String, comment: String) = withState {
        if (it.sendCommentReq is Loading) {
            return@withState
        }
        val observable = repository.sendComment(courseId, comment)
                .subscribeOn(Schedulers.io())

        // Stores only the request status; the response body is not read.
        execute(observable) { copy(sendCommentReq = it) }
    }

    fun resetSendCommentReqState() = setState {
        copy(sendCommentReq = Uninitialized)
    }

    fun sendZan(courseId: String) = withState {
        if (it.sendZanReq is Loading) {
            return@withState
        }
        val observable = repository.sendZan(courseId)
                .subscribeOn(Schedulers.io())

        execute(observable) { copy(sendZanReq = it) }
    }
    fun setCourseZanState() = setState {
        // Marks the course as liked locally, whatever the outcome of sendZan.
        copy(courseSummary = courseSummary?.copy(uped = "1"))
    }

    fun resetSendZanReqState() = setState {
        copy(sendZanReq = Uninitialized)
    }
}
