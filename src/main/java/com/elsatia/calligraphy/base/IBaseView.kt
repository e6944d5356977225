/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.elsatia.calligraphy.base

interface IBaseView {
    fun showLoading()
    fun hideLoading()
}
