/*
 * Property reference for ProductCateState.productCatesReq. get casts the receiver and returns that
 * request field, and other receiver types throw ClassCastException.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object ProductCateFragmentInitSubscribeClosure7 : PropertyReference1() {
  override operator fun get(receiver: Any?): Any? = (receiver as ProductCateState).productCatesReq

  override val name: String
    get() = "productCatesReq"

  override fun getOwner(): KDeclarationContainer = ProductCateState::class

  /**
   * The getter returns an MvRx Async, the wrapper for a request's loading, success or failure
   * state.
   */
  override fun getSignature(): String = "getProductCatesReq()Lcom/airbnb/mvrx/Async;"
}
