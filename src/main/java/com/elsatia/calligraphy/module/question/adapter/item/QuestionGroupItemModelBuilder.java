/*
 * Declares the chainable setters for QuestionGroupItemModel_, and each one returns the builder so
 * calls can be strung together. The group text can come from a string resource, a formatted string
 * resource, a plural resource with a quantity, or a literal CharSequence. The id, listener and
 * span-size methods match the EpoxyModel setters of the same names.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to create {@link QuestionGroupItemModel_}.
 */
public interface QuestionGroupItemModelBuilder {

  QuestionGroupItemModelBuilder group(int stringRes);

  /**
   * formatArgs fill the placeholders of the string resource.
   */
  QuestionGroupItemModelBuilder group(int stringRes, Object... formatArgs);

  QuestionGroupItemModelBuilder group(CharSequence group);

  /**
   * quantity selects the plural form, and formatArgs fill that form's placeholders.
   */
  QuestionGroupItemModelBuilder groupQuantityRes(int pluralRes, int quantity, Object ... formatArgs);

  /**
   * The six id overloads let a long, a pair of longs, strings, a string with a long, or several
   * numbers identify the model.
   */
  QuestionGroupItemModelBuilder id(long id);

  QuestionGroupItemModelBuilder id(long id1, long id2);

  QuestionGroupItemModelBuilder id(CharSequence key);

  QuestionGroupItemModelBuilder id(CharSequence key1, long key2);

  QuestionGroupItemModelBuilder id(CharSequence key, CharSequence... keys);

  QuestionGroupItemModelBuilder id(Number... ids);

  QuestionGroupItemModelBuilder onBind(OnModelBoundListener<QuestionGroupItemModel_, QuestionGroupItem> listener);

  QuestionGroupItemModelBuilder onUnbind(OnModelUnboundListener<QuestionGroupItemModel_, QuestionGroupItem> listener);

  QuestionGroupItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QuestionGroupItemModel_, QuestionGroupItem> listener);

  QuestionGroupItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QuestionGroupItemModel_, QuestionGroupItem> listener);

  /**
   * The callback can return a span size other than the model's own.
   */
  QuestionGroupItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
