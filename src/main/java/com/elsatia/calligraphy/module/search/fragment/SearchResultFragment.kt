/*
 * Shows search results as an Epoxy-driven RecyclerView, fed by a SearchViewModel scoped to the
 * host activity. onViewCreated binds the controller from epoxyController(), which passes this
 * fragment to SearchResultFragmentEpoxyControllerClosure. Each state change runs invalidate, which
 * toggles loading, toasts on an empty finished search and rebuilds the models.
 */
package com.elsatia.calligraphy.module.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.search.viewmodel.SearchViewModel
import com.elsatia.calligraphy.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_search_result.*

class SearchResultFragment : BaseEpoxyFragment() {

    // Scoped to the host activity, so this fragment shares one state instance with anything else
    // in that activity that uses SearchViewModel.
    val viewModel: SearchViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(this, viewModel, SearchResultFragmentEpoxyControllerClosure(this))
    }

    override fun invalidate() = withState(viewModel) { state ->
        when (state.searchReq) {
            is Loading -> showLoading()
            else -> hideLoading()
        }
        // Only a Success whose knowledge and imitate lists are both empty shows the toast;
        // Loading, failed or uninitialized requests fall into the empty branch.
        when (state.searchReq) {
            is Success<*> -> {
                if (state.knowledges.isEmpty() && state.imitates.isEmpty()) {
                    ToastUtil.showShortToast(context!!, "没找到相关内容")
                }
            }
            else -> {}
        }
        // Runs on every state change, not only on Success, so models are also rebuilt while a
        // request is loading.
        recyclerView.requestModelBuild()
    }
}
