/*
 * Declares the fluent setters a controller uses to configure a HomeCateTopItem model, and every
 * call returns the builder so the whole configuration chains in one expression. No data setter
 * appears here, so only identity, lifecycle and visibility callbacks, clicks and span sizing can
 * be configured through it.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HomeCateTopItemModelBuilder {

  /**
   * The id overloads accept one or two numbers, strings or a mix of the two; the resulting id must
   * stay unique among the models in a controller.
   */
  HomeCateTopItemModelBuilder id(long id);

  HomeCateTopItemModelBuilder id(long id1, long id2);

  HomeCateTopItemModelBuilder id(CharSequence key);

  HomeCateTopItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeCateTopItemModelBuilder id(CharSequence key, long id);

  HomeCateTopItemModelBuilder id(Number... ids);

  HomeCateTopItemModelBuilder onBind(OnModelBoundListener<HomeCateTopItemModel_, HomeCateTopItem> listener);

  HomeCateTopItemModelBuilder onUnbind(OnModelUnboundListener<HomeCateTopItemModel_, HomeCateTopItem> listener);

  HomeCateTopItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeCateTopItemModel_, HomeCateTopItem> listener);

  HomeCateTopItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeCateTopItemModel_, HomeCateTopItem> listener);

  /**
   * One overload passes the model and view to the callback on click; the other takes a plain View
   * listener.
   */
  HomeCateTopItemModelBuilder clickListener(OnModelClickListener<HomeCateTopItemModel_, HomeCateTopItem> clickListener);

  HomeCateTopItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeCateTopItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
