/*
 * Shows one web page in a WebView, set up from the fragment arguments: onCreate reads the url and
 * display flags, then onViewCreated attaches the shared web clients and back handling and loads
 * the url. The clients report back through the page-state listener methods, and only the title
 * callback acts, replacing the initial title. When a knowledgeId is given, a collect icon follows
 * the result codes of the collect request and a view history entry is saved. Back presses from the
 * title button or from the system both run one routine that steps back in web history or finishes
 * the activity.
 */
package com.elsatia.calligraphy.module.webview.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import com.airbnb.mvrx.fragmentViewModel
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.home.model.bean.CollectState
import com.elsatia.calligraphy.module.home.viewmodel.CollectViewModel
import com.elsatia.calligraphy.module.home.viewmodel.CommonViewModel
import com.elsatia.calligraphy.module.webview.CommonWebChromeClient
import com.elsatia.calligraphy.module.webview.CommonWebViewClient
import com.elsatia.calligraphy.module.webview.OnPageStateChangeListener
import com.elsatia.calligraphy.module.webview.WebViewSettings

class WebViewFragment : BaseFragment(), OnPageStateChangeListener {

    private var showTitle = true//默认显示
    private lateinit var url: String
    internal var knowledgeId = ""

    /**
     * A value of 1 shows the collected icon at start; any other value shows the plain collect
     * icon.
     */
    private var collected = 0
    private var initTitle: String = ""

    private var isBook = false

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // url is lateinit and set only here, so with null arguments loadUrl would throw on
            // first access.
            url = getString("url")!!
            showTitle = getBoolean("showTitle", true)
            initTitle = getString("initTitle", "")
            knowledgeId = getString("knowledgeId", "")
            collected = getInt("collected", 0)
            isBook = getBoolean("isBook", false)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadUrl()
    }

    private fun initView() {
        // Both clients get this fragment as their listener, which routes page title updates to
        // onReceivedTitle.
        WebViewSettings().setCommonSettings(view!!.findViewById(R.id.web_view))
        view!!.findViewById<WebView>(R.id.web_view).webViewClient =
            CommonWebViewClient(
                context!!,
                view!!.findViewById(R.id.web_view),
                this
            )
        view!!.findViewById<WebView>(R.id.web_view).webChromeClient =
            CommonWebChromeClient(
                context!!,
                view!!.findViewById(R.id.web_view),
                this
            )
        // The title back icon and the dispatcher callback below share onBackKeyDown. The callback
        // is tied to this fragment's lifecycle, so it stops intercepting system back once the
        // fragment is destroyed.
        view!!.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            onBackKeyDown()
        }
        (requireActivity().onBackPressedDispatcher).addCallback(
            this
        ) {
           onBackKeyDown()
        }

        view!!.findViewById<RelativeLayout>(R.id.title_rl).visibility =
            if (!showTitle) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.title_tv).text = initTitle
        // A blank id hides the collect icon and skips both the collect subscription and the
        // history save.
        if (knowledgeId.isNotBlank()) {
            view!!.findViewById<ImageView>(R.id.collect_iv).visibility = View.VISIBLE
            if (collected == 1) {
                view!!.findViewById<ImageView>(R.id.collect_iv)
                    .setImageResource(R.mipmap.collected_on)
            } else {
                view!!.findViewById<ImageView>(R.id.collect_iv)
                    .setImageResource(R.mipmap.collect)
            }
            view!!.findViewById<ImageView>(R.id.collect_iv).setOnClickListener {
                collectViewModel.collect(knowledgeId, "3")
            }
            // Result code 7006 switches the icon to collected and 7007 switches it to plain; any
            // other code leaves the icon as it is.
            collectViewModel.asyncSubscribe(CollectState::collectReq, onSuccess = {
                if (it.code == 7006) {
                    view!!.findViewById<ImageView>(R.id.collect_iv)
                        .setImageResource(R.mipmap.collected_on)
                } else if (it.code == 7007) {
                    view!!.findViewById<ImageView>(R.id.collect_iv)
                        .setImageResource(R.mipmap.collect)
                }
            })
            //保存浏览历史
            commonViewModel.saveViewHistory(knowledgeId, "3")
        } else {
            view!!.findViewById<ImageView>(R.id.collect_iv).visibility = View.GONE
        }
    }

    private fun loadUrl() {
        view!!.findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    private fun onBackKeyDown() {
        // Book pages ignore web history and always close the activity with RESULT_OK on back.
        if (isBook) {
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        } else {
            // After going from page A to page B, back returns to A; on the first page canGoBack is
            // false, so the activity finishes.
            if (view!!.findViewById<WebView>(R.id.web_view) != null && view!!.findViewById<WebView>(
                    R.id.web_view
                ).canGoBack()
            ) {
                view!!.findViewById<WebView>(R.id.web_view).goBack()
            } else {
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            }
        }

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.contains(".cn") && !title.contains(
                ".com"
            ) && view?.findViewById<TextView>(R.id.title_tv) != null
        ) {
            view?.findViewById<TextView>(R.id.title_tv)?.text = title
        }
    }

    /**
     * The view model is created lazily on first use, and that first use happens in initView.
     */
    private val collectViewModel by fragmentViewModel(CollectViewModel::class)

    private val commonViewModel by fragmentViewModel(CommonViewModel::class)
}
