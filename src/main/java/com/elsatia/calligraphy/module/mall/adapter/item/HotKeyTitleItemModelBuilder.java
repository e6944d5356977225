/*
 * Declares the chainable setters for building a HotKeyTitleItemModel_. Every method returns the
 * builder, so calls can be chained. The methods cover the id overloads, bind, unbind and
 * visibility listeners, a span-size override, and two forms of click listener.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link HotKeyTitleItemModel_}.
 */
public interface HotKeyTitleItemModelBuilder {
  HotKeyTitleItemModelBuilder id(long id);

  HotKeyTitleItemModelBuilder id(long id1, long id2);

  HotKeyTitleItemModelBuilder id(CharSequence key);

  HotKeyTitleItemModelBuilder id(CharSequence key1, CharSequence... keys2);

  HotKeyTitleItemModelBuilder id(CharSequence key, long id);

  HotKeyTitleItemModelBuilder id(Number... ids);

  HotKeyTitleItemModelBuilder onBind(OnModelBoundListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener);

  HotKeyTitleItemModelBuilder onUnbind(OnModelUnboundListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener);

  HotKeyTitleItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener);

  HotKeyTitleItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener);

  HotKeyTitleItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Takes a plain view click listener.
   */
  HotKeyTitleItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a listener that receives the model along with the click, for handlers that need the
   * model's own state.
   */
  HotKeyTitleItemModelBuilder clickListener(OnModelClickListener<HotKeyTitleItemModel_, HotKeyTitleItem> clickListener);
}
