/*
 * Epoxy item that embeds a web page. The fragment and url props are stored first. After both are
 * set, a WebViewFragment for the url is placed into this item's container through the parent
 * fragment's child fragment manager.
 */
package com.elsatia.calligraphy.module.course.adapter.item

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.webview.fragment.WebViewFragment

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CourseInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var url: String? = null
    /**
     * Owner of the child fragment manager. The item does nothing while this is null or not added.
     */
    private var parentFragment: Fragment? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.course_info_item, this, true)
    }

    @ModelProp
    fun setFragment(fragment: Fragment) {
        this.parentFragment = fragment
    }

    @ModelProp
    fun setUrl(url: String) {
        this.url = url
    }

    @AfterPropsSet
    fun setData() {
        try {
            // The child fragment manager can't be used until the fragment is added, so binding
            // returns early.
            if (parentFragment == null || !parentFragment!!.isAdded) {
                return
            }
            val childFragmentManager = parentFragment!!.childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            val webViewFragment: Fragment
            // A null or empty url leaves the begun transaction uncommitted and the container
            // unchanged.
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("showTitle", false)
                webViewFragment = WebViewFragment.newInstance(bundle)
                // Each bind with a url builds a new fragment that replaces whatever the container
                // held. commitAllowingStateLoss lets the commit go ahead even after the host's
                // state has been saved.
                transaction.replace(R.id.web_view_container, webViewFragment)?.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }
}
