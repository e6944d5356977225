/*
 * Declares the chained setter contract for an Epoxy model that shows one cart entry from a
 * CartItemBean and offers three click handlers, named check, minus and plus. Every setter returns
 * the builder, so a model can be set up in one expression before it is added to a controller.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean;

/**
 * Generated file. Do not modify! */
public interface CartItemModelBuilder {

  CartItemModelBuilder id(long id);

  /**
   * Epoxy folds each id overload's arguments into the model's single long id, so two models in one
   * controller should not be given the same inputs.
   */
  CartItemModelBuilder id(Number... ids);

  CartItemModelBuilder id(long id1, long id2);

  CartItemModelBuilder id(CharSequence key);

  CartItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  CartItemModelBuilder id(CharSequence key, long id);

  CartItemModelBuilder onBind(
      OnModelBoundListener<CartItemModel_, CartItem> listener);

  CartItemModelBuilder onUnbind(
      OnModelUnboundListener<CartItemModel_, CartItem> listener);

  CartItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CartItemModel_, CartItem> listener);

  CartItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CartItemModel_, CartItem> listener);

  CartItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  CartItemModelBuilder data(CartItemBean data);

  /**
   * Each of the three handlers has two overloads: this one receives the model and its view, and
   * the View.OnClickListener one below takes a plain handler.
   */
  CartItemModelBuilder checkClickListener(
      OnModelClickListener<CartItemModel_, CartItem> checkClickListener);

  CartItemModelBuilder checkClickListener(View.OnClickListener checkClickListener);

  CartItemModelBuilder minusClickListener(
      OnModelClickListener<CartItemModel_, CartItem> minusClickListener);

  CartItemModelBuilder minusClickListener(View.OnClickListener minusClickListener);

  CartItemModelBuilder plusClickListener(
      OnModelClickListener<CartItemModel_, CartItem> plusClickListener);

  CartItemModelBuilder plusClickListener(View.OnClickListener plusClickListener);
}
