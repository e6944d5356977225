package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

/**
 * Epoxy model builder for ChangeImitateItem
 */
public interface ChangeImitateItemModelBuilder {
    /**
     * data param
     *
     * @param data data
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder data(ImitateVideoBean data);

    /**
     * add clickListener
     *  @param clickListener clickListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder clickListener(
            OnModelClickListener<ChangeImitateItemModel_, ChangeImitateItem> clickListener);

    /**
     * add clickListener
     *  @param clickListener clickListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * id
     * @param key key
     * @param identifierOne id
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(CharSequence key, long identifierOne);

    /**
     * id
     * @param key key
     * @param otherKeys other keys
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * id
     * @param identifierOne id
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(long identifierOne);

    /**
     * id
     * @param identifierOne id
     * @param identifierTwo id
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(long identifierOne, long identifierTwo);

    /**
     * id
     * @param identifierOne id
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(CharSequence identifierOne);

    /**
     * id
     * @param identifiers ids
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder id(Number... identifiers);

    /**
     * onUnbind
     * @param onModelUnboundListener onModelUnboundListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder onUnbind(OnModelUnboundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelUnboundListener);

    /**
     * onBind
     * @param onModelBoundListener onModelBoundListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder onBind(OnModelBoundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelBoundListener);

    /**
     * onVisibilityStateChanged
     * @param onModelVisibilityStateChangedListener onModelVisibilityStateChangedListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityStateChangedListener);

    /**
     * onVisibilityChanged
     * @param onModelVisibilityChangedListener onModelVisibilityChangedListener
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityChangedListener);

    /**
     * spanSizeOverride
     * @param spanSizeOverrideCallback spanSizeOverrideCallback
     * @return ChangeImitateItemModelBuilder
     */
    ChangeImitateItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
