/*
 * Declares the chainable setters a controller uses to set up a ChoiceQuestionItemModel_ for a
 * ChoiceQuestionItem view. They cover six overloads for the row's id, four bind, unbind and
 * visibility listeners typed to that model and view, a span override, and the QuestionBean data.
 * Each setter returns the builder, so several calls can follow one another.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

public interface ChoiceQuestionItemModelBuilder {
  ChoiceQuestionItemModelBuilder id(long id);

  ChoiceQuestionItemModelBuilder id(long id1, long id2);

  ChoiceQuestionItemModelBuilder id(CharSequence key);

  ChoiceQuestionItemModelBuilder id(CharSequence key1, long key2);

  /**
   * Builds the id from one key plus any number of further keys.
   */
  ChoiceQuestionItemModelBuilder id(CharSequence key1, CharSequence... keys);

  ChoiceQuestionItemModelBuilder id(Number... ids);

  ChoiceQuestionItemModelBuilder onBind(
      OnModelBoundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelBoundListener);

  ChoiceQuestionItemModelBuilder onUnbind(
      OnModelUnboundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelUnboundListener);

  ChoiceQuestionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelVisibilityStateChangedListener);

  ChoiceQuestionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelVisibilityChangedListener);

  ChoiceQuestionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Supplies the question bean the row displays.
   */
  ChoiceQuestionItemModelBuilder data(QuestionBean data);
}
