/*
 * Declares the chainable setters a controller uses to configure a title row whose content is a
 * String. The setters cover id overloads, a span override, the data text, and bind, unbind and
 * visibility callbacks typed to ExpertTitleItemModel_ and ExpertTitleItem. Each setter returns the
 * builder, so calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ExpertTitleItemModelBuilder {
  ExpertTitleItemModelBuilder id(long id);

  ExpertTitleItemModelBuilder id(long id1, long id2);

  ExpertTitleItemModelBuilder id(CharSequence key);

  ExpertTitleItemModelBuilder id(CharSequence key1, long id2);

  /**
   * The key overloads fold a string with further strings or a number into one id.
   */
  ExpertTitleItemModelBuilder id(CharSequence key1, CharSequence... key2);

  ExpertTitleItemModelBuilder id(Number... ids);

  ExpertTitleItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  ExpertTitleItemModelBuilder data(String data);

  ExpertTitleItemModelBuilder onBind(
      OnModelBoundListener<ExpertTitleItemModel_, ExpertTitleItem> listener);

  ExpertTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<ExpertTitleItemModel_, ExpertTitleItem> listener);

  ExpertTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpertTitleItemModel_, ExpertTitleItem> listener);

  ExpertTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpertTitleItemModel_, ExpertTitleItem> listener);
}
