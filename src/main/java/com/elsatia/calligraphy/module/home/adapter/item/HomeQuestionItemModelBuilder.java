package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for HomeQuestionItemModel_. Each call returns the builder so the model can be
 * configured in one expression.
 */
public interface HomeQuestionItemModelBuilder {
  HomeQuestionItemModelBuilder id(long id);

  HomeQuestionItemModelBuilder id(Number... ids);

  /**
   * @param key1 The first part of the identifier to uniquely identify an instance of this model within the collection of models in the adapter
   * @param key2 The second part of the identifier to uniquely identify an instance of this model within the collection of models in the adapter
   * @see #id(Number...)
   */
  HomeQuestionItemModelBuilder id(long key1, long key2);

  /**
   * @param key The key of the identifier to uniquely identify an instance of this model within the
   *     collection of models in the adapter
   * @see #id(Number...)
   */
  HomeQuestionItemModelBuilder id(CharSequence key);

  /**
   * @param key1 The first part of the identifier to uniquely identify an instance of this model within the collection of models in the adapter
   * @param key2 The further parts (optional) of the identifier to uniquely identify an instance of this model within the collection of models in the adapter
   * @see #id(Number...)
   */
  HomeQuestionItemModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * @param key A string key used to generate an id for this model
   * @param id A long id used to generate an id for this model
   * @see #id(Number...)
   */
  HomeQuestionItemModelBuilder id(CharSequence key, long id);

  /**
   * The parameter is named position but is stored as the serial attribute.
   */
  HomeQuestionItemModelBuilder serial(int position);

  /**
   * The model-aware listener receives the model, view and position. The View.OnClickListener
   * overload receives only the view, and whichever is set last replaces the other.
   */
  HomeQuestionItemModelBuilder clickListener(OnModelClickListener<HomeQuestionItemModel_, HomeQuestionItem> listener);

  HomeQuestionItemModelBuilder clickListener(View.OnClickListener listener);

  /**
   * Hooks called when the view is bound, unbound or changes visibility. Each receives this model
   * type and HomeQuestionItem.
   */
  HomeQuestionItemModelBuilder onBind(OnModelBoundListener<HomeQuestionItemModel_, HomeQuestionItem> onModelBound);

  HomeQuestionItemModelBuilder onUnbind(OnModelUnboundListener<HomeQuestionItemModel_, HomeQuestionItem> onModelUnbound);

  HomeQuestionItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeQuestionItemModel_, HomeQuestionItem> onModelVisibilityStateChanged);

  HomeQuestionItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeQuestionItemModel_, HomeQuestionItem> onModelVisibilityChanged);

  HomeQuestionItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
