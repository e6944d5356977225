/*
 * Holds a server reply's data, code and message; only code 0 counts as success.
 */
package com.elsatia.calligraphy.net

data class BaseResponse<T>(val data: T, val code: Int, val msg: String) {
  fun isSuccess() = code == 0
  val isSuccess @JvmName("isSuccessful") get() = isSuccess()
}
