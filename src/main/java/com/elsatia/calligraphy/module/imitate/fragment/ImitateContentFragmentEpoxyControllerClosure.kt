/*
 * Turns an ImitateListState into Epoxy models for the imitate content screen. Models are added in
 * this order: an optional header, then a tip and the first content entry, then one image row for
 * each entry in contentImgs. Each click handler decides where to go using the clicked row's own
 * fields. It can navigate to the video list, show the member dialog, open the video player or a
 * web view, or start the full-text imitation player.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentHeaderItemModel_
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentImgItemModel_
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentItemModel_
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentTipItemModel_
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

internal class ImitateContentFragmentEpoxyControllerClosure(
    private val fragment: ImitateContentFragment
) : Function2<EpoxyController, ImitateListState, Unit> {
    /**
     * The order of the addTo calls sets the on-screen order, and each section is skipped when its
     * source is null or empty.
     */
    override fun invoke(epoxyController: EpoxyController, state: ImitateListState) {
        //获取详情
        state.imitate?.let {
            // Keyed by the detail's id, so the header only appears once imitate has loaded.
            ImitateContentHeaderItemModel_()
                .id(it.id)
                .data(it)
                .addTo(epoxyController)
        }

        //获取全文字帖
        if (!state.contents.isNullOrEmpty()) {
            //正解提示
            ImitateContentTipItemModel_()
                .id("imitateContentTipItem")
                .addTo(epoxyController)
            //字帖详情
            val bean = state.contents[0]
            // Only the first element of contents becomes a row, and any later elements are
            // ignored; its click passes that entry's id and title to the video list destination.
            ImitateContentItemModel_().apply {
                id(bean.id)
                data(bean)
                clickListener { _ ->
                    fragment.findNavController().navigate(
                        R.id.action_imitateContentFragment_to_imitateVideoListFragment,
                        bundleOf("courseId" to bean.id, "title" to bean.title)
                    )
                }
            }.addTo(epoxyController)
        }

        //分词列表
        if (!state.contentImgs.isNullOrEmpty()) {
            for (i in 0 until state.contentImgs.size) {
                val bean = state.contentImgs[i]
                // The click checks run in order. If the row is not free and the user's vip is 0,
                // the member dialog is shown. If full is 1 with a video, the video plays; if full
                // is 2 with a url, the web view opens; otherwise the imitation player starts. For
                // example, free 0, vip 1, full 2 and a url open the web view. A null userBean
                // never counts as non-VIP.
                ImitateContentImgItemModel_()
                    .id(bean.id)
                    .data(bean)
                    .clickListener { model, _, _, _ ->
                        //非会员弹出会员弹窗
                        if (model.data().free == 0 && UserInfo.userBean?.vip == 0) {
                            // The fragment must still be attached when the row is tapped, because
                            // its context is forced non-null.
                            MemberDialogUtil.showMemberDialog(fragment.context!!)
                        } else if (model.data().full == 1 && !TextUtils.isEmpty(model.data().video_src)) {
                            //播放视频
                            VideoActivity.toVideoActivity(
                                fragment.context!!,
                                model.data().video_src!!,
                                model.data().id,
                                "2"
                            )
                        } else if (model.data().full == 2 && !TextUtils.isEmpty(model.data().url)) {
                            //打开web
                            WebViewActivity.toWebView(fragment.context!!, model.data().url!!)
                        } else {
                            //全文模仿
                            ImitatePlayVideoActivity.toImitatePlayVideoActivity(
                                fragment.context!!,
                                model.data().id,
                                "post_pro"
                            )
                        }

                    }
                    .addTo(epoxyController)
            }
        }

    }

}
