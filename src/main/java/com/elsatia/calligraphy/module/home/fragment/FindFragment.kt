/*
 * Hosts the discovery tab. It inflates a layout with a status-bar spacer and an Epoxy recycler,
 * attaches a controller built from FindViewModel, and starts two data requests once the view
 * exists. Each state change reaches invalidate, which only asks the recycler to rebuild; the
 * controller reads the state itself.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.FindViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_find.*

/**
 * 发现
 */
class FindFragment : BaseEpoxyFragment() {

    companion object {
        fun newInstance(): FindFragment {
            return FindFragment()
        }
    }

    private val viewModel: FindViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_find, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height pushes the content below it; the fragment
        // must be attached, since activity!! throws otherwise.
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        recyclerView.itemAnimator = null
        // The controller is attached before the requests below, so state updates that end in
        // invalidate have a controller to rebuild through.
        recyclerView.setController(epoxyController)
        viewModel.getFindInfo()
        viewModel.getFindAd()
    }

    override fun epoxyController() = simpleController(viewModel, FindFragmentEpoxyControllerClosure(this))

    override fun invalidate() = withState(viewModel) {
        recyclerView.requestModelBuild()
    }
}
