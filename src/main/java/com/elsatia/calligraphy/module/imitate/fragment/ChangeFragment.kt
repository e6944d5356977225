/*
 * Loads a category's items and an optional ad, then shows them in a three-column grid of Epoxy
 * models. onCreate reads the category id and title from the arguments and asks ImitateViewModel to
 * fetch both. Each state change runs invalidate, which toggles the loading indicator and rebuilds
 * the models from the view model's state. Tapping an item either shows the member dialog or opens
 * a video, web or course screen, depending on its fields.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.adapter.item.AdItemModel_
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.ChangeImitateItemModel_
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

class ChangeFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()

    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "cate_id" argument becomes an empty string, and that empty id is still sent to
        // getChange.
        val cateId = arguments?.getString("cate_id") ?: ""
        title = arguments?.getString("title") ?: ""
        viewModel.getChange(cateId)
        // Ad slot keys by page title
        val map = mapOf(
            Pair("五体演变", "wutiyanbian_top")
        )
        // An ad is requested only for titles listed in the map. Any other title leaves adBeans
        // empty, so no ad row is built.
        if (map.containsKey(title)) {
            viewModel.getAd(map[title]!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        view?.findViewById<ImageView>(R.id.back_iv)?.setOnClickListener {
            activity?.finish()
        }
        if (title.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.title_tv)?.text = title
        }
        // The span count of 3 sets the grid width for every model the controller adds.
        val layoutManager = GridLayoutManager(context, 3)
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.setController(epoxyController)
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.adBeans.isNotEmpty()) {
            // The ad model is added before the item loop, so it always comes first. Its id
            // includes the title, keeping it distinct from the item ids.
            AdItemModel_()
                .id("change_ad$title")
                .marginTop(15)
                .marginBottom(-15)
                .data(state.adBeans)
                .addTo(this)
        }
        state.changeBean.forEach {
            // Each model id is the item id plus a fixed suffix, so two items with the same id
            // would produce the same Epoxy id.
            ChangeImitateItemModel_().id("${it.id}change_imitate_item")
                .data(it)
                .clickListener { model, _, _, _ ->
                    if (model.data().free == 0 && UserInfo.userBean?.vip == 0) {
                        MemberDialogUtil.showMemberDialog(context!!)
                        return@clickListener
                    }
                    // Items are routed in this order. A full value of 1 with a video source opens
                    // VideoActivity. A full value of 2 with a url opens the web view. Every other
                    // case, such as full 1 with no video source, falls through to
                    // ImitatePlayVideoActivity.
                    if (model.data().full == 1 && !model.data().video_src.isNullOrEmpty()) {
                        VideoActivity.toVideoActivity(
                            context!!,
                            model.data().video_src!!,
                            model.data().id, "1"
                        )
                    } else if (model.data().full == 2 && !model.data().url.isNullOrEmpty()) {
                        WebViewActivity.toWebView(context!!, model.data().url!!)
                    } else {
                        ImitatePlayVideoActivity.toImitatePlayVideoActivity(
                            context!!,
                            model.data().id,
                            "video_course"
                        )
                    }
                }
                .addTo(this)
        }
    }

    override fun invalidate() {
        // The loading indicator stays visible only while changeReq is Loading. The rebuild runs on
        // every state change, including when the ad arrives.
        withState(viewModel) { state ->
            if (state.changeReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.requestModelBuild()
        }
    }

}
