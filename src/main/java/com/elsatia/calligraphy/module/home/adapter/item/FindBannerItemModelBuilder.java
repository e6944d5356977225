/*
 * Declares the chainable setters for a banner model: the usual id forms, a click listener in two
 * forms, bind, unbind and visibility listeners, a span override, and the banner image list. Each
 * method returns the builder, so calls can be chained in any order.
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

public interface FindBannerItemModelBuilder {
  FindBannerItemModelBuilder id(long id);

  FindBannerItemModelBuilder id(long id1, long id2);

  FindBannerItemModelBuilder id(CharSequence key);

  FindBannerItemModelBuilder id(CharSequence key1, CharSequence... key2);

  FindBannerItemModelBuilder id(CharSequence key, long id);

  FindBannerItemModelBuilder id(Number... id);

  FindBannerItemModelBuilder clickListener(View.OnClickListener onClickListener);

  /**
   * Use this form instead of the plain View listener when the callback also needs the model and
   * the bound view.
   */
  FindBannerItemModelBuilder clickListener(
      OnModelClickListener<FindBannerItemModel_, FindBannerItem> clickListener);

  FindBannerItemModelBuilder onBind(
      OnModelBoundListener<FindBannerItemModel_, FindBannerItem> onModelBoundListener);

  FindBannerItemModelBuilder onUnbind(
      OnModelUnboundListener<FindBannerItemModel_, FindBannerItem> onModelUnboundListener);

  FindBannerItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FindBannerItemModel_, FindBannerItem> onModelVisibilityStateChangedListener);

  FindBannerItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FindBannerItemModel_, FindBannerItem> onModelVisibilityChangedListener);

  FindBannerItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the banners to show, given as a list of BannerBean.
   */
  FindBannerItemModelBuilder data(List<BannerBean> imageList);
}
