/*
 * Property reference for ProductCateState.productCateBeans. get casts the receiver and returns the
 * category list, and a receiver of any other type throws ClassCastException.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object ProductCateFragmentInitSubscribeClosure5 : PropertyReference1() {
  override operator fun get(receiver: Any?): Any? = (receiver as ProductCateState).productCateBeans

  override val name: String
    get() = "productCateBeans"

  override fun getOwner(): KDeclarationContainer = ProductCateState::class

  /**
   * The descriptor records only java.util.List, because the element type is not part of the JVM
   * signature.
   */
  override fun getSignature(): String = "getProductCateBeans()Ljava/util/List;"
}
