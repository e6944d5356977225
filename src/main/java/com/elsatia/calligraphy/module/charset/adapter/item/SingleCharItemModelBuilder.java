/*
 * Declares the chainable setter contract for a list row that shows one CharBean. Every method
 * returns the builder, so calls can be strung together. SingleCharItemModel_ implements it,
 * storing the values it later applies to a SingleCharItem view.
 */
package com.elsatia.calligraphy.module.charset.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.charset.model.bean.CharBean;

public interface SingleCharItemModelBuilder {
  /**
   * Sets the background value that the model passes to SingleCharItem.charBg during bind.
   */
  SingleCharItemModelBuilder charBg(int charBg);

  SingleCharItemModelBuilder data(CharBean data);

  /**
   * Takes a plain view click listener, stored as is.
   */
  SingleCharItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a listener that also receives the model and view. The implementation wraps it into a
   * plain click listener, and null clears it.
   */
  SingleCharItemModelBuilder clickListener(OnModelClickListener<SingleCharItemModel_, SingleCharItem> clickListener);

  /**
   * These id overloads all forward to EpoxyModel.id and only narrow the return type for chaining.
   */
  SingleCharItemModelBuilder id(long id);

  SingleCharItemModelBuilder id(long id1, long id2);

  SingleCharItemModelBuilder id(CharSequence key);

  SingleCharItemModelBuilder id(CharSequence key1, long id2);

  SingleCharItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  SingleCharItemModelBuilder id(Number... ids);

  SingleCharItemModelBuilder onBind(
      OnModelBoundListener<SingleCharItemModel_, SingleCharItem> onModelBoundListener);

  SingleCharItemModelBuilder onUnbind(
      OnModelUnboundListener<SingleCharItemModel_, SingleCharItem> onModelUnboundListener);

  SingleCharItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCharItemModel_, SingleCharItem> onModelVisibilityChangedListener);

  SingleCharItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCharItemModel_, SingleCharItem> onModelVisibilityStateChangedListener);

  SingleCharItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
