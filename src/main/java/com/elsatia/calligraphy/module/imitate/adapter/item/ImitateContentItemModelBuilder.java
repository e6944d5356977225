/*
 * Fluent contract for configuring an ImitateContentItemModel_ where each setter returns the
 * builder, so ids, lifecycle listeners, data and click handling can be chained in a single
 * expression.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentBean;

/**
 * Builder interface for ImitateContentItemModel_.
 */
public interface ImitateContentItemModelBuilder {
  /**
   * The id overloads take a long, a pair of longs, one or more keys, a key with a long, or any
   * count of numbers.
   */
  ImitateContentItemModelBuilder id(long id);

  ImitateContentItemModelBuilder id(long id1, long id2);

  ImitateContentItemModelBuilder id(CharSequence key);

  ImitateContentItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ImitateContentItemModelBuilder id(CharSequence key, long id);

  ImitateContentItemModelBuilder id(Number... otherIds);

  /**
   * These four register callbacks for bind, unbind and the two kinds of visibility change; their
   * type parameters tie each callback to this model and view type.
   */
  ImitateContentItemModelBuilder onBind(
      OnModelBoundListener<ImitateContentItemModel_, ImitateContentItem> listener);

  ImitateContentItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateContentItemModel_, ImitateContentItem> listener);

  ImitateContentItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentItemModel_, ImitateContentItem> listener);

  ImitateContentItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentItemModel_, ImitateContentItem> listener);

  ImitateContentItemModelBuilder data(ContentBean data);

  /**
   * Accepts a listener that receives the model and view, while the overload below takes a plain
   * View.OnClickListener.
   */
  ImitateContentItemModelBuilder clickListener(
      OnModelClickListener<ImitateContentItemModel_, ImitateContentItem> clickListener);

  ImitateContentItemModelBuilder clickListener(View.OnClickListener clickListener);

  ImitateContentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
