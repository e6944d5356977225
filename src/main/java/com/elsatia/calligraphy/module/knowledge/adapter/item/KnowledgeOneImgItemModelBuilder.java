/*
 * Declares the chained setters for a model that shows a KnowledgePointBean and a highlight text in
 * a KnowledgeOneImgItem row, along with its click listener, id, span size and lifecycle callbacks.
 * Each method returns the builder, so calls can be strung together before the model is handed to
 * an Epoxy controller.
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
 * Builder for {@link KnowledgeOneImgItem} models.
 */
public interface KnowledgeOneImgItemModelBuilder {

  KnowledgeOneImgItemModelBuilder data(KnowledgePointBean data);

  KnowledgeOneImgItemModelBuilder highLight(CharSequence highLight);

  /**
   * This overload takes a listener that receives the model and its view rather than only the
   * clicked View.
   */
  KnowledgeOneImgItemModelBuilder clickListener(OnModelClickListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> clickListener);

  KnowledgeOneImgItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The id overloads build the id from one or two numbers, string keys, or a key paired with a
   * number.
   */
  KnowledgeOneImgItemModelBuilder id(long id);

  KnowledgeOneImgItemModelBuilder id(long id1, long id2);

  KnowledgeOneImgItemModelBuilder id(CharSequence key);

  KnowledgeOneImgItemModelBuilder id(CharSequence key1, long id1);

  KnowledgeOneImgItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  KnowledgeOneImgItemModelBuilder id(Number... ids);

  /**
   * Takes a callback that decides how many grid spans the item occupies.
   */
  KnowledgeOneImgItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The bound, unbound and visibility listeners are typed to this model and KnowledgeOneImgItem.
   */
  KnowledgeOneImgItemModelBuilder onBind(OnModelBoundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener);

  KnowledgeOneImgItemModelBuilder onUnbind(
      OnModelUnboundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener);

  KnowledgeOneImgItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener);

  KnowledgeOneImgItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener);

}
