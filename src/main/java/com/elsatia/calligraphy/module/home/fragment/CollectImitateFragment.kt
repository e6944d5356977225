/*
 * Shows the user's collected imitation items as an Epoxy list backed by MineViewModel. The fetch
 * starts in onCreate, and each later state change reaches invalidate, which toggles the loading
 * indicator and rebuilds the rows from state.collectImitates. Clicking a row opens ImitateActivity
 * for that item.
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
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.search.adapter.item.ImitateItemModel_
import kotlinx.android.synthetic.main.fragment_collect_imitate.*

class CollectImitateFragment : BaseEpoxyFragment() {

    private val viewModel by fragmentViewModel(MineViewModel::class)

    companion object {
        @JvmStatic
        fun newInstance() : CollectImitateFragment {
            return CollectImitateFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance and not again when only the
        // view is recreated.
        viewModel.getCollectImitate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collect_imitate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // Turns off item change animations when the list is rebuilt.
        recyclerView.itemAnimator = null
    }

    // Rows are keyed by bean.id, but a click passes bean.pro.id to ImitateActivity.
    override fun epoxyController() = simpleController(this,viewModel){ epoxyController, state ->
        state.collectImitates.forEach { bean ->
            ImitateItemModel_()
                    .id(bean.id)
                    .highLight("")
                    .data(bean.pro)
                    .clickListener { _ ->
                        ImitateActivity.toImitate(context!!,bean.pro.id)
                    }
                    .addTo(epoxyController)
        }
    }

    override fun invalidate() = withState(viewModel){
        // Any request state other than Loading hides the indicator, including failure.
        if(it.collectImitateReq is Loading){
            showLoading()
        }else{
            hideLoading()
        }
        // Models are rebuilt on every state change, even while loading.
        recyclerView.requestModelBuild()
    }

}
