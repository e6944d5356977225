/*
 * Handles a tap on the collect icon for the question at an index fixed when the listener is built.
 * A question whose free is 0 opens the membership dialog and stops when the user's vip is 0.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.view.View
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean

internal class CollectClickListener(
    private val display: QuestionControlFragmentSetReadDataClosure3,
    private val randomReadQuestions: List<ReadQuestionBean>,
    private val currentQuestionNum: Int
) : View.OnClickListener {
    private val owner get() = display.owner

    override fun onClick(v: View) {
        val question = randomReadQuestions[currentQuestionNum]
        //免费题  用户免费
        //如果 当前题目 不可免费
        if (question.free == 0) {
            //如果当前用户不是付费用户
            if (UserInfo.userBean?.vip == 0) {
                MemberDialogUtil.showMemberDialog(owner.context!!)
                return
            }
        }
        // Reached for free questions, for users whose vip is not 0, and when userBean is null,
        // since the null-safe comparison is then false.
        owner.viewModel.collectQuestion(question.id)
    }
}
