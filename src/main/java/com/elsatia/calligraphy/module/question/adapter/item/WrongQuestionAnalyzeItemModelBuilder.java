package com.elsatia.calligraphy.module.question.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

/**
 * A builder interface to generate {@link WrongQuestionAnalyzeItemModel_} object
 */
public interface WrongQuestionAnalyzeItemModelBuilder {
    /**
     * Each id overload sets the model's stable id and returns the builder so calls can be chained.
     */
    WrongQuestionAnalyzeItemModelBuilder id(long id);

    WrongQuestionAnalyzeItemModelBuilder id(CharSequence key);

    /**
     * Several string keys are combined into one id, so the same keys always give the same id.
     */
    WrongQuestionAnalyzeItemModelBuilder id(CharSequence key1, CharSequence... key2);

    WrongQuestionAnalyzeItemModelBuilder id(CharSequence key, long id);

    WrongQuestionAnalyzeItemModelBuilder id(long id1, long id2);

    WrongQuestionAnalyzeItemModelBuilder id(Number... ids);

    /**
     * Sets the question the item shows and returns the builder for further chained calls.
     */
    WrongQuestionAnalyzeItemModelBuilder questionData(QuestionBean data);

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    WrongQuestionAnalyzeItemModelBuilder onBind(
        OnModelBoundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener);

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    WrongQuestionAnalyzeItemModelBuilder onUnbind(
        OnModelUnboundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener);

    /**
     * Add a callback to be invoked when the visibility state of the model changes.
     *
     * @see #onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener)
     */
    WrongQuestionAnalyzeItemModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener);

    /**
     * Add a callback to be invoked when the visible part of the model changes.
     *
     * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
     */
    WrongQuestionAnalyzeItemModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener);

    /**
     * Sets a custom span size callback to be used when binding this model in a grid.
     */
    WrongQuestionAnalyzeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
