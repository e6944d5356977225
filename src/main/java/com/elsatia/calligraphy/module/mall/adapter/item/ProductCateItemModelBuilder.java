/*
 * Declares the chainable setters used to configure a ProductCateItemModel_: its ProductCateBean
 * data, a click listener, an id, lifecycle and visibility listeners, and a span-size override.
 * Every method returns the builder, so calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean;

public interface ProductCateItemModelBuilder {
    ProductCateItemModelBuilder clickListener(View.OnClickListener onClickListener);

    /**
     * This overload passes the model and view along with the click, unlike the plain
     * View.OnClickListener form above.
     */
    ProductCateItemModelBuilder clickListener(OnModelClickListener<ProductCateItemModel_, ProductCateItem> onModelClickListener);

    ProductCateItemModelBuilder data(ProductCateBean productCateBean);

    /**
     * The id overloads offer different ways to form the model's id, from numbers, keys or a mix of
     * both.
     */
    ProductCateItemModelBuilder id(long id);

    ProductCateItemModelBuilder id(long id1, long id2);

    ProductCateItemModelBuilder id(CharSequence key);

    ProductCateItemModelBuilder id(CharSequence key, long id);

    ProductCateItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ProductCateItemModelBuilder id(Number... ids);

    ProductCateItemModelBuilder onBind(OnModelBoundListener<ProductCateItemModel_, ProductCateItem> onModelBoundListener);

    ProductCateItemModelBuilder onUnbind(OnModelUnboundListener<ProductCateItemModel_, ProductCateItem> onModelUnboundListener);

    ProductCateItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductCateItemModel_, ProductCateItem> onModelVisibilityChangedListener);

    ProductCateItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductCateItemModel_, ProductCateItem> onModelVisibilityStateChangedListener);

    ProductCateItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
