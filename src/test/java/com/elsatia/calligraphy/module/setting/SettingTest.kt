/*
 * Exercises the settings-related screens as a signed-in user against the stub backend, confirming
 * each change on the server with a direct Retrofit call rather than trusting the screen alone.
 * signIn both signs in and stores the fetched user in UserInfo, which these screens read, so it
 * runs before any of them open. The tests cover nickname and avatar upload, changing the password
 * by SMS code, cache size and clearing, the about page, log out, closing the account, role
 * selection and daily check-in with its share task. StubServer exposes the last SMS code sent, and
 * a wrong code is derived from it so that it always differs.
 */
package com.elsatia.calligraphy.module.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.adapter.item.RoleItem
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.api.ILoginService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.setting.activity.ChangeRoleActivity
import com.elsatia.calligraphy.module.setting.activity.SettingActivity
import com.elsatia.calligraphy.module.setting.activity.SignInActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.RetrofitManager
import com.elsatia.calligraphy.reader.helper.FileHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.StubServer
import java.io.File

/** Profile, password, settings, account closing, roles and daily check-in through their real screens. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /**
     * Fetches the current user straight from the service and blocks for the first emission, so
     * assertions see server state rather than cached UI.
     */
    private fun me() = RetrofitManager.getRetrofit().create(IHomeService::class.java).getUserInfo().blockingFirst().data

    /** Signs in and loads the user as MineFragment does before it offers these screens. */
    private fun signIn() {
        TestApp.signIn()
        UserInfo.setUserBean(me())
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun settings(): Activity {
        val host = host()
        SettingActivity.toSetting(host)
        return TestApp.next(host, SettingActivity::class.java)
    }

    /**
     * A missing view gives an empty string instead of throwing, so waitFor conditions can poll
     * before a screen is built.
     */
    private fun View.text(id: Int): String = findViewById<TextView?>(id)?.text?.toString() ?: ""
    private fun Activity.text(id: Int) = window.decorView.text(id)

    /**
     * Idling after the click lets posted work and stub responses settle before the next assertion.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Depth first, parent before children, and only views whose isShown is true.
     */
    private fun views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), match) } else emptyList())

    @Test
    fun nicknameNeedsTextAndAvatarIsPickedCompressedAndUploaded() {
        TestApp.backend()
        signIn()
        val a = settings()
        // The user center opens inside SettingActivity, so the following lookups use the same
        // activity.
        a.click(R.id.user_center_rl)
        assertEquals("13800000001", a.text(R.id.phone_tv))
        a.click(R.id.nick_name_rl)
        val nick = a.findViewById<EditText>(R.id.nick_et)
        val save = a.findViewById<View>(R.id.save_btn)
        // The editor starts filled with the stored nickname.
        assertEquals(UserInfo.userBean?.name, nick.text.toString())
        // An empty nickname disables save.
        nick.setText("")
        assertFalse(save.isEnabled)
        nick.setText("墨客")
        assertTrue(save.isEnabled)
        save.performClick()
        TestApp.waitFor("the new nickname") { a.text(R.id.nick_name_tv) == "墨客" }
        // Confirms the new name reached the server, not just the label.
        assertEquals("墨客", me().name)

        val picked = File(a.cacheDir, "picked.png")
        // Writes an 8 by 8 PNG into the cache directory to be returned as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The permission is granted up front so the album choice can go on to start the picker.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        a.click(R.id.avatar_rl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.album_tv).performClick()
        TestApp.idle()
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Returning RESULT_OK with the file URI hands the image back to the activity, which then
        // uploads it.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The upload counts as done once the user's head path contains /uploads/.
        TestApp.waitFor("the uploaded avatar") { me().head?.contains("/uploads/") == true }
    }

    @Test
    fun passwordIsChangedThroughTheLoginScreens() {
        TestApp.backend()
        signIn()
        val a = settings()
        a.click(R.id.user_center_rl)
        a.click(R.id.change_psw_rl)
        // The password change runs through the login flow's screens, titled for changing the
        // password.
        assertEquals("修改密码", a.text(R.id.title_tv))
        a.findViewById<EditText>(R.id.phone_et).setText("13800000001")
        a.click(R.id.get_sms_code_btn)
        TestApp.waitFor("the code screen") { a.findViewById<View?>(R.id.verify_code_et) != null }
        val code = StubServer.lastSmsCode("13800000001")
        // The wrong code is picked to differ from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        a.findViewById<EditText>(R.id.verify_code_et).setText(if (code == "0000") "1111" else "0000")
        // A wrong code is cleared from the field instead of being accepted.
        TestApp.waitFor("the wrong code cleared") { a.findViewById<EditText>(R.id.verify_code_et).text.isEmpty() }
        a.findViewById<EditText>(R.id.verify_code_et).setText(code)
        TestApp.waitFor("the new password screen") { a.findViewById<View?>(R.id.psw_et) != null }
        a.findViewById<EditText>(R.id.psw_et).setText("newpass1")
        a.click(R.id.complete_btn)
        TestApp.waitFor("the settings to close") { a.isFinishing }
        val login = RetrofitManager.getRetrofit().create(ILoginService::class.java)
        // Logging in directly with the new password proves the change reached the server.
        assertTrue(login.loginByPsw(mapOf("phone" to "13800000001", "password" to "newpass1")).blockingFirst().isSuccess())
    }

    @Test
    fun cacheIsSizedAndClearedAboutOpensAndLogOutSignsOut() {
        TestApp.backend()
        signIn()
        // A 4096-byte file under the files path makes the reported cache size non-zero.
        File(FileHelp.getFilesPath(), "cached.bin").writeBytes(ByteArray(4096))
        val a = settings()
        // Comparing against formatFileSize of 0 keeps the check independent of how the locale
        // formats sizes.
        assertNotEquals(Formatter.formatFileSize(a, 0), a.text(R.id.cache_size_tv))
        assertEquals("2.2.3", a.text(R.id.version_tv))
        a.click(R.id.clear_cache_rl)
        // A single idle after the click is enough for the size label to read zero.
        assertEquals(Formatter.formatFileSize(a, 0), a.text(R.id.cache_size_tv))

        a.click(R.id.about_rl)
        val about = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, about.component?.className)
        // The about page opens WebViewActivity with its address in the url extra.
        assertEquals("http://api.lesson-site.example/api/post/2", about.extras?.getString("url"))

        a.click(R.id.log_out_tv)
        // Log out clears the login state and closes settings.
        assertFalse(UserInfo.isLogin())
        assertTrue(a.isFinishing)
    }

    @Test
    fun accountClosesOnlyWithTheRightSmsCode() {
        TestApp.backend()
        signIn()
        val a = settings()
        a.click(R.id.close_account_rl)
        // Tapping close account first requests an SMS code; the dialog holding the code field
        // follows once that succeeds.
        TestApp.waitFor("the code dialog") { ShadowToast.getTextOfLatestToast() == "验证码获取成功" && ShadowDialog.getLatestDialog() != null }
        val codeEt = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.verify_code_et)
        val code = StubServer.lastSmsCode("13800000001")
        codeEt.setText(if (code == "0000") "1111" else "0000")
        // A wrong code is refused, the field is emptied and the user stays signed in.
        TestApp.waitFor("the wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertEquals("", codeEt.text.toString())
        assertTrue(UserInfo.isLogin())
        codeEt.setText(code)
        TestApp.waitFor("the account closed") { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertFalse(UserInfo.isLogin())
        assertTrue(a.isFinishing)
        val login = RetrofitManager.getRetrofit().create(ILoginService::class.java)
        // After closing, the old password no longer logs in, so the account is gone on the server
        // too.
        assertFalse(login.loginByPsw(mapOf("phone" to "13800000001", "password" to "123456")).blockingFirst().isSuccess())
    }

    @Test
    fun roleSelectionMovesAfterTheServerAgrees() {
        TestApp.backend()
        TestApp.signOut()
        var host = host()
        ChangeRoleActivity.toActivity(host)
        // While signed out the role screen is not opened and LoginActivity starts instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        signIn()
        host = host()
        ChangeRoleActivity.toActivity(host)
        val a = TestApp.next(host, ChangeRoleActivity::class.java)
        fun roles() = views(a.window.decorView) { it is RoleItem }
        // A role counts as selected when its root_rl is in the selected state; this returns the
        // names of those roles.
        fun selected() = roles().filter { it.findViewById<View>(R.id.root_rl).isSelected }.map { it.text(R.id.name_tv) }
        TestApp.waitFor("the roles") { roles().size == 3 }
        // The stub user starts with the student role.
        assertEquals(listOf("我是学生"), selected())
        roles().single { it.text(R.id.name_tv) == "我是老师" }.performClick()
        // The selection moves only after the server answers, hence the wait.
        TestApp.waitFor("the selection moved") { selected() == listOf("我是老师") }
        val look = { name: String -> TestApp.look(roles().single { it.text(R.id.name_tv) == name }.findViewById(R.id.root_rl)) }
        // TestApp.look is compared so the selected item must actually look different from an
        // unselected one.
        assertNotEquals(look("我是老师"), look("我是学生"))
        // After choosing the teacher item the server holds role 2.
        assertEquals(2, me().role)
    }

    @Test
    fun dailyCheckInGivesSilverAndSharingTheCardCompletesTheTask() {
        TestApp.backend()
        signIn()
        // The score before checking in, to compare against afterwards.
        val before = me().score
        val host = host()
        SignInActivity.toActivity(host)
        val a = TestApp.next(host, SignInActivity::class.java)
        // The check-in item loads asynchronously and first offers to claim silver.
        TestApp.waitFor("the check-in item") { a.text(R.id.sign_in_btn) == "领取银币" }
        assertEquals("去完成", a.text(R.id.share_sign_in_tv))
        a.click(R.id.sign_in_btn)
        TestApp.waitFor("the check-in") { a.text(R.id.sign_in_btn) == "已领取银币" }
        // Claiming the silver raises the user's score on the server.
        assertTrue(me().score > before)

        a.click(R.id.share_sign_in_tv)
        // Sharing passes through two dialogs, first the share card and then the share targets.
        TestApp.waitFor("the share card") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vip_group_tv) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vip_group_tv).performClick()
        TestApp.waitFor("the share choices") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.share_qq_tv) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_qq_tv).performClick()
        // Choosing a share target marks the share task as completed.
        TestApp.waitFor("the share task done") { a.text(R.id.share_sign_in_tv) == "已完成" }
    }
}
