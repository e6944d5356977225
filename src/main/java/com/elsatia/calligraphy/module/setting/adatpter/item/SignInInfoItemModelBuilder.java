/*
 * Declares the chainable setters for the sign-in info row: each method returns the builder, and
 * SignInInfoItemModel_ implements it with its own return type. The id overloads give the row its
 * identity. The four listener methods hook bind, unbind and visibility events typed to
 * SignInInfoItemModel_ and SignInInfoItem. data and the two clickListener forms supply the row's
 * content and tap handling.
 */
package com.elsatia.calligraphy.module.setting.adatpter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean;

/**
 * A builder interface to use to create a model.
 */
public interface SignInInfoItemModelBuilder {

  /**
   * Each id overload sets the model's identity from a different mix of string keys and numbers.
   */
  SignInInfoItemModelBuilder id(CharSequence key);

  SignInInfoItemModelBuilder id(long id);

  SignInInfoItemModelBuilder id(CharSequence key, long id);

  SignInInfoItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SignInInfoItemModelBuilder id(Number... ids);

  SignInInfoItemModelBuilder id(long id, long id2);

  SignInInfoItemModelBuilder onBind(OnModelBoundListener<SignInInfoItemModel_, SignInInfoItem> listener);

  SignInInfoItemModelBuilder onUnbind(OnModelUnboundListener<SignInInfoItemModel_, SignInInfoItem> listener);

  SignInInfoItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SignInInfoItemModel_, SignInInfoItem> listener);

  SignInInfoItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SignInInfoItemModel_, SignInInfoItem> listener);

  SignInInfoItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Required: the implementing model rejects null and checks that this was set when the model is
   * added to a controller.
   */
  SignInInfoItemModelBuilder data(SignInInfoBean data);

  SignInInfoItemModelBuilder clickListener(OnModelClickListener<SignInInfoItemModel_, SignInInfoItem> clickListener);

  SignInInfoItemModelBuilder clickListener(View.OnClickListener clickListener);
}
