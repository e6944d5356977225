/*
 * Keeps the question screens' MvRx state: each fetch takes an Rx stream from QuestionRepository,
 * subscribes it on the IO scheduler and passes it to execute, which folds every Async step
 * (Loading, Success, Fail) into a copied QuestionState. Local edits such as selections, current
 * indexes and collect flags go through setState with no network call. Most fetches pass the shared
 * grade field, so it must be set before they run. The companion factory builds the repository from
 * the Application context when MvRx asks for this view model.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import android.app.Application
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.model.repository.QuestionRepository
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers

class QuestionViewModel(state: QuestionState, private val repository: QuestionRepository) :
    MvRxViewModel<QuestionState>(state) {
    /**
     * Sent with the summary, random, wrong-question, collect-count and collect-list requests; it
     * is read when each request is built, so a later change does not alter a request already in
     * flight.
     */
    var grade: String = "1"

    companion object : MvRxViewModelFactory<QuestionViewModel, QuestionState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: QuestionState
        ): QuestionViewModel? {
            // The Application context is used so the repository does not hold a reference to a
            // screen that can be destroyed.
            val context = viewModelContext.app<Application>()
            val repository = QuestionRepository(context)
            return QuestionViewModel(state, repository)
        }
    }


    fun getAnswerSummary() = withState {
        // withState reads the current state first, so a second call while the summary request is
        // Loading starts no duplicate request.
        if (it.questionSummaryReq is Loading) return@withState

        val request = repository
            .getAnswerSummary(grade)
            .subscribeOn(Schedulers.io())

        //请求结束返回新的State
        execute(request) { state, async ->
            val data = async()?.data
            // async() yields data only on Success, so answerSummary is null while Loading and
            // after Fail, and the screen cannot tell whether a result is old.
            state.copy(
                questionSummaryReq = async,
                answerSummary = data
            )
        }
    }

    fun getRandomQuestions(type: String) = withState {
        // Skips the call only while the summary request is Loading; the state of this request is
        // not checked here.
        if (it.questionSummaryReq is Loading) return@withState
        val observer = repository
            .getRandomQuestions(type, grade)
            .subscribeOn(Schedulers.io())

        execute(observer, QuestionViewModelGetRandomQuestionsClosure1x1)
    }

    fun getRandomReadQuestions(type: String) = withState {
        // Uses the same summary-Loading check as getRandomQuestions before it builds the
        // read-question request.
        if (it.questionSummaryReq is Loading) return@withState
        val observer = repository
            .getRandomReadQuestions(type, grade)
            .subscribeOn(Schedulers.io())

        execute(observer, QuestionViewModelGetRandomReadQuestionsClosure1x1)
    }

    fun setCurrentQuestionNum(num: Int) = setState(QuestionViewModelSetCurrentQuestionNumClosure(num))

    fun setSingleChoiceSelectState(currentSelectId: String) = setState(
        QuestionViewModelSetSingleChoiceSelectStateClosure(currentSelectId)
    )

    fun setMultiChoiceSelectState(currentSelectId: String, isSelect: Boolean) = setState(
        QuestionViewModelSetMultiChoiceSelectStateClosure(currentSelectId, isSelect)
    )

    fun submitAnswer(topicTestId: String, answers: List<Int>) {
        val map = HashMap<String, String>()
        map["topic_test_id"] = topicTestId
        // Gson writes the list as a JSON array, so answers [1, 3] are sent as the string "[1,3]"
        // under the answer key.
        val answerJson = Gson().toJson(answers)
        map["answer"] = answerJson

        val observer = repository
            .submitAnswer(map)
            .subscribeOn(Schedulers.io())

        execute(observer, QuestionViewModelSubmitAnswerClosure)
    }

    fun getAnswerReport(time: String) {
        val map = HashMap<String, String>()
        map["time"] = time

        val observer = repository
            .getAnswerReport(map)
            .subscribeOn(Schedulers.io())
        execute(observer) {
            // reportReq follows every Async step, and answerResultResBean is null unless the
            // request succeeded.
            copy(reportReq = it, answerResultResBean = it()?.data)
        }
    }

    fun resetSubmitAnswerReq() = setState(QuestionViewModelResetSubmitAnswerReqClosure)

    fun resetRandomQuestionState() = setState(QuestionViewModelResetRandomQuestionStateClosure)

    fun setReadQuestionChecked(questionId: String) = setState(
        QuestionViewModelSetReadQuestionCheckedClosure(questionId)
    )

    fun setReadQuestionAnswer(questionId: String, answer: String) = setState(
        QuestionViewModelSetReadQuestionAnswerClosure(questionId, answer)
    )

    fun getWrongQuestionCount() {
        val observer = repository
            .getWrongQuestionCount(grade)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelGetWrongQuestionCountClosure)
    }

    fun getWrongQuestionList(status: String) {
        val observer = repository
            .getWrongQuestionList(status, grade)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelGetWrongQuestionListClosure)
    }

    fun setCurrentWrongNum(num: Int) = setState(QuestionViewModelSetCurrentWrongNumClosure(num))

    fun setWrongQuestionChecked(questionId: String) = setState(
        QuestionViewModelSetWrongQuestionCheckedClosure(questionId)
    )

    fun deleteQuestion(id: String) {
        val observer = repository
            .deleteWrongQuestion(id)
            .subscribeOn(Schedulers.io())
        execute(observer) {
            // Only the request status is stored; deleteQuestionFromList must be called separately
            // to drop the item from the local list.
            copy(deleteQuestionReq = it)
        }
    }

    /**
     * The id must be in wrongQuestions, because indexOfFirst gives -1 for a missing id and
     * removeAt(-1) throws.
     */
    fun deleteQuestionFromList(id: String) = setState {
        val newWrongQuestionList = wrongQuestions.toMutableList()
        newWrongQuestionList.removeAt(newWrongQuestionList.indexOfFirst { it.id == id })
        copy(
            deleteQuestionReq = Uninitialized,
            wrongQuestions = newWrongQuestionList,
            currentWrongNum = minOf(currentWrongNum, newWrongQuestionList.size - 1)
        )
    }

    fun updateWrongQuestionCollectState(isCollect: Boolean, id: String) = setState(
        QuestionViewModelUpdateWrongQuestionCollectStateClosure(id, isCollect)
    )

    fun updateWrongQuestion(id: String) {
        val observer = repository
            .updateWrongQuestion(id)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelUpdateWrongQuestionClosure)
    }

    fun collectQuestion(id: String) = withState {
        // Taps made while a collect request is Loading are dropped rather than queued.
        if (it.collectQuestionReq is Loading) return@withState
        val observer = repository
            .collectQuestion(id)
            .subscribeOn(Schedulers.io())
        execute(observer) {
            copy(collectQuestionReq = it)
        }
    }

    fun updateChoiceQuestionCollectState(isCollect: Boolean, id: String) = setState(
        QuestionViewModelUpdateChoiceQuestionCollectStateClosure(id, isCollect)
    )

    fun updateReadQuestionCollectState(isCollect: Boolean, id: String) = setState(
        QuestionViewModelUpdateReadQuestionCollectStateClosure(id, isCollect)
    )

    fun getCollectQuestionCount() {
        val observer = repository
            .getCollectQuestionCount(grade)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelGetCollectQuestionCountClosure)
    }

    fun getCollectChoiceQuestionList(type: String) {
        val observer = repository
            .getCollectChoiceQuestionList(type, grade)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelGetCollectChoiceQuestionListClosure)
    }

    fun getCollectReadQuestionList(type: String) {
        val observer = repository
            .getCollectReadQuestionList(type, grade)
            .subscribeOn(Schedulers.io())
        execute(observer, QuestionViewModelGetCollectReadQuestionListClosure)
    }

    fun getAd(type: String) = withState {
        // Only one ad request can run at a time, even when a different type is asked for.
        if (it.adReq is Loading) return@withState

        val reqObservable = repository
            .getAdByType(type)
            .subscribeOn(Schedulers.io())

        execute(reqObservable) { holdState, req ->
            val list = req()?.data ?: emptyList()
            holdState.copy(adReq = req, adBeans = list)
        }
    }
}
