/*
 * Shows an answer card: a seven-column grid of numbered entries built from the activity-scoped
 * QuestionViewModel, plus a submit button that navigates onward. The "questionType" argument is
 * read in onCreate before the view exists, and it chooses both the list and the submit target.
 * Each state change runs invalidate, which caches the first choice question's time and rebuilds
 * the models. The choice flow's submit passes that time to the result screen.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.question.adapter.item.AnswerCardItemModel_
import com.elsatia.calligraphy.module.question.adapter.item.AnswerCardReadItemModel_
import com.elsatia.calligraphy.module.question.adapter.item.QuestionGroupItemModel_
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

import kotlinx.android.synthetic.main.fragment_answer_card.*

class AnswerCardFragment : BaseEpoxyFragment() {

    private val viewModel: QuestionViewModel by activityViewModel()
    // Stays empty until state holds random questions, and stays empty if the first one's time is
    // null.
    private var time: String = ""
    // Values other than "choice" or "read" get no submit handler but still render the reading
    // list, because the model builder treats anything not "choice" as reading.
    private var questionType: String = "choice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionType = arguments?.getString("questionType") ?: "choice"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_answer_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val activity = activity
        // Pushes the header below the status bar. activity!! throws if the fragment is detached.
        status_bar_place_holder_fl.setPadding(
            0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0
        )
        back_iv.setOnClickListener {
            // back
            findNavController().navigateUp()
        }

        val layoutManager = GridLayoutManager(context, 7)
        // With no animator, each rebuild updates items without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(epoxyController)

        when (questionType) {
            "choice" -> {
                submit_tv.text = "提交并查看结果"
                submit_tv.setOnClickListener {
                    // The bundle is built on click, so it carries whatever time invalidate cached
                    // last.
                    val bundle = bundleOf("time" to time)
                    findNavController().navigate(
                        R.id.action_answerCardFragment_to_answerResultFragment,
                        bundle
                    )
                }
            }

            "read" -> {
                submit_tv.text = "提交"
                submit_tv.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_answerCardFragment_to_questionSummaryFragment
                    )
                }
            }
        }
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (questionType == "choice") {
            // 单选题
            val randomQuestions = state.randomQuestions
            // Serials restart at 1 within each type group, so the first multiple-choice entry is
            // also "1".
            val questions = randomQuestions.filter { it.type == "1" }
            questions.forEachIndexed { index, questionWrapBean ->
                if (index == 0) {
                    // The header is added only before a group's first item, so an empty group
                    // shows no header.
                    QuestionGroupItemModel_()
                        .id("answer_card_single")
                        .group("单选题")
                        .addTo(this)
                }
                AnswerCardItemModel_()
                    .id(questionWrapBean.id)
                    .data(questionWrapBean)
                    .serial((index + 1).toString())
                    .addTo(this)
            }
            // 多选题
            val multiQuestions = randomQuestions.filter { it.type == "2" }
            multiQuestions.forEachIndexed { index, questionWrapBean ->
                if (index == 0) {
                    QuestionGroupItemModel_()
                        .id("answer_card_multi")
                        .group("多选题")
                        .addTo(this)
                }
                AnswerCardItemModel_()
                    .id(questionWrapBean.id)
                    .data(questionWrapBean)
                    .serial((index + 1).toString())
                    .addTo(this)
            }
        } else {
            // 阅读理解题
            val questions = state.randomReadQuestions.filter { it.type == "3" }
            questions.forEachIndexed { index, questionWrapBean ->
                if (index == 0) {
                    QuestionGroupItemModel_()
                        .id("answer_card_read")
                        .group("阅读理解题")
                        .addTo(this)
                }
                // Reading entries use their own item model but follow the same
                // header-then-numbered pattern, drawn from randomReadQuestions.
                AnswerCardReadItemModel_()
                    .id(questionWrapBean.id)
                    .data(questionWrapBean)
                    .serial((index + 1).toString())
                    .addTo(this)
            }
        }
    }

    override fun invalidate() = withState(viewModel) {
        // Only the choice flow needs time, because the read flow's submit passes no arguments.
        if (questionType == "choice") {
            val tempList = it.randomQuestions
            if (!tempList.isNullOrEmpty()) {
                // Reads only the first question's time and assumes it applies to the whole set.
                time = tempList[0].time ?: ""
            }
        }
        // Rebuilding here makes every state change re-run the builder in epoxyController.
        recyclerView.requestModelBuild()
    }

}
