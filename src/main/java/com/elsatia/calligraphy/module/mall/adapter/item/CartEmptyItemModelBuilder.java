package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for creating {@link CartEmptyItemModel_} models, which will be added to an {@link EpoxyController}.
 */
public interface CartEmptyItemModelBuilder {

    /**
     * Set a stable ID for the model, this also enables more control over how it is bound to the
     * view (see {@link #onBind(OnModelBoundListener)}).
     */
    CartEmptyItemModelBuilder id(CharSequence key);

    /**
     * These overloads combine their arguments into one id. That id should stay stable and unique
     * among the models in a controller so diffing can match them.
     */
    CartEmptyItemModelBuilder id(CharSequence key, long secondaryId);

    CartEmptyItemModelBuilder id(CharSequence key, CharSequence... otherKeyValues);

    CartEmptyItemModelBuilder id(long id);

    CartEmptyItemModelBuilder id(long id, long secondaryId);

    CartEmptyItemModelBuilder id(Number... ids);

    /**
     * The listener is called after binding. Changing the model inside it makes the bind-time
     * validation throw.
     */
    CartEmptyItemModelBuilder onBind(
            OnModelBoundListener<CartEmptyItemModel_, CartEmptyItem> listener);

    CartEmptyItemModelBuilder onUnbind(
            OnModelUnboundListener<CartEmptyItemModel_, CartEmptyItem> listener);

    CartEmptyItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CartEmptyItemModel_, CartEmptyItem> listener);

    CartEmptyItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CartEmptyItemModel_, CartEmptyItem> listener);

    /**
     * Without an override, the model decides its own span in a grid layout.
     */
    CartEmptyItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
