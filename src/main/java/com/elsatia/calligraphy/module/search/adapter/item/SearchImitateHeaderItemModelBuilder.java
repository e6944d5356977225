/*
 * Declares the chainable setters for configuring a SearchImitateHeaderItemModel_: bind, unbind and
 * visibility callbacks, the header text, the row id and a span size override. Every method returns
 * the builder, so calls can be chained.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link SearchImitateHeaderItemModel_}
 */
public interface SearchImitateHeaderItemModelBuilder {

  SearchImitateHeaderItemModelBuilder onBind(
      OnModelBoundListener<SearchImitateHeaderItemModel_, SearchImitateHeaderItem> listener);

  SearchImitateHeaderItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchImitateHeaderItemModel_, SearchImitateHeaderItem> listener);

  SearchImitateHeaderItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchImitateHeaderItemModel_, SearchImitateHeaderItem> listener);

  SearchImitateHeaderItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchImitateHeaderItemModel_, SearchImitateHeaderItem> listener);

  /**
   * The text may be given directly or, in the next three methods, as a string resource, a
   * formatted string resource, or a plural resource picked by quantity.
   * SearchKnowledgeHeaderItemModel_ stores these same four forms in one StringAttributeData.
   */
  SearchImitateHeaderItemModelBuilder data(CharSequence data);

  SearchImitateHeaderItemModelBuilder data(int stringRes);

  SearchImitateHeaderItemModelBuilder data(int stringRes, Object... formatArgs);

  SearchImitateHeaderItemModelBuilder dataQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The id overloads offer several ways to form the identity Epoxy uses to tell rows apart, from a
   * single long to strings combined with numbers.
   */
  SearchImitateHeaderItemModelBuilder id(long id);

  SearchImitateHeaderItemModelBuilder id(long id1, long id2);

  SearchImitateHeaderItemModelBuilder id(CharSequence key);

  SearchImitateHeaderItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SearchImitateHeaderItemModelBuilder id(CharSequence key, long id);

  SearchImitateHeaderItemModelBuilder id(Number... ids);

  SearchImitateHeaderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
