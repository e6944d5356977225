/*
 * Shows a three-column grid of entries for one selected character and lets the user pick one.
 * onCreate asks the activity-shared CharSetViewModel to load the set for the "selectChar" argument
 * and current style. Each state change reaches invalidate, which rebuilds the Epoxy models from
 * state.singleCharset. Tapping an item stores its path in the view model and navigates up.
 */
package com.elsatia.calligraphy.module.charset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.charset.adapter.item.SingleCharItemModel_
import com.elsatia.calligraphy.module.charset.viewmodel.CharSetViewModel

class SingleCharFragment : BaseEpoxyFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: CharSetViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "selectChar" argument becomes an empty string, so the load still runs.
        viewModel.getSingleCharSet(
            arguments?.getString(
                "selectChar"
            ) ?: "", viewModel.currentCharStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_single_char, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
        val layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).layoutManager =
            layoutManager
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(
            epoxyController
        )
        // Disables item animations, so each model rebuild does not animate changed rows.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.singleCharset.forEachIndexed { index, bean ->
            SingleCharItemModel_().apply {
                // The index in the id keeps ids unique when two entries hold equal data.
                id("single_char_item$index")
                charBg(viewModel.currentBgResId)
                data(bean)
                clickListener { model, _, _, _ ->
                    viewModel.updateCharSetState(model.data().path)
                    findNavController().navigateUp()
                }
            }.addTo(this)
        }
    }

    override fun invalidate() = withState(viewModel) {
        // Re-runs the epoxyController builder with the latest state.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}
