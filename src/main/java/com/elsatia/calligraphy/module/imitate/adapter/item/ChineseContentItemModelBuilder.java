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
 * Epoxy model builder for ChineseContentItem
 */
public interface ChineseContentItemModelBuilder {
    /**
     * data param
     *
     * @param data data
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder data(ImitateVideoBean data);

    /**
     * add clickListener
     * @param clickListener clickListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder clickListener(
            OnModelClickListener<ChineseContentItemModel_, ChineseContentItem> clickListener);

    /**
     * add clickListener
     *  @param clickListener clickListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * id
     * @param key key
     * @param identifierOne id
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(CharSequence key, long identifierOne);

    /**
     * id
     * @param key key
     * @param otherKeys other keys
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * id
     * @param identifierOne id
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(long identifierOne);

    /**
     * id
     * @param identifierOne id
     * @param identifierTwo id
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(long identifierOne, long identifierTwo);

    /**
     * id
     * @param identifierOne id
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(CharSequence identifierOne);

    /**
     * id
     * @param identifiers ids
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder id(Number... identifiers);

    /**
     * onUnbind
     * @param onModelUnboundListener onModelUnboundListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder onUnbind(OnModelUnboundListener<ChineseContentItemModel_, ChineseContentItem> onModelUnboundListener);

    /**
     * onBind
     * @param onModelBoundListener onModelBoundListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder onBind(OnModelBoundListener<ChineseContentItemModel_, ChineseContentItem> onModelBoundListener);

    /**
     * onVisibilityStateChanged
     * @param onModelVisibilityStateChangedListener onModelVisibilityStateChangedListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChineseContentItemModel_, ChineseContentItem> onModelVisibilityStateChangedListener);

    /**
     * onVisibilityChanged
     * @param onModelVisibilityChangedListener onModelVisibilityChangedListener
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChineseContentItemModel_, ChineseContentItem> onModelVisibilityChangedListener);

    /**
     * spanSizeOverride
     * @param spanSizeOverrideCallback spanSizeOverrideCallback
     * @return ChineseContentItemModelBuilder
     */
    ChineseContentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
