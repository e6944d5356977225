/*
 * Shows a review screen with counts of solved and total wrong questions, loaded through a view
 * model shared with the host activity. initView pads for the status bar, wires back navigation,
 * requests the counts and subscribes to the count bean to attach tap handlers, while invalidate
 * mirrors state into the loading indicator and text views. Both tap targets open the same list
 * destination, told apart by a "status" argument.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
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

class ReviewFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the state outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    private val viewModel: QuestionViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(0, StatusBarCompat.getStatusBarHeight(requireActivity()), 0, 0)
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { findNavController().navigateUp() }

        viewModel.getWrongQuestionCount()
        // Handlers are replaced whenever the bean changes, so each tap checks the latest counts.
        viewModel.selectSubscribe(QuestionState::wrongQuestionCountBean) { bean ->
            if (bean != null) {
                requireView().findViewById<RelativeLayout>(R.id.resolve_rl).setOnClickListener {
                    // Counts arrive as strings and are parsed at tap time; a value of "0" shows a
                    // toast instead of navigating.
                    if (Integer.parseInt(bean.solved) > 0) {
                        findNavController().navigate(R.id.action_reviewFragment_to_wrongQuestionListFragment, bundleOf("status" to "1"))
                    } else {
                        ToastUtil.showShortToast(requireContext(), "问题已全部解决")
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.all_wrong_rl).setOnClickListener {
                    if (Integer.parseInt(bean.all) > 0) {
                        // Same destination as the solved row, with status "2" instead of "1".
                        findNavController().navigate(R.id.action_reviewFragment_to_wrongQuestionListFragment, bundleOf("status" to "2"))
                    } else {
                        ToastUtil.showShortToast(requireContext(), "还没有错题")
                    }
                }
            }
        }
    }

    /**
     * The spinner shows only while the request is Loading and hides in every other request state.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        if (state.wrongQuestionCountReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        // A null bean leaves the count texts unchanged.
        state.wrongQuestionCountBean?.let {
            requireView().findViewById<TextView>(R.id.resolve_count_tv).text = it.solved
            requireView().findViewById<TextView>(R.id.all_wrong_count_tv).text = it.all
        }
    }
}
