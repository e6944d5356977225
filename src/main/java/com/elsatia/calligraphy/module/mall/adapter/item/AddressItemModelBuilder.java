/*
 * Declares the chainable setters for an address row in an Epoxy list: stable IDs, lifecycle and
 * visibility callbacks, span size, the AddressBean to show, and two click handlers.
 * AddressItemModel_ implements every method and returns itself, so calls can be chained before the
 * model is added to a controller.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean;

/**
 * Builder for creating {@link AddressItemModel_} models, which will be added to an {@link EpoxyController}.
 */
public interface AddressItemModelBuilder {

    /**
     * Set a stable ID for the model, this also enables more control over how it is bound to the
     * view (see {@link #onBind(OnModelBoundListener)}).
     */
    AddressItemModelBuilder id(CharSequence key);

    /**
     * Forms the ID from a string key plus a numeric secondary value, so rows sharing a key stay
     * distinct.
     */
    AddressItemModelBuilder id(CharSequence key, long secondaryId);

    /**
     * Forms the ID from several string parts taken together.
     */
    AddressItemModelBuilder id(CharSequence key, CharSequence... otherKeyValues);

    /**
     * Sets a plain numeric ID, such as a database key of the address.
     */
    AddressItemModelBuilder id(long id);

    AddressItemModelBuilder id(long id, long secondaryId);

    /**
     * Forms the ID from any number of numeric parts.
     */
    AddressItemModelBuilder id(Number... ids);

    /**
     * Called after the row view has been filled from this model.
     */
    AddressItemModelBuilder onBind(
            OnModelBoundListener<AddressItemModel_, AddressItem> listener);

    /**
     * Called when the view is released from this model.
     */
    AddressItemModelBuilder onUnbind(
            OnModelUnboundListener<AddressItemModel_, AddressItem> listener);

    /**
     * Receives the visible percentages and pixel sizes as the row scrolls.
     */
    AddressItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AddressItemModel_, AddressItem> listener);

    AddressItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AddressItemModel_, AddressItem> listener);

    AddressItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Required: AddressItemModel_ throws on add if this was never called, and rejects null.
     */
    AddressItemModelBuilder data(AddressBean data);

    /**
     * Model-aware form: the handler also receives the model and view that were clicked.
     */
    AddressItemModelBuilder clickListener(OnModelClickListener<AddressItemModel_, AddressItem> clickListener);

    AddressItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Handler for the row's edit action, in the same two forms as the row click.
     */
    AddressItemModelBuilder editClickListener(OnModelClickListener<AddressItemModel_, AddressItem> editClickListener);

    AddressItemModelBuilder editClickListener(View.OnClickListener editClickListener);

}
