/*
 * Declares the chained setters for the model of one sort option row in search results. It has the
 * id overloads, four lifecycle listeners, a span size override, a ProductSearchSortBean setter and
 * two click forms. Each returns the builder so the calls chain, and every listener type is tied to
 * ProductSearchSortItemModel_ and the ProductSearchSortItem view.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean;

/**
 * Generated file. Do not modify! */
public interface ProductSearchSortItemModelBuilder {

  /**
   * These overloads set the model's identity from one number, several numbers, a string or a
   * string with numbers, and in ProductItemModel_ they forward to EpoxyModel.id.
   */
  ProductSearchSortItemModelBuilder id(long id);

  ProductSearchSortItemModelBuilder id(Number... ids);

  ProductSearchSortItemModelBuilder id(long id1, long id2);

  ProductSearchSortItemModelBuilder id(CharSequence key);

  ProductSearchSortItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  ProductSearchSortItemModelBuilder id(CharSequence key, long id);

  ProductSearchSortItemModelBuilder onBind(
      OnModelBoundListener<ProductSearchSortItemModel_, ProductSearchSortItem> listener);

  ProductSearchSortItemModelBuilder onUnbind(
      OnModelUnboundListener<ProductSearchSortItemModel_, ProductSearchSortItem> listener);

  ProductSearchSortItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductSearchSortItemModel_, ProductSearchSortItem> listener);

  ProductSearchSortItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductSearchSortItemModel_, ProductSearchSortItem> listener);

  ProductSearchSortItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This takes the bean whose title and isSelect flag ProductSearchSortItem.setData reads.
   */
  ProductSearchSortItemModelBuilder data(ProductSearchSortBean data);

  /**
   * The OnModelClickListener form also receives the model, so a handler can read the clicked
   * option from it, as the mall list does with ProductItemModel_; the View.OnClickListener form
   * receives only the view.
   */
  ProductSearchSortItemModelBuilder clickListener(
      OnModelClickListener<ProductSearchSortItemModel_, ProductSearchSortItem> clickListener);

  ProductSearchSortItemModelBuilder clickListener(View.OnClickListener clickListener);
}
