/*
 * Reducer that records the collected-question count request's Async status and copies that
 * response's count bean into QuestionState.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.CollectQuestionCountBean
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.net.BaseResponse

internal object QuestionViewModelGetCollectQuestionCountClosure :
    (QuestionState, Async<BaseResponse<CollectQuestionCountBean>>) -> QuestionState {
    /**
     * No empty default applies here: collectQuestionCountBean becomes null whenever action holds
     * no value or the response's data is null.
     */
    override fun invoke(
        state: QuestionState,
        action: Async<BaseResponse<CollectQuestionCountBean>>
    ): QuestionState =
        state.copy(collectQuestionCountReq = action, collectQuestionCountBean = action()?.data)
}
