/*
 * Refreshes the choice-question screen for one position in the question list. It sets the
 * previous, next and answer-card buttons, the type label, the 1-based counter and the collect
 * icon, then binds click handlers for next and collect. The fragment's isLastQuestion and
 * currentChoiceQuestion are written here and read later by those handlers, so this must run again
 * whenever the current index or the list changes. The next handler either submits the selected
 * answers, finishes the set, or advances the index through the view model and the pager.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.widget.ShapeTextView

internal class QuestionControlFragmentSetChoiceDataClosure3(private val questionControlFragment: QuestionControlFragment):Function2<Int,List<QuestionBean>,Unit>
{
    /**
     * Expects currentQuestionNum within 0 until randomQuestions.size when the list is non-empty,
     * otherwise the indexing below throws.
     */
    override fun invoke(currentQuestionNum: Int, randomQuestions: List<QuestionBean>) {
        // With no questions, every navigation button is disabled and nothing else is touched, so
        // labels and listeners keep their previous values.
        if (randomQuestions.isEmpty()) {
            questionControlFragment.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
            questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).isEnabled = false
            questionControlFragment.view!!.findViewById<TextView>(R.id.answer_card_tv).isEnabled = false
        } else {
            // Cases are checked in order, so with one question, index 0 hits the first branch and
            // the override below turns it into the last question.
            when (currentQuestionNum) {
                0 -> {
                    questionControlFragment.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
                    questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).text = "下一题"
                    questionControlFragment.setDrawable(
                        questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv), R.drawable.drawable_next
                    )
                    // isLastQuestion decides in the next handler whether a click finishes the set
                    // or advances.
                    questionControlFragment.isLastQuestion = false
                }
                randomQuestions.size - 1 -> {
                    questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).text = "交卷"
                    questionControlFragment.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = true
                    questionControlFragment.setDrawable(
                        questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv), R.mipmap.submit_all_answer
                    )
                    questionControlFragment.isLastQuestion = true
                }
                else -> {
                    questionControlFragment.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = true
                    questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).text = "下一题"
                    questionControlFragment.setDrawable(
                        questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv), R.drawable.drawable_next
                    )
                    questionControlFragment.isLastQuestion = false
                }
            }
            // a single question is both the first and the last one
            if (randomQuestions.size == 1) {
                questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).text = "交卷"
                questionControlFragment.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
                questionControlFragment.setDrawable(
                    questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv), R.mipmap.submit_all_answer
                )
                questionControlFragment.isLastQuestion = true
            }
            // Re-enabled here because the empty-list branch of an earlier call may have disabled
            // them.
            questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).isEnabled = true
            questionControlFragment.view!!.findViewById<TextView>(R.id.answer_card_tv).isEnabled = true

            // Type codes other than "1", "2" or "3" leave the label from the previous question in
            // place.
            when (randomQuestions[currentQuestionNum].type) {
                "1" -> {
                    questionControlFragment.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "单选题"
                }
                "2" -> {
                    questionControlFragment.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "多选题"
                }
                "3" -> {
                    questionControlFragment.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "阅读理解题"
                }
            }
            // The counter is 1-based: index 2 in a list of 10 shows "3" and "/10".
            questionControlFragment.view!!.findViewById<TextView>(R.id.question_num_tv).text = (currentQuestionNum + 1).toString()
            questionControlFragment.view!!.findViewById<TextView>(R.id.question_count_tv).text = "/${randomQuestions.size}"
            questionControlFragment.currentChoiceQuestion = randomQuestions[currentQuestionNum]
            // A collected value of 0 shows the uncollected icon, and any other value shows the
            // collected one.
            if (randomQuestions[currentQuestionNum].topic.collected == 0) {
                questionControlFragment.view!!.findViewById<ImageView>(R.id.collect_iv).setImageResource(R.mipmap.collect)
            } else {
                questionControlFragment.view!!.findViewById<ImageView>(R.id.collect_iv).setImageResource(R.mipmap.collected_on)
            }

            if (questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).isEnabled) {
                // setOnClickListener replaces the earlier listener, so each refresh binds the
                // handler to this call's index and list.
                questionControlFragment.view!!.findViewById<TextView>(R.id.next_tv).setOnClickListener {
                    val bean = randomQuestions[currentQuestionNum]
                    val free = bean.free
                    // Non-free questions stop here with the membership dialog when the user's vip
                    // value is 0; a missing user bean gives null, which is not 0, so the click
                    // proceeds.
                    if (free == 0) {
                        if (UserInfo.getUserBean()?.getVip() == 0) {
                            MemberDialogUtil.showMemberDialog(questionControlFragment.context!!)
                            return@setOnClickListener
                        }
                    }

                    // When the topic's isAnswer flag is set, the ids of all selected options are
                    // sent in list order, e.g. options 7 and 9 selected give [7, 9].
                    if (bean.topic.isAnswer) {
                        val questionId = bean.id
                        val answerMapList = bean.topic.answer
                        val ansList = mutableListOf<Int>() // 选中id

                        for (answerItem in answerMapList) {
                            if (answerItem.isSelect) {
                                ansList.add(answerItem.id.toInt())
                            }
                        }
                        questionControlFragment.viewModel.submitAnswer(questionId, ansList)
                    } else if (questionControlFragment.isLastQuestion) { //交卷
                        //答题结果
                        questionControlFragment.viewModel.resetSubmitAnswerReq()
                        // Navigates to the result screen, passing the fragment's time under the
                        // key "time".
                        questionControlFragment.findNavController().navigate(
                            R.id.action_questionControlFragment_to_answerResultFragment,bundleOf("time" to questionControlFragment.time)
                        )
                    } else {  //下一题
                        // The fragment's index is incremented first, then passed to the view model
                        // and the pager so all three hold the same position.
                        questionControlFragment.currentQuestionNum++
                        questionControlFragment.viewModel.setCurrentQuestionNum(questionControlFragment.currentQuestionNum)
                        questionControlFragment.view!!.findViewById<ViewPager2>(R.id.viewpager).currentItem =
                            questionControlFragment.currentQuestionNum
                    }
                }
            }
            // Same membership gate as next; the collect request uses the fragment's
            // currentChoiceQuestion at click time, set above to this call's question.
            questionControlFragment.view!!.findViewById<ImageView>(R.id.collect_iv).setOnClickListener {
                val free = randomQuestions[currentQuestionNum].free
                if (free == 0) {
                    if (UserInfo.getUserBean()?.getVip() == 0) {
                        MemberDialogUtil.showMemberDialog(questionControlFragment.context!!)
                        return@setOnClickListener
                    }
                }
                questionControlFragment.viewModel.collectQuestion(questionControlFragment.currentChoiceQuestion!!.topic_id)
            }
        }
    }

}
