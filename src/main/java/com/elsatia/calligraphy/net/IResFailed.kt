/*
 * Callback for a failed request, given an error code and message.
 */
package com.elsatia.calligraphy.net

interface IResFailed {
    fun onFailed(code: Int, msg: String)
}
