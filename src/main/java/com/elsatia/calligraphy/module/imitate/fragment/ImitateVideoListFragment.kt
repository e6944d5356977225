/*
 * Shows a course's content items as a three-column grid and opens the matching screen when one is
 * tapped. The course id and title come from the fragment arguments, and the content request is
 * sent once in onCreate. The Epoxy controller builds one grid item per content entry from the view
 * model state. On each state change, invalidate shows or hides the loading indicator and rebuilds
 * the models.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.imitateContentImgItem
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class ImitateVideoListFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing courseId argument becomes an empty string, and the request is still sent with
        // it.
        val courseId = arguments?.getString("courseId") ?: ""
        title = arguments?.getString("title") ?: ""
        // This runs in onCreate, so recreating only the view does not send the request again.
        viewModel.getContentImgs(courseId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_imitate_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        val holder = requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl)
        // Pushes the content below the status bar by adding padding equal to its height.
        holder.setPadding(0, StatusBarCompat.getStatusBarHeight(requireActivity()), 0, 0)

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { findNavController().navigateUp() }
        val titleTv = requireView().findViewById<TextView>(R.id.title_tv)
        titleTv.text = title

        // The span count of 3 must match setSpanCount in the controller so each item takes one
        // cell.
        val layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
    }

    override fun epoxyController() = simpleController(viewModel) { state ->
        setSpanCount(3)

        val contentImgs = state.contentImgs
        // A null or empty list builds no models, so the grid stays empty.
        if (!contentImgs.isNullOrEmpty()) {
            contentImgs.forEach { contentImg ->
                imitateContentImgItem {
                    // Epoxy diffs models by this id, so each content id should be unique within
                    // the list.
                    id(contentImg.id)
                    data(contentImg)
                    clickListener { model, _, _, _ ->
                        // Non-free items are only open to VIP members
                        if (model.data().free == 0 && UserInfo.getUserBean()?.vip == 0) {
                            MemberDialogUtil.showMemberDialog(requireContext())
                        } else {
                            // The full value picks the target: 1 with a non-empty video_src plays
                            // the video, and 2 with a non-empty url opens a web page. Any other
                            // case, such as full 1 with an empty video_src, falls through to the
                            // imitate player.
                            if (model.data().full == 1 && !TextUtils.isEmpty(model.data().video_src)) {
                                VideoActivity.toVideoActivity(
                                    requireContext(),
                                    model.data().video_src!!,
                                    model.data().id,
                                    "2"
                                )
                            } else if (model.data().full == 2 && !TextUtils.isEmpty(model.data().url)) {
                                WebViewActivity.toWebView(requireContext(), model.data().url!!)
                            } else {
                                ImitatePlayVideoActivity.toImitatePlayVideoActivity(
                                    requireContext(),
                                    model.data().id,
                                    "post_pro"
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Mavericks calls this on each state change. It refreshes the loading indicator and the grid.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.contentImgReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }

        // Reruns the epoxyController builder with the current state, so the grid follows
        // contentImgs.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}
