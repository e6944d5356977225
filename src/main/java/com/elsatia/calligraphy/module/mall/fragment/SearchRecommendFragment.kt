/*
 * Shows keyword suggestions for the search term held in a view model shared with the hosting
 * activity, and opens a results screen when one is tapped. Watching the current keyword in
 * initView either starts a suggestion request or, for a blank term, navigates back. Each state
 * change then reaches invalidate, which switches the loading indicator and rebuilds the list from
 * recommendBeans.
 */
package com.elsatia.calligraphy.module.mall.fragment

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
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.activity.SearchResultActivity
import com.elsatia.calligraphy.module.mall.adapter.item.SearchRecommendItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.SearchProductViewModel
import com.elsatia.calligraphy.module.mall.viewmodel.SearchState
import kotlinx.android.synthetic.main.fragment_search_recommend.*

class SearchRecommendFragment : BaseEpoxyFragment() {

    // Scoped to the activity, so other screens in the same search flow read and change the same
    // keyword and suggestions.
    private val viewModel: SearchProductViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_recommend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // Without an item animator, a rebuilt suggestion list replaces the old rows without
        // animated change transitions.
        recyclerView.itemAnimator = null

        // A blank keyword leaves the recommendation page
        viewModel.selectSubscribe(SearchState::currentKeyWord) {
            if (it.isBlank()) {
                findNavController().navigateUp()
            } else {
                viewModel.getRecommendHotKeyword(it)
            }
        }
    }

    // Ids come from position, so the third row is always "searchRecommendItem2" whatever its
    // title. A tap passes that row's title to the results screen.
    override fun epoxyController() = simpleController(viewModel) { state ->
        state.recommendBeans.forEachIndexed { index, recommendBean ->
            SearchRecommendItemModel_()
                .id("searchRecommendItem$index")
                .data(recommendBean.title)
                .clickListener { model, _, _, _ ->
                    SearchResultActivity.toSearchResultActivity(
                        context!!,
                        model.data()
                    )
                }
                .addTo(this)
        }
    }

    // While recommendReq is Loading the list is left as it is. Any other request state, failure
    // included, hides the indicator and rebuilds from the current recommendBeans.
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.recommendReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                recyclerView.requestModelBuild()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchRecommendFragment {
            return SearchRecommendFragment()
        }
    }
}
