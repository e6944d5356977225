package com.elsatia.calligraphy.module.search.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.search.model.bean.HotKeyWordBean;

import java.util.List;

/**
 * A builder interface for creating instances of SearchHotItemModel
 */
public interface SearchHotItemModelBuilder {
  /**
   * Every setter returns the builder, so calls can be chained. The id overloads are the different
   * ways to key this model.
   */
  SearchHotItemModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  SearchHotItemModelBuilder id(CharSequence key, long secondaryKey);

  SearchHotItemModelBuilder id(CharSequence key);

  SearchHotItemModelBuilder id(long id1, long id2);

  SearchHotItemModelBuilder id(long id);

  SearchHotItemModelBuilder id(Number... ids);

  /**
   * Set a callback to execute whenever the visibility state of a bound view of this model is
   * changed.
   */
  SearchHotItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHotItemModel_, SearchHotItem> listener);

  /**
   * The whole keyword list is passed in one call. There is no setter for a single keyword.
   */
  SearchHotItemModelBuilder data(List<HotKeyWordBean> data);

  /**
   * Tag clicks use their own listener type, separate from the whole-item click listener below.
   */
  SearchHotItemModelBuilder onTagClickListener(OnTagClickListener clickListener);

  /**
   * This overload receives the model and its view on click. The next one takes a plain view
   * listener.
   */
  SearchHotItemModelBuilder clickListener(
      OnModelClickListener<SearchHotItemModel_, SearchHotItem> clickListener);

  SearchHotItemModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * Set a callback to execute whenever the visibility of a bound view of this model is changed.
   */
  SearchHotItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHotItemModel_, SearchHotItem> listener);

  /**
   * Set a callback to execute when this model is bound to a view.
   * Use this to override {@link EpoxyModel#bind(Object)}
   */
  SearchHotItemModelBuilder onBind(
      OnModelBoundListener<SearchHotItemModel_, SearchHotItem> listener);

  /**
   * Set a callback to execute when this model is unbound from a view.
   * Use this to override {@link EpoxyModel#unbind(Object)}
   */
  SearchHotItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchHotItemModel_, SearchHotItem> listener);

  /**
   * Specify the amount of grid spans that this model occupies. Only applies when the view is used
   * in a grid
   */
  SearchHotItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
