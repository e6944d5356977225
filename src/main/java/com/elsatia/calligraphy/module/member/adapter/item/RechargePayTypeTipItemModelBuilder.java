/*
 * Declares the chainable setup calls for an Epoxy model that shows a RechargePayTypeTipItem view,
 * each returning the builder so a row is configured in one chain.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RechargePayTypeTipItemModelBuilder {

    /**
     * Epoxy matches models across rebuilds by id, so the same row should keep the same id.
     */
    RechargePayTypeTipItemModelBuilder id(long id);

    RechargePayTypeTipItemModelBuilder id(Number... ids);

    RechargePayTypeTipItemModelBuilder id(long id1, long id2);

    RechargePayTypeTipItemModelBuilder id(CharSequence key);

    /**
     * All given keys are combined into a single id.
     */
    RechargePayTypeTipItemModelBuilder id(CharSequence key1, CharSequence... keys);

    RechargePayTypeTipItemModelBuilder id(CharSequence key, long id);

    /**
     * Listeners receive both the model and the bound view.
     */
    RechargePayTypeTipItemModelBuilder onBind(OnModelBoundListener<RechargePayTypeTipItemModel_, RechargePayTypeTipItem> listener);

    RechargePayTypeTipItemModelBuilder onUnbind(OnModelUnboundListener<RechargePayTypeTipItemModel_, RechargePayTypeTipItem> listener);

    RechargePayTypeTipItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RechargePayTypeTipItemModel_, RechargePayTypeTipItem> listener);

    RechargePayTypeTipItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RechargePayTypeTipItemModel_, RechargePayTypeTipItem> listener);

    /**
     * Lets the row span a custom number of grid columns.
     */
    RechargePayTypeTipItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
