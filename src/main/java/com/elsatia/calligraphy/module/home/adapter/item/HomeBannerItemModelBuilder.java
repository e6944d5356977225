/*
 * Chained setter contract for HomeBannerItemModel_, covering ids, lifecycle and visibility
 * listeners, banner data, click listeners and span size; every method returns the builder, so
 * calls can be strung together.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.BannerBean;

import java.util.List;

public interface HomeBannerItemModelBuilder {
  /**
   * The id overloads take a number, two numbers, string keys or a key with a number, giving the
   * model an identity.
   */
  HomeBannerItemModelBuilder id(long id);

  HomeBannerItemModelBuilder id(long id1, long id2);

  HomeBannerItemModelBuilder id(CharSequence key);

  HomeBannerItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeBannerItemModelBuilder id(CharSequence key, long id);

  HomeBannerItemModelBuilder id(Number... ids);

  HomeBannerItemModelBuilder onBind(OnModelBoundListener<HomeBannerItemModel_, HomeBannerItem> listener);

  HomeBannerItemModelBuilder onUnbind(
      OnModelUnboundListener<HomeBannerItemModel_, HomeBannerItem> listener);

  HomeBannerItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeBannerItemModel_, HomeBannerItem> listener);

  HomeBannerItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeBannerItemModel_, HomeBannerItem> listener);

  /**
   * Supplies the list of banners for the home banner item.
   */
  HomeBannerItemModelBuilder data(List<BannerBean> data);

  /**
   * One overload takes a listener that also receives the model; the other takes a plain
   * View.OnClickListener.
   */
  HomeBannerItemModelBuilder clickListener(OnModelClickListener<HomeBannerItemModel_, HomeBannerItem> listener);

  HomeBannerItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeBannerItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
