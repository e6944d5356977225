/*
 * Each test starts from a fresh stub backend, a signed-out user and a newly set-up LoginActivity,
 * then types and taps through the real views. Results are checked through toasts, screen titles
 * and UserInfo. Some tests call ILoginService directly through RetrofitManager to confirm what the
 * server now accepts. One test swaps RxJava's computation scheduler for a TestScheduler to drive
 * the resend countdown, so tearDown puts the plugins back.
 */
package com.elsatia.calligraphy.module.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.api.ILoginService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.net.RetrofitManager
import com.umeng.socialize.UMShareAPI
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.backend.StubServer
import java.util.concurrent.TimeUnit

/** Sign-in, registration, password reset and QQ/WeChat sign-in through LoginActivity's real screens. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: StubServer
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        // The server is kept so that a token held by UserInfo can be mapped back to the stub's
        // user id.
        server = TestApp.backend()
        TestApp.signOut()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun view(id: Int): View? = login.findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Idling after every edit lets text watchers and the requests they start settle before the
     * next assertion.
     */
    private fun type(id: Int, s: String) = (view(id) as EditText).setText(s).also { TestApp.idle() }
    private fun click(id: Int) = view(id)!!.performClick().also { TestApp.idle() }
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private fun waitToast(text: String) = TestApp.waitFor("toast $text") { toast() == text }
    /**
     * Passes only once the view exists and is shown. The resource entry name makes a timeout
     * message readable.
     */
    private fun waitView(id: Int) = TestApp.waitFor("view ${login.resources.getResourceEntryName(id)}") { view(id)?.isShown == true }
    /**
     * Bypasses the screens and returns the raw response code. The tests read 0 as accepted and
     * 1003 as a rejected password.
     */
    private fun loginCode(phone: String, psw: String) = RetrofitManager.getRetrofit().create(ILoginService::class.java)
        .loginByPsw(mapOf("phone" to phone, "password" to psw)).blockingFirst().code

    /** Ticks the agreement, asks for a code for [phone] and waits for the code screen. */
    private fun askCode(phone: String) {
        click(R.id.select_iv)
        type(R.id.phone_et, phone)
        click(R.id.get_sms_code_btn)
        waitView(R.id.verify_code_et)
    }

    /**
     * Checks the signed-in state from three sides: the local flag, the token's user on the stub
     * server, and the screen closing itself.
     */
    private fun assertSignedInAs(userId: Int) {
        assertTrue(UserInfo.isLogin())
        assertEquals(userId, server.userIdForToken(UserInfo.getToken()))
        assertTrue(login.isFinishing)
    }

    @Test
    fun smsCodeSignInOfKnownUser() {
        askCode("13800000001")
        assertEquals("验证码已发送", toast())
        assertEquals("验证码已发送至 +86 138 0000 0001", text(R.id.phone_tv))
        val code = StubServer.lastSmsCode("13800000001")!!
        // Picks a code that surely differs from the one sent: "2222" when the real one is "1111",
        // otherwise "1111".
        type(R.id.verify_code_et, if (code == "1111") "2222" else "1111")
        waitToast("验证码错误或已过期")
        assertEquals("", text(R.id.verify_code_et))   // 1001 clears the code
        assertFalse(UserInfo.isLogin())
        type(R.id.verify_code_et, code)                 // 4 digits submit themselves
        TestApp.waitFor("sign-in") { login.isFinishing }
        assertEquals("登录成功", toast())
        assertSignedInAs(1)
    }

    @Test
    fun passwordSignIn() {
        click(R.id.to_psw_login_tv)
        waitView(R.id.login_btn)
        click(R.id.select_iv)
        type(R.id.phone_et, "13800000001")
        type(R.id.psw_et, "12345")
        // Five characters keep the button disabled. The six-character "wrong1" enables it, so the
        // length check is separate from correctness.
        assertFalse(view(R.id.login_btn)!!.isEnabled)
        type(R.id.psw_et, "wrong1")
        assertTrue(view(R.id.login_btn)!!.isEnabled)
        click(R.id.login_btn)
        waitToast("密码错误")
        // A rejected password leaves the screen open for another try.
        assertFalse(login.isFinishing)
        type(R.id.psw_et, "123456")
        click(R.id.login_btn)
        TestApp.waitFor("sign-in") { login.isFinishing }
        assertEquals("登录成功", toast())
        assertSignedInAs(1)
    }

    @Test
    fun forgottenPasswordReset() {
        click(R.id.to_psw_login_tv)
        waitView(R.id.forget_psw_tv)
        click(R.id.forget_psw_tv)
        waitView(R.id.get_sms_code_btn)
        assertEquals("忘记密码", text(R.id.title_tv))
        type(R.id.phone_et, "13800000003")
        click(R.id.get_sms_code_btn)
        waitView(R.id.verify_code_et)
        type(R.id.verify_code_et, StubServer.lastSmsCode("13800000003")!!)
        waitView(R.id.complete_btn)
        assertEquals("设置新密码", text(R.id.title_tv))
        type(R.id.psw_et, "newpass1")
        click(R.id.complete_btn)
        waitToast("密码设置成功")
        TestApp.waitFor("back to the forget screen") { text(R.id.title_tv) == "忘记密码" }
        assertFalse(UserInfo.isLogin())
        // After the reset, the old password "654321" gets 1003 and the new one gets 0, while the
        // user stays signed out.
        assertEquals(1003, loginCode("13800000003", "654321"))
        assertEquals(0, loginCode("13800000003", "newpass1"))
    }

    @Test
    fun qqSignInBindsPhone() {
        click(R.id.select_iv)
        click(R.id.qq_login_tv)
        // With no auth result supplied, tapping QQ or WeChat only shows the install prompt.
        assertEquals("请先安装QQ客户端", toast())
        click(R.id.wechat_login_tv)
        assertEquals("请先安装微信APP", toast())

        // Supplies the auth result through UMShareAPI.completeNextAuth. Its openid is one no
        // account is bound to yet.
        UMShareAPI.completeNextAuth(mapOf("access_token" to "qq-token", "openid" to "qq-openid-new"))
        click(R.id.qq_login_tv)
        // An unbound QQ account leads to the bind-phone screen rather than a sign-in.
        TestApp.waitFor("the bind screen (9001)") { TestApp.texts(login).contains("绑定手机号") }
        type(R.id.phone_et, "13800000003")
        click(R.id.get_sms_code_btn)
        waitView(R.id.verify_code_et)
        type(R.id.verify_code_et, StubServer.lastSmsCode("13800000003")!!)
        TestApp.waitFor("sign-in") { login.isFinishing }
        // Binding to 13800000003 signs in as user 3, the owner of that phone.
        assertSignedInAs(3)
        // the QQ account now signs in directly
        val again = RetrofitManager.getRetrofit().create(ILoginService::class.java)
            .registerByQQ(mapOf("accessToken" to "qq-token", "openid" to "qq-openid-new")).blockingFirst()
        assertEquals(0, again.code)
        assertEquals(3, server.userIdForToken(again.data.token))
    }

    @Test
    fun agreementPhoneGateNewUserAndResendCountdown() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs only when this clock is triggered or
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Ten digits keep the button disabled, and so do eleven digits not starting with 1. A
        // valid number is shown grouped 3-4-4.
        type(R.id.phone_et, "1391234567")
        assertFalse(view(R.id.get_sms_code_btn)!!.isEnabled)
        type(R.id.phone_et, "23912345678")
        assertFalse(view(R.id.get_sms_code_btn)!!.isEnabled)
        type(R.id.phone_et, "13912345678")
        assertEquals("139 1234 5678", text(R.id.phone_et))
        assertTrue(view(R.id.get_sms_code_btn)!!.isEnabled)
        click(R.id.get_sms_code_btn)
        // Without the agreement ticked, the tap only shows a toast and no code reaches the stub.
        assertEquals("请先阅读并勾选《服务协议及隐私政策》", toast())
        assertNull(StubServer.lastSmsCode("13912345678"))
        click(R.id.wechat_login_tv)
        assertEquals("请先阅读并勾选《服务协议及隐私政策》", toast())

        askCode("13912345678")
        // triggerActions runs the tick due at time zero, which shows 59.
        clock.triggerActions(); TestApp.idle()
        assertEquals("59秒后重新获取", text(R.id.status_tv))
        assertFalse(view(R.id.status_tv)!!.isEnabled)
        // After 58 more seconds the label reads 1, so it shows 59 minus the elapsed seconds. One
        // more second ends the countdown and re-enables the label.
        clock.advanceTimeBy(58, TimeUnit.SECONDS); TestApp.idle()
        assertEquals("1秒后重新获取", text(R.id.status_tv))
        clock.advanceTimeBy(1, TimeUnit.SECONDS); TestApp.idle()
        assertEquals("重新获取", text(R.id.status_tv))
        assertTrue(view(R.id.status_tv)!!.isEnabled)
        val first = StubServer.lastSmsCode("13912345678")
        click(R.id.status_tv)
        // Each poll triggers the clock so the new countdown's first tick runs. The wait needs both
        // a fresh code and the countdown text.
        TestApp.waitFor("a new code") { clock.triggerActions(); StubServer.lastSmsCode("13912345678") != first && text(R.id.status_tv).endsWith("秒后重新获取") }

        // 1002: a new number goes on to set a password and is registered
        type(R.id.verify_code_et, StubServer.lastSmsCode("13912345678")!!)
        waitView(R.id.complete_btn)
        assertEquals("设置密码", text(R.id.title_tv))
        // "abc" keeps the button disabled and "abc123" enables it, mirroring the password rule of
        // the password sign-in.
        type(R.id.psw_et, "abc")
        assertFalse(view(R.id.complete_btn)!!.isEnabled)
        type(R.id.psw_et, "abc123")
        click(R.id.complete_btn)
        TestApp.waitFor("registration") { login.isFinishing }
        assertEquals("注册成功", toast())
        // The new user's id is above 3, so it is none of the users the other tests sign in as.
        assertTrue(server.userIdForToken(UserInfo.getToken()) > 3)
        assertEquals(0, loginCode("13912345678", "abc123"))
    }
}
