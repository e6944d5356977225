/*
 * Hosts the home learning tab. Once the view is created, it sets up the status-bar spacer, the
 * search entry and a four-column Epoxy grid, starts three data requests, and then shows the
 * privacy dialog if the stored flag is still false. The dialog callback receives both the
 * preference object and a reference to the delegated property. State changes arrive at invalidate,
 * which asks the recycler for a model rebuild.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.view.PrivacyDialogUtil
import com.elsatia.calligraphy.module.home.viewmodel.LearnViewModel
import com.elsatia.calligraphy.module.search.activity.SearchActivity
import com.elsatia.calligraphy.util.Preference
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_learn.*

/**
 * 学习（首页）
 */
class LearnFragment : BaseEpoxyFragment() {

    companion object {
        fun newInstance(): LearnFragment {
            return LearnFragment()
        }
    }

    private val viewModel: LearnViewModel by fragmentViewModel()

    // Stored under key has_show_privacy_dialog with default false, so a fresh install reads false
    // and gets the dialog.
    private val hasShowPrivacyDialogPreference =
        Preference(CalligraphyApplication.instance, "has_show_privacy_dialog", false)
    // Property delegation routes every read and write of this flag through the preference above.
    private var hasShowPrivacyDialog by hasShowPrivacyDialogPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_learn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before loadData: it attaches the controller, and request results
        // trigger invalidate, which rebuilds through that controller.
        initView()
        loadData()
        showPrivacyDialog()
    }

    private fun initView() {
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        search_tv.setOnClickListener {
            SearchActivity.toSearch(context!!)
        }
        recyclerView.itemAnimator = null
        // Four columns per row; a model taking totalSpanCount / 2 gets 2 columns, while a model
        // returning totalSpanCount fills the row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.setController(epoxyController)
    }

    private fun loadData() {
        viewModel.getHomeInfo()
        viewModel.getMiddleAd()
        viewModel.getBottomAd()
    }

    /**
     * 首次启动弹出隐私政策，同意后初始化SDK并记住
     */
    private fun showPrivacyDialog() {
        // Only while the flag is false; once something sets it to true, later views skip the
        // dialog.
        if (!hasShowPrivacyDialog) {
            PrivacyDialogUtil.showPrivacyDialog(
                context!!,
                false,
                LearnFragmentShowPrivacyDialogClosure(hasShowPrivacyDialogPreference, this::hasShowPrivacyDialog)
            )
        }
    }

    override fun epoxyController() = simpleController(viewModel, LearnFragmentEpoxyControllerClosure(this))

    // The state argument is unused here; the controller reads state during the rebuild it
    // requests.
    override fun invalidate() = withState(viewModel) {
        recyclerView.requestModelBuild()
    }
}
