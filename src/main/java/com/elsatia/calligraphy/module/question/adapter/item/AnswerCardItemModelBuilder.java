/*
 * Chained setter contract for an answer card model: every method returns the builder, so calls can
 * be chained, and the listener types tie it to AnswerCardItemModel_ and its AnswerCardItem view.
 * Besides ids, lifecycle and visibility listeners and a span override, it takes a QuestionBean and
 * a serial label. The label can be a CharSequence, an int id with optional format arguments, or an
 * int id with a quantity. The click listener can be a plain View listener or one that also
 * receives the model.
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

public interface AnswerCardItemModelBuilder {
  AnswerCardItemModelBuilder id(long id);

  AnswerCardItemModelBuilder id(long id1, long id2);

  AnswerCardItemModelBuilder id(CharSequence key);

  AnswerCardItemModelBuilder id(CharSequence key, long id);

  AnswerCardItemModelBuilder id(CharSequence key, CharSequence... others);

  AnswerCardItemModelBuilder id(Number... ids);

  AnswerCardItemModelBuilder onBind(OnModelBoundListener<AnswerCardItemModel_, AnswerCardItem> listener);

  AnswerCardItemModelBuilder onUnbind(OnModelUnboundListener<AnswerCardItemModel_, AnswerCardItem> listener);

  AnswerCardItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AnswerCardItemModel_, AnswerCardItem> listener);

  AnswerCardItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AnswerCardItemModel_, AnswerCardItem> listener);

  AnswerCardItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AnswerCardItemModelBuilder data(QuestionBean data);

  AnswerCardItemModelBuilder serial(CharSequence serial);

  AnswerCardItemModelBuilder serial(int serialId);

  AnswerCardItemModelBuilder serial(int serialId, Object... serialFormatArgs);

  /**
   * The quantity is passed apart from the format arguments, so the count that selects the text and
   * the values formatted into it can differ.
   */
  AnswerCardItemModelBuilder serialQuantityRes(int serialQuantityId, int quantity,
      Object... serialQuantityFormatArgs);

  AnswerCardItemModelBuilder clickListener(View.OnClickListener clickListener);

  AnswerCardItemModelBuilder clickListener(
      OnModelClickListener<AnswerCardItemModel_, AnswerCardItem> clickListener);
}
