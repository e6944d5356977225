package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to create {@link ReadQuestionItemModel_} instances.
 */
public interface ReadQuestionItemModelBuilder {
  /**
   * id overloads mirror the base model's identifiers; two models with the same id are treated as
   * the same item.
   */
  ReadQuestionItemModelBuilder id(long id);

  ReadQuestionItemModelBuilder id(long id1, long id2);

  ReadQuestionItemModelBuilder id(CharSequence key);

  ReadQuestionItemModelBuilder id(CharSequence key, long id);

  ReadQuestionItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ReadQuestionItemModelBuilder id(Number... ids);

  ReadQuestionItemModelBuilder data(ReadQuestionBean data);

  /**
   * All answer variants set one attribute; the last call wins, and resource forms are resolved
   * when bound.
   */
  ReadQuestionItemModelBuilder answer(CharSequence answer);

  ReadQuestionItemModelBuilder answer(int stringRes);

  /**
   * @param formatArgs The formatting arguments to apply to the string resource.
   * @see String#format(String, Object...)
   */
  ReadQuestionItemModelBuilder answer(int stringRes, Object... formatArgs);

  /**
   * @param pluralRes Plural resource id
   * @param quantity Used to select the correct plural string and format it.
   * @param formatArgs The formatting arguments to apply to the string resource.
   * @see String#format(String, Object...)
   */
  ReadQuestionItemModelBuilder answerQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Receives the answer text as a String whenever it changes.
   */
  ReadQuestionItemModelBuilder onAnswerChanged(Function1<? super String, Unit> onAnswerChanged);

  /**
   * Either form sets the same click listener; the model-aware form gets the model and view as
   * well.
   */
  ReadQuestionItemModelBuilder clickListener(
      OnModelClickListener<ReadQuestionItemModel_, ReadQuestionItem> clickListener);

  ReadQuestionItemModelBuilder clickListener(View.OnClickListener clickListener);

  ReadQuestionItemModelBuilder onBind(
      OnModelBoundListener<ReadQuestionItemModel_, ReadQuestionItem> listener);

  ReadQuestionItemModelBuilder onUnbind(
      OnModelUnboundListener<ReadQuestionItemModel_, ReadQuestionItem> listener);

  ReadQuestionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReadQuestionItemModel_, ReadQuestionItem> listener);

  ReadQuestionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReadQuestionItemModel_, ReadQuestionItem> listener);

  /**
   * Overrides the span count the model would report for itself.
   */
  ReadQuestionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
