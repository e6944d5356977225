/*
 * Shows the current question from a shared QuestionViewModel as an Epoxy list: one question item,
 * then one option item per answer, each labelled with a letter from its index. The controller
 * reads randomQuestions at currentQuestionNum from state, and invalidate rebuilds the models
 * whenever state changes. Option clicks either open the membership dialog or update selection in
 * the view model.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.extension.numberToLetter
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.adapter.item.choiceQuestionItem
import com.elsatia.calligraphy.module.question.adapter.item.questionOptionItem
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import kotlinx.android.synthetic.main.fragment_choice_question.*

class ChoiceQuestionFragment : BaseEpoxyFragment(){

    // Scoped to the activity, so other fragments of the same activity share this question list and
    // current index.
    val viewModel: QuestionViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View ? {
       return inflater.inflate(R.layout.fragment_choice_question,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        recyclerView.setController(epoxyController)
        // With no item animator, model rebuilds after a selection change are not animated.
        recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController {
       return simpleController(this,viewModel){
            state->

            val data = state.randomQuestions[state.currentQuestionNum]

            // currentQuestionNum must be a valid index of randomQuestions or the lookup throws.
            choiceQuestionItem {
                id(data.id)
                data(data)
            }

            // With no topic or an empty answer list, only the question item is shown.
            if (data.topic != null){
                val answer = data.topic.answer

                if (!answer.isNullOrEmpty()){
                    answer.forEachIndexed { index, bean ->

                        val serial = index.numberToLetter()

                        questionOptionItem {
                            // Ids combine question id and option index, so question 7's third
                            // option gets 7_option_2.
                            id("${data.id}_option_$index")
                            questionData(data)
                            data(bean)
                            serial(serial)
                            clickListener{ model, _, _, _ ->
                                // Paid questions are only answerable by VIP users
                                if (model.questionData().free == 0 && UserInfo.userBean?.vip == 0){
                                    MemberDialogUtil.showMemberDialog(context!!)
                                    return@clickListener
                                }

                                val type = model.questionData().type
                                val id = model.data().id

                                // Type "1" selects only this option; any other type flips this
                                // option's isSelect, so a second click deselects it.
                                if (type == "1") viewModel.setSingleChoiceSelectState(id)

                                else viewModel.setMultiChoiceSelectState(id,!model.data().isSelect)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invalidate() = withState(viewModel){
        recyclerView.requestModelBuild()
    }

    companion object{
        @JvmStatic
        fun newInstance() = ChoiceQuestionFragment().apply {
            // The bundle stays empty because all data comes from the shared view model.
            arguments = Bundle()
        }
    }
}
