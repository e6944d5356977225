/*
 * Shows one category's expert courses, with an optional ad banner at the top. onCreate reads the
 * category id and title from the arguments and asks ImitateViewModel to load the experts and, for
 * two known titles, an ad. Each state change reaches invalidate, which switches the loading
 * indicator and rebuilds the Epoxy models from adBeans and expertBean. Tapping a course either
 * opens the membership dialog or goes to one of three screens, chosen by the course's fields.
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
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.adapter.item.adItem
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.expertImitateItem
import com.elsatia.calligraphy.module.imitate.adapter.item.expertTitleItem
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

class ExpertFragment : BaseEpoxyFragment() {
    private val viewModel: ImitateViewModel by fragmentViewModel()
    /**
     * Filled in onCreate and empty when no title argument is given. It is used as the header text,
     * as the key for the ad lookup and inside the ad model's id.
     */
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing cate_id turns into an empty string, and the expert request is still sent with
        // it.
        val cateId = arguments?.getString("cate_id") ?: ""
        title = arguments?.getString("title") ?: ""
        viewModel.getExpert(cateId)
        // Only these two categories show an ad banner, keyed by ad position
        val mapData = mapOf("书法故事" to "shufagushi_top", "专家临帖" to "zhuanjialintie_top")
        // The title must match a key exactly. Any other title sends no ad request.
        if (mapData.containsKey(title) == true) {
            viewModel.getAd(mapData[title]!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_expert, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        // With an empty title the layout's own text in title_tv is left as it is.
        if (title.length > 0) {
            val titleTv = requireView().findViewById<TextView>(R.id.title_tv)
            titleTv.text = title
        }
        // The controller builds nothing by itself here. Builds come from requestModelBuild in
        // invalidate.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            .setController(epoxyController)
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(this, viewModel) { it ->
            if (it.adBeans.isNotEmpty()) {
                adItem {
                    id("expert_ad${title}")
                    marginTop(15)
                    marginBottom(-15)
                    data(it.adBeans)
                }
            }
            // An expert whose course list is empty adds neither a title row nor any course rows.
            it.expertBean.forEach { item ->
                if (item.course.isNotEmpty()) {
                    expertTitleItem {
                        // The suffixes keep a title row and a course row apart even when an expert
                        // and a course share the same id string.
                        id(item.id + "expert_title_item")
                        data(item.title)
                    }
                }
                item.course.forEach { course ->
                    expertImitateItem {
                        id(course.id + "expert_imitate_item")
                        data(course)
                        // The course is read from the model at the moment of the click. A course
                        // with free == 0 shows the member dialog only when userBean is present
                        // with vip == 0. If userBean is null, the comparison is false and routing
                        // goes on as normal.
                        clickListener { model, _, _, _ ->
                            if (model.data().free == 0 && UserInfo.userBean?.vip == 0
                            ) {
                                MemberDialogUtil.showMemberDialog(context!!)
                                return@clickListener
                            }
                            when {
                                // A course with full == 1 and a non-empty video_src plays that
                                // source directly, passing "1" as the last argument.
                                model.data().full == 1 && !TextUtils.isEmpty(model.data().video_src) -> {
                                    // 视频播放
                                    VideoActivity.toVideoActivity(
                                        context!!,
                                        model.data().video_src!!,
                                        model.data().id,
                                        "1"
                                    )
                                }
                                // A course with full == 2 and a non-empty url is opened in the web
                                // view.
                                model.data().full == 2 && !TextUtils.isEmpty(model.data().url) -> {
                                    // 链接,通过webview打开
                                    WebViewActivity.toWebView(
                                        context!!,
                                        model.data().url!!
                                    )
                                }
                                else -> {
                                    // Every other case lands here, including full == 1 with an
                                    // empty video_src or full == 2 with an empty url.
                                    ImitatePlayVideoActivity.toImitatePlayVideoActivity(
                                        context!!,
                                        model.data().id,
                                        "video_course"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun invalidate() {
        withState(viewModel) {
            // Only Loading shows the indicator. Any other request state, failure included, hides
            // it.
            if (it.expertReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            // A rebuild is asked for on every state change, so the ad and course rows always
            // follow the latest state.
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
