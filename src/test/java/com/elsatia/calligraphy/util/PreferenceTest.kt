/*
 * Verifies that a Preference-delegated list property, backed by the Robolectric application, reads
 * back its default first and then the list assigned to it.
 */
package com.elsatia.calligraphy.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {

    @Test
    fun aStoredListIsReadBack() {
        var histories: ArrayList<String> by Preference(RuntimeEnvironment.getApplication(), "histories", arrayListOf())
        assertEquals(listOf<String>(), histories)                          // nothing stored: the default
        // Assignment goes through the delegate's setter, so the next read comes back through the
        // delegate rather than a local field.
        histories = arrayListOf("楷书", "行书")
        assertEquals(listOf("楷书", "行书"), histories)
    }
}
