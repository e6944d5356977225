/*
 * Declares the chainable setters for SearchKnowledgeHeaderItemModel_, which are four optional
 * lifecycle listener hooks, four ways to supply header text, six id forms and a span-size
 * override. Each method returns the builder, so calls can be chained before the model is added to
 * a controller.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link SearchKnowledgeHeaderItemModel_}
 */
public interface SearchKnowledgeHeaderItemModelBuilder {

  SearchKnowledgeHeaderItemModelBuilder onBind(
      OnModelBoundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener);

  SearchKnowledgeHeaderItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener);

  SearchKnowledgeHeaderItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener);

  SearchKnowledgeHeaderItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener);

  /**
   * Text can be given as a CharSequence, a string resource, a formatted string resource, or a
   * plural resource chosen by quantity.
   */
  SearchKnowledgeHeaderItemModelBuilder data(CharSequence data);

  SearchKnowledgeHeaderItemModelBuilder data(int stringRes);

  SearchKnowledgeHeaderItemModelBuilder data(int stringRes, Object... formatArgs);

  SearchKnowledgeHeaderItemModelBuilder dataQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The id overloads accept numbers, keys or mixes of both.
   */
  SearchKnowledgeHeaderItemModelBuilder id(long id);

  SearchKnowledgeHeaderItemModelBuilder id(long id1, long id2);

  SearchKnowledgeHeaderItemModelBuilder id(CharSequence key);

  SearchKnowledgeHeaderItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SearchKnowledgeHeaderItemModelBuilder id(CharSequence key, long id);

  SearchKnowledgeHeaderItemModelBuilder id(Number... ids);

  /**
   * The callback decides how many grid spans the item takes.
   */
  SearchKnowledgeHeaderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
