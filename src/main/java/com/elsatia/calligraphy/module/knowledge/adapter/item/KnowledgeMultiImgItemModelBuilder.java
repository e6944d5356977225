/*
 * Declares the chained setters for one knowledge-point list row. Each setter returns the builder
 * so calls can be strung together, and KnowledgeMultiImgItemModel_ implements every one of them.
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

@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface KnowledgeMultiImgItemModelBuilder {
    // Each id overload sets the row's identity from a string, from numbers, or from a mix of both.
    // Rows that share an id are treated as the same item when the list is rebuilt.
    KnowledgeMultiImgItemModelBuilder id(CharSequence key);

    KnowledgeMultiImgItemModelBuilder id(Number... key);

    KnowledgeMultiImgItemModelBuilder id(long id);

    KnowledgeMultiImgItemModelBuilder id(long id1, long id2);

    KnowledgeMultiImgItemModelBuilder id(CharSequence key1, long id2);

    KnowledgeMultiImgItemModelBuilder id(CharSequence key1, CharSequence... key2);

    KnowledgeMultiImgItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    // Both data and highLight must be set before the row is added, and the implementation rejects
    // null for each.
    KnowledgeMultiImgItemModelBuilder data(KnowledgePointBean data);

    KnowledgeMultiImgItemModelBuilder highLight(CharSequence highLight);

    // There are two click overloads: a plain view listener, or a model-aware one that also
    // receives the model and the view. Passing null to either clears the listener.
    KnowledgeMultiImgItemModelBuilder clickListener(View.OnClickListener clickListener);

    KnowledgeMultiImgItemModelBuilder clickListener(OnModelClickListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> clickListener);

    // These lifecycle and visibility callbacks are all optional. Each call replaces the earlier
    // callback rather than adding another.
    KnowledgeMultiImgItemModelBuilder onBind(OnModelBoundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelBoundListener);

    KnowledgeMultiImgItemModelBuilder onUnbind(OnModelUnboundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelUnboundListener);

    KnowledgeMultiImgItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelVisibilityStateChangedListener);

    KnowledgeMultiImgItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelVisibilityChangedListener);
}
