/*
 * Declares the chainable setters a product-item model offers, each returning the builder so calls
 * can be chained before the model is added to an Epoxy controller. Beyond ids, span size and
 * lifecycle listeners, it takes a ProductBean, an int index and two kinds of click listener.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductBean;

public interface ProductItemModelBuilder {
  /**
   * Every id overload reduces its arguments to the model's single long id, which Epoxy uses to
   * match models across rebuilds.
   */
  ProductItemModelBuilder id(long id);

  ProductItemModelBuilder id(long id1, long id2);

  ProductItemModelBuilder id(CharSequence key);

  ProductItemModelBuilder id(CharSequence key1, long id2);

  ProductItemModelBuilder id(CharSequence key1, CharSequence... key2);

  ProductItemModelBuilder id(Number... ids);

  ProductItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  ProductItemModelBuilder onBind(OnModelBoundListener<ProductItemModel_, ProductItem> arg0);

  ProductItemModelBuilder onUnbind(OnModelUnboundListener<ProductItemModel_, ProductItem> arg0);

  ProductItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemModel_, ProductItem> arg0);

  ProductItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemModel_, ProductItem> arg0);

  /**
   * This overload receives the model and the bound view along with the click, unlike the plain
   * View.OnClickListener form below.
   */
  ProductItemModelBuilder clickListener(OnModelClickListener<ProductItemModel_, ProductItem> arg0);

  ProductItemModelBuilder clickListener(View.OnClickListener arg0);

  ProductItemModelBuilder data(ProductBean data);

  ProductItemModelBuilder index(int index);
}
