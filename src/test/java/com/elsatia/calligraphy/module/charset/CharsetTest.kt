/*
 * Drives the dictionary screen through the test backend. The screen is a CharsetActivity whose
 * navigation host switches between CharsetFragment and a variant list. The tests cover searching a
 * text in a script tab, the glyph layout in word_ll, swapping one glyph for a variant, changing
 * layout styles, and saving or sharing the piece. open signs in and stores the user before
 * launching by deep link, and search selects tab 1, submits the text and waits for one slot per
 * character. The view helpers count glyph slots in each child of word_ll, so [3, 3] means two
 * columns of three.
 */
package com.elsatia.calligraphy.module.charset

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.drawable.PictureDrawable
import android.graphics.drawable.TransitionDrawable
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.charset.activity.CharsetActivity
import com.elsatia.calligraphy.module.charset.fragment.CharsetFragment
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.net.RetrofitManager
import com.google.android.material.tabs.TabLayout
import com.yanzhenjie.permission.bridge.BridgeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Looking up a text in four scripts, laying it out, swapping a glyph and saving the piece. */
@RunWith(RobolectricTestRunner::class)
class CharsetTest {

    /** Signs in as [phone] and loads the user as the Mine tab does; opens the dictionary as the home ad does. */
    private fun open(phone: String): FragmentActivity {
        TestApp.backend()
        TestApp.signIn(phone)
        UserInfo.setUserBean(RetrofitManager.getRetrofit().create(IHomeService::class.java).getUserInfo().blockingFirst().data)
        return TestApp.open("protocol://app?view=CharsetView&isLogin=true", CharsetActivity::class.java)
    }

    /**
     * Returns whatever fragment the nav host currently shows. The `!!` makes the test fail at once
     * if the host or its primary fragment is missing.
     */
    private fun current(a: FragmentActivity) =
        a.supportFragmentManager.findFragmentById(R.id.charset_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Types [text] and searches it in 楷 (the script with every seeded glyph). */
    private fun search(a: FragmentActivity, text: String) {
        // Tab 1 is clicked only when another tab is selected, so repeated searches keep the
        // current script.
        a.findViewById<TabLayout>(R.id.tab_layout).let { if (it.selectedTabPosition != 1) it.getTabAt(1)!!.view.performClick() }
        a.findViewById<EditText>(R.id.search_et).setText(text)
        a.findViewById<View>(R.id.search_tv).performClick()
        // The wait compares the slot total with text.length. Each character used here is a single
        // UTF-16 unit, so "永书" must yield 2 slots.
        TestApp.waitFor("the glyphs of $text") { glyphs(a).sum() == text.length }
    }

    /**
     * Walks the tree depth-first and stops at each word_iv image. Other groups are searched in
     * child order, and leaf views contribute nothing, so a column of three glyphs gives three
     * slots.
     */
    private fun slots(v: View): List<ImageView> =
        if (v.id == R.id.word_iv) listOf(v as ImageView) else if (v is ViewGroup) (0 until v.childCount).flatMap { slots(v.getChildAt(it)) } else emptyList()

    private fun glyphs(v: View): Int = slots(v).size

    /** The picture a slot draws once its SVG has loaded (Glide cross-fades it in). */
    private fun picture(iv: ImageView) = iv.drawable.let { (it as? TransitionDrawable)?.getDrawable(1) ?: it } as? PictureDrawable

    /** Glyphs per child of word_ll (a column, or a single glyph). */
    private fun glyphs(a: Activity): List<Int> = a.findViewById<LinearLayout>(R.id.word_ll).let { ll ->
        (0 until ll.childCount).map { glyphs(ll.getChildAt(it)) }
    }

    /**
     * Positions 0 to 4 pick layout styles. A style the current text can't use shows a toast and
     * leaves tab 0 selected.
     */
    private fun style(a: Activity, position: Int) =
        a.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(position)!!.view.performClick()

    @Test
    fun searchesAScriptAndSwapsOneGlyph() {
        val a = open("13800000002")                                      // VIP
        val searchTv = a.findViewById<TextView>(R.id.search_tv)
        // search_tv stays disabled while the field is empty and enables as soon as text is set.
        assertFalse("search needs text", searchTv.isEnabled)
        a.findViewById<EditText>(R.id.search_et).setText("永法")
        assertTrue(searchTv.isEnabled)
        a.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()   // 楷 searches at once
        // Each of the two characters gets its own child of word_ll.
        TestApp.waitFor("two glyphs side by side") { glyphs(a) == listOf(1, 1) }
        assertEquals(LinearLayout.HORIZONTAL, a.findViewById<LinearLayout>(R.id.word_ll).orientation)
        // each slot draws its SVG, as fetched from the stub (its placeholders are 200 wide)
        TestApp.waitFor("the glyphs drawn") { slots(a.findViewById(R.id.word_ll)).all { picture(it)?.intrinsicWidth == 200 } }

        // Tapping a child of word_ll opens the variant list for that glyph in the selected script.
        a.findViewById<LinearLayout>(R.id.word_ll).getChildAt(0).performClick()          // swap 永
        TestApp.waitFor("the variants of 永 in 楷") { TestApp.texts(a).contains("玄秘塔碑-柳公权") }
        assertTrue(TestApp.texts(a).contains("多宝塔碑-颜真卿"))
        TestApp.tap(a, "玄秘塔碑-柳公权")
        // Both conditions are awaited: navigation back to CharsetFragment, and the layout rebuilt
        // with two glyphs.
        TestApp.waitFor("back on the piece") { current(a) is CharsetFragment && glyphs(a) == listOf(1, 1) }
        val charset = withState((current(a) as CharsetFragment).viewModel) { it.charset }
        // removePrefix strips the stub server's base, leaving relative paths. Only the first glyph
        // changes to the chosen variant; the second keeps its original file.
        assertEquals(listOf("glyph/kai/yong_liu.png", "glyph/kai/fa_ou.svg"), charset.map { it.path.removePrefix("http://127.0.0.1:8089/") })

        // Clearing the text disables search and empties word_ll in the same step.
        a.findViewById<EditText>(R.id.search_et).setText("")
        assertFalse(a.findViewById<TextView>(R.id.search_tv).isEnabled)
        assertEquals(0, a.findViewById<LinearLayout>(R.id.word_ll).childCount)
    }

    @Test
    fun savesAndSharesOnlyASearchedPiece() {
        val a = open("13800000002")
        // Before any search, download only shows a toast, and share leaves share_ll hidden.
        a.findViewById<View>(R.id.download_btn).performClick()
        assertEquals("请先搜索", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.share_btn).performClick()
        assertEquals(View.GONE, a.findViewById<View>(R.id.share_ll).visibility)

        search(a, "永书")
        a.findViewById<View>(R.id.share_btn).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.share_ll).visibility)
        // Choosing a share target hides the panel again.
        a.findViewById<View>(R.id.share_wx_tv).performClick()
        assertEquals(View.GONE, a.findViewById<View>(R.id.share_ll).visibility)

