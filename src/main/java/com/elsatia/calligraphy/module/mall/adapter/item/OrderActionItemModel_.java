/*
 * Describes one full-width order row for an Epoxy list: it creates the OrderActionItem view in
 * code, holds an OrderBean and five click listeners, and pushes them onto the view when bound.
 * Callers chain the setters, then add the model to a controller, which rejects it unless data was
 * set. Each setter calls onMutation so that changes made after adding are caught, and the pre-bind
 * and post-bind hooks check that state again. equals and hashCode compare data by value but
 * listeners only by whether they are null, and the two-argument bind uses the same rule to skip
 * fields that have not changed.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderBean;

import java.util.BitSet;

/**
 * Implements OrderActionItemModelBuilder, and every setter returns this concrete type so calls can
 * be chained.
 */
public class OrderActionItemModel_ extends EpoxyModel<OrderActionItem> implements GeneratedModel<OrderActionItem>, OrderActionItemModelBuilder {
    /**
     * Optional lifecycle callbacks. Each is set through its matching onBind, onUnbind,
     * onVisibilityStateChanged or onVisibilityChanged method and may stay null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<OrderActionItemModel_, OrderActionItem> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<OrderActionItemModel_, OrderActionItem> onModelUnboundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<OrderActionItemModel_, OrderActionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<OrderActionItemModel_, OrderActionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute setter: 0 data, 1 detail, 2 pay, 3 cancel, 4 drawback, 5 confirm. A
     * bit is set even when the value passed is null, so it records that the setter ran, not that a
     * value exists; only bit 0 is ever checked.
     */
    private final BitSet assignedAttributes = new BitSet(6);
    /**
     * Required. Once set it is never null, because data(OrderBean) rejects null.
     */
    private OrderBean data;
    /**
     * Each of the five click listeners may be null; the setters accept null and bind then passes
     * null to the view.
     */
    private View.OnClickListener detailClickListener;
    private View.OnClickListener payClickListener;
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener drawbackClickListener;
    private View.OnClickListener confirmClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added, so a model without data throws with the
        // controller already holding it; because data(null) throws, a set bit 0 also means data is
        // non-null.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected OrderActionItem buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, which is why layout and getDefaultLayout
        // throw.
        OrderActionItem v = new OrderActionItem(parent.getContext());
        // Fills the parent's width and sizes the height to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final OrderActionItem object,
                              final int position) {
        // Fails if a setter ran after the model was added, because the controller's diff would
        // then no longer match what is about to be shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    @Override
    public void bind(OrderActionItem object) {
        super.bind(object);
        // Pushes every field unconditionally, including null listeners, so a view reused from
        // another model keeps none of that model's values.
        object.setConfirmClickListener(confirmClickListener);
        object.setData(data);
        object.setDrawbackClickListener(drawbackClickListener);
        object.setDetailClickListener(detailClickListener);
        object.setPayClickListener(payClickListener);
        object.setCancelClickListener(cancelClickListener);
    }

    @Override
    public void bind(OrderActionItem object, EpoxyModel previousModel) {
        // A previous model of another class offers nothing to compare, so this falls back to a
        // full bind.
        if (!(previousModel instanceof OrderActionItemModel_)) {
            bind(object);
            return;
        }
        OrderActionItemModel_ that = (OrderActionItemModel_) previousModel;
        super.bind(object);
        // Listeners are compared only by nullness, matching equals. For example, an old pay
        // listener that was null and a new one that is set triggers a set, while two set listeners
        // trigger nothing and the view keeps its current one.
        if ((confirmClickListener == null) != (that.confirmClickListener == null)) {
            object.setConfirmClickListener(confirmClickListener);
        }
        // Data is compared null-safely with equals; when both are null or equal, the view keeps
        // its current data.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
        if ((drawbackClickListener == null) != (that.drawbackClickListener == null)) {
            object.setDrawbackClickListener(drawbackClickListener);
        }
        if ((detailClickListener == null) != (that.detailClickListener == null)) {
            object.setDetailClickListener(detailClickListener);
        }
        if ((payClickListener == null) != (that.payClickListener == null)) {
            object.setPayClickListener(payClickListener);
        }
        if ((cancelClickListener == null) != (that.cancelClickListener == null)) {
            object.setCancelClickListener(cancelClickListener);
        }
    }

    @Override
    public void handlePostBind(final OrderActionItem object, final int position) {
        // The bound callback runs before the check, so a callback that changes this model makes
        // the check below throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public OrderActionItemModel_ onBind(
            OnModelBoundListener<OrderActionItemModel_, OrderActionItem> listener) {
        // Every lifecycle and attribute setter calls onMutation first, so Epoxy can reject changes
        // to a model already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OrderActionItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the five click listeners so a recycled view cannot fire this model's callbacks;
        // data stays on the view until the next bind replaces it.
        object.setDetailClickListener((View.OnClickListener) null);
        object.setPayClickListener((View.OnClickListener) null);
        object.setCancelClickListener((View.OnClickListener) null);
        object.setDrawbackClickListener((View.OnClickListener) null);
        object.setConfirmClickListener((View.OnClickListener) null);
    }

    @Override
    public OrderActionItemModel_ onUnbind(
            OnModelUnboundListener<OrderActionItemModel_, OrderActionItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderActionItem object) {
        // The user callback runs before the base class handling, and onVisibilityChanged below
        // keeps the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OrderActionItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderActionItemModel_, OrderActionItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, OrderActionItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public OrderActionItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderActionItemModel_, OrderActionItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OrderActionItemModel_ data(OrderBean data) {
        // Rejecting null here is what lets addTo treat bit 0 as proof of non-null data.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public OrderBean data() {
        return data;
    }

    @Override
    public OrderActionItemModel_ detailClickListener(
            OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener) {
        assignedAttributes.set(1);
        onMutation();
        // Passing null clears the field, yet bit 1 is still set. A non-null model click listener
        // is adapted into a View.OnClickListener by WrappedEpoxyModelClickListener so the view can
        // store it.
        if (listener == null) {
            this.detailClickListener = null;
        } else {
            this.detailClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public OrderActionItemModel_ detailClickListener(View.OnClickListener detailClickListener) {
        assignedAttributes.set(1);
        onMutation();
        // Stores the listener as given, without wrapping.
        this.detailClickListener = detailClickListener;
        return this;
    }

    public View.OnClickListener detailClickListener() {
        return detailClickListener;
    }

    @Override
    public OrderActionItemModel_ payClickListener(
            OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener) {
        // Same pattern as detailClickListener with bit 2; cancel, drawback and confirm follow with
        // bits 3, 4 and 5.
        assignedAttributes.set(2);
        onMutation();
        if (listener == null) {
            this.payClickListener = null;
        } else {
            this.payClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public OrderActionItemModel_ payClickListener(View.OnClickListener payClickListener) {
        assignedAttributes.set(2);
        onMutation();
        this.payClickListener = payClickListener;
        return this;
    }

    public View.OnClickListener payClickListener() {
        return payClickListener;
    }

    @Override
    public OrderActionItemModel_ cancelClickListener(
            OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener) {
        assignedAttributes.set(3);
        onMutation();
        if (listener == null) {
            this.cancelClickListener = null;
        } else {
            this.cancelClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public OrderActionItemModel_ cancelClickListener(View.OnClickListener cancelClickListener) {
        assignedAttributes.set(3);
        onMutation();
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public View.OnClickListener cancelClickListener() {
        return cancelClickListener;
    }

    @Override
    public OrderActionItemModel_ drawbackClickListener(
            OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener) {
        assignedAttributes.set(4);
        onMutation();
        if (listener == null) {
            this.drawbackClickListener = null;
        } else {
            this.drawbackClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public OrderActionItemModel_ drawbackClickListener(View.OnClickListener drawbackClickListener) {
        assignedAttributes.set(4);
        onMutation();
        this.drawbackClickListener = drawbackClickListener;
        return this;
    }

    public View.OnClickListener drawbackClickListener() {
        return drawbackClickListener;
    }

    @Override
    public OrderActionItemModel_ confirmClickListener(
            OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener) {
        assignedAttributes.set(5);
        onMutation();
        if (listener == null) {
            this.confirmClickListener = null;
        } else {
            this.confirmClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public OrderActionItemModel_ confirmClickListener(View.OnClickListener confirmClickListener) {
        assignedAttributes.set(5);
        onMutation();
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    public View.OnClickListener confirmClickListener() {
        return confirmClickListener;
    }

    @Override
    public OrderActionItemModel_ id(long id) {
        // The id overloads only forward to EpoxyModel and narrow the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public OrderActionItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderActionItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderActionItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderActionItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public OrderActionItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OrderActionItemModel_ layout(int layoutRes) {
        // A layout id has no use because buildView creates the view, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public OrderActionItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public OrderActionItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OrderActionItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderActionItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public OrderActionItemModel_ reset() {
        // Returns the model to its just-constructed state by clearing all callbacks, fields and
        // assigned bits, so addTo throws again until data is set.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes.clear();
        data = null;
        detailClickListener = null;
        payClickListener = null;
        cancelClickListener = null;
        drawbackClickListener = null;
        confirmClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Drives Epoxy's diffing: two models are equal when their data is equal and each listener
        // is either null in both or set in both, whatever the listener instances are.
        if (this == o) return true;
        if (!(o instanceof OrderActionItemModel_)) return false;
        if (!super.equals(o)) return false;
        OrderActionItemModel_ that = (OrderActionItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((detailClickListener == null) != (that.detailClickListener == null)) {
            return false;
        }
        if ((payClickListener == null) != (that.payClickListener == null)) {
            return false;
        }
        if ((cancelClickListener == null) != (that.cancelClickListener == null)) {
            return false;
        }
        if ((drawbackClickListener == null) != (that.drawbackClickListener == null)) {
            return false;
        }
        if ((confirmClickListener == null) != (that.confirmClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 and data adds its own hash. Example: with base
        // hash h, no lifecycle callbacks, data hash d and all five click listeners set, the result
        // is (h*31^5 + d)*31^5 + 954305, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (detailClickListener != null ? 1 : 0);
        result = 31 * result + (payClickListener != null ? 1 : 0);
        result = 31 * result + (cancelClickListener != null ? 1 : 0);
        result = 31 * result + (drawbackClickListener != null ? 1 : 0);
        result = 31 * result + (confirmClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints data and the five click listeners, then the base description; the four lifecycle
        // callbacks are left out.
        return "OrderActionItemModel_{" +
                "data_OrderBean=" + data +
                ", detailClickListener_OnClickListener=" + detailClickListener +
                ", payClickListener_OnClickListener=" + payClickListener +
                ", cancelClickListener_OnClickListener=" + cancelClickListener +
                ", drawbackClickListener_OnClickListener=" + drawbackClickListener +
                ", confirmClickListener_OnClickListener=" + confirmClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row, so in a grid of 3 spans this returns 3 and each order takes
        // its own row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 because there is no layout resource to serve as the view type.
        return 0;
    }
}
