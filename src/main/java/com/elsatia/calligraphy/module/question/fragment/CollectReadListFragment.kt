/*
 * Shows the user's collected read questions in an Epoxy list backed by QuestionViewModel. onCreate
 * requests the data, initView binds the recycler to the controller and rebuilds it when the list
 * changes, and invalidate toggles the loading indicator from the request state.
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
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.question.adapter.item.wrongReadQuestionItem
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

class CollectReadListFragment : BaseEpoxyFragment() {

    /**
     * Scoped to the host activity, so the instance outlives this fragment's view.
     */
    private val viewModel: QuestionViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than in onViewCreated means recreating only the view does not
        // request the list again.
        viewModel.getCollectReadQuestionList("read")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collect_read_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // Pads the placeholder by the status bar height so content starts below it; activity!!
        // throws if the fragment is not attached.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rebuilt models replace rows without change animations.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null

        // Fires only when the collectReadQuestions property changes, not on other state changes.
        viewModel.selectSubscribe(QuestionState::collectReadQuestions) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(this, viewModel) { state ->
        state.collectReadQuestions.forEach { item ->
            wrongReadQuestionItem {
                // Epoxy matches models to rows by this id when diffing, so ids should be unique
                // within the list.
                id(item.id)
                data(item)
                // Item clicks are intentionally ignored in this list
                clickListener { model, parentView, clickedView, position ->
                }
            }
        }

    }

    /**
     * Shows the loader only while the request is Loading, hides it for any other request state,
     * then rebuilds the list.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.collectReadQuestionsReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}
