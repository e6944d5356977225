/*
 * Exercises the cart, order confirmation and payment, addresses and the order list against the
 * stub backend as the seeded user. Each screen is opened through open(), which records its
 * controller so that close() can destroy every screen after the test. Started activities are
 * followed by reading the intent Robolectric recorded and opening it with next(). Server state is
 * checked through MallKit.repo: cart lines, order status, balance and addresses.
 */
package com.elsatia.calligraphy.module.mall

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.mall.MallKit.repo
import com.elsatia.calligraphy.module.mall.MallKit.row
import com.elsatia.calligraphy.module.mall.MallKit.shows
import com.elsatia.calligraphy.module.mall.MallKit.tap
import com.elsatia.calligraphy.module.mall.MallKit.toast
import com.elsatia.calligraphy.module.mall.MallKit.waitText
import com.elsatia.calligraphy.module.mall.activity.AddressActivity
import com.elsatia.calligraphy.module.mall.activity.CartActivity
import com.elsatia.calligraphy.module.mall.activity.ConfirmOrderActivity
import com.elsatia.calligraphy.module.mall.activity.MyOrderActivity
import com.elsatia.calligraphy.module.mall.activity.OrderDetailActivity
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Cart, confirm and pay, addresses, my orders and their rules. */
@RunWith(RobolectricTestRunner::class)
class MallOrderTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These two beans differ in their second argument: 1 for the gold paper, 0 for the silver ink.
     * The fourth argument is the amount, so paper costs 2 × 20.00 = 40 gold and ink 2 × 80.00 =
     * 160 silver.
     */
    private val paper = ConfirmSkuBean("7", 1, "images/product/6.jpg", "2", "米字格", "20.00", "100张") // gold
    private val ink = ConfirmSkuBean("9", 0, "images/product/7.jpg", "2", "250ml", "80.00", "一瓶") // silver

    /**
     * Every controller opened in a test, in opening order, for teardown.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Screens left open would still answer the next test's events (ConfirmOrderEvent, EditOrderEvent, PayResultEvent). */
    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Without an intent, the activity gets a bare one naming its own class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().also { opened += it }.get()

    /**
     * Fails unless the last started activity is of the expected class, then sets that exact intent
     * up.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        open(type, shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component?.className) })

    /** The cart with the seeded gold line (宣纸 米字格 ×2) and a silver one (墨汁 250ml ×1). */
    private fun cart(): Activity {
        // Adds one of SKU "9" on the server before the cart opens, so the first load lists both
        // lines.
        repo.addCart("9", "1").blockingFirst()
        val act = open(CartActivity::class.java)
        waitText(act, "250ml")
        waitText(act, "米字格")
        return act
    }

    private fun confirm(vararg skus: ConfirmSkuBean): Activity {
        // A plain Activity serves only as the caller, so the intent toActivity starts is recorded
        // on its shadow.
        val caller = open(Activity::class.java)
        ConfirmOrderActivity.toActivity(caller, arrayListOf(*skus))
        return next(caller, ConfirmOrderActivity::class.java)
    }

    /**
     * The first entry of page 1 of the order list queried with status "8". trackAndCancelAnOrder
     * relies on the newest order coming first.
     */
    private fun newestOrder() = repo.getOrderList(mapOf("page" to "1", "status" to "8")).blockingFirst().data.data.first()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The cart's total and its unit, from the bottom bar. */
    private fun total(root: View) = root.findViewById<View>(R.id.bottom_ll).let { it.text(R.id.price_tv) + " " + it.text(R.id.price_unit_tv) }

    @Test
    fun manageCart() {
        TestApp.backend()
        TestApp.signIn()
        val act = cart()
        val root = act.window.decorView
        root.findViewById<View>(R.id.check_in_tv).performClick()
        // Checkout with nothing checked only shows a toast.
        assertEquals("请选择商品", toast())
        row(root, "米字格").findViewById<View>(R.id.check_iv).performClick()
        // Two sheets at 20.00 give 40. Plus makes 3 × 20 = 60, and the server's line follows to
        // "3".
        MallKit.waitEq("40 金币") { total(root) }
        row(root, "米字格").findViewById<View>(R.id.plus_iv).performClick()
        MallKit.waitEq("60 金币") { total(root) }
        assertEquals("3", repo.getCart().blockingFirst().data.single { it.product_sku_id == "7" }.amount)
        row(root, "米字格").findViewById<View>(R.id.minus_iv).performClick()
        MallKit.waitEq("40 金币") { total(root) }
        assertEquals("2", row(root, "米字格").text(R.id.count_et))
        // checkout takes the checked line to the order
        root.findViewById<View>(R.id.check_in_tv).performClick()
        val order = shadowOf(act).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, order.component?.className)
        // Checkout carries only the checked paper line with its amount of 2, not the ink.
        assertEquals(listOf("7" to "2"), order.getParcelableArrayListExtra<ConfirmSkuBean>("skus")!!.map { it.product_sku_id to it.amount })
        // edit: delete the silver line
        tap(root, "编辑")
        waitText(root, "完成")
        row(root, "米字格").findViewById<View>(R.id.check_iv).performClick() // unchecks
        // With the check removed, the unit disappears and only "0 " is left.
        MallKit.waitEq("0 ") { total(root) }
        row(root, "250ml").findViewById<View>(R.id.check_iv).performClick()
        MallKit.waitEq("80 银币") { total(root) }
        tap(root, "删除")
        TestApp.waitFor("silver line deleted") { !shows(root, "250ml") }
        // Deleting removes the ink line on the server, leaving only the paper.
        assertEquals(listOf("7"), repo.getCart().blockingFirst().data.map { it.product_sku_id })
    }

    @Test
    fun goldAndSilverDoNotMix() {
        TestApp.backend()
        TestApp.signIn()
        val root = cart().window.decorView
        fun check(sku: String) = row(root, sku).findViewById<View>(R.id.check_iv).performClick().also { TestApp.idle() }
        check("米字格")
        MallKit.waitEq("40 金币") { total(root) }
        check("250ml")
        // A silver line cannot join a checked gold one. The toast names the currency already
        // chosen.
        assertEquals("请选择金币支付商品", toast())
        check("米字格") // unchecked
        MallKit.waitEq("0 ") { total(root) }
        check("250ml")
        MallKit.waitEq("80 银币") { total(root) }
        check("米字格")
        assertEquals("请选择银币支付商品", toast())
        root.findViewById<View>(R.id.all_check_iv).performClick()
        // Select-all is refused when the lines mix currencies, and the single checked silver line
        // is kept.
        assertEquals("含有不同支付类型的商品不能全选", toast())
        assertEquals("80 银币", total(root))
    }

    @Test
    fun confirmOrderAndPayFromBalance() {
        TestApp.backend()
        TestApp.signIn()
        val act = confirm(paper)
        // The order takes the user's first address without a pick.
        waitText(act, "中关村大街1号") // the first address is taken
        assertEquals("40" to "金币", act.window.decorView.text(R.id.amount_tv) to act.window.decorView.text(R.id.unit_tv))
        act.findViewById<View>(R.id.submit_tv).performClick()
        // Paying from the balance ends by starting the order list, which is what this waits for.
        TestApp.waitFor("paid") { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals("支付成功", toast())
        assertEquals(MyOrderActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        assertEquals("1", newestOrder().status)
        // 500 gold minus the 40 paid leaves 460.
        assertEquals(460.0, repo.getBalance().blockingFirst().data.gold, 0.001)
    }

    @Test
    fun orderNeedsAnAddressAndEnoughSilver() {
        TestApp.backend()
        TestApp.signIn()
        val act = confirm(ink) // 160 silver, the user has 120
        waitText(act, "中关村大街1号")
        act.findViewById<View>(R.id.submit_tv).performClick()
        assertEquals("余额不足", toast())
        // The second user has no address, so the order screen asks for one.
        TestApp.signIn("13800000003", "654321") // no address
        val other = confirm(paper)
        waitText(other, "请添加收货地址")
        other.findViewById<View>(R.id.submit_tv).performClick()
        assertEquals("请选择地址", toast())
        TestApp.idle()
        // Neither refused submit created an order.
        assertTrue(repo.getOrderList(mapOf("page" to "1", "status" to "8")).blockingFirst().data.data.isEmpty())
    }

    @Test
    fun beyondTheBalanceThePayDialogEndsUnpaid() {
        TestApp.backend()
        TestApp.signIn()
        // Six at 88.00 make 528 gold, above the 500 held, so the pay dialog opens instead of a
        // balance payment.
        val act = confirm(ConfirmSkuBean("5", 1, "images/product/4.jpg", "6", "5支装", "88.00", "含笔帘")) // 528 gold > 500
        waitText(act, "中关村大街1号")
        act.findViewById<View>(R.id.submit_tv).performClick()
        // the pay dialog lists both ways, one under the other, and its button; Alipay can't reach its service: unpaid
        val pay = MallKit.dialogWith("微信支付")
        assertTrue(shows(pay, "选择支付方式"))
        fun choose(way: String) {
            row(pay, way).performClick()
            // The dialog's list is laid out again on each poll before reading the selected state.
            TestApp.waitFor("$way chosen") { MallKit.layOut(pay); row(pay, way).findViewById<View>(R.id.pay_select_iv).isSelected }
        }
        choose("微信支付")
        choose("支付宝支付")
        pay.findViewById<View>(R.id.pay_btn).performClick()
        TestApp.waitFor("my orders") { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(MyOrderActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // The order stays at status "0" and the balance keeps its 500.
        assertEquals("0", newestOrder().status)
        assertEquals(500.0, repo.getBalance().blockingFirst().data.gold, 0.001)
    }

    @Test
    fun addAnAddressAndPickItForTheOrder() {
        TestApp.backend()
        TestApp.signIn()
        val order = confirm(paper)
        waitText(order, "中关村大街1号")
        row(order.window.decorView, "中关村大街1号").performClick()
        TestApp.idle()
        // The request intent is kept so the address screen's result can be returned against it.
        val request = shadowOf(order).nextStartedActivityForResult.intent
        assertEquals(AddressActivity::class.java.name, request.component?.className)
        val act = open(AddressActivity::class.java, request)
        val root = act.window.decorView
        waitText(act, "张三")
        act.findViewById<View>(R.id.add_rl).performClick()
        waitText(act, "新增地址")
        root.findViewById<EditText>(R.id.name_et).setText("李四")
        root.findViewById<EditText>(R.id.phone_et).setText("13900000000")
        root.findViewById<View>(R.id.select_iv).performClick()
        // Province, city and district are each picked in whichever shown dialog lists them.
        for (place in listOf("浙江省", "杭州市", "西湖区")) row(MallKit.dialogWith(place), place).performClick()
        TestApp.waitFor("district") { root.text(R.id.district_tv) == "浙江省 杭州市 西湖区" }
        root.findViewById<EditText>(R.id.address_et).setText("文三路1号")
        root.findViewById<EditText>(R.id.postcode_et).setText("310000")
        tap(root, "保存")
        TestApp.waitFor("saved") { toast() == "保存成功" }
        waitText(act, "李四")
        // picking it returns it to the order
        row(root, "李四").performClick()
        assertTrue(act.isFinishing)
        // Hands the finished address screen's result code and intent back to the order screen as
        // its activity result.
        shadowOf(order).receiveResult(request, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        waitText(order, "文三路1号")
        assertEquals("浙江省 杭州市 西湖区", order.window.decorView.text(R.id.district_tv))
    }

    @Test
    fun editAndDeleteAnAddress() {
        TestApp.backend()
        TestApp.signIn()
        val act = open(AddressActivity::class.java)
        val root = act.window.decorView
        waitText(act, "张三")
        row(root, "张三").findViewById<View>(R.id.edit_iv).performClick()
        waitText(act, "编辑地址")
        assertEquals("中关村大街1号", root.text(R.id.address_et))
        tap(root, "删除收货地址")
        TestApp.idle()
        // Deletion only happens after the confirm dialog's "确定".
        tap(MallKit.dialogWith("确定删除收货人信息？"), "确定")
        TestApp.waitFor("deleted") { toast() == "删除成功" }
        // The seeded address was the only one, so the list is now empty.
        assertTrue(repo.getAddressList().blockingFirst().data.data.isEmpty())
    }

    @Test
    fun addressFieldsAreChecked() {
        TestApp.backend()
        TestApp.signIn()
        val act = open(AddressActivity::class.java)
        val root = act.window.decorView
        act.findViewById<View>(R.id.add_rl).performClick()
        waitText(act, "新增地址")
        // Each save is expected to be refused with the toast for the first field still missing.
        fun save(message: String) = tap(root, "保存").also { assertEquals(message, toast()) }
        save("请输入收货人姓名")
        root.findViewById<EditText>(R.id.name_et).setText("李四")
        save("请输入手机号码")
        root.findViewById<EditText>(R.id.phone_et).setText("13900000000")
        save("请选择所在地区")
        // Sets the district text directly, which stands in for the picker.
        root.findViewById<TextView>(R.id.district_tv).text = "北京市 北京市 东城区"
        save("请输入街道地址")
        root.findViewById<EditText>(R.id.address_et).setText("王府井1号")
        save("请输入邮政编码")
        // The seeded address is still the only one, so no refused save stored anything.
        assertEquals(1, repo.getAddressList().blockingFirst().data.data.size)
    }

    /**
     * Submits one line through the repository to address "1" and returns the new order's id.
     */
    private fun submit(sku: String, amount: String): String = repo.submitOrder(
        mapOf("address_id" to "1", "items" to listOf(mapOf("product_sku_id" to sku, "amount" to amount)))
    ).blockingFirst().data.id

    @Test
    fun trackAndCancelAnOrder() {
        TestApp.backend()
        TestApp.signIn()
        val id = submit("10", "1")
        val act = open(MyOrderActivity::class.java)
        assertTrue(TestApp.texts(act).containsAll(listOf("全部", "待付款", "待发货", "已完成")))
        waitText(act, "立即支付")
        tap(act.window.decorView, "查看详情") // the newest order comes first
        val detail = next(act, OrderDetailActivity::class.java)
        assertEquals(id, detail.intent.getStringExtra("orderId"))
        waitText(detail, "标准版")
        val cancel = detail.findViewById<View>(R.id.to_cancel_tv)
        TestApp.waitFor("cancel shown") { cancel.isShown }
        cancel.performClick()
        TestApp.waitFor("cancelled") { !cancel.isShown }
        // Cancelling sets the order to status "4" on the server.
        assertEquals("4", repo.getOrderDetail(id).blockingFirst().data.status)
    }

    @Test
    fun actionsFollowTheStatus() {
        val backend = TestApp.backend()
        TestApp.signIn()
        // Three unpaid orders of SKU "10". The second and third are then paid, and the third is
        // shipped.
        val ids = List(3) { submit("10", "1") }
        repo.payOrder(ids[1]).blockingFirst()
        repo.payOrder(ids[2]).blockingFirst()
        // shipOrder reports true when the stub shipped the order.
        assertTrue(backend.shipOrder(ids[2].toInt(), "顺丰速运", "SF1"))
        val buttons = listOf(R.id.to_cancel_tv, R.id.pay_now_tv, R.id.to_drawback_tv, R.id.confirm_tv)
        fun detail(id: String) = open(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("orderId", id))
        // Opens the order's detail and waits until the shown buttons, kept in the order of
        // buttons, equal shown. It then optionally taps one and waits for the server status to
        // become after.
        fun act(id: String, shown: List<Int>, tap: Int?, after: String) {
            val detail = detail(id)
            TestApp.waitFor("buttons of $id") { buttons.filter { detail.findViewById<View>(it).isShown } == shown }
            if (tap == null) return
            detail.findViewById<View>(tap).performClick()
            TestApp.waitFor("$id becomes $after") { repo.getOrderDetail(id).blockingFirst().data.status == after }
        }
        // An unpaid order offers cancel and pay. Paying moves it to status "1", where only a
        // refund is offered, which moves it to "6".
        act(ids[0], listOf(R.id.to_cancel_tv, R.id.pay_now_tv), R.id.pay_now_tv, "1") // pays from the balance
        act(ids[0], listOf(R.id.to_drawback_tv), R.id.to_drawback_tv, "6")
        // The shipped order offers only confirm, which moves it to "3", and then it offers
        // nothing.
        act(ids[2], listOf(R.id.confirm_tv), R.id.confirm_tv, "3")
        act(ids[2], emptyList(), null, "3")
        // A refunded order at status "6" shows no buttons either.
        act(ids[0], emptyList(), null, "6")
    }
}