        // the album, as the media provider would hold it
        val album = shadowOf(a.contentResolver)
        val saved = ByteArrayOutputStream()
        // Writes to the album row with id 1 are captured in saved, whose bytes the PNG check below
        // reads.
        album.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        // not yet granted: AndPermission asks through its bridge service, which Robolectric's real bound services
        // resolve, as Android does, only against the components the manifest declares
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The property is set only around the click and cleared in finally, so other tests don't
        // bind real services.
        System.setProperty("robolectric.bindRealServices", "true")
        try {
            a.findViewById<View>(R.id.download_btn).performClick()
            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can
            // still hand it to buildActivity.
            TestApp.waitFor("the bridge's activity") { app.peekNextStartedActivity()?.component?.className == BridgeActivity::class.java.name }
        } finally {
            System.clearProperty("robolectric.bindRealServices")
        }
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, app.nextStartedActivity).setup().get()
        // Exactly one permission is requested, and it must be write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(bridge).lastRequestedPermission.requestedPermissions.single())
        // The permission is granted on the application before the result is delivered, so any
        // later permission check by the bridge finds it granted.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        bridge.onRequestPermissionsResult(shadowOf(bridge).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestApp.waitFor("the piece saved") { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        // Saving inserts exactly one album row, and its MIME type is image/png.
        assertEquals("image/png", album.insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The first four bytes written must be the standard PNG signature.
        assertTrue("a PNG of the piece", saved.toByteArray().take(4) == listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
    }

    @Test
    fun squareNeedsFourCharactersCoupletAnEvenNumberAboveFour() {
        val a = open("13800000002")
        search(a, "永书法天永书")
        val styles = a.findViewById<TabLayout>(R.id.style_tab_layout)
        // The square style needs exactly four characters. Six are rejected with a toast, and the
        // selection falls back to 0.
        style(a, 2)
        assertEquals("斗方只支持四个字！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, styles.selectedTabPosition)
        // The couplet style needs an even count above four, which six satisfies.
        style(a, 3)
        assertEquals(3, styles.selectedTabPosition)
        assertEquals(listOf(3, 3), glyphs(a))                              // couplet: two columns of three
        style(a, 4)
        // Style 4 uses three columns of ceil(n/3) glyphs each: 6 gives 2, 2, 2 here, and 7 below
        // gives 3, 3, 1.
        assertEquals(listOf(2, 2, 2), glyphs(a))                           // three columns
        style(a, 1)
        // Style 1 turns word_ll vertical, with one glyph per child.
        assertEquals(LinearLayout.VERTICAL, a.findViewById<LinearLayout>(R.id.word_ll).orientation)
        assertEquals(listOf(1, 1, 1, 1, 1, 1), glyphs(a))

        // Style 4 stays selected across the next search, so the new result is laid out in it
        // straight away.
        style(a, 4)
        search(a, "永书法天永书法")                                         // 7: columns of 3, 3, 1
        assertEquals(listOf(3, 3, 1), glyphs(a))

        style(a, 0)
        // Four characters: the couplet is refused because the count must be above four, while the
        // square accepts them.
        search(a, "永书法天")
        style(a, 3)
        assertEquals("对联只支持偶数个字且字数大于四个！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, styles.selectedTabPosition)
        style(a, 2)
        assertEquals(listOf(2, 2), glyphs(a))                              // square: two by two

        // A new search re-checks the selected style against the new length. Three characters no
        // longer fit the square, so the screen falls back to style 0 with one glyph per child.
        search(a, "永书法")                                                 // the square no longer fits
        assertEquals("斗方只支持四个字！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, styles.selectedTabPosition)
        assertEquals(listOf(1, 1, 1), glyphs(a))
    }

    @Test
    fun searchAsksANonMemberToJoinFirst() {
        val a = open("13800000001")                                      // not VIP
        a.findViewById<EditText>(R.id.search_et).setText("永")
        // For a non-member, submitting opens the member dialog instead of searching, and word_ll
        // stays empty even after idle.
        a.findViewById<View>(R.id.search_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("member dialog", dialog?.isShowing == true)
        TestApp.idle()
        assertEquals(0, a.findViewById<LinearLayout>(R.id.word_ll).childCount)
        // Closing the member dialog finishes the whole dictionary activity.
        dialog.findViewById<View>(R.id.close_tv).performClick()
        assertTrue("closing leaves the dictionary", a.isFinishing)
    }
}
