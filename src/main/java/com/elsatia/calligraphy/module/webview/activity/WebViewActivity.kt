/*
 * Hosts a WebViewFragment: it reads the launch extras and, when any exist, hands the whole bundle
 * to the fragment placed in web_view_container. The companion's launch helpers build that bundle
 * and skip empty URLs, so the fragment receives url plus either initTitle and isBook, or
 * knowledgeId and collected.
 */
package com.elsatia.calligraphy.module.webview.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.webview.fragment.WebViewFragment
import com.elsatia.calligraphy.util.StatusBarCompat

class WebViewActivity : BaseActivity() {

    private var url: String? = null
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        // initParam must run before initView, since initView only adds the fragment when initParam
        // found a bundle.
        initParam()
        initView()
    }

    private fun initParam() {
        bundle = intent.extras
        if (bundle != null) {
            url = bundle!!.getString("url")
        }
    }

    private fun initView() {
        // Without extras no fragment is added, leaving the container empty.
        if (bundle != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val webViewFragment = WebViewFragment.newInstance(bundle!!)
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of losing this transaction if the activity is restored.
            fragmentTransaction.replace(R.id.web_view_container, webViewFragment)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun toWebView(context: Context, url: String, initTitle: String="", isBook: Boolean = false) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            // An empty initTitle is left out of the bundle rather than stored as an empty string.
            if(!TextUtils.isEmpty(initTitle)){
                bundle.putString("initTitle",initTitle)
            }
            bundle.putBoolean("isBook",isBook)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        fun toWebViewFromKnowledge(context: Context, url: String,knowledgeId:String,collected:Int) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            if(!TextUtils.isEmpty(knowledgeId)){
                bundle.putString("knowledgeId",knowledgeId)
                bundle.putInt("collected",collected)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
