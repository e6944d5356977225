/*
 * Checks RxActivityResult against a Robolectric FragmentActivity. The test captures the started
 * intent through the activity's shadow, feeds a result back with receiveResult, and the
 * ResultObserver writes each onNext and onComplete as a string into one list. Two rounds run with
 * the same observer and intent. The first returns RESULT_OK with data, and the second is cancelled
 * with no data. Each round must give exactly one result followed by "done". After the first round,
 * no fragment tagged ResultFragment.TAG may remain.
 */
package com.elsatia.calligraphy.activityresult

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.elsatia.calligraphy.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxActivityResultTest {

    @Test
    fun startedIntentsResultIsHandedToTheSubscriberOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        val observer = object : ResultObserver() {
            override fun onNext(result: Result) {
                // Each result becomes "isOK:extra". The expected "false:null" for the cancelled
                // round means data() must give back an intent without the extra even when null was
                // sent, because getStringExtra is called on it unconditionally.
                results += "${result.isOK}:${result.data().getStringExtra("address")}"
            }
            override fun onComplete() { results += "done" }
        }
        val pick = Intent(Intent.ACTION_PICK)

        RxActivityResult.on(activity).startIntent(pick).subscribe(observer)
        // The started intent is read only after idle. The same intent object is then handed back
        // to receiveResult, so the shadow can match the result to the request.
        TestApp.idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("address", "No.1 Road"))
        TestApp.idle()
        assertEquals(listOf("true:No.1 Road", "done"), results)
        // The helper fragment must be gone once the result is delivered. The second startIntent on
        // the same activity then begins without a leftover fragment.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RxActivityResult.ResultFragment.TAG))

        results.clear()                              // going back without choosing: not OK, and no data
        RxActivityResult.on(activity).startIntent(pick).subscribe(observer)
        TestApp.idle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        TestApp.idle()
        assertEquals(listOf("false:null", "done"), results)
    }
}
