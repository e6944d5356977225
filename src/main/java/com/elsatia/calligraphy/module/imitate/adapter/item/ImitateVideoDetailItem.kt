/*
 * Embeds a web page for a video inside a list item by placing a WebViewFragment into the item's
 * web_view_container. The host fragment and the video bean are stored first through setFragment
 * and setVideoBean. setData then uses both, and does nothing if either is missing, the host is not
 * added, or the URL is empty.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.webview.fragment.WebViewFragment

/**
 * WebView item
 */
class ImitateVideoDetailItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var videoBean: ContentVideoBean? = null
    private var parentFragment: Fragment? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_video_detail_item, this, true)
    }

    fun setFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    fun setVideoBean(contentVideoBean: ContentVideoBean) {
        this.videoBean = contentVideoBean
    }

    /**
     * Uses the host's childFragmentManager, which needs the host to be attached. replace swaps out
     * any fragment already in the container, and commitAllowingStateLoss still commits after the
     * host's state is saved instead of throwing.
     */
    fun setData() {
        try {
            if (parentFragment != null && parentFragment!!.isAdded) {
                val childFragmentManager = parentFragment!!.childFragmentManager
                val fragmentTransaction = childFragmentManager.beginTransaction()
                if (videoBean != null) {
                    if (!TextUtils.isEmpty(videoBean?.url)) {
                        val bundle = Bundle()
                        bundle.putString("url", videoBean?.url)
                        bundle.putBoolean("showTitle", false)
                        val fragment = WebViewFragment.newInstance(bundle)
                        fragmentTransaction.replace(R.id.web_view_container, fragment).commitAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
