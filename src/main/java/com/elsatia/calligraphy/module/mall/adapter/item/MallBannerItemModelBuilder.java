/*
 * Declares chained setters for an Epoxy model over a MallBannerItem view, configured with a list
 * of MallBannerBean entries and one click handler. Each setter returns the builder, so identity,
 * listeners and content can be set in one expression.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.MallBannerBean;

import java.util.List;

/**
 * Generated file. Do not modify! */
public interface MallBannerItemModelBuilder {

  MallBannerItemModelBuilder id(long id);

  MallBannerItemModelBuilder id(Number... ids);

  MallBannerItemModelBuilder id(long id1, long id2);

  /**
   * Epoxy hashes a string key into the long id, so a readable key can identify the banner row.
   */
  MallBannerItemModelBuilder id(CharSequence key);

  MallBannerItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  MallBannerItemModelBuilder id(CharSequence key, long id);

  MallBannerItemModelBuilder onBind(
      OnModelBoundListener<MallBannerItemModel_, MallBannerItem> listener);

  MallBannerItemModelBuilder onUnbind(
      OnModelUnboundListener<MallBannerItemModel_, MallBannerItem> listener);

  MallBannerItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MallBannerItemModel_, MallBannerItem> listener);

  MallBannerItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MallBannerItemModel_, MallBannerItem> listener);

  MallBannerItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The banner's whole list of entries is supplied in one call.
   */
  MallBannerItemModelBuilder data(List<MallBannerBean> data);

  /**
   * This overload gives the handler the model and its view; the View.OnClickListener overload
   * below takes a plain handler.
   */
  MallBannerItemModelBuilder clickListener(
      OnModelClickListener<MallBannerItemModel_, MallBannerItem> clickListener);

  MallBannerItemModelBuilder clickListener(View.OnClickListener clickListener);
}
