/*
 * Opens FeedbackActivity from a plain host activity as a signed-in user and drives its form
 * against the stub backend. Submit is enabled only while the feedback text is not blank and some
 * phone number is entered, while the phone's format is checked only when submitting. Categories
 * arrive from the backend as four children of tag_ll, and clicking one marks it selected. A
 * successful submission shows a thank-you toast and finishes the activity.
 */
package com.elsatia.calligraphy.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.feedback.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sending feedback with a category and a phone number, as MineFragment's feedback_rl opens it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackIsSentOnlyWithTextAndPhone() {
        TestApp.backend()
        TestApp.signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, FeedbackActivity::class.java))
        val a = TestApp.next(host, FeedbackActivity::class.java)
        val tags = a.findViewById<LinearLayout>(R.id.tag_ll)
        // Categories load asynchronously, so the test waits for all four before indexing them.
        TestApp.waitFor("the categories") { tags.childCount == 4 }
        assertEquals("支付问题", (tags.getChildAt(2) as TextView).text.toString())
        val submit = a.findViewById<View>(R.id.submit_btn)
        val phone = a.findViewById<EditText>(R.id.phone_et)

        a.findViewById<EditText>(R.id.feedback_et).setText("字帖页面加载慢")
        TestApp.idle()
        assertFalse("no phone yet", submit.isEnabled)
        // Five digits are enough to enable submit; the format is checked only on submit.
        phone.setText("12345")
        TestApp.waitFor("the submit button") { submit.isEnabled }
        // Whitespace alone counts as no text, so submit turns off again.
        a.findViewById<EditText>(R.id.feedback_et).setText("  ")
        TestApp.waitFor("no text") { !submit.isEnabled }
        a.findViewById<EditText>(R.id.feedback_et).setText("字帖页面加载慢")
        tags.getChildAt(2).performClick()
        TestApp.waitFor("the category chosen") { tags.getChildAt(2).isSelected && submit.isEnabled }

        submit.performClick()
        // The short number is refused with a toast and the activity stays open.
        TestApp.waitFor("the phone refused") { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        // An eleven-digit number passes the check and re-enables submit.
        phone.setText("13800000001")
        TestApp.waitFor("the submit button") { submit.isEnabled }
        submit.performClick()
        TestApp.waitFor("the thanks") { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        assertTrue(a.isFinishing)
    }
}
