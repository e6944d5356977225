/*
 * Shows a scrolling list of imitate history entries held in MineViewModel state. The fetch starts
 * in onCreate, and onViewCreated attaches the Epoxy controller to the list. Each state change then
 * reaches invalidate, which shows the loading indicator while collectImitateReq is Loading and
 * asks the controller to rebuild its rows from collectImitates.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.search.adapter.item.ImitateItemModel_
import kotlinx.android.synthetic.main.fragment_history_imitate.*

class HistoryImitateFragment : BaseEpoxyFragment() {

    private val viewModel: MineViewModel by fragmentViewModel()

    companion object {

        @JvmStatic
        fun newInstance() = HistoryImitateFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the results reach the screen later through state changes
        // and invalidate.
        viewModel.getHistoryImitate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_history_imitate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // With the item animator removed, rows are not animated when models are rebuilt.
        recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.collectImitates.forEach {
            // Each entry becomes one row keyed by its id, so Epoxy can match rows across rebuilds;
            // a click opens ImitateActivity with the entry's pro id.
            ImitateItemModel_()
                    .id(it.id)
                    .highLight("")
                    .data(it.pro)
                    .clickListener { _ -> ImitateActivity.toImitate(context!!, it.pro.id) }
                    .addTo(this)
        }
    }

    override fun invalidate() = withState(viewModel) {
        if (it.collectImitateReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        // The rebuild runs on every state change, loading or not, so the list always follows the
        // current collectImitates.
        recyclerView.requestModelBuild()
    }

}
