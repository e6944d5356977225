/*
 * Opens the mall's screens (the MainActivity mall tab, ProductCateActivity, the search screens and
 * ProductDetailActivity) against the stub backend and acts on them only through shown views.
 * Outcomes are checked through the intents recorded by Robolectric, toasts, and MallKit.repo, the
 * app's own repository asking the backend directly. Steps that wait on network replies go through
 * TestApp.waitFor or MallKit's waiting helpers, because views fill in only after the replies
 * arrive.
 */
package com.elsatia.calligraphy.module.mall

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.activity.MainActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.mall.MallKit.dialogView
import com.elsatia.calligraphy.module.mall.MallKit.firstTitle
import com.elsatia.calligraphy.module.mall.MallKit.repo
import com.elsatia.calligraphy.module.mall.MallKit.row
import com.elsatia.calligraphy.module.mall.MallKit.shows
import com.elsatia.calligraphy.module.mall.MallKit.tap
import com.elsatia.calligraphy.module.mall.MallKit.toast
import com.elsatia.calligraphy.module.mall.MallKit.waitText
import com.elsatia.calligraphy.module.mall.activity.CartActivity
import com.elsatia.calligraphy.module.mall.activity.ConfirmOrderActivity
import com.elsatia.calligraphy.module.mall.activity.ProductCateActivity
import com.elsatia.calligraphy.module.mall.activity.ProductDetailActivity
import com.elsatia.calligraphy.module.mall.activity.SearchHistoryActivity
import com.elsatia.calligraphy.module.mall.activity.SearchResultActivity
import com.elsatia.calligraphy.module.mall.fragment.MallFragment
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Mall home, category with sorting, product search, product detail and their rules. */
@RunWith(RobolectricTestRunner::class)
class MallCatalogTest {

    /**
     * Read on each use, so it yields whichever application the current test runs with.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens a product page by the productId extra its launcher puts in the intent.
     */
    private fun product(id: String) = Robolectric.buildActivity(
        ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("productId", id)
    ).setup().get()

