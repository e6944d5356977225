/*
 * Fills the wrong-question detail screen for one list entry and hands clicks to three listener
 * objects. Every view is looked up through fragment.view!!, so a call made when the fragment has
 * no view throws. Each call stores the shown question's id in fragment.lastQuestionId. The
 * listeners receive this closure, which exposes the fragment, along with the current question; the
 * next button also gets the index and the list.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.widget.ShapeTextView

// Renders the wrong question at index i and wires up the collect, next and delete buttons.
internal class WrongQuestionDetailFragmentInitViewClosure4(
    internal val fragment: WrongQuestionDetailFragment
) : (List<QuestionBean>, Int) -> Unit {

    override fun invoke(wrongQuestions: List<QuestionBean>, i: Int) {
        // The position shown is 1-based: index 0 of five questions displays "1" beside "/5".
        fragment.view!!.findViewById<TextView>(R.id.question_num_tv).text = (i + 1).toString()
        fragment.view!!.findViewById<TextView>(R.id.question_count_tv).text = "/" + wrongQuestions.size
        // i must lie in 0 until size, so an empty list or an out-of-range index throws here.
        val question = wrongQuestions[i]
        fragment.lastQuestionId = question.id
        // The button label depends on whether this question's analysis has already been viewed.
        if (question.hasLookAnalyze) {
            fragment.view!!.findViewById<TextView>(R.id.check_next_tv).text = "理解了"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.check_next_tv).text = "查看解析"
        }
        // Type is compared as a string; any value other than "1" or "2" leaves the label's
        // previous text unchanged.
        if (question.type == "1") {
            fragment.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "单选题"
        } else if (question.type == "2") {
            fragment.view!!.findViewById<ShapeTextView>(R.id.question_type_tv).text = "多选题"
        }
        // Only collected == 0 shows the plain icon; any other value shows the collected icon.
        if (question.topic.collected == 0) {
            fragment.view!!.findViewById<ImageView>(R.id.collect_iv).setImageResource(R.mipmap.collect)
        } else {
            fragment.view!!.findViewById<ImageView>(R.id.collect_iv).setImageResource(R.mipmap.collected_on)
        }

        // Each call replaces the listeners, so handlers bound to an earlier question are dropped.
        fragment.view!!.findViewById<ImageView>(R.id.collect_iv)
            .setOnClickListener(WrongQuestionDetailFragmentInitViewClosure4x1(this, question))
        fragment.view!!.findViewById<TextView>(R.id.check_next_tv)
            .setOnClickListener(WrongQuestionDetailFragmentInitViewClosure4x2(this, question, i, wrongQuestions))
        fragment.view!!.findViewById<ImageView>(R.id.delete_iv)
            .setOnClickListener(WrongQuestionDetailFragmentInitViewClosure4x3(this, question))
    }
}
