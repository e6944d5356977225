/*
 * Shows the results of an answer session: on creation it asks the view model for the report for
 * the "time" argument, then lists the answered items in a seven-column grid split into two
 * sections. The MvRx state drives the screen. invalidate toggles the loading indicator, fills in
 * the totals and asks the Epoxy controller to rebuild, and the controller reads the same state.
 * Buttons go back, open the review screen or start another round.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.question.adapter.item.AnswerResultItemModel_
import com.elsatia.calligraphy.module.question.adapter.item.QuestionGroupItemModel_
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_answer_result.*

class AnswerResultFragment : BaseEpoxyFragment() {

    private val viewModel: QuestionViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string, and the report is still requested with
        // it.
        val time = arguments?.getString("time") ?: ""
        viewModel.getAnswerReport(time)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_answer_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Pads the placeholder by the status bar height so the header sits below the status bar.
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)

        back_iv.setOnClickListener {
            findNavController().popBackStack()
        }
        recyclerView.setController(epoxyController)
        // Turning off item animations keeps each model rebuild from animating its changes.
        recyclerView.itemAnimator = null

        analyze_tv.setOnClickListener {
            findNavController().navigate(R.id.action_answerResultFragment_to_reviewFragment)
        }

        try_again_tv.setOnClickListener {
            findNavController().navigate(R.id.action_answerResultFragment_to_questionControlFragment)
        }

        val gridLayoutManager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setController(epoxyController)
    }

    // index counts the items within one section, and a header is added only before that section's
    // first item. For example, three items of type "1" give one header, then serials 1, 2 and 3,
    // while a section with no items gets no header. If the bean or its list is null, no models are
    // built.
    override fun epoxyController() = simpleController(viewModel) { state ->
        var index = 0
        val singleBeans = state.answerResultResBean?.lists?.filter {
            it.type == "1"
        }
        singleBeans?.forEach {
            if (index == 0) {
                QuestionGroupItemModel_()
                    .id("answer_result_single")
                    .group("单选题")
                    .addTo(this)
            }
            AnswerResultItemModel_()
                .id(it.id)
                .data(it)
                .serial((++index).toString())
                .addTo(this)
        }

        // Resetting index makes the numbering of type "2" items start again at 1 and lets their
        // header appear.
        index = 0
        val multiBeans = state.answerResultResBean?.lists?.filter {
            it.type == "2"
        }
        multiBeans?.forEach {
            if (index == 0) {
                QuestionGroupItemModel_()
                    .id("answer_result_multi")
                    .group("多选题")
                    .addTo(this)
            }
            AnswerResultItemModel_()
                .id(it.id)
                .data(it)
                .serial((++index).toString())
                .addTo(this)
        }
    }


    override fun invalidate() = withState(viewModel) { state ->
        if (state.reportReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        // While the bean is null, the count and rate views keep their current text.
        state.answerResultResBean?.run {
            // The total is the size of the whole list, counting both types.
            total_answer_tv.text = lists.size.toString()
            correct_rate_tv.text = percent
        }
        recyclerView.requestModelBuild()
    }

}
