/*
 * Shows the classic imitation items for one category in an Epoxy list backed by an MvRx view
 * model. The category id and an optional title come from fragment arguments. The id triggers a
 * single getClassic request in onCreate. After that, each state change runs invalidate, which
 * shows or hides loading based on classicReq and rebuilds the list from classicBean. Tapping an
 * item either prompts a membership dialog or routes to a video, web page or imitation player,
 * depending on the item's free and full fields.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.expertImitateItem
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

class ClassicFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to empty strings, so getClassic receives "" when no cate_id
        // was passed.
        val cateId = arguments?.getString("cate_id") ?: ""
        title = arguments?.getString("title") ?: ""
        viewModel.getClassic(cateId)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_classic, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { activity?.finish() }
        // With an empty title, title_tv keeps whatever text the layout gives it.
        if (title.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.title_tv).text = title
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
    }


    override fun epoxyController() = simpleController(viewModel) { state ->


        state.classicBean.forEach {
            expertImitateItem {
                // The fixed suffix is appended to the item id, so two items sharing an id would
                // produce duplicate Epoxy model ids.
                id("${it.id}classic_imitate_item")
                data(it)
                clickListener { item, _, _, _ ->
                    if (item.data().free != null && item.data().free == 0 && UserInfo.getUserBean()?.vip == 0) {
                        MemberDialogUtil.showMemberDialog(context!!)
                        return@clickListener
                    }
                    // Only full == 1 with a non-empty video_src, or full == 2 with a non-empty
                    // url, takes a special route; anything else, including null full or an empty
                    // source, opens the imitation player.
                    if (item.data().full != null && item.data().full == 1 && !TextUtils.isEmpty(item.data().video_src)) {
                        VideoActivity.toVideoActivity(context!!, item.data().video_src!!, item.data().id,"1")
                    } else if (item.data().full != null && item.data().full == 2 && !TextUtils.isEmpty(item.data().url)) {
                        WebViewActivity.toWebView(context!!, item.data().url!!)
                    } else {
                        ImitatePlayVideoActivity.toImitatePlayVideoActivity(context!!, item.data().id, "video_course")
                    }
                }
            }
        }
    }

    override fun invalidate() = withState(viewModel) {
        // Loading stays visible only while the classic request is in flight; success and failure
        // both hide it.
        if (it.classicReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
        // The rebuild runs on every state change, so the list tracks the latest classicBean.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }

}
