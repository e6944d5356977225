/*
 * Formats a number of seconds as an h:mm:ss countdown, padding minutes and seconds to two digits
 * but not hours.
 */
package com.elsatia.calligraphy.util

object DateUtil {
    fun countDownFormat(time: Long): String {
        // e.g. 3725 gives hour 1, minute 2, second 5, so "1:02:05".
        val hour = time / 3600
        //剩余分钟
        val minute = (time - hour * 3600) / 60
        //剩余秒
        val second = (time - hour * 3600) - minute * 60
        val builder = StringBuilder()
        builder.append(hour.toString() + ":")
        if (minute < 10)//分钟补0
        {
            builder.append("0$minute:")
        } else {
            builder.append("$minute:")
        }
        if (second < 10)//秒补0
        {
            builder.append("0$second")
        } else {
            builder.append("$second")
        }
        return builder.toString()
    }
}
