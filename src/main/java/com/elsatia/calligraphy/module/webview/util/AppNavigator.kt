package com.elsatia.calligraphy.module.webview.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.elsatia.calligraphy.module.book.activity.BookRecordActivity
import com.elsatia.calligraphy.module.book.activity.BookSummaryActivity
import com.elsatia.calligraphy.module.charset.activity.CharsetActivity
import com.elsatia.calligraphy.module.course.activity.CourseDetailActivity
import com.elsatia.calligraphy.module.imitate.activity.CommonImitateActivity
import com.elsatia.calligraphy.module.imitate.activity.ImitateListActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.activity.MemberActivity
import com.elsatia.calligraphy.module.question.activity.QuestionSummaryActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

object AppNavigator {

    /**
     * Lookups are exact, case-sensitive matches on the view value, and four keys share
     * CommonImitateActivity; a view missing here gives no native route.
     */
    private val viewTypeMap =
        hashMapOf<String, Class<*>>(
            "Imitate" to ImitateListActivity::class.java,
            "BookView" to BookSummaryActivity::class.java,
            "Question" to QuestionSummaryActivity::class.java,
            "BookRecordView" to BookRecordActivity::class.java,
            "ChineseView" to CommonImitateActivity::class.java,
            "ChangeView" to CommonImitateActivity::class.java,
            "ClassicView" to CommonImitateActivity::class.java,
            "ExpertView" to CommonImitateActivity::class.java,
            "CharsetView" to CharsetActivity::class.java,
            "MemberView" to MemberActivity::class.java,
            "VideoCourseView" to CourseDetailActivity::class.java,
        )

    fun startActivityFromUrl(context: Context, url: String) {
        // An empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return
        }
        var intent = getIntentByUrl(context, url)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            // The web fallback stores the full URL under the key url and then adds each query
            // parameter, so a query parameter named url overwrites it.
            val bundle = Bundle()
            bundle.putString("url", url)
            val isLogin = TextUtils.equals("true", WebViewUtil.getUrlQueryValue(url, "isLogin"))
            // Given a non-empty URL and a non-null bundle, getUrlParamBundle returns that same
            // bundle filled with the query parameters.
            val urlParamBundle = WebViewUtil.getUrlParamBundle(url, bundle)!!
            if (isLogin && !UserInfo.isLogin()) {
                intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
            } else {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtras(urlParamBundle)
                context.startActivity(intent)
            }
        }
    }

    private fun getIntentByUrl(context: Context, url: String): Intent? {
        if (!TextUtils.isEmpty(url) && url.startsWith("protocol://")) {
            val view = WebViewUtil.getUrlQueryValue(url, "view")
            // Passing null yields a fresh bundle holding only the query parameters, without the
            // raw URL.
            val urlParamBundle = WebViewUtil.getUrlParamBundle(url, null)
            val isLogin = TextUtils.equals("true", WebViewUtil.getUrlQueryValue(url, "isLogin"))
            var targetClazz: Class<*>? = null
            if (!TextUtils.isEmpty(view) && viewTypeMap.containsKey(view)) {
                targetClazz = viewTypeMap[view]
            }
            if (targetClazz == null) {
                return null
            }
            // The login check runs only after the view has been matched, so an unknown view
            // returns null here and is checked again by the caller's fallback.
            if (isLogin && !UserInfo.isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                return intent
            }
            val intent = Intent(context, targetClazz)
            intent.putExtras(urlParamBundle!!)
            return intent
        }
        return null
    }
}
