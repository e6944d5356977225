/*
 * Turns list state into the video detail screen's Epoxy rows. When a content video is present, it
 * is stored on the fragment, its playback setup is queued on the fragment's handler, and it is
 * shown as a title row followed by a detail row.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateVideoDetailItemModel_
import com.elsatia.calligraphy.module.imitate.adapter.item.ImitateVideoTitleItemModel_
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

internal class ImitateVideoDetailFragmentEpoxyControllerClosure(
    val fragment: ImitateVideoDetailFragment
) : (EpoxyController, ImitateListState) -> Unit {
    override fun invoke(controller: EpoxyController, state: ImitateListState) {
        // When there is no content video, no rows are added and no playback call is made.
        state.contentVideo?.let {
            fragment.contentVideo = it
            fragment.handler.post {
                fragment.setVideo("http://media.example/${it.video_src}")
            }
            ImitateVideoTitleItemModel_()
                .id(it.id)
                .data(it)
                .addTo(controller)
            // The prefixed id keeps this row distinct from the title row, whose id is the bare
            // video id.
            ImitateVideoDetailItemModel_()
                .id("imitate_video_detail_item${it.id}")
                .fragment(fragment)
                .videoBean(it)
                .addTo(controller)
        }
    }

}
