/*
 * Shows the counts of collected choice and reading questions and lets the user open either list.
 * The counts come from the activity-scoped QuestionViewModel. A subscription on
 * collectQuestionCountBean attaches the row click handlers once a count object arrives. invalidate
 * copies the counts into text views. A row navigates only when its count is above zero; otherwise
 * it shows a short toast.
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
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_question_collect.view.*

class QuestionCollectFragment : BaseFragment() {

    // Scoped to the activity, so this fragment shares the instance and its state with other
    // fragments of the same activity.
    private val viewModel: QuestionViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_question_collect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Pads the placeholder by the status bar height so the content starts below the status
        // bar.
        view!!.status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        view!!.back_iv.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.getCollectQuestionCount()
        // The rows get click handlers only once the bean is non-null, so taps before the counts
        // load do nothing. Each new bean replaces both listeners, so they check the latest counts.
        viewModel.selectSubscribe(QuestionState::collectQuestionCountBean) {
            it?.let { bean ->
                view!!.choice_question_rl.setOnClickListener {
                    // The count is a string; toInt throws NumberFormatException on non-numeric
                    // text, while "0" falls through to the toast.
                    if (bean.choice.toInt() > 0) {
                        findNavController().navigate(R.id.action_questionCollectFragment_to_collectChoiceListFragment)
                    } else {
                        ToastUtil.showShortToast(context!!, "还没有收藏题目")
                    }
                }
                view!!.read_question_rl.setOnClickListener {
                    if (bean.read.toInt() > 0) {
                        findNavController().navigate(R.id.action_questionCollectFragment_to_collectReadListFragment)
                    } else {
                        ToastUtil.showShortToast(context!!, "还没有收藏题目")
                    }
                }
            }
        }
    }

    // Re-renders from the current state and toggles the loading indicator from the request's
    // Loading status.
    override fun invalidate(): Unit = withState(viewModel) { state: QuestionState ->
        if (state.wrongQuestionCountReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        // A null bean leaves the previous text in place.
        state.collectQuestionCountBean?.let {
            view!!.choice_question_count_tv.text = it.choice
            view!!.read_question_count_tv.text = it.read
        }
    }

}
