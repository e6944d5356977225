/*
 * Shows the practice-bank summary screen for one grade: answer totals, a weekly pass-rate line
 * chart, an ad strip and buttons into practice, review and collection screens. The view model is
 * scoped to the activity, so its grade and state outlive this fragment and are shared with the
 * screens it navigates to. onCreate reads the grade and starts the summary and ad requests before
 * any view exists. initView then wires the listeners and the chart manager. invalidate redraws the
 * views from the current state each time it is called and uses the chart manager that initView
 * sets up.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.graphics.Color
import android.os.Build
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
import com.elsatia.calligraphy.module.home.adapter.item.AdItem
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.model.bean.TrendBean
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.ShapeTextView
import com.github.mikephil.charting.charts.LineChart

class QuestionSummaryFragment : BaseFragment() {
    private val viewModel by activityViewModel(QuestionViewModel::class)
    private lateinit var lineChartManager: LineChartManager
    private lateinit var trendBeans: MutableList<TrendBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "grade" argument falls back to "1". With no arguments bundle at all, the
            // view model keeps whatever grade it already had.
            viewModel.grade = it.getString("grade") ?: "1"
        }
        viewModel.getAnswerSummary()
        // Grade "1" requests the "gaokao_middle" ad slot and every other grade requests
        // "zhongkao_middle".
        val position = if (viewModel.grade == "1") "gaokao_middle" else "zhongkao_middle"
        viewModel.getAd(position)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_question_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }


    private fun initView() {
        // Pads the placeholder by the status bar height so the content starts below it; the call
        // throws if the fragment has no activity.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        // Only grade "2" gets the 中考 title; any other value shows the 高考 title.
        if(viewModel.grade == "2"){
            requireView().findViewById<TextView>(R.id.page_title_tv).text = "中考模拟题库"
        }else{
            requireView().findViewById<TextView>(R.id.page_title_tv).text = "高考模拟题库"
        }

        // Below API 23 the title gets a fixed 40dp top margin instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val layoutParams =
                requireView().findViewById<TextView>(R.id.page_title_tv).layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = DensityUtil.dip2px(40f)
        }

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { activity?.finish() }

        // A successful response with code -1 only shows a login toast here; the data itself is
        // drawn in invalidate.
        viewModel.asyncSubscribe(
            QuestionState::questionSummaryReq,
            onSuccess = {
                if (it.code == -1) {
                    ToastUtil.showShortToast(requireContext(), "请先登录")
                }
            }
        )

        lineChartManager = LineChartManager(requireView().findViewById(R.id.lineChart))

        requireView().findViewById<ShapeTextView>(R.id.single_choice_tv).setOnClickListener {
            // Clears random-question state in the shared view model before each practice session.
            // Both buttons pass the same navigation action and differ only in the "questionType"
            // value.
            viewModel.resetRandomQuestionState()
            val bundle = bundleOf("questionType" to "choice")
            findNavController().navigate(R.id.action_questionSummaryFragment_to_questionControlFragment, bundle)
        }

        requireView().findViewById<ShapeTextView>(R.id.read_comprehension_tv).setOnClickListener {
            viewModel.resetRandomQuestionState()
            val bundle = bundleOf("questionType" to "read")
            findNavController().navigate(R.id.action_questionSummaryFragment_to_questionControlFragment, bundle)
        }

        requireView().findViewById<TextView>(R.id.un_correct_collection_tv).setOnClickListener {
            // A vip value of 0 opens the membership dialog and returns without navigating.
            if (UserInfo.userBean?.vip == 0) {
                MemberDialogUtil.showMemberDialog(requireContext())
                return@setOnClickListener
            }
            findNavController().navigate(R.id.action_questionSummaryFragment_to_reviewFragment)
        }

        requireView().findViewById<TextView>(R.id.question_collect_tv).setOnClickListener {
            findNavController().navigate(R.id.action_questionSummaryFragment_to_questionCollectFragment)
        }
    }

    override fun invalidate() = withState(viewModel) {
        // The loading indicator is tied only to the summary request, not to the ad request.
        if (it.questionSummaryReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        it.answerSummary?.run {
            requireView().findViewById<TextView>(R.id.total_answer_tv).text = total
            requireView().findViewById<TextView>(R.id.correct_rate_tv).text = correct
            requireView().findViewById<TextView>(R.id.continue_tv).text = continuous

            trend?.run {
                requireView().findViewById<TextView>(R.id.trend_count_tv).text = "近"+size+"周数据"
                // Rebuilt from scratch on every invalidate so repeated state updates do not append
                // duplicate points.
                trendBeans = mutableListOf()
                // Points are labelled by position and the final one becomes "上周". For example, a
                // trend of size 4 gives the labels "1", "2", "3" and "上周", and each value is
                // converted with toFloat.
                for(i in 0 until size){
                    if(i == size-1){
                        trendBeans.add(TrendBean("上周", get(i).toFloat()))
                    }else{
                        trendBeans.add(TrendBean((i+1).toString(), get(i).toFloat()))
                    }
                }
                requireView().findViewById<LineChart>(R.id.lineChart).visibility = View.VISIBLE
                lineChartManager.showLineChart(trendBeans, "通过率", Color.parseColor("#008FFF"))
            }?: kotlin.run {
                requireView().findViewById<TextView>(R.id.trend_count_tv).text = ""
            }
        }

        when {
            // With an empty ad list the ad view is hidden entirely; otherwise it is shown with
            // adjusted margins and given the full list.
            it.adBeans.isNotEmpty() -> {
                requireView().findViewById<AdItem>(R.id.ad_item).visibility = View.VISIBLE
                requireView().findViewById<AdItem>(R.id.ad_item).setMarginTop(15)
                requireView().findViewById<AdItem>(R.id.ad_item).setMarginBottom(-25)
                requireView().findViewById<AdItem>(R.id.ad_item).setData(it.adBeans)
            }
            else -> {
                requireView().findViewById<AdItem>(R.id.ad_item).visibility = View.GONE
            }
        }

    }
}
