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
 * A builder interface to generate {@link ConfirmAddressItemModel_} instances.
 */
public interface ConfirmAddressItemModelBuilder {

    /**
     * @param id The id for this model.
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(long id);

    /**
     * @param id1 First part of the id for this model.
     * @param id2 Second part of the id for this model.
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(long id1, long id2);

    /**
     * @param id Model id
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(CharSequence id);

    /**
     * @param id Model id to use
     * @param ids Further ids combined with id to create the model id
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(CharSequence id, CharSequence... ids);

    /**
     * @param id Will be combined with idSuffix to create the model id.
     * @param idSuffix Will be combined with id to create the model id.
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(CharSequence id, long idSuffix);

    /**
     * @param ids The ids to use to create the model id.
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder id(Number... ids);

    /**
     * @param spanSizeCallback a callback that determines how many spans in the grid this model
     *                         takes up.
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * @param data The address data
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder data(AddressBean data);

    /**
     * @param clickListener Click listener for the view
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * @param clickListener Click listener for the view that also receives the model
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder clickListener(OnModelClickListener<ConfirmAddressItemModel_, ConfirmAddressItem> clickListener);

    /**
     * @param onModelBoundListener Model bound listener callback
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder onBind(OnModelBoundListener<ConfirmAddressItemModel_, ConfirmAddressItem> onModelBoundListener);

    /**
     * @param onModelUnboundListener Model unbound listener callback
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder onUnbind(OnModelUnboundListener<ConfirmAddressItemModel_, ConfirmAddressItem> onModelUnboundListener);

    /**
     * @param onModelVisibilityStateChangedListener Model visibility state changed listener callback
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConfirmAddressItemModel_, ConfirmAddressItem> onModelVisibilityStateChangedListener);

    /**
     * @param onModelVisibilityChangedListener Model visibility changed listener callback
     * @return This builder to allow method chaining
     */
    ConfirmAddressItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ConfirmAddressItemModel_, ConfirmAddressItem> onModelVisibilityChangedListener);
}
