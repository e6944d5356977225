/*
 * Drives the invite summary, the invite records and the withdrawal screen under Robolectric
 * against the stub backend, signed in as the inviting account. The first test goes from the
 * summary to the records, back again, and on to withdrawal. The second test checks how the amount
 * field is rewritten and when the withdraw button is enabled. It then submits a withdrawal and
 * confirms the new balance and record list by calling the member service directly.
 */
package com.elsatia.calligraphy.module.member

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.member.activity.InviteActivity
import com.elsatia.calligraphy.module.member.activity.WithdrawActivity
import com.elsatia.calligraphy.module.member.model.api.IMemberService
import com.elsatia.calligraphy.net.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Invites and their records, withdrawal to Alipay (and its amount rules). */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Before
    fun setUp() {
        TestApp.backend()
        TestApp.signIn()   // 13800000001: invited 13800000003 (registered, then paid); cash ¥88.50
    }

    /**
     * Reads the balance through the same Retrofit service the app uses, blocking on the first
     * emission, so the assertions see the backend's state rather than screen text.
     */
    private fun cash() = RetrofitManager.getRetrofit().create(IMemberService::class.java).getBalance().blockingFirst().data.balance

    @Test
    fun invitesAndTheirRecords() {
        val a = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // 70 is the sum of the two rewards asserted below: +20 for the registration and +50 for
        // the payment.
        TestApp.waitFor("the summary") { a.findViewById<TextView>(R.id.invite_coin_tv).text.toString() == "70" }
        assertEquals("1", a.findViewById<TextView>(R.id.invite_number_tv).text.toString())
        a.findViewById<View>(R.id.invite_record_tv).performClick()
        TestApp.waitFor("both record tabs") {
            TestApp.texts(a).containsAll(listOf("邀请注册记录", "邀请付费记录", "你已成功邀请1位好友注册", "你已成功邀请1次付费"))
        }
        assertTrue(TestApp.texts(a).containsAll(listOf("新同学", "138****0003", "+20银币", "+50银币")))
        a.findViewById<View>(R.id.back_iv).performClick()
        // The safe call covers the time when withdraw_tv is not in the current view tree; isShown
        // confirms that the summary is visible again.
        TestApp.waitFor("back to the summary") { a.findViewById<View>(R.id.withdraw_tv)?.isShown == true }
        a.findViewById<View>(R.id.withdraw_tv).performClick()
        TestApp.next(a, WithdrawActivity::class.java)
    }

    @Test
    fun withdrawToAlipay() {
        val w = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val amount = w.findViewById<EditText>(R.id.amount_et)
        val account = w.findViewById<EditText>(R.id.account_et)
        val button = w.findViewById<View>(R.id.withdraw_btn)
        TestApp.waitFor("the balance") { TestApp.texts(w).contains("余额¥88.5") }

        // Each edit is followed by idle, so the field's listeners have rewritten the text before
        // it is read back.
        fun type(et: EditText, s: String): String { et.setText(s); TestApp.idle(); return et.text.toString() }
        // amount clean-up
        assertEquals("0", type(amount, "00"))
        assertEquals("5", type(amount, "05"))
        assertEquals("0.5", type(amount, "0.5"))
        assertEquals("", type(amount, "."))
        assertEquals("1.23", type(amount, "1.234"))
        // enable rule: amount > 0 and <= balance, account longer than 3
        type(account, "abc")
        assertFalse(button.isEnabled)
        type(amount, "100")
        // 100 exceeds the 88.50 balance, so the tip shows in place of the balance row.
        assertTrue(w.findViewById<View>(R.id.msg_tip_tv).isShown)
        assertFalse(w.findViewById<View>(R.id.balance_ll).isShown)
        type(account, "pay@example.com")
        // A long enough account does not enable the button while the amount is over the balance.
        assertFalse(button.isEnabled)
        type(amount, "0")
        assertFalse(button.isEnabled)
        w.findViewById<View>(R.id.withdraw_all_tv).performClick()
        TestApp.idle()
        // Withdraw-all fills in the whole balance, shown without the trailing zero.
        assertEquals("88.5", amount.text.toString())
        type(amount, "20.5")
        assertTrue(w.findViewById<View>(R.id.balance_ll).isShown)
        assertTrue(button.isEnabled)

        button.performClick()
        TestApp.waitFor("the answer") { w.isFinishing }
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast())
        // 88.50 minus 20.50 leaves 68.00; compareTo ignores the scale of the returned BigDecimal,
        // where equals would not.
        assertEquals(0, BigDecimal("68.00").compareTo(cash()))
        val records = RetrofitManager.getRetrofit().create(IMemberService::class.java).getWithdrawRecord("1").blockingFirst().data.data
        // On page "1" the new 20.50 request is listed ahead of an existing 20.00 record.
        assertEquals(listOf("20.50", "20.00"), records.map { it.amount })
    }
}
