/*
 * Refreshes the question-control fragment's navigation bar and header for the question at a given
 * index of a list. An empty list only disables the previous, next and answer-card buttons.
 * Otherwise the question's position picks the next button's label and icon and the owner's
 * isLastQuestion flag. The call then stores the current question on the owner and fills the type,
 * number, count and collect icon. Each call attaches new next and collect listeners that capture
 * this list and index, so taps act on the index from the latest call.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean
import com.elsatia.calligraphy.widget.ShapeTextView

internal class QuestionControlFragmentSetReadDataClosure3(val owner: QuestionControlFragment) :
    (Int, List<ReadQuestionBean>) -> Unit {
    override fun invoke(currentQuestionNum: Int, randomReadQuestions: List<ReadQuestionBean>) {
        if (randomReadQuestions.isEmpty()) {
            owner.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
            owner.view!!.findViewById<TextView>(R.id.next_tv).isEnabled = false
            owner.view!!.findViewById<TextView>(R.id.answer_card_tv).isEnabled = false
        } else {
            //如果第一题、则禁用上一题
            when (currentQuestionNum) {
                // Index 0 of a one-element list also lands here, since when takes the first
                // matching branch; the size check below corrects that case.
                0 -> {
                    owner.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
                    owner.view!!.findViewById<TextView>(R.id.next_tv).text = "下一题"
                    owner.setDrawable(owner.view!!.findViewById(R.id.next_tv), R.drawable.drawable_next)
                    owner.isLastQuestion = false
                }
                // Last index of a list with two or more questions: the next button turns into
                // submit and previous stays enabled.
                randomReadQuestions.size - 1 -> {
                    owner.view!!.findViewById<TextView>(R.id.next_tv).text = "交卷"
                    owner.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = true
                    owner.setDrawable(owner.view!!.findViewById(R.id.next_tv), R.mipmap.submit_all_answer)
                    owner.isLastQuestion = true
                }
                else -> {
                    owner.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = true
                    owner.view!!.findViewById<TextView>(R.id.next_tv).text = "下一题"
                    owner.setDrawable(owner.view!!.findViewById(R.id.next_tv), R.drawable.drawable_next)
                    owner.isLastQuestion = false
                }
            }

            // Overrides the branch above for a single question, e.g. size 1 and index 0: submit
            // label and icon, and previous disabled.
            if (randomReadQuestions.size == 1) {
                owner.view!!.findViewById<TextView>(R.id.next_tv).text = "交卷"
                owner.view!!.findViewById<TextView>(R.id.pre_tv).isEnabled = false
                owner.setDrawable(owner.view!!.findViewById(R.id.next_tv), R.mipmap.submit_all_answer)
                owner.isLastQuestion = true
            }
            owner.view!!.findViewById<TextView>(R.id.next_tv).isEnabled = true
            owner.view!!.findViewById<TextView>(R.id.answer_card_tv).isEnabled = true

            // The index is not range-checked here; a value outside 0 until size throws.
            owner.currentReadQuestion = randomReadQuestions[currentQuestionNum]
            // Type strings other than 1, 2 or 3 leave whatever label the view held before.
            when (randomReadQuestions[currentQuestionNum].type) {
                //1(单选) 2(多选) 3(阅读理解)
                "1" -> {
                    owner.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "单选题"
                }
                "2" -> {
                    owner.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "多选题"
                }
                "3" -> {
                    owner.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "阅读理解题"
                }
            }
            // Shown one-based: index 2 of 10 questions reads 3, then /10.
            owner.view!!.findViewById<TextView>(R.id.question_num_tv).text =
                (currentQuestionNum + 1).toString()
            owner.view!!.findViewById<TextView>(R.id.question_count_tv).text =
                "/" + randomReadQuestions.size
            // 0 means not collected; any other value shows the filled icon.
            if (randomReadQuestions[currentQuestionNum].collected == 0) {
                owner.view!!.findViewById<ImageView>(R.id.collect_iv)
                    .setImageResource(R.mipmap.collect)
            } else {
                owner.view!!.findViewById<ImageView>(R.id.collect_iv)
                    .setImageResource(R.mipmap.collected_on)
            }
            // Next was enabled just above, so in this branch the listener is always attached.
            if (owner.view!!.findViewById<TextView>(R.id.next_tv).isEnabled)
                owner.view!!.findViewById<TextView>(R.id.next_tv)
                    .setOnClickListener(QuestionControlFragmentSetReadDataClosure3x1(this, randomReadQuestions, currentQuestionNum))

            owner.view!!.findViewById<ImageView>(R.id.collect_iv)
                .setOnClickListener(CollectClickListener(this, randomReadQuestions, currentQuestionNum))

        }
    }
}
