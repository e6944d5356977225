/*
 * Builds and binds a full-width PayOrderBtnItem view, created in code rather than from a layout,
 * inside an Epoxy list. Callers set a required PayInfoBean and an optional click listener through
 * chained setters, then call addTo, which rejects the model if data was never set. On bind, the
 * stored values are pushed onto the view, and a rebind against a previous model of this type
 * pushes only the values that differ. Each setter calls onMutation, so Epoxy can report a model
 * changed after being added. equals and hashCode compare data by value but listeners only by
 * whether they are null, and these two methods drive Epoxy's diffing.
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
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean;

import java.util.BitSet;

public class PayOrderBtnItemModel_ extends EpoxyModel<PayOrderBtnItem> implements GeneratedModel<PayOrderBtnItem>, PayOrderBtnItemModelBuilder {
    private PayInfoBean data_PayInfoBean;
    private OnModelBoundListener<PayOrderBtnItemModel_, PayOrderBtnItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PayOrderBtnItemModel_, PayOrderBtnItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that data was set and bit 1 that a click listener was set; reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private View.OnClickListener clickListener_OnClickListener = null;

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The data check runs after the model is already added, so a model missing data still
        // fails with IllegalStateException rather than being shown without a bean.
        addWithDebugValidation(controller);
        // data is a required attribute
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    protected PayOrderBtnItem buildView(ViewGroup parent) {
        PayOrderBtnItem v = new PayOrderBtnItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the parent's width and
        // takes its own height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    public void handlePreBind(EpoxyViewHolder holder, PayOrderBtnItem object, int position) {
        // This runs before bind and fails if any setter ran between addTo and now.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bind(PayOrderBtnItem object) {
        super.bind(object);
        // The listener is set before the data, matching the order used in the partial rebind
        // below.
        object.setClickListener(this.clickListener_OnClickListener);
        object.setData(this.data_PayInfoBean);
    }

    public void bind(PayOrderBtnItem object, EpoxyModel previousModel) {
        if (previousModel instanceof PayOrderBtnItemModel_) {
            PayOrderBtnItemModel_ that = (PayOrderBtnItemModel_) previousModel;
            super.bind(object);
            View.OnClickListener onClickListener = this.clickListener_OnClickListener;
            // Listeners are compared only by null-ness, so the view's listener is replaced only
            // when it changes between null and non-null. Two different non-null listeners count as
            // equal here.
            if ((onClickListener == null) != (that.clickListener_OnClickListener == null)) {
                object.setClickListener(onClickListener);
            }
            PayInfoBean payInfoBean = this.data_PayInfoBean;
            // A null-safe equals check resends the bean only when it differs from the previous
            // model's, so an equal bean causes no setData call.
            if (payInfoBean != null ? !payInfoBean.equals(that.data_PayInfoBean) : that.data_PayInfoBean != null) {
                object.setData(this.data_PayInfoBean);
            }
            return;
        }
        // A previous model of another type gives no basis for comparison, so every value is bound.
        bind(object);
    }

    public void handlePostBind(PayOrderBtnItem object, int position) {
        // The bound listener runs first, and the check after it fails if that listener or bind
        // changed the model.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public PayOrderBtnItemModel_ onBind(OnModelBoundListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void unbind(PayOrderBtnItem object) {
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The listener is cleared on unbind so a recycled view does not keep firing this model's
        // callback.
        object.setClickListener(null);
    }

    public PayOrderBtnItemModel_ onUnbind(OnModelUnboundListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, PayOrderBtnItem object) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The custom listener is notified before the base class handles the state change.
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public PayOrderBtnItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PayOrderBtnItem object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public PayOrderBtnItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public PayOrderBtnItemModel_ data(PayInfoBean data) {
        // A null bean is refused with IllegalArgumentException. Otherwise bit 0 is set, which is
        // what addTo checks.
        if (data != null) {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            onMutation();
            this.data_PayInfoBean = data;
            return this;
        }
        throw new IllegalArgumentException("data cannot be null");
    }

    public PayInfoBean data() {
        return this.data_PayInfoBean;
    }

    public PayOrderBtnItemModel_ clickListener(OnModelClickListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener) {
        // Bit 1 is marked even when listener is null, which clears the stored click listener.
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            // The model-aware listener is wrapped into a plain View.OnClickListener so both
            // overloads share one field and one bind path.
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    public PayOrderBtnItemModel_ clickListener(View.OnClickListener clickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    public PayOrderBtnItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    public PayOrderBtnItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public PayOrderBtnItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public PayOrderBtnItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public PayOrderBtnItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    public PayOrderBtnItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public PayOrderBtnItemModel_ layout(int layoutRes) {
        // Layout resources are refused because the view is always built in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public PayOrderBtnItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public PayOrderBtnItemModel_ show() {
        super.show();
        return this;
    }

    public PayOrderBtnItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public PayOrderBtnItemModel_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always takes the full row: with 4 spans per row, getSpanSize(4, position,
        // count) returns 4.
        return totalSpanCount;
    }

    public PayOrderBtnItemModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // After clearing, bit 0 is unset again, so addTo throws until data is set anew.
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.data_PayInfoBean = null;
        this.clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayOrderBtnItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PayOrderBtnItemModel_ that = (PayOrderBtnItemModel_) o;
        // Listeners count toward equality only by null-ness, matching the 1-or-0 terms in
        // hashCode, so equal models always hash alike.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        PayInfoBean payInfoBean = this.data_PayInfoBean;
        if (payInfoBean == null ? that.data_PayInfoBean != null : !payInfoBean.equals(that.data_PayInfoBean)) {
            return false;
        }
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int payInfoBean;
        // Each listener adds 1 if set and 0 if not, with a multiply by 31 before each term. With
        // all four unset, this gives super.hashCode() times 31 to the fifth power.
        int result = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.data_PayInfoBean != null) {
            payInfoBean = this.data_PayInfoBean.hashCode();
        } else {
            payInfoBean = 0;
        }
        return ((result + payInfoBean) * 31) + (this.clickListener_OnClickListener == null ? 0 : 1);
    }

    public String toString() {
        return "PayOrderBtnItemModel_{data_PayInfoBean=" + this.data_PayInfoBean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    protected int getViewType() {
        return 0;
    }
}
