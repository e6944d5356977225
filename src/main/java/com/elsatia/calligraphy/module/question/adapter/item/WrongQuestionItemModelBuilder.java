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
 * A builder interface for creating {@link WrongQuestionItemModel_}.
 * <p>
 * Generated file. Do not modify! */
public interface WrongQuestionItemModelBuilder {
  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(long id);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(long id1, long id2);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(CharSequence key);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(CharSequence key, long id);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder id(Number... ids);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder data(QuestionBean data);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder clickListener(
      OnModelClickListener<WrongQuestionItemModel_, WrongQuestionItem> clickListener);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder onBind(
      OnModelBoundListener<WrongQuestionItemModel_, WrongQuestionItem> onModelBoundListener);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder onUnbind(
      OnModelUnboundListener<WrongQuestionItemModel_, WrongQuestionItem> onModelUnboundListener);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongQuestionItemModel_, WrongQuestionItem> onModelVisibilityStateChangedListener);

  /**
   * 错题
   */
  WrongQuestionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongQuestionItemModel_, WrongQuestionItem> onModelVisibilityChangedListener);
}
