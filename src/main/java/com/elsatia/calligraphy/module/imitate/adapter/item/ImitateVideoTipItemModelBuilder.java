package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ImitateVideoTipItemModel_} models.
 * <p>
 * This genereated class also provides a known set of accessors and behaviour interceptors for your model.
 * It can be used for accessing state of the model before it is added to a controller or overriding the behaviour of the
 * default method actions in the model.
 */
public interface ImitateVideoTipItemModelBuilder {

  ImitateVideoTipItemModelBuilder id(long id);

  ImitateVideoTipItemModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.Number... ids);

  ImitateVideoTipItemModelBuilder id(long id1, long id2);

  ImitateVideoTipItemModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.CharSequence key);

  ImitateVideoTipItemModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.CharSequence key, @org.jetbrains.annotations.Nullable java.lang.CharSequence... otherKeys);

  ImitateVideoTipItemModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.CharSequence key1, long key2);

  /**
   * The tip text must not be null. The overloads below take the tip from a string resource, from a
   * resource with format arguments, or from a plural resource.
   */
  ImitateVideoTipItemModelBuilder tip(@org.jetbrains.annotations.NotNull java.lang.CharSequence tip);

  ImitateVideoTipItemModelBuilder tip(int stringRes);

  ImitateVideoTipItemModelBuilder tip(int stringRes, java.lang.Object... formatArgs);

  /**
   * The plural form is chosen from pluralRes by quantity, and formatArgs then fill that form.
   */
  ImitateVideoTipItemModelBuilder tipQuantityRes(int pluralRes, int quantity, java.lang.Object... formatArgs);

  /**
   * The data string must not be null.
   */
  ImitateVideoTipItemModelBuilder data(@org.jetbrains.annotations.NotNull java.lang.String data);

  ImitateVideoTipItemModelBuilder onBind(OnModelBoundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener);

  ImitateVideoTipItemModelBuilder onUnbind(OnModelUnboundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener);

  ImitateVideoTipItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener);

  ImitateVideoTipItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener);

  /**
   * A null callback is allowed here, unlike tip and data.
   */
  ImitateVideoTipItemModelBuilder spanSizeOverride(@org.jetbrains.annotations.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);

}
