/*
 * Declares the chained setup calls for a ConfirmProductItemModel_, each returning the builder so
 * id, data and listener calls can chain. The listener types tie callbacks to that model and its
 * ConfirmProductItem view.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

/**
 * A builder interface to generate {@link ConfirmProductItemModel_} instances.
 */
public interface ConfirmProductItemModelBuilder {
  ConfirmProductItemModelBuilder id(long p0);

  ConfirmProductItemModelBuilder id(long p0, long p1);

  ConfirmProductItemModelBuilder id(CharSequence p0);

  ConfirmProductItemModelBuilder id(CharSequence p0, long p1);

  /**
   * Combines one required key with any number of further keys into a single id.
   */
  ConfirmProductItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ConfirmProductItemModelBuilder id(Number... p0);

  ConfirmProductItemModelBuilder spanSizeOverride(
          EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Takes the ConfirmSkuBean that supplies the product row's content.
   */
  ConfirmProductItemModelBuilder data(ConfirmSkuBean p0);

  ConfirmProductItemModelBuilder onBind(
          OnModelBoundListener<ConfirmProductItemModel_, ConfirmProductItem> p0);

  ConfirmProductItemModelBuilder onUnbind(
          OnModelUnboundListener<ConfirmProductItemModel_, ConfirmProductItem> p0);

  ConfirmProductItemModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<ConfirmProductItemModel_, ConfirmProductItem> p0);

  ConfirmProductItemModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<ConfirmProductItemModel_, ConfirmProductItem> p0);
}
