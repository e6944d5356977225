/*
 * Chained setter contract for KnowledgeVideoItemModel_: each call returns the builder, so ids,
 * lifecycle and visibility listeners, the KnowledgePointBean, highlight text, click handler and
 * span size can be set in one expression before the model is added.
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

public interface KnowledgeVideoItemModelBuilder {
  KnowledgeVideoItemModelBuilder id(long id);

  KnowledgeVideoItemModelBuilder id(long id1, long id2);

  KnowledgeVideoItemModelBuilder id(CharSequence key);

  KnowledgeVideoItemModelBuilder id(CharSequence key1, CharSequence... key2);

  KnowledgeVideoItemModelBuilder id(CharSequence key, long id);

  KnowledgeVideoItemModelBuilder id(Number... ids);

  KnowledgeVideoItemModelBuilder onBind(
      OnModelBoundListener<KnowledgeVideoItemModel_, KnowledgeVideoItem> listener);

  KnowledgeVideoItemModelBuilder onUnbind(
      OnModelUnboundListener<KnowledgeVideoItemModel_, KnowledgeVideoItem> listener);

  KnowledgeVideoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeVideoItemModel_, KnowledgeVideoItem> listener);

  KnowledgeVideoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeVideoItemModel_, KnowledgeVideoItem> listener);

  /**
   * The matching image-item model rejects a null bean; this contract itself states no null rule.
   */
  KnowledgeVideoItemModelBuilder data(KnowledgePointBean data);

  /**
   * 高亮
   */
  KnowledgeVideoItemModelBuilder highLight(CharSequence highLight);

  /**
   * Two forms are offered: a model-aware listener that receives the model and its view, or a plain
   * View.OnClickListener.
   */
  KnowledgeVideoItemModelBuilder clickListener(
      OnModelClickListener<KnowledgeVideoItemModel_, KnowledgeVideoItem> clickListener);

  KnowledgeVideoItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Lets a grid controller change how many spans the item takes.
   */
  KnowledgeVideoItemModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
