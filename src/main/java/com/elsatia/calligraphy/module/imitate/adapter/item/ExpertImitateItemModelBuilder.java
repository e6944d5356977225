/*
 * Chaining interface through which an Epoxy controller configures an ExpertImitateItem row:
 * identity, its ImitateVideoBean data, a click handler, lifecycle and visibility listeners, and a
 * span override. Each call returns the builder, so all settings can be chained in one expression.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ExpertImitateItemModel_
 */
public interface ExpertImitateItemModelBuilder {
  /**
   * The id overloads key the row by numbers, strings, or a string plus a number.
   */
  ExpertImitateItemModelBuilder id(long p0);

  ExpertImitateItemModelBuilder id(long p0, long p1);

  ExpertImitateItemModelBuilder id(CharSequence p0);

  ExpertImitateItemModelBuilder id(CharSequence p0, long p1);

  ExpertImitateItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ExpertImitateItemModelBuilder id(Number... p0);

  /**
   * Supplies the ImitateVideoBean for the row.
   */
  ExpertImitateItemModelBuilder data(ImitateVideoBean p0);

  /**
   * The model-aware listener receives the model, the view, the clicked view and the adapter
   * position.
   */
  ExpertImitateItemModelBuilder clickListener(
      OnModelClickListener<ExpertImitateItemModel_, ExpertImitateItem> p0);

  /**
   * Plain form for handlers that need only the clicked view.
   */
  ExpertImitateItemModelBuilder clickListener(View.OnClickListener p0);

  ExpertImitateItemModelBuilder onBind(
      OnModelBoundListener<ExpertImitateItemModel_, ExpertImitateItem> p0);

  ExpertImitateItemModelBuilder onUnbind(
      OnModelUnboundListener<ExpertImitateItemModel_, ExpertImitateItem> p0);

  ExpertImitateItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpertImitateItemModel_, ExpertImitateItem> p0);

  ExpertImitateItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpertImitateItemModel_, ExpertImitateItem> p0);

  /**
   * Decides how many grid columns the row takes.
   */
  ExpertImitateItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
