package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean;

/**
 * Generated file. Do not edit directly
 */
public interface WrongReadQuestionItemModelBuilder {
  WrongReadQuestionItemModelBuilder clickListener(
      OnModelClickListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> clickListener);

  WrongReadQuestionItemModelBuilder clickListener(View.OnClickListener clickListener);

  WrongReadQuestionItemModelBuilder data(ReadQuestionBean data);

  WrongReadQuestionItemModelBuilder id(long id);

  WrongReadQuestionItemModelBuilder id(long key1, long key2);

  WrongReadQuestionItemModelBuilder id(CharSequence key);

  WrongReadQuestionItemModelBuilder id(CharSequence key1, CharSequence... keys);

  WrongReadQuestionItemModelBuilder id(Number... keys);

  WrongReadQuestionItemModelBuilder id(CharSequence key, long id);

  WrongReadQuestionItemModelBuilder onBind(
      OnModelBoundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener);

  WrongReadQuestionItemModelBuilder onUnbind(
      OnModelUnboundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener);

  WrongReadQuestionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener);

  WrongReadQuestionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener);

  WrongReadQuestionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
