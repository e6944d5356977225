/*
 * Declares the chainable setters for a sign-in row backed by the SignInItem view; each method
 * returns the builder so calls can be chained. It offers the same identity, lifecycle, span, data
 * and click setters as the sign-in info builder, with listeners typed to SignInItemModel_ and
 * SignInItem. It takes the same SignInInfoBean as its content.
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
public interface SignInItemModelBuilder {

  SignInItemModelBuilder id(CharSequence key);

  SignInItemModelBuilder id(long id);

  SignInItemModelBuilder id(CharSequence key, long id);

  SignInItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SignInItemModelBuilder id(Number... ids);

  SignInItemModelBuilder id(long id, long id2);

  /**
   * Lifecycle and visibility callbacks receive the SignInItemModel_ and SignInItem involved, so a
   * handler can read the model's data without a cast.
   */
  SignInItemModelBuilder onBind(OnModelBoundListener<SignInItemModel_, SignInItem> listener);

  SignInItemModelBuilder onUnbind(OnModelUnboundListener<SignInItemModel_, SignInItem> listener);

  SignInItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SignInItemModel_, SignInItem> listener);

  SignInItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SignInItemModel_, SignInItem> listener);

  SignInItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Supplies the row's content as a SignInInfoBean, the same bean type the sign-in info row uses.
   */
  SignInItemModelBuilder data(SignInInfoBean data);

  /**
   * The model-aware form also passes the clicked model to the callback, while the
   * View.OnClickListener form below receives only the view.
   */
  SignInItemModelBuilder clickListener(OnModelClickListener<SignInItemModel_, SignInItem> clickListener);

  SignInItemModelBuilder clickListener(View.OnClickListener clickListener);
}
