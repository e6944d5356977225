// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: its helpers.
package com.github.mikephil.charting.utils

import android.os.Build

object Utils {
    @JvmStatic
    fun getSDKInt(): Int = Build.VERSION.SDK_INT
}
