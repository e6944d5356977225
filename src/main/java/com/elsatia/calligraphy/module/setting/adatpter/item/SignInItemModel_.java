/*
 * Describes one full-width SignInItem row in an Epoxy list. A controller sets the required
 * SignInInfoBean and an optional click listener through the chained setters, then adds the model,
 * and addTo rejects it if no bean was set. Binding hands the listener and bean to the view, while
 * rebinding over an earlier SignInItemModel_ pushes only what differs. Each setter calls
 * onMutation so that changes made after adding can be caught. equals and hashCode compare the bean
 * by value but compare listeners only by whether they are set.
 */
package com.elsatia.calligraphy.module.setting.adatpter.item;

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
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean;

import java.util.BitSet;

/**
 * Model for {@link SignInItem}.
 */
@SuppressWarnings({ "rawtypes",  "NullableProblems"})
public class SignInItemModel_ extends EpoxyModel<SignInItem> implements GeneratedModel<SignInItem>, SignInItemModelBuilder {
    // These are optional lifecycle callbacks, set by onBind, onUnbind, onVisibilityStateChanged
    // and onVisibilityChanged. equals and hashCode look only at whether each one is null.
    private OnModelBoundListener<SignInItemModel_, SignInItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SignInItemModel_, SignInItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SignInItemModel_, SignInItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SignInItemModel_, SignInItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    // Bit 0 records that data was set, and bit 1 that a click listener was set, even to null.
    // addTo requires bit 0, and reset clears both bits.
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private SignInInfoBean data_SignInInfoBean;
    private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Because data() rejects null, bit 0 being set means the bean is non-null here. A model
        // added without data, or added after reset, fails with IllegalStateException once the base
        // addTo and the debug checks have run.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected SignInItem buildView(ViewGroup parent) {
        // The view is built in code from the parent's context rather than inflated, filling the
        // parent's width and wrapping its height. That is why layout() and getDefaultLayout()
        // throw.
        SignInItem view = new SignInItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, SignInItem object, int position) {
        // This fails if the model changed after it was added, which any setter call would cause
        // through onMutation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SignInItem object) {
        super.bind(object);
        // A full bind always pushes both values, even a null listener.
        object.setClickListener(clickListener_OnClickListener);

        object.setData(data_SignInInfoBean);
    }

    @Override
    public void bind(SignInItem object, EpoxyModel previousModel) {
        // Without a previous SignInItemModel_ to compare against, this falls back to the full
        // bind.
        if (!(previousModel instanceof SignInItemModel_)) {
            bind(object);
            return;
        }
        SignInItemModel_ that = (SignInItemModel_) previousModel;
        super.bind(object);
        // The listener is set again only when one model has a listener and the other does not, the
        // same presence test that equals uses. With two different non-null listeners, the view
        // keeps the one it already holds.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // Beans are compared with equals, so setData runs only when the beans differ by value or
        // exactly one side is null. An equal bean built from fresh data leaves the view untouched.
        if (this.data_SignInInfoBean != null ? !this.data_SignInInfoBean.equals(that.data_SignInInfoBean) : that.data_SignInInfoBean != null) {
            object.setData(data_SignInInfoBean);
        }
    }

    @Override
    public void handlePostBind(SignInItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a listener that changes this model during
        // binding trips it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SignInItemModel_ onBind(OnModelBoundListener<SignInItemModel_, SignInItem> listener) {
        // onMutation lets Epoxy catch changes made after the model was added. Each listener and
        // attribute setter in this class calls it before storing its value.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SignInItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The view's listener is cleared after the unbound callback, so a recycled SignInItem
        // keeps no click handler from this row.
        object.setClickListener((View.OnClickListener) null);

    }

    @Override
    public SignInItemModel_ onUnbind(OnModelUnboundListener<SignInItemModel_, SignInItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SignInItem object) {
        // The registered callback hears the new state before the base class handles it.
        // onVisibilityChanged below follows the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SignInItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SignInItemModel_, SignInItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SignInItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SignInItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SignInItemModel_, SignInItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SignInItemModel_ data(SignInInfoBean data) {
        // Null is refused before any state changes, leaving the bit and the old bean as they were.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_SignInInfoBean = data;
        return this;
    }

    public SignInInfoBean data() {
        return data_SignInInfoBean;
    }

    @Override
    public SignInItemModel_ clickListener(OnModelClickListener<SignInItemModel_, SignInItem> clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        // A model-aware listener is wrapped into a View.OnClickListener, so the view gets the same
        // type from either overload. Passing null clears the listener.
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public SignInItemModel_ clickListener(View.OnClickListener clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public SignInItemModel_ id(long id) {
        // The id overloads only narrow the return type for chaining, and the id itself is kept by
        // the base model.
        super.id(id);
        return this;
    }

    @Override
    public SignInItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SignInItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SignInItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SignInItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SignInItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SignInItemModel_ layout(int layout) {
        // Views come from buildView, so a layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SignInItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SignInItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SignInItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SignInItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed type of 0 is returned because this model has no layout resource to derive one
        // from.
        return 0;
    }

    @Override
    public SignInItemModel_ reset() {
        // This returns the model to its unset state, bits included, so addTo fails again until
        // data() is called.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.data_SignInInfoBean = null;
        this.clickListener_OnClickListener = (View.OnClickListener) null;

        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Equality decides whether Epoxy sees the row as changed. Base state and the bean are
        // compared by value, and the five listeners only by whether each is set.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SignInItemModel_ that = (SignInItemModel_) o;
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
        if (this.data_SignInInfoBean != null ? !this.data_SignInInfoBean.equals(that.data_SignInInfoBean) : that.data_SignInInfoBean != null) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This mirrors equals so that equal models hash alike: each listener contributes 1 if set
        // and 0 if not, never its own hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data_SignInInfoBean != null ? data_SignInInfoBean.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignInItemModel_{" +
            "data_SignInInfoBean=" + data_SignInInfoBean +
            ", clickListener_OnClickListener=" + clickListener_OnClickListener +
            "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span, so in a grid of 3 spans it gets all 3.
        return totalSpanCount;
    }
}
