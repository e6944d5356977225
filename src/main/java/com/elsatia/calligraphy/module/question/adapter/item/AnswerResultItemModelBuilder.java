/*
 * Fluent builder contract for a model that shows an AnswerResultResBean.QuestionAnswerBean, a
 * serial text and a click listener in an AnswerResultItem view. Every method returns the builder,
 * so calls can be chained.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.AnswerResultResBean;

/**
 * Generated file. Do not modify!
 */
public interface AnswerResultItemModelBuilder {
  AnswerResultItemModelBuilder id(long id);

  AnswerResultItemModelBuilder id(long id1, long id2);

  AnswerResultItemModelBuilder id(CharSequence key);

  AnswerResultItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AnswerResultItemModelBuilder id(CharSequence key, long id);

  /**
   * The id overloads accept longs, CharSequence keys or mixes of both.
   */
  AnswerResultItemModelBuilder id(Number... ids);

  AnswerResultItemModelBuilder onBind(
      OnModelBoundListener<AnswerResultItemModel_, AnswerResultItem> listener);

  AnswerResultItemModelBuilder onUnbind(
      OnModelUnboundListener<AnswerResultItemModel_, AnswerResultItem> listener);

  AnswerResultItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnswerResultItemModel_, AnswerResultItem> listener);

  AnswerResultItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AnswerResultItemModel_, AnswerResultItem> listener);

  AnswerResultItemModelBuilder data(AnswerResultResBean.QuestionAnswerBean data);

  /**
   * The serial can be set as literal text, a string resource, a formatted resource or a plural
   * resource.
   */
  AnswerResultItemModelBuilder serial(CharSequence serial);

  AnswerResultItemModelBuilder serial(int stringRes);

  AnswerResultItemModelBuilder serial(int stringRes, Object... formatArgs);

  /**
   * Takes a plural resource, the quantity that selects its form, and the format args.
   */
  AnswerResultItemModelBuilder serialQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * One click setter takes an OnModelClickListener that receives the model and view; the other
   * takes a plain View.OnClickListener.
   */
  AnswerResultItemModelBuilder clickListener(
      OnModelClickListener<AnswerResultItemModel_, AnswerResultItem> clickListener);

  AnswerResultItemModelBuilder clickListener(View.OnClickListener clickListener);

  AnswerResultItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
