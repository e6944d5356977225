/*
 * Declares the chainable setters used to configure a category item model; each returns the
 * builder, so calls can be chained. The setters cover ids, bind, unbind and visibility callbacks,
 * span size, a single CateBean as data, and a click listener.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.CateBean;

/**
 * This interface is generated, do not modify.
 */
public interface HomeCateItemModelBuilder {

    /**
     * The id overloads key the model by a number, a pair of numbers, text, text with a number,
     * several texts or several numbers.
     */
    HomeCateItemModelBuilder id(long id);

    HomeCateItemModelBuilder id(long id1, long id2);

    HomeCateItemModelBuilder id(CharSequence key);

    HomeCateItemModelBuilder id(CharSequence key, long id);

    HomeCateItemModelBuilder id(CharSequence key1, CharSequence... key2s);

    HomeCateItemModelBuilder id(Number... ids);

    HomeCateItemModelBuilder onBind(OnModelBoundListener<HomeCateItemModel_, HomeCateItem> listener);

    HomeCateItemModelBuilder onUnbind(OnModelUnboundListener<HomeCateItemModel_, HomeCateItem> listener);

    HomeCateItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HomeCateItemModel_, HomeCateItem> listener);

    HomeCateItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HomeCateItemModel_, HomeCateItem> listener);

    HomeCateItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes one CateBean, unlike the banner model, which takes a list of beans.
     */
    HomeCateItemModelBuilder data(CateBean data);

    /**
     * Two overloads let callers pass either a listener that receives the model and view or a plain
     * View.OnClickListener.
     */
    HomeCateItemModelBuilder clickListener(OnModelClickListener<HomeCateItemModel_, HomeCateItem> clickListener);

    HomeCateItemModelBuilder clickListener(View.OnClickListener clickListener);

}
