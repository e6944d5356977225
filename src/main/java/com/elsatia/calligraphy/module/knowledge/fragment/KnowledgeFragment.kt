/*
 * Shows a paged list of knowledge entries, held by an activity-scoped view model, in an Epoxy list
 * inside a load-more refresh layout. On view creation it wires the back button, controller and
 * footer, and requests page 1 only if the state holds no entries. Each load-more gesture requests
 * the next page unless a request is still loading. Every state change reaches invalidate, which
 * toggles the loading view, ends the footer animation and rebuilds rows from state.knowledges.
 */
package com.elsatia.calligraphy.module.knowledge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeMultiImgItem
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeNoImgItem
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeOneImgItem
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgeState
import com.elsatia.calligraphy.module.knowledge.viewmodel.KnowledgeViewModel
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import kotlinx.android.synthetic.main.fragment_knowledge.*

class KnowledgeFragment : BaseEpoxyFragment() {

    // Scoped to the host activity, so the entry list outlives this fragment's view while the
    // activity lives.
    private val viewModel: KnowledgeViewModel by activityViewModel()
    // Page number of the latest request; starts at 1 and only the load-more listener advances it.
    private var pageNo = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_knowledge,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        back_iv.setOnClickListener {
            activity?.finish()
        }

        recyclerView.setController(epoxyController)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        refreshLayout.setEnableRefresh(false)
        recyclerView.itemAnimator = null
        // Skipping the fetch when entries already exist avoids requesting page 1 again over a
        // populated shared state.
        withState(viewModel) { state ->
            if (state.knowledges.isEmpty()) {
                viewModel.getKnowledge(pageNo)
            }
        }
        refreshLayout.setOnLoadMoreListener {
            withState(viewModel) { state ->
                if (state.knowledgeReq !is Loading) {
                    // A failed request leaves pageNo unchanged, so after page 3 fails the next
                    // gesture asks for page 3 again instead of 4.
                    if (state.knowledgeReq !is Fail) pageNo++
                    viewModel.getKnowledge(pageNo)
                }
            }
        }

        // True clears the footer's no-more-data flag; false ends loading and shows the footer's
        // end state.
        viewModel.selectSubscribe(KnowledgeState::hasMore) {
            if (it) {
                refreshLayout.setNoMoreData(!it)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun epoxyController() = simpleController(viewModel) { state ->
        state.knowledges.forEach { list ->
            when (list.type) {
                // Type 0 builds a no-image row, 1 a one-image row, and 2 and 3 share the
                // multi-image row; any other type adds no row.
                0 -> {
                    knowledgeNoImgItem {
                        id(list.id)
                        highLight("")
                        data(list)
                        clickListener(View.OnClickListener {
                            // A null url returns from the listener, so the click does nothing.
                            WebViewActivity.toWebViewFromKnowledge(
                                context!!,
                                list.url ?: return@OnClickListener,
                                list.id,
                                list.collected
                            )
                        })
                    }
                }
                1 -> {
                    knowledgeOneImgItem {
                        id(list.id)
                        highLight("")
                        data(list)
                        clickListener(View.OnClickListener {
                            WebViewActivity.toWebViewFromKnowledge(
                                context!!,
                                list.url ?: return@OnClickListener,
                                list.id,
                                list.collected
                            )
                        })
                    }
                }
                2, 3 -> {
                    knowledgeMultiImgItem {
                        id(list.id)
                        highLight("")
                        data(list)
                        clickListener(View.OnClickListener {
                            WebViewActivity.toWebViewFromKnowledge(
                                context!!,
                                list.url ?: return@OnClickListener,
                                list.id,
                                list.collected
                            )
                        })
                    }
                }
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.knowledgeReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            // Any state other than page 1 loading ends here, including a later page still in
            // flight.
            hideLoading()
            refreshLayout.finishLoadMore()
        }
        // Rebuilding runs the simpleController block again against the current state.
        recyclerView.requestModelBuild()
    }

}
