/*
 * Shows a list of collected knowledge points and opens the chosen one in a web view. Loading is
 * requested once in onCreate, the Epoxy controller is attached to the RecyclerView in
 * onViewCreated, and every state change runs invalidate. invalidate toggles the loading indicator
 * from the request status and rebuilds the list from the current state.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeMultiImgItemModel_
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeNoImgItemModel_
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeOneImgItemModel_
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

/**
 * 收藏知识点
 */
class HistoryKnowledgeFragment : BaseEpoxyFragment() {

    /**
     * A single view model, shared by the list builder and invalidate, so both read the same state.
     */
    private val viewModel: MineViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so recreating the view does not request
        // the data again.
        viewModel.getHistoryKnowledge()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history_knowledge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // Removing the item animator stops change animations from playing on each rebuild
        // triggered by invalidate.
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    /**
     * Builds one row per entry, keyed by point.id, with a layout chosen by point.type: 0 gives no
     * image, 1 gives one image, and 2 or 3 give several images. Any other type is skipped, so
     * types [0, 3, 5] produce two rows. Each click reads url, id and collected from the row's
     * bound point and opens WebViewActivity. The url is asserted non-null.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        for (bean in state.collectKnowledges) {
            when (bean.point.type) {
                //无图
                0 -> KnowledgeNoImgItemModel_()
                    .id(bean.point.id)
                    .highLight("")
                    .data(bean.point)
                    .clickListener { model, _, _, _ ->
                        WebViewActivity.toWebViewFromKnowledge(
                            context!!,
                            model.data().url!!,
                            model.data().id,
                            model.data().collected
                        )
                    }
                    .addTo(this)
                //一图
                1 -> KnowledgeOneImgItemModel_()
                    .id(bean.point.id)
                    .highLight("")
                    .data(bean.point)
                    .clickListener { model, _, _, _ ->
                        WebViewActivity.toWebViewFromKnowledge(
                            context!!,
                            model.data().url!!,
                            model.data().id,
                            model.data().collected
                        )
                    }
                    .addTo(this)
                //多图
                2, 3 -> KnowledgeMultiImgItemModel_()
                    .id(bean.point.id)
                    .highLight("")
                    .data(bean.point)
                    .clickListener { model, _, _, _ ->
                        WebViewActivity.toWebViewFromKnowledge(
                            context!!,
                            model.data().url!!,
                            model.data().id,
                            model.data().collected
                        )
                    }
                    .addTo(this)
                else -> {
                }
            }
        }
    }


    /**
     * Loading shows the indicator. Any other request status hides it, including failure and the
     * state before any request.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state.collectKnowledgeReq) {
            is Loading -> {
                showLoading()
            }
            else -> {
                hideLoading()
            }
        }
        // The list is rebuilt on every state change, whatever the request status.
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }


    companion object {
        /**
         * Takes no arguments, so the fragment gets its content only through the view model.
         */
        @JvmStatic
        fun newInstance() = HistoryKnowledgeFragment()
    }
}
