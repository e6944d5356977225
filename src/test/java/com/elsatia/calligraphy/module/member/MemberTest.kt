/*
 * Exercises VIP purchase, referrer entry, VIP card redemption, coin top-up and the VIP group-buy
 * through MemberActivity, BalanceActivity and GroupActivity, on a 1200dp-tall screen. Helpers poll
 * for a bound list row or for the latest dialog that holds a given view, act on it, then idle the
 * looper so listeners have run. After each flow the test reads user and record state straight from
 * the services to check what the backend now holds. Each test picks its account first, and
 * payGroupFee also loads UserInfo early so that the app holds a balance older than the backend's.
 */
package com.elsatia.calligraphy.module.member

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.activity.BalanceActivity
import com.elsatia.calligraphy.module.member.activity.GroupActivity
import com.elsatia.calligraphy.module.member.activity.MemberActivity
import com.elsatia.calligraphy.module.member.model.api.IMemberService
import com.elsatia.calligraphy.net.RetrofitManager
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.StubServer

/** VIP purchase, VIP card, top-up and the VIP group-buy through their real screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")   // all VIP plans and recharge rows on one screen
class MemberTest {

    /**
     * Kept from setUp so that payGroupFee can grant coins to an account partway through the test.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestApp.backend()
    }

    private fun member(): MemberActivity = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
    /** MemberActivity's 拼团开通VIP entry, tapped once it shows and the VIP info it routes by has loaded. */
    private fun groupBuy(): GroupActivity {
        val a = member()
        TestApp.waitFor("the group-buy entry (vip_group flag)") { a.findViewById<View>(R.id.to_vip_group_rl).isShown }
        // The buy button becoming enabled is taken as the sign that the VIP info has arrived, and
        // only then is the entry tapped.
        TestApp.waitFor("the VIP info") { a.findViewById<View>(R.id.buy_btn).isEnabled }
        a.findViewById<View>(R.id.to_vip_group_rl).performClick()
        return TestApp.next(a, GroupActivity::class.java)
    }
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private fun me(): UserBean = RetrofitManager.getRetrofit().create(IHomeService::class.java).getUserInfo().blockingFirst().data
    private fun service() = RetrofitManager.getRetrofit().create(IMemberService::class.java)

    /** The list row of [a]'s recyclerView that shows [text] (waits until it is bound). */
    private fun row(a: Activity, text: String): View {
        var found: View? = null
        TestApp.waitFor("row $text") {
            val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
            // The RecyclerView is looked up again on each poll because it may not exist yet. Only
            // its attached children are searched, so a row that is not bound is never found.
            found = rv?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { v -> TestApp.texts(v).contains(text) } }
            found != null
        }
        return found!!
    }

    private fun dialogWith(id: Int): Dialog {
        // Matching on a child id picks the intended dialog among those shown over time, and waits
        // until that dialog is showing.
        TestApp.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.isShown == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Idling after setText lets the dialog's watchers enable or disable buttons before the next
     * assertion.
     */
    private fun Dialog.type(id: Int, s: String) = findViewById<EditText>(id).setText(s).also { TestApp.idle() }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { TestApp.idle() }
    /** The dialog keeps its layout's 300dp width: [id] is laid out wider than the 32dp close button. */
    private fun Dialog.wide(id: Int) = assertTrue(findViewById<View>(id).width > findViewById<View>(R.id.close_iv).width)

    @Test
    fun buyVipFromBalance() {
        TestApp.signIn()
        val a = member()
        // On entry the last plan, VIP永久卡, is already selected and buying is allowed.
        assertTrue(row(a, "VIP永久卡").findViewById<View>(R.id.pay_select_iv).isSelected)   // last plan chosen
        assertTrue(a.findViewById<View>(R.id.buy_btn).isEnabled)
        row(a, "VIP月卡").performClick()
        TestApp.waitFor("month plan chosen") { row(a, "VIP月卡").findViewById<View>(R.id.pay_select_iv).isSelected }
        a.findViewById<View>(R.id.buy_btn).performClick()
        // Buying opens the referrer dialog first; 13800000002 entered here is checked as the
        // referrer at the end.
        val referrer = dialogWith(R.id.recommend_phone_et)
        referrer.type(R.id.recommend_phone_et, "13800000002")
        referrer.click(R.id.confirm_btn)
        val pay = dialogWith(R.id.balance_pay_btn)
        pay.wide(R.id.balance_pay_btn)
        assertEquals("VIP月卡", pay.text(R.id.vip_title_tv))
        // The pay dialog shows the 500.00 coin balance held before the purchase.
        assertEquals("当前余额：500.00金币", pay.text(R.id.balance_tv))
        pay.click(R.id.balance_pay_btn)
        TestApp.waitFor("purchase") { a.isFinishing }
        assertEquals("已成为VIP会员", toast())
        assertEquals(1, me().vip)
        // 500.00 − 475.00 puts the month card at 25 coins.
        assertEquals("475.00", me().balance)
        // Signing in again switches the account the service calls act for, here to the referrer.
        TestApp.signIn("13800000002")                    // the referrer's paid-invite record
        assertEquals(1, service().getInviteRecord("1", "pay").blockingFirst().data.data.size)
    }

    @Test
    fun referrerLengthAndNoCoinsLeadToRecharge() {
        TestApp.signIn("13800000003", "654321")
        val a = member()
        row(a, "VIP永久卡")
        a.findViewById<View>(R.id.buy_btn).performClick()
        val referrer = dialogWith(R.id.recommend_phone_et)
        // Confirm stays disabled while the field is empty and for the 10-digit "1380000000", and
        // enables only at 11 digits.
        assertFalse(referrer.findViewById<View>(R.id.confirm_btn).isEnabled)
        referrer.type(R.id.recommend_phone_et, "1380000000")
        assertFalse(referrer.findViewById<View>(R.id.confirm_btn).isEnabled)
        referrer.type(R.id.recommend_phone_et, "13800000001")
        assertTrue(referrer.findViewById<View>(R.id.confirm_btn).isEnabled)
        referrer.wide(R.id.skip_tv)
        // Skipping closes the referrer dialog and goes on to payment without a referrer.
        referrer.click(R.id.skip_tv)
        assertFalse(referrer.isShowing)
        dialogWith(R.id.balance_pay_btn).click(R.id.balance_pay_btn)
        // With no coins the backend answers 8002, and recharge rows such as 60金币 appear in a's
        // list while a stays open.
        row(a, "60金币")                                   // 8002: on to the recharge screen
        assertFalse(a.isFinishing)
        assertEquals(0, me().vip)
    }

    @Test
    fun redeemVipCard() {
        TestApp.signIn("13800000003", "654321")
        val a = member()
        row(a, "VIP永久卡")
        a.findViewById<View>(R.id.card_psw_tv).performClick()
        val card = dialogWith(R.id.card_et)
        card.wide(R.id.card_et)
        card.wide(R.id.card_psw_et)
        card.wide(R.id.confirm_btn)
        card.type(R.id.card_et, "CARD0001")
        card.type(R.id.card_psw_et, "PWD0002")
        card.click(R.id.confirm_btn)
        // 4201 answers the wrong card and password pair.
        TestApp.waitFor("4201") { toast() == "卡号或密码错误" }
        // The dialog stays open after 4201, so the password can be typed again.
        assertTrue(card.isShowing)                        // 4201 keeps the dialog
        assertFalse(a.isFinishing)
        card.type(R.id.card_psw_et, "PWD0001")
        card.click(R.id.confirm_btn)
        TestApp.waitFor("redeemed") { a.isFinishing }
        assertEquals("已成为VIP会员", toast())
        assertFalse(card.isShowing)
        assertEquals(1, me().vip)
        // Redeeming the same card again returns 4202, so a card is accepted once.
        assertEquals(4202, service().payVipByCard("CARD0001", "PWD0001").blockingFirst().code)
    }

    @Test
    fun topUpEndsUnpaid() {
        TestApp.signIn()
        val a = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        // The balance row shows the 500.00 coins this account starts with.
        assertTrue(TestApp.texts(row(a, "金币余额")).contains("500.00币"))
        // 980金币 is selected when the screen opens.
        assertTrue(row(a, "980金币").findViewById<View>(R.id.item_bg_fl).isSelected)
        row(a, "300金币").performClick()
        TestApp.waitFor("300 chosen") { row(a, "300金币").findViewById<View>(R.id.item_bg_fl).isSelected }
        row(a, "微信支付").performClick()
        TestApp.waitFor("wechat chosen") { row(a, "微信支付").findViewById<View>(R.id.pay_select_iv).isSelected }
        row(a, "支付宝支付").performClick()
        TestApp.waitFor("alipay chosen") { row(a, "支付宝支付").findViewById<View>(R.id.pay_select_iv).isSelected }
        // The receiver is registered before the pay tap so the event posted by the pay flow is
        // caught, and unregistered afterwards so it does not outlive the test.
        val result = PayResults().also { EventBus.getDefault().register(it) }
        // 300 coins are priced at 30.00 yuan, the text on the pay row.
        row(a, "立即付款:30.00元").findViewById<View>(R.id.pay_btn).performClick()
        TestApp.waitFor("the Alipay SDK's answer") { result.last != null }
        EventBus.getDefault().unregister(result)
        assertTrue(result.last!!.msg.startsWith("支付失败:"))   // the SDK cannot reach its service: unpaid
        TestApp.idle()
        assertFalse(a.isFinishing)
        assertTrue(TestApp.texts(a).contains("立即付款:30.00元"))   // still on the recharge screen
        assertEquals("500.00", me().balance)                    // nothing was paid
    }

    /**
     * Keeps only the most recent PayResultEvent that EventBus delivers to on; each event
     * overwrites the one before.
     */
    class PayResults {
        var last: PayResultEvent? = null
        @Subscribe fun on(e: PayResultEvent) { last = e }
    }

    @Test
    fun startGroupBuy() {
        TestApp.signIn()
        val g = groupBuy()
        TestApp.waitFor("the offer") { TestApp.texts(g).contains("书法APP VIP年卡 仅99.00金币") }
        assertTrue(TestApp.texts(g).contains("已有45人拼团成功"))
        g.findViewById<View>(R.id.to_start_group_tv).performClick()
        TestApp.waitFor("my group") { TestApp.texts(g).contains("拼团中") }
        // Two more members are needed after the starter.
        assertEquals("2", g.findViewById<TextView>(R.id.group_left_count_tv).text.toString())
        assertEquals("邀请好友参团", g.findViewById<TextView>(R.id.action_tv).text.toString())
        g.findViewById<View>(R.id.action_tv).performClick()
        val invite = dialogWith(R.id.lack_tv)
        assertEquals("还差2人成团，快邀请好友参团吧", invite.text(R.id.lack_tv))
        invite.wide(R.id.share_wx_tv)
        assertTrue(invite.findViewById<View>(R.id.share_wx_tv).height > 0)
        // 500.00 minus the 99.00 fee leaves 401.00.
        assertEquals("401.00", me().balance)

        // 8002: a user without coins is sent to the balance screen
        TestApp.signIn("13800000003", "654321")
        // Opened directly rather than through the member entry, so the VIP info wait is not
        // needed.
        val poor = Robolectric.buildActivity(GroupActivity::class.java).setup().get()
        TestApp.waitFor("the offer") { TestApp.texts(poor).contains("书法APP VIP年卡 仅99.00金币") }
        poor.findViewById<View>(R.id.to_start_group_tv).performClick()
        // On 8002 GroupActivity finishes and starts BalanceActivity.
        TestApp.waitFor("8002") { poor.isFinishing }
        TestApp.next(poor, BalanceActivity::class.java)
    }

    /** Friend (13800000003, invited by 13800000001) reaches 13800000001's group from the entry and pays its fee. */
    @Test
    fun payGroupFee() {
        TestApp.signIn()
        // 13800000001 starts group "4" through the service, and 80000 is the code the test expects
        // for that.
        assertEquals(80000, service().startGroup("4").blockingFirst().code)
        TestApp.signIn("13800000003", "654321")
        // The friend gets 100 coins, and the app's UserInfo is loaded with that figure.
        server.grantCoins("13800000003", 100.0, 0)
        UserInfo.setUserBean(me())                        // as the Mine tab loads it: 100 coins
        // Buying plan "1" from the balance spends 25 of the 100, leaving 75 at the backend while
        // UserInfo still holds 100.
        service().payVipByBalance("1", "").blockingFirst() // then 25 are spent elsewhere: the app still shows 100

        val g = groupBuy()
        TestApp.waitFor("the group") { TestApp.texts(g).contains("支付团费") }
        g.findViewById<View>(R.id.action_tv).performClick()
        val pay = dialogWith(R.id.pay_btn)
        // The fee is 99.00, less than the 100 the app holds, so the dialog offers to pay.
        TestApp.waitFor("the fee") { pay.text(R.id.price_tv) == "99.00金币" }
        assertEquals("立即支付", pay.text(R.id.pay_btn))
        pay.click(R.id.pay_btn)
        // The backend holds only 75, so it answers 4005 and the button turns into a recharge link.
        TestApp.waitFor("4005") { pay.text(R.id.pay_btn) == "余额不足 立即充值" }
        pay.click(R.id.pay_btn)
        TestApp.next(g, BalanceActivity::class.java)

        // 75 + 30 = 105, enough for the 99 fee.
        server.grantCoins("13800000003", 30.0, 0)          // 105 now
        UserInfo.setUserBean(me())
        val again = groupBuy()
        TestApp.waitFor("the group") { TestApp.texts(again).contains("支付团费") }
        again.findViewById<View>(R.id.action_tv).performClick()
        val pay2 = dialogWith(R.id.pay_btn)
        TestApp.waitFor("the fee") { pay2.text(R.id.price_tv) == "99.00金币" }
        pay2.click(R.id.pay_btn)
        TestApp.waitFor("joined") { TestApp.texts(again).contains("邀请好友参团") }
        // The friend joining drops the count still needed from 2 to 1.
        assertEquals("1", again.findViewById<TextView>(R.id.group_left_count_tv).text.toString())
        // 105 − 99 leaves 6.00.
        assertEquals("6.00", me().balance)
    }
}

