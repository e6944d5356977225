/*
 * Shows one wrong question at a time from the activity-scoped QuestionViewModel, drawing its stem,
 * lettered answer options and analysis as Epoxy models. initView pins the content below the status
 * bar, wires the back button, and attaches the controller to the recycler. It then subscribes to
 * the wrong-question list and current index, to delete results and to collect results. On a
 * successful delete the question is removed by lastQuestionId. The size check runs before that
 * removal, so a size of 1 means the only question is going and the screen is left. Each state
 * change rebuilds the models through invalidate.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.extension.numberToLetter
import com.elsatia.calligraphy.module.question.adapter.item.ChoiceQuestionItemModel_
import com.elsatia.calligraphy.module.question.adapter.item.WrongQuestionAnalyzeItemModel_
import com.elsatia.calligraphy.module.question.adapter.item.WrongQuestionOptionItemModel_
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * 错题详情界面
 */
class WrongQuestionDetailFragment : BaseEpoxyFragment() {

    /**
     * Scoped to the activity, so other fragments of that activity share this state; internal so
     * the click listener classes in this package can reach it through the fragment.
     */
    internal val viewModel: QuestionViewModel by activityViewModel()

    /**
     * Id handed to the list removal and to the collect-flag update when the matching request
     * succeeds.
     */
    internal var lastQuestionId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wrong_question_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Padding the holder by the status bar height keeps the content from drawing under the
        // status bar.
        val statusBarHolder: FrameLayout = view!!.findViewById(R.id.status_bar_place_holder_fl)
        statusBarHolder.setPadding(
            0,
            StatusBarCompat.getStatusBarHeight(activity!!),
            0,
            0
        )
        val backIv: ImageView = view!!.findViewById(R.id.back_iv)
        backIv.setOnClickListener { findNavController().navigateUp() }

        val contentRv: EpoxyRecyclerView = view!!.findViewById(R.id.recyclerView)
        contentRv.setController(epoxyController)
        //  禁用动画
        val contentRv2: EpoxyRecyclerView = view!!.findViewById(R.id.recyclerView)
        contentRv2.itemAnimator = null

        // The subscriber runs only when the wrong-question list or the current index changes, not
        // on other state updates.
        viewModel.selectSubscribe(
            QuestionState::wrongQuestions,
            QuestionState::currentWrongNum,
            subscriber = WrongQuestionDetailFragmentInitViewClosure4(this)
        )
        // 删除错题请求
        viewModel.asyncSubscribe(WrongQuestionDetailFragmentInitViewClosure5, onSuccess = {
            // 删除成功
            if (withState(viewModel) { it.wrongQuestions.size } == 1) findNavController().navigateUp()
            viewModel.deleteQuestionFromList(lastQuestionId)
        })

        // Code 6001 marks the question as collected and 6002 clears the mark; any other code
        // leaves the flag unchanged.
        viewModel.asyncSubscribe(WrongQuestionDetailFragmentInitViewClosure7, onSuccess = {
            if (it.code == 6001){
                viewModel.updateWrongQuestionCollectState(true, lastQuestionId)
            }else if (it.code == 6002){
                viewModel.updateWrongQuestionCollectState(false, lastQuestionId)
            }
        })
    }

    /**
     * The question is read directly by index, so wrongQuestions must be non-empty and
     * currentWrongNum within its bounds, or the build throws.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        val onWrongQuestion = state.wrongQuestions[state.currentWrongNum]
        // 题干
        ChoiceQuestionItemModel_()
            .id(onWrongQuestion.id)
            .data(onWrongQuestion)
            .addTo(this)
        // 题目选项
        onWrongQuestion.topic?.apply {
            // Options are added only when the topic exists and its answer list is non-empty; the
            // stem and analysis models are built either way.
            if (!answer.isNullOrEmpty()) {

                val answers = onWrongQuestion.topic.answer
                // Each option gets its label from its zero-based index through numberToLetter.
                for (index in answers.indices) {
                    val option = answers[index]
                    WrongQuestionOptionItemModel_()
                        .id(onWrongQuestion.id)
                        .questionData(onWrongQuestion)
                        .data(option)
                        .serial(index.numberToLetter())
                        .addTo(this@simpleController)
                }
            }
        }
        // 解析
        WrongQuestionAnalyzeItemModel_()
            .id("wrongQuestionAnalyzeItem${onWrongQuestion.id}")
            .questionData(onWrongQuestion)
            .addTo(this)
    }

    /**
     * The state is ignored; the recycler is asked to rebuild, which reruns the epoxyController
     * block against the latest state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}
