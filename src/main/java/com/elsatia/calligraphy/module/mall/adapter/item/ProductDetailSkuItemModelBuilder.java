/*
 * Declares the chainable setters for a SKU item model. Each method returns the builder, so calls
 * can be strung together before the model is added. The bean is supplied through data. Click
 * handling comes in two forms, and several id overloads give different ways to key the model. The
 * type parameters on the listener methods tie callbacks to ProductDetailSkuItemModel_ and its
 * ProductDetailSkuItem view.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean;

public interface ProductDetailSkuItemModelBuilder {
  ProductDetailSkuItemModelBuilder data(ProductDetailBean data);

  /**
   * Takes a plain View.OnClickListener, which receives only the clicked view.
   */
  ProductDetailSkuItemModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * This overload's listener is typed to ProductDetailSkuItemModel_ and ProductDetailSkuItem, so
   * the callback works with the model and its view rather than only the clicked view.
   */
  ProductDetailSkuItemModelBuilder clickListener(
      OnModelClickListener<ProductDetailSkuItemModel_, ProductDetailSkuItem> clickListener);

  /**
   * Each id overload gives the model its identity from a different kind of key: longs, char
   * sequences, a mix of both, or a list of numbers.
   */
  ProductDetailSkuItemModelBuilder id(long id);

  ProductDetailSkuItemModelBuilder id(long id1, long id2);

  ProductDetailSkuItemModelBuilder id(CharSequence key);

  ProductDetailSkuItemModelBuilder id(CharSequence key1, CharSequence... key2Args);

  ProductDetailSkuItemModelBuilder id(CharSequence key, long id);

  ProductDetailSkuItemModelBuilder id(Number... ids);

  ProductDetailSkuItemModelBuilder onBind(
      OnModelBoundListener<ProductDetailSkuItemModel_, ProductDetailSkuItem> listener);

  ProductDetailSkuItemModelBuilder onUnbind(
      OnModelUnboundListener<ProductDetailSkuItemModel_, ProductDetailSkuItem> listener);

  ProductDetailSkuItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductDetailSkuItemModel_, ProductDetailSkuItem> listener);

  ProductDetailSkuItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductDetailSkuItemModel_, ProductDetailSkuItem> listener);

  /**
   * Lets the caller supply a callback that sets how many grid spans this item takes.
   */
  ProductDetailSkuItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