    @Test
    fun mallHome() {
        TestApp.backend()
        TestApp.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the menu item by id switches the bottom tab, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.mall
        // single() fails the test if the tab hosts no MallFragment or more than one.
        val mall = main.supportFragmentManager.fragments.filterIsInstance<MallFragment>().single().requireView()
        waitText(mall, "湖州兼毫毛笔 中楷")
        assertTrue(TestApp.texts(mall).containsAll(listOf("毛笔", "30.00", "金币", "已售320件")))
        // the cart badge counts the seeded cart line
        val badge = mall.findViewById<TextView>(R.id.shop_cart_count_tv)
        // The badge must be both shown and "1", the single seeded cart line.
        TestApp.waitFor("cart badge") { badge.isShown && badge.text == "1" }
        row(mall, "湖州兼毫毛笔 中楷").performClick()
        assertEquals("1", shadowOf(main).nextStartedActivity.getStringExtra("productId"))
        // a banner picture opens its product on the second tap (the first attaches the listener)
        val picture = mall.findViewById<android.view.View>(R.id.banner).findViewById<android.view.View>(R.id.image)
        picture.performClick()
        picture.performClick()
        // The banner's current picture carries its position in its tag: position 0 should open
        // product "4" and position 1 product "6".
        assertEquals(listOf("4", "6")[picture.tag as Int], shadowOf(main).nextStartedActivity.getStringExtra("productId"))
        row(mall, "毛笔").performClick()
        val cate = shadowOf(main).nextStartedActivity
        assertEquals(ProductCateActivity::class.java.name, cate.component?.className)
        // Comparing as pairs reports id and name together when either is wrong.
        assertEquals("1" to "毛笔", cate.getStringExtra("cateId") to cate.getStringExtra("cateName"))
        mall.findViewById<android.view.View>(R.id.search_tv).performClick()
        assertEquals(SearchHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        mall.findViewById<android.view.View>(R.id.cart_rl).performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // signed out, the cart icon asks to sign in first
        TestApp.signOut()
        mall.findViewById<android.view.View>(R.id.cart_rl).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /**
     * Category "1" named 毛笔 is the one whose first page is checked below.
     */
    private fun category(): ProductCateActivity = Robolectric.buildActivity(
        ProductCateActivity::class.java,
        Intent(app, ProductCateActivity::class.java).putExtra("cateId", "1").putExtra("cateName", "毛笔")
    ).setup().get()

    @Test
    fun browseCategoryAndLoadMore() {
        TestApp.backend()
        val act = category()
        val rv = act.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitFor("first page") { firstTitle(rv) == "湖州兼毫毛笔 中楷" }
        assertEquals("毛笔", act.findViewById<TextView>(R.id.cate_tv).text.toString())
        // The fifth product must not be on the first page.
        assertFalse(shows(act.window.decorView, "竹制笔帘"))
        // scrolling to the end loads the 5th product of the category (4 a page)
        TestApp.waitFor("second page") { rv.scrollBy(0, 2000); rv.adapter!!.itemCount == 5 }
        waitText(act, "竹制笔帘")
        row(act.window.decorView, "竹制笔帘").performClick()
        assertEquals("5", shadowOf(act).nextStartedActivity.getStringExtra("productId"))
        // the category popup lists every category, one under the other; another one reloads the list with it
        MallKit.pickInPopup(act.findViewById(R.id.cate_fl), "字帖", "毛笔", "纸墨")
        TestApp.waitFor("纸墨's products") { firstTitle(rv) == "半生熟宣纸 100张" }
        assertEquals("纸墨", act.findViewById<TextView>(R.id.cate_tv).text.toString())
    }

    @Test
    @Config(qualifiers = "h1200dp") // the whole category fits: no load-more while sorting
    fun sortToggle() {
        TestApp.backend()
        val act = category()
        val rv = act.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitFor("first page") { firstTitle(rv) == "湖州兼毫毛笔 中楷" }
        // Taps a sort tab and waits for the first two product titles to match.
        fun tapSort(id: Int, vararg first: String) {
            act.findViewById<android.view.View>(id).performClick()
            MallKit.waitEq(first.toList()) { MallKit.firstTitles(rv, 2) }
        }
        tapSort(R.id.price_fl, "初学毛笔套装 5支", "竹制笔帘") // 价格: highest first
        assertTrue(act.findViewById<TextView>(R.id.price_tv).isSelected)
        // The selected price tab must look different from the unselected composite tab.
        assertNotEquals(TestApp.look(act.findViewById(R.id.price_tv)), TestApp.look(act.findViewById(R.id.composite_tv)))
        tapSort(R.id.price_fl, "长锋羊毫大楷", "湖州兼毫毛笔 中楷") // tapped again: lowest first
        tapSort(R.id.price_fl, "初学毛笔套装 5支", "竹制笔帘") // and back
        // Switching to sales resets the order to descending, regardless of the price tab's last
        // direction.
        tapSort(R.id.sale_count_fl, "初学毛笔套装 5支", "湖州兼毫毛笔 中楷") // 销量: a new filter starts with the most sold
        tapSort(R.id.sale_count_fl, "竹制笔帘", "长锋羊毫大楷") // least sold
        // Only one sort tab stays selected.
        assertFalse(act.findViewById<TextView>(R.id.price_tv).isSelected)
        tapSort(R.id.composite_fl, "湖州兼毫毛笔 中楷", "纯狼毫小楷毛笔")
    }

    @Test
    fun searchProducts() {
        TestApp.backend()
        val act = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        waitText(act, "宣纸") // hot keywords
        val input = act.findViewById<EditText>(R.id.search_et)
        act.findViewById<android.view.View>(R.id.search_tv).performClick()
        // A blank search starts no activity, so there is no recorded intent.
        assertNull("a blank keyword searches nothing", shadowOf(act).nextStartedActivity)
        input.setText("狼毫")
        waitText(act, "纯狼毫小楷毛笔") // suggestions while typing
        act.findViewById<android.view.View>(R.id.search_tv).performClick()
        val result = TestApp.next(act, SearchResultActivity::class.java)
        // The result header states the count; "狼毫" matches 2 products.
        waitText(result, "符合条件的商品共有2件")
        val rv = result.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitFor("results") { firstTitle(rv) == "湖州兼毫毛笔 中楷" }
        // the sort popup lists every order; the highest price first reorders the results
        MallKit.pickInPopup(result.findViewById(R.id.sort_tv), "销量从高到低", "综合排序", "价格从高到低")
        TestApp.waitFor("by price") { firstTitle(rv) == "纯狼毫小楷毛笔" }
        // the keyword is kept in the history, which is cleared after a confirm
        val again = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        waitText(again, "狼毫")
        again.findViewById<android.view.View>(R.id.delete_iv).performClick()
        // Idling lets the confirm dialog show before its view is read.
        TestApp.idle()
        waitText(dialogView(), "确定要清空搜索历史记录？")
        tap(dialogView(), "确定")
        TestApp.waitFor("history cleared") { !shows(again.window.decorView, "狼毫") }
        // Clearing the history leaves the hot keywords in place.
        assertTrue(shows(again.window.decorView, "宣纸"))
    }

    /**
     * Waits for a showing dialog that has its confirm button and a current SKU text starting with
     * "已选". This means a SKU is preselected before any choice.
     */
    private fun skuDialog(act: ProductDetailActivity): android.view.View {
        act.findViewById<android.view.View>(R.id.add_cart_tv).performClick()
        // The dialog fills in asynchronously, so all three conditions are rechecked on each poll.
        TestApp.waitFor("SKU dialog") {
            ShadowDialog.getLatestDialog()?.isShowing == true && shows(dialogView(), "确定") &&
                dialogView().findViewById<TextView>(R.id.current_sku_tv).text.startsWith("已选")
        }
        return dialogView()
    }

    @Test
    fun viewProductAddToCartAndBuy() {
        TestApp.backend()
        TestApp.signIn()
        val act = product("1")
        waitText(act, "湖州兼毫毛笔 中楷")
        val badge = act.findViewById<TextView>(R.id.shop_cart_count_tv)
        TestApp.waitFor("badge 1") { badge.text == "1" }
        // add to cart first asks for the SKU and quantity
        val dialog = skuDialog(act)
        assertEquals("库存50件", dialog.findViewById<TextView>(R.id.stock_tv).text.toString())
        tap(dialog, "大楷")
        // Choosing "大楷" switches the stock shown from 50 to 30, so stock is per SKU.
        waitText(dialog, "库存30件")
        dialog.findViewById<android.view.View>(R.id.btn_sku_quantity_plus).performClick()
        TestApp.waitFor("2") { dialog.findViewById<EditText>(R.id.sku_quantity_input).text.toString() == "2" }
        dialog.findViewById<android.view.View>(R.id.btn_sku_quantity_plus).performClick()
        TestApp.waitFor("3") { dialog.findViewById<EditText>(R.id.sku_quantity_input).text.toString() == "3" }
        dialog.findViewById<android.view.View>(R.id.confirm_btn).performClick()
        TestApp.idle()
        act.findViewById<android.view.View>(R.id.add_cart_tv).performClick()
        TestApp.waitFor("added") { toast() == "已加入购物车" }
        // The badge goes from 1 to 2 because SKU "2" makes a new cart line rather than adding to
        // the seeded one.
        TestApp.waitFor("badge 2") { badge.text == "2" && badge.isShown }
        val line = repo.getCart().blockingFirst().data.single { it.product_sku_id == "2" }
        // The server stored the quantity of 3 chosen in the dialog.
        assertEquals("3", line.amount)
        // buy now orders the confirmed SKU and quantity
        act.findViewById<android.view.View>(R.id.buy_now_tv).performClick()
        val order = shadowOf(act).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, order.component?.className)
        val sku = order.getParcelableArrayListExtra<ConfirmSkuBean>("skus")!!.single()
        // Buy now carries SKU "2" with amount 3, unit price 35.00 and gold flag 1 as its single
        // order line.
        assertEquals(listOf("2", "3", "35.00", 1), listOf(sku.product_sku_id, sku.amount, sku.price, sku.gold))
        act.findViewById<android.view.View>(R.id.shop_cart_ll).performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // collecting asks a signed-out user to sign in
        TestApp.signOut()
        act.findViewById<android.view.View>(R.id.product_collect_ll).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
    }

    @Test
    fun quantityStaysWithinOneAndStock() {
        TestApp.backend()
        TestApp.signIn()
        val act = product("2") // one SKU, 20 in stock
        waitText(act, "纯狼毫小楷毛笔")
        val dialog = skuDialog(act)
        val input = dialog.findViewById<EditText>(R.id.sku_quantity_input)
        fun count(expected: String) = TestApp.waitFor("count $expected, shows ${input.text}") { input.text.toString() == expected }
        dialog.findViewById<android.view.View>(R.id.btn_sku_quantity_minus).performClick()
        // Minus at 1 leaves 1.
        count("1") // not below 1
        // Holds the first SKU chip as an object, so the wait below can tell by identity when the
        // chips have been rebuilt.
        val bound = dialog.findViewById<ViewGroup>(R.id.sku_layout).getChildAt(0)
        input.setText("20")
        // plus reads the count the dialog last bound: wait until 20 is bound (the SKU chips are made anew)
        TestApp.waitFor("20 bound") { dialog.findViewById<ViewGroup>(R.id.sku_layout).getChildAt(0) !== bound }
        count("20")
        dialog.findViewById<android.view.View>(R.id.btn_sku_quantity_plus).performClick()
        TestApp.idle()
        // Plus at 20, the whole stock, leaves 20.
        count("20") // not above the stock
        input.setText("21")
        count("1") // beyond the stock: back to 1
        input.setText("5")
        count("5")
        input.setText("")
        count("1") // emptied: 1
    }

    @Test
    fun collectToggles() {
        TestApp.backend()
        TestApp.signIn()
        val act = product("2")
        waitText(act, "纯狼毫小楷毛笔")
        act.findViewById<android.view.View>(R.id.product_collect_ll).performClick()
        waitText(act, "已收藏")
        // The server's collected field flips "0" to "1" and back, matching the label.
        assertEquals("1", repo.getProductDetail("2").blockingFirst().data.collected)
        act.findViewById<android.view.View>(R.id.product_collect_ll).performClick()
        // find matches whole texts, so this waits for the plain label and does not match "已收藏".
        waitText(act, "收藏")
        assertEquals("0", repo.getProductDetail("2").blockingFirst().data.collected)
    }
}
