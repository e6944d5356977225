/*
 * Declares the chainable setters for a QuestionOptionItemModel_ row, and each one returns the
 * builder so calls can be chained. The row takes an id, a span override, the option's answer entry
 * and its whole QuestionBean. It also takes a serial label given as text or as a plain, formatted
 * or plural string resource, plus a click listener and bound, unbound and visibility listeners.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

public interface QuestionOptionItemModelBuilder {
  QuestionOptionItemModelBuilder id(long id);

  QuestionOptionItemModelBuilder id(long id1, long id2);

  QuestionOptionItemModelBuilder id(CharSequence key);

  QuestionOptionItemModelBuilder id(CharSequence key, long id);

  QuestionOptionItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  QuestionOptionItemModelBuilder id(Number... ids);

  QuestionOptionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The answer entry is a nested QuestionAnswerItemBean inside QuestionBean.QuestionTopicBean;
   * questionData passes the full question alongside it.
   */
  QuestionOptionItemModelBuilder data(
      QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data);

  QuestionOptionItemModelBuilder questionData(QuestionBean questionData);

  QuestionOptionItemModelBuilder serial(CharSequence serial);

  QuestionOptionItemModelBuilder serial(int serialRes);

  QuestionOptionItemModelBuilder serial(int serialRes,
      Object... serialFormatArgs);

  /**
   * serialQuantity picks the plural form of serialRes, and serialFormatArgs fill its placeholders.
   */
  QuestionOptionItemModelBuilder serialQuantityRes(int serialRes,
      int serialQuantity, Object... serialFormatArgs);

  /**
   * This form passes the model and the bound QuestionOptionItem to the callback; the overload
   * below takes a plain View.OnClickListener.
   */
  QuestionOptionItemModelBuilder clickListener(
      OnModelClickListener<QuestionOptionItemModel_, QuestionOptionItem> clickListener);

  QuestionOptionItemModelBuilder clickListener(View.OnClickListener clickListener);

  QuestionOptionItemModelBuilder onBind(
      OnModelBoundListener<QuestionOptionItemModel_, QuestionOptionItem> onModelBoundListener);

  QuestionOptionItemModelBuilder onUnbind(
      OnModelUnboundListener<QuestionOptionItemModel_, QuestionOptionItem> onModelUnboundListener);

  QuestionOptionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionOptionItemModel_, QuestionOptionItem> onModelVisibilityStateChangedListener);

  QuestionOptionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionOptionItemModel_, QuestionOptionItem> onModelVisibilityChangedListener);
}
