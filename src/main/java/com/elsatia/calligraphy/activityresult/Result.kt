/*
 * Holds an activity result code and its Intent; data() returns an empty Intent when none came
 * back.
 */
package com.elsatia.calligraphy.activityresult

import android.app.Activity
import android.content.Intent

class Result(val resultCode: Int, private val intent: Intent?) {

    val isOK: Boolean
        get() = resultCode == Activity.RESULT_OK

    fun data(): Intent = intent ?: Intent()
}
