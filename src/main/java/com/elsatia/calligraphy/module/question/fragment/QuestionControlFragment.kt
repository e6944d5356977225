/*
 * Runs a quiz session of choice or read questions, one ViewPager2 page per question. onCreate
 * reads the questionType argument and asks the activity-scoped QuestionViewModel for a random set.
 * invalidate rebuilds the page list whenever that set is in state and shows or hides the loading
 * indicator. Button handlers and async subscriptions move currentQuestionNum, copy it into the
 * view model and then page the pager. In choice mode, a finished submit either advances one page
 * or, on the last question, opens the result screen.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.question.adapter.QuestionFragmentAdapter
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.StatusBarCompat

class QuestionControlFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its state.
     */
    internal val viewModel: QuestionViewModel by activityViewModel()
    /**
     * This list is passed to the adapter as the same object, so invalidate clears and refills it
     * in place and then notifies the adapter.
     */
    private val fragments = ArrayList<Fragment>()
    internal lateinit var adapter: QuestionFragmentAdapter
    /**
     * Zero-based pager index; each handler writes it to the view model before it calls
     * setCurrentItem.
     */
    var currentQuestionNum = 0
    var isLastQuestion = false
    var currentChoiceQuestion: QuestionBean? = null
    var currentReadQuestion: ReadQuestionBean? = null
    /**
     * Holds the time field of the last question in the loaded choice list, or "" if that field is
     * null, and is sent to the result screen.
     */
    var time = ""

    /**
     * Any value other than "read" gets the choice UI, but onCreate only starts a fetch for exactly
     * "choice" or "read", so an unknown value fetches nothing.
     */
    internal var questionType = "choice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before any view exists; its result reaches the screen through
        // invalidate.
        questionType = arguments?.getString("questionType") ?: "choice"
        when (questionType) {
            "choice" -> {
                viewModel.getRandomQuestions("choice")
            }
            "read" -> {
                viewModel.getRandomReadQuestions("read")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_question_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The top padding equals the status bar height, which pushes the screen content below it.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //api < 23 设置固定偏移
            requireView().findViewById<Guideline>(R.id.guideline).setGuidelineBegin(DensityUtil.dip2px(70f))
        }
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }

        // Called before the submit subscription in setChoiceData is registered; each navigation
        // away from this screen also calls it.
        viewModel.resetSubmitAnswerReq()

        adapter = QuestionFragmentAdapter(this, fragments)
        requireView().findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
        // Swiping is off, so only pre_tv and the submit subscription change the page, which keeps
        // currentQuestionNum equal to the pager position.
        requireView().findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false

        if (questionType == "choice") {
            setChoiceData()
        } else {
            setReadData()
        }

        viewModel.asyncSubscribe(
            QuestionControlFragmentInitViewClosure2
        ) {
            // apply only checks that the field is not null; the !! reads the field again. Code
            // 6001 marks the question collected and 6002 marks it not collected; other codes are
            // ignored.
            if (questionType == "choice") {
                currentChoiceQuestion?.apply {
                    if (it.code == 6001) {
                        viewModel.updateChoiceQuestionCollectState(true, currentChoiceQuestion!!.id)
                    }else if (it.code == 6002) {
                        viewModel.updateChoiceQuestionCollectState(false, currentChoiceQuestion!!.id)
                    }
                }
            } else {
                currentReadQuestion?.apply {
                    if (it.code == 6001) {
                        viewModel.updateReadQuestionCollectState(true, currentReadQuestion!!.id)
                    }else if (it.code == 6002) {
                        viewModel.updateReadQuestionCollectState(false, currentReadQuestion!!.id)
                    }
                }
            }
        }
    }

    private fun setChoiceData() {
        viewModel.selectSubscribe(
            QuestionControlFragmentSetChoiceDataClosure,
            QuestionControlFragmentSetChoiceDataClosure2,
            subscriber = QuestionControlFragmentSetChoiceDataClosure3(this)
        )

        requireView().findViewById<TextView>(R.id.pre_tv).setOnClickListener {
            currentQuestionNum--
            viewModel.setCurrentQuestionNum(currentQuestionNum)
            requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(currentQuestionNum)
        }

        // Runs on each successful result of the subscribed property. If isLastQuestion is false,
        // index 2 of 5 moves to 3 and page 3 is shown.
        viewModel.asyncSubscribe(
            QuestionControlFragmentSetChoiceDataClosure5
        ) {
            if (isLastQuestion) {
                viewModel.resetSubmitAnswerReq()
                // time carries the value kept by invalidate into the result screen.
                val bundle = bundleOf("time" to time)
                findNavController().navigate(R.id.action_questionControlFragment_to_answerResultFragment, bundle)
            } else {
                currentQuestionNum++
                viewModel.setCurrentQuestionNum(currentQuestionNum)
                requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(currentQuestionNum)
            }
        }

        requireView().findViewById<TextView>(R.id.answer_card_tv).setOnClickListener {
            viewModel.resetSubmitAnswerReq()
            val bundle = bundleOf("questionType" to "choice")
            findNavController().navigate(R.id.action_questionControlFragment_to_answerCardFragment, bundle)
        }
    }

    /**
     * Read mode wires only the previous button and the answer card; this method has no
     * subscription that moves forward.
     */
    private fun setReadData() {
        viewModel.selectSubscribe(
            QuestionControlFragmentSetReadDataClosure,
            QuestionControlFragmentSetReadDataClosure2,
            subscriber = QuestionControlFragmentSetReadDataClosure3(this)
        )

        requireView().findViewById<TextView>(R.id.pre_tv).setOnClickListener {
            currentQuestionNum--
            viewModel.setCurrentQuestionNum(currentQuestionNum)
            requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(currentQuestionNum)
        }

        requireView().findViewById<TextView>(R.id.answer_card_tv).setOnClickListener {
            viewModel.resetSubmitAnswerReq()
            val bundle = bundleOf("questionType" to "read")
            findNavController().navigate(R.id.action_questionControlFragment_to_answerCardFragment, bundle)
        }
    }

    /**
     * MvRx calls this on each state change; the loading indicator is shown while any of the three
     * requests is Loading.
     */
    override fun invalidate() {
        withState(viewModel) {
            if (it.randomQuestionsReq is Loading || it.submitAnswerReq is Loading || it.randomReadQuestionsReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            if (questionType == "read") {
                it.randomReadQuestions?.let { questions ->
                    fragments.clear()
                    // newInstance takes no arguments, so only the number of questions decides the
                    // pages; for example, 4 questions give 4 pages.
                    questions.forEach { _ ->
                        fragments.add(ReadQuestionFragment.newInstance())
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                it.randomQuestions?.let { questions ->
                    fragments.clear()
                    questions.forEach { question ->
                        fragments.add(ChoiceQuestionFragment.newInstance())
                        // Overwritten on every pass, so after 3 questions time holds the third
                        // question's time.
                        time = question.time ?: ""
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * setCompoundDrawables draws using the bounds already set on the drawable, so setBounds sets
     * them to its intrinsic size first. The drawable goes above the text.
     */
    fun setDrawable(textView: TextView, resId: Int) {
        val drawable = resources.getDrawable(resId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.setCompoundDrawables(null, drawable, null, null)
    }

}
