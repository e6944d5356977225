/*
 * Shows one imitation's content as a four-column Epoxy grid, keyed by the id passed in the
 * fragment arguments. On creation it asks the main view model for the imitate contents, and
 * subscriptions chain further work: a successful result loads content images for the first list
 * entry, and another success resets the content request. A second view model handles collecting,
 * and its response code sets the collected flag in the main view model. Each state change
 * re-renders the loading indicator, the collect icon and the grid.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.asyncSubscribe
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.CollectViewModel
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

class ImitateContentFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()
    private val collectViewModel: CollectViewModel by fragmentViewModel()
    /**
     * Stays empty when arguments are missing or lack "imitateId"; the empty value is still passed
     * to the fetch and collect calls.
     */
    private var imitateId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            imitateId = getString("imitateId") ?: ""
        }
        // Runs in onCreate, so the fetch starts once per fragment instance rather than again on
        // each view recreation.
        viewModel.getImitateContents(imitateId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_imitate_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {

        // Pushes the layout below the status bar by its height; activity!! throws if the fragment
        // is detached.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl)
            .setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        val layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // Removing the item animator stops change animations each time invalidate rebuilds the
        // models.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null


        requireView().findViewById<ImageView>(R.id.collect_iv).setOnClickListener {
            // Uses the same id the content was loaded with, so the collect result applies to this
            // imitation.
            collectViewModel.collect(imitateId, "2")
        }

        // The response code tells whether the item is now collected (7006) or not (7007)
        collectViewModel.asyncSubscribe(ImitateContentFragmentInitViewClosure3) {
            if (it.code == 7006) {
                viewModel.setImitateCollectState(1)
            } else if (it.code == 7007) {
                viewModel.setImitateCollectState(0)
            }
        }

        // Only the first entry of the returned list drives the image request; a null or empty list
        // requests nothing.
        viewModel.asyncSubscribe(ImitateContentFragmentInitViewClosure5) {
            if (it.isSuccess) {
                val data = it.data.lists.data
                if (data != null && data.isNotEmpty()) {
                    viewModel.getContentImgs(data[0].id)
                }
            }
        }

        viewModel.asyncSubscribe(ImitateContentFragmentInitViewClosure7) {
            if (it.isSuccess) {
                viewModel.resetContentReq()
            }
        }

    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(this, viewModel, ImitateContentFragmentEpoxyControllerClosure(this))

    /**
     * Shows loading only while the content request is in flight, otherwise hides it, then sets the
     * icon and rebuilds the grid.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if(state.imitateContentReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }

            // Before the imitate loads the icon keeps its layout default; a collected value of 0
            // shows the plain icon, any other value the active one.
            if(state.imitate != null) {
                if (state.imitate.collected == 0) {
                    requireView().findViewById<ImageView>(R.id.collect_iv)
                        .setImageResource(R.mipmap.collect)
                } else {
                    requireView().findViewById<ImageView>(R.id.collect_iv)
                        .setImageResource(R.mipmap.collected_on)
                }
            }
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
