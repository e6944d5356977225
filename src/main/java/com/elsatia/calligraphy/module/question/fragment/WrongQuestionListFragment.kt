/*
 * Shows the wrong-answer questions held in the activity-scoped QuestionViewModel, filtered by a
 * "status" argument. onCreate asks the view model to load the list for that status. Epoxy models
 * are rebuilt from state whenever wrongQuestions changes or invalidate runs. invalidate also shows
 * or hides the loading indicator from wrongQuestionsReq. Tapping an item stores its position in
 * the shared view model before navigating, and the navigation passes no argument.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.question.adapter.item.wrongQuestionItem
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_wrong_question_list.*

class WrongQuestionListFragment : BaseEpoxyFragment() {

    /**
     * 问题列表ViewModel
     */
    private val viewModel: QuestionViewModel by activityViewModel()
    // Falls back to "1" when there are no arguments or no "status" key. "1" gives the
    // solved-questions title and any other value gives the all-wrong-questions title.
    private var status = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getString("status") ?: "1"
        // This load runs once per fragment instance, so recreating only the view does not request
        // the list again.
        viewModel.getWrongQuestionList(status)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wrong_question_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // Top padding equal to the status bar height keeps the header below the status bar.
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)

        back_iv.setOnClickListener {
            findNavController().navigateUp()
        }

        recyclerView.setController(epoxyController)
        recyclerView.itemAnimator = null
        // This rebuilds only when the wrongQuestions reference changes. invalidate rebuilds on
        // every state change anyway.
        viewModel.selectSubscribe(
            QuestionState::wrongQuestions
        ) {
            recyclerView.requestModelBuild()
        }


        if (status == "1") {
            title_tv.text = "已解决题目"
        } else {
            title_tv.text = "全部错题"
        }

    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            state.wrongQuestions.forEach { bean ->

                wrongQuestionItem {
                    // Stable per-question ids let Epoxy diff successive builds.
                    id(bean.id)
                    data(bean)
                    clickListener { _, _, _, position ->
                        viewModel.setCurrentWrongNum(position)
                        findNavController().navigate(R.id.action_wrongQuestionListFragment_to_wrongQuestionDetailFragment)
                    }
                }
            }



        }
    }

    override fun invalidate() = withState(viewModel) {
        // Only the Loading request state shows the indicator. Success, failure and uninitialized
        // states all hide it.
        if (it.wrongQuestionsReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        recyclerView.requestModelBuild()
    }
}
