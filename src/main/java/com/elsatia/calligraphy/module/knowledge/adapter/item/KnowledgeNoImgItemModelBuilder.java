/*
 * Declares the chained setters for a list-row model that shows a KnowledgePointBean with a
 * highlight text, plus its click listener, id, span size and lifecycle callbacks. Every method
 * returns the builder, so a caller can chain calls before the model is added to an Epoxy
 * controller. KnowledgeNoImgItemModel_ implements it and requires data and highLight before it is
 * added.
 */
package com.elsatia.calligraphy.module.knowledge.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean;

/**
 * Builder for {@link KnowledgeNoImgItem} models.
 */
public interface KnowledgeNoImgItemModelBuilder {

  KnowledgeNoImgItemModelBuilder data(KnowledgePointBean data);

  KnowledgeNoImgItemModelBuilder highLight(CharSequence highLight);

  /**
   * The typed listener also receives the model and its view. The model wraps it into a plain
   * View.OnClickListener, and a null argument clears the listener.
   */
  KnowledgeNoImgItemModelBuilder clickListener(OnModelClickListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> clickListener);

  KnowledgeNoImgItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The id overloads let the id come from one or two numbers, string keys, or a key with a number.
   */
  KnowledgeNoImgItemModelBuilder id(long id);

  KnowledgeNoImgItemModelBuilder id(long id1, long id2);

  KnowledgeNoImgItemModelBuilder id(CharSequence key);

  KnowledgeNoImgItemModelBuilder id(CharSequence key1, long id1);

  KnowledgeNoImgItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  KnowledgeNoImgItemModelBuilder id(Number... ids);

  KnowledgeNoImgItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Bound, unbound and visibility listeners receive the typed model and view instead of a bare
   * View.
   */
  KnowledgeNoImgItemModelBuilder onBind(OnModelBoundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener);

  KnowledgeNoImgItemModelBuilder onUnbind(
      OnModelUnboundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener);

  KnowledgeNoImgItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener);

  KnowledgeNoImgItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener);

}
