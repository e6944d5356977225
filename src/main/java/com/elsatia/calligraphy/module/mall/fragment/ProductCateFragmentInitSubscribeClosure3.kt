/*
 * Property reference for ProductCateState.productCateBean. get casts the receiver and returns that
 * field, while name, owner and signature describe it for reflection. A receiver that is not
 * ProductCateState throws ClassCastException.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object ProductCateFragmentInitSubscribeClosure3 : PropertyReference1() {
  override operator fun get(receiver: Any?): Any? = (receiver as ProductCateState).productCateBean

  override val name: String
    get() = "productCateBean"

  override fun getOwner(): KDeclarationContainer = ProductCateState::class

  override fun getSignature(): String = "getProductCateBean()Lcom/elsatia/calligraphy/module/mall/model/bean/ProductCateBean;"
}
