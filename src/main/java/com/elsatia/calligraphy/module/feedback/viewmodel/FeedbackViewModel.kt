/*
 * MvRx view model for the feedback screen. It loads the tags on creation and submits feedback, and
 * execute maps each Observable's loading, success and failure states into FeedbackState. The input
 * callbacks set the flags that drive isSubmitBtnEnable, and setSelectPos records which tag
 * selectTag returns.
 */
package com.elsatia.calligraphy.module.feedback.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.feedback.model.bean.FeedbackState
import com.elsatia.calligraphy.module.feedback.model.repository.FeedbackRepository

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class FeedbackViewModel(initState: FeedbackState, private val repository: FeedbackRepository) :
    MvRxViewModel<FeedbackState>(initState) {

    companion object : MvRxViewModelFactory<FeedbackViewModel, FeedbackState> {
        /**
         * MvRx calls this to build the view model, and the hosting activity serves as the
         * repository's Context.
         */
        override fun create(viewModelContext: ViewModelContext, state: FeedbackState): FeedbackViewModel {
            return FeedbackViewModel(
                state,
                FeedbackRepository(viewModelContext.activity
                )
            )
        }
    }

    init {
        // Because the request is made in init, each new view model fetches the tags once;
        // subscribeOn moves the network call off the main thread.
        val single = repository.getFeedbackTags().subscribeOn(Schedulers.io())
        single.execute { copy(tags = it) }
    }

    fun sendFeedback(text: String, phone: String, tag: String) {
        // The keys match the form fields named in the IFeedBackService doc comment: text, phone
        // and tag.
        val map = HashMap<String, String>()
        map.put("text", text)
        map.put("phone", phone)
        map.put("tag", tag)
        val single = repository.sendFeedback(map).subscribeOn(Schedulers.io())
        single.execute { copy(feedbackRes = it) }
    }

    fun isFeedbackInput(isInput: Boolean) {
        setState {
            copy(isFeedbackInput = isInput)
        }
    }

    fun isPhoneInput(isInput: Boolean) {
        setState {
            copy(isPhoneInput = isInput)
        }
    }

    fun setSelectPos(pos: Int){
        setState {
            copy(selectTagPos = pos)
        }
    }
}
