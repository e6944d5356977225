/*
 * Declares the chained setters for building an image-content list row. Each method returns the
 * builder type, so callers can set an id, a ContentImgBean, click callbacks, bind, unbind and
 * visibility callbacks, and a span override in one expression. Listener types are bound to
 * ImitateContentImgItemModel_ and ImitateContentImgItem, so callbacks receive the concrete model
 * and view.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentImgBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentImgItemModel_
 */
public interface ImitateContentImgItemModelBuilder {
  /**
   * The id overloads accept one or two longs, a string key alone, a key with a long or with more
   * keys, or any count of Numbers.
   */
  ImitateContentImgItemModelBuilder id(long p0);

  ImitateContentImgItemModelBuilder id(long p0, long p1);

  ImitateContentImgItemModelBuilder id(CharSequence p0);

  ImitateContentImgItemModelBuilder id(CharSequence p0, long p1);

  ImitateContentImgItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ImitateContentImgItemModelBuilder id(Number... p0);

  ImitateContentImgItemModelBuilder data(ContentImgBean p0);

  /**
   * There are two click forms: this one hands the callback the model and view, and the next takes
   * a plain View listener.
   */
  ImitateContentImgItemModelBuilder clickListener(
      OnModelClickListener<ImitateContentImgItemModel_, ImitateContentImgItem> p0);

  ImitateContentImgItemModelBuilder clickListener(View.OnClickListener p0);

  ImitateContentImgItemModelBuilder onBind(
      OnModelBoundListener<ImitateContentImgItemModel_, ImitateContentImgItem> p0);

  ImitateContentImgItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateContentImgItemModel_, ImitateContentImgItem> p0);

  ImitateContentImgItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> p0);

  ImitateContentImgItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> p0);

  ImitateContentImgItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
