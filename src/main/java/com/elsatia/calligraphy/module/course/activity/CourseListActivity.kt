/*
 * Opens the course list only for logged-in users and sends everyone else to the login screen. The
 * list screen itself just sets its layout under a white status bar.
 */
package com.elsatia.calligraphy.module.course.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class CourseListActivity : BaseActivity() {

    companion object {
        fun toCourseList(context: Context) {
            // Without a login, the login screen starts instead and the list is not opened. Nothing
            // here reopens the list after login.
            if (!UserInfo.isLogin()) {
                LoginActivity.toLogin(context)
                return
            }
            context.startActivity(Intent(context, CourseListActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_list)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }
}
