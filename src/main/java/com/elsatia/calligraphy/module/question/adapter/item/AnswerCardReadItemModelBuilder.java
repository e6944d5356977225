/*
 * Lists the chained setters for an answer-card model that holds a ReadQuestionBean and shows it in
 * an AnswerCardReadItem. Every method returns the builder, so ids, listeners, data, serial text,
 * the click handler and the span size can be set in one expression before the model is added to a
 * controller.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean;

public interface AnswerCardReadItemModelBuilder {
  AnswerCardReadItemModelBuilder id(long id);

  AnswerCardReadItemModelBuilder id(long id1, long id2);

  AnswerCardReadItemModelBuilder id(CharSequence id);

  AnswerCardReadItemModelBuilder id(CharSequence id, long id2);

  AnswerCardReadItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  AnswerCardReadItemModelBuilder id(Number... ids);

  AnswerCardReadItemModelBuilder onBind(
      OnModelBoundListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener);

  AnswerCardReadItemModelBuilder onUnbind(
      OnModelUnboundListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener);

  AnswerCardReadItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener);

  AnswerCardReadItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener);

  /**
   * Supplies the read-question data that the model shows.
   */
  AnswerCardReadItemModelBuilder data(ReadQuestionBean data);

  /**
   * The serial text can be given as literal text, as a string resource with optional format
   * arguments, or as a plural resource chosen by quantity. Each overload replaces the earlier
   * value.
   */
  AnswerCardReadItemModelBuilder serial(CharSequence serial);

  AnswerCardReadItemModelBuilder serial(@StringRes int serialRes);

  AnswerCardReadItemModelBuilder serial(@StringRes int serialRes, Object... formatArgs);

  AnswerCardReadItemModelBuilder serialQuantityRes(@PluralsRes int serialRes, int quantity,
      Object... formatArgs);

  /**
   * Takes either a listener that receives the model and view, or a plain View.OnClickListener. The
   * last one set is the one used.
   */
  AnswerCardReadItemModelBuilder clickListener(
      OnModelClickListener<AnswerCardReadItemModel_, AnswerCardReadItem> clickListener);

  AnswerCardReadItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Lets the model choose its own span count when shown in a grid.
   */
  AnswerCardReadItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
