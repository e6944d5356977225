/*
 * Handles the next button for reading questions. A non-free question shown to a user whose vip
 * value is 0 opens the membership dialog. On the last question it resets the submit request and
 * opens the answer card with questionType "read", and otherwise it advances the index in the
 * fragment, the view model and the pager.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean

/**
 * The index and list are fixed when the listener is created, so each listener reflects one
 * question.
 */
internal class QuestionControlFragmentSetReadDataClosure3x1(
    private val parent: QuestionControlFragmentSetReadDataClosure3,
    private val randomReadQuestions: List<ReadQuestionBean>,
    private val currentQuestionNum: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (randomReadQuestions[currentQuestionNum].free == 0) {
            if (UserInfo.getUserBean()?.getVip() == 0) {
                MemberDialogUtil.showMemberDialog(parent.owner.context!!)
                return
            }
        }
        if (parent.owner.isLastQuestion) {  //交卷
            parent.owner.viewModel.resetSubmitAnswerReq()
            //答题结果
            parent.owner.findNavController().navigate(
                R.id.action_questionControlFragment_to_answerCardFragment,bundleOf("questionType" to "read")
            )
        } else {  //下一题
            parent.owner.currentQuestionNum++
            parent.owner.viewModel.setCurrentQuestionNum(parent.owner.currentQuestionNum)
            parent.owner.view!!.findViewById<ViewPager2>(R.id.viewpager).currentItem = parent.owner.currentQuestionNum
        }
    }

}
