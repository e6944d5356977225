package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

/**
 * A Builder interface for {@link WrongQuestionOptionItemModel_}.
 */
public interface WrongQuestionOptionItemModelBuilder {
  /**
   * Set a serial string resource as the value for serial
   *
   * @param stringRes Used to load a string from the Android resources
   */
  WrongQuestionOptionItemModelBuilder serial(int stringRes);

  /**
   * All id overloads set the identity used to match this model across list updates. Two models in
   * one list must not share an id.
   */
  WrongQuestionOptionItemModelBuilder id(long id);

  /**
   * Set a serial string resource with formatted args as the value for serial
   *
   * @param stringRes Used to load a string from the Android resources
   * @param formatArgs Format arguments used to format the string resource
   */
  WrongQuestionOptionItemModelBuilder serial(int stringRes, Object... formatArgs);

  WrongQuestionOptionItemModelBuilder id(long id1, long id2);

  /**
   * Set a serial text value for serial
   */
  WrongQuestionOptionItemModelBuilder serial(CharSequence text);

  WrongQuestionOptionItemModelBuilder id(CharSequence key);

  /**
   * Set a serial quantity resource with formatted args as the value for serial
   *
   * @param pluralRes Used to load a string from Android plurals
   * @param quantity Used to know which plural form to use
   * @param formatArgs Format arguments used to format the string resource
   */
  WrongQuestionOptionItemModelBuilder serialQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  WrongQuestionOptionItemModelBuilder id(CharSequence key, long id);

  WrongQuestionOptionItemModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * The answer item this option row shows. It is a type nested inside
   * QuestionBean.QuestionTopicBean.
   */
  WrongQuestionOptionItemModelBuilder data(QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data);

  WrongQuestionOptionItemModelBuilder id(Number... ids);

  /**
   * The enclosing QuestionBean is passed in addition to the option's own answer item.
   */
  WrongQuestionOptionItemModelBuilder questionData(QuestionBean questionData);

  /**
   * A plain listener that receives only the clicked View.
   */
  WrongQuestionOptionItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Used to listen to ClickEvents for a model after it is bound to a view in {@link
   * WrongQuestionOptionItem}.
   */
  WrongQuestionOptionItemModelBuilder clickListener(
      OnModelClickListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> clickListener);

  /**
   * Lets the caller choose how many grid columns this row spans.
   */
  WrongQuestionOptionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Runs after the model is bound to a WrongQuestionOptionItem.
   */
  WrongQuestionOptionItemModelBuilder onBind(
      OnModelBoundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelBoundListener);

  WrongQuestionOptionItemModelBuilder onUnbind(
      OnModelUnboundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelUnboundListener);

  WrongQuestionOptionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelVisibilityStateChangedListener);

  /**
   * Receives visible sizes and percentages as the row scrolls.
   */
  WrongQuestionOptionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelVisibilityChangedListener);
}
