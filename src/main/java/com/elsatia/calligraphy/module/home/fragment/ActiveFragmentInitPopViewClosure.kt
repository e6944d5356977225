/*
 * Provides one shared pop click listener whose handler ignores every click.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View

/**
 * @Description Pop 点击事件
 */
internal object ActiveFragmentInitPopViewClosure : View.OnClickListener {

  override fun onClick(view: View?) {
  }

}
