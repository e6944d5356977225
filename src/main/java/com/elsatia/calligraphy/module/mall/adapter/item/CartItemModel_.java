/*
 * Describes one shopping-cart row for an Epoxy RecyclerView list, backed by a CartItem view that
 * is built in code. Chained setters record a CartItemBean and three click handlers (check, minus,
 * plus). addTo insists that the data was set. bind copies the stored values onto the view, and
 * unbind removes the click handlers again. When Epoxy gives a previous model, the two-argument
 * bind only re-applies values that differ from it. equals and hashCode use the same comparison, so
 * Epoxy's diffing and the partial bind agree on what counts as a change.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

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
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean;

import java.util.BitSet;

public class CartItemModel_ extends EpoxyModel<CartItem>
        implements GeneratedModel<CartItem>, CartItemModelBuilder {
    /**
     * One bit per attribute: 0 for data, 1 for checkClickListener, 2 for minusClickListener and 3
     * for plusClickListener; only bit 0 is checked, in addTo, and reset clears all of them.
     */
    private final BitSet assignedAttributes = new BitSet(4);
    /**
     * Lifecycle callbacks passed through to callers; equals and hashCode look only at whether each
     * one is null.
     */
    private OnModelBoundListener<CartItemModel_, CartItem> onModelBoundListener;
    private OnModelUnboundListener<CartItemModel_, CartItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CartItemModel_, CartItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CartItemModel_, CartItem> onModelVisibilityChangedListener;
    /**
     * Required row content; the data setter rejects null, so this is null only before the first
     * data call or after reset.
     */
    private CartItemBean data;
    /**
     * Handlers for the row's three controls; they are pushed onto the view in bind and cleared
     * from it in unbind.
     */
    private android.view.View.OnClickListener checkClickListener = null;
    private android.view.View.OnClickListener minusClickListener = null;
    private android.view.View.OnClickListener plusClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first, then the data check runs, so a model without data
        // still throws IllegalStateException rather than being shown empty.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected CartItem buildView(ViewGroup parent) {
        // The view is created directly from the parent's context with full parent width and
        // content height, since this model has no layout resource.
        CartItem v = new CartItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CartItem object, final int position) {
        // Fails if any setter ran after the model was added to the controller, because that change
        // would not have been part of Epoxy's diff.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CartItem object) {
        // A full bind pushes all four values, including null listeners, so a recycled view never
        // keeps a handler from an earlier row.
        super.bind(object);
        object.setPlusClickListener(plusClickListener);
        object.setData(data);
        object.setCheckClickListener(checkClickListener);
        object.setMinusClickListener(minusClickListener);
    }

    @Override
    public void bind(CartItem object, EpoxyModel previousModel) {
        // With no CartItemModel_ to compare against, nothing can be skipped, so it falls back to
        // the full bind.
        if (!(previousModel instanceof CartItemModel_)) {
            bind(object);
            return;
        }
        CartItemModel_ that = (CartItemModel_) previousModel;
        super.bind(object);
        // Listeners are compared only on whether they are null. If the previous model had a plus
        // listener and this one has none, the check is true and setPlusClickListener(null) runs;
        // two different non-null listeners count as unchanged.
        if ((plusClickListener == null) != (that.plusClickListener == null)) {
            object.setPlusClickListener(plusClickListener);
        }
        // Data is compared with CartItemBean.equals, so setData runs only when the content differs
        // or one side is null.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
        if ((checkClickListener == null) != (that.checkClickListener == null)) {
            object.setCheckClickListener(checkClickListener);
        }
        if ((minusClickListener == null) != (that.minusClickListener == null)) {
            object.setMinusClickListener(minusClickListener);
        }
    }

    @Override
    public void handlePostBind(final CartItem object, int position) {
        // The bound callback runs after the view has been filled, then the state check repeats to
        // catch setter calls made inside bind or the callback.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CartItemModel_ onBind(OnModelBoundListener<CartItemModel_, CartItem> listener) {
        // onMutation comes before every field change so Epoxy can tell that the model was modified
        // after it was added.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(CartItem object) {
        // Only the three click listeners are cleared from the view; its data stays until the next
        // bind replaces it.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setCheckClickListener(null);
        object.setMinusClickListener(null);
        object.setPlusClickListener(null);
    }

    @Override
    public CartItemModel_ onUnbind(OnModelUnboundListener<CartItemModel_, CartItem> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CartItem object) {
        // The caller's callback sees the new state before the superclass handles it.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CartItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CartItemModel_, CartItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CartItem object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CartItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CartItemModel_, CartItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public CartItemModel_ data(CartItemBean data) {
        // Null data is refused here, so the required data bit never stands for a null value.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // The attribute is marked set and onMutation runs before the field is written, so a
        // rejected mutation leaves the field unchanged.
        this.assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public CartItemBean data() {
        return data;
    }

    @Override
    public CartItemModel_ checkClickListener(OnModelClickListener<CartItemModel_, CartItem> listener) {
        this.assignedAttributes.set(1);
        onMutation();
        // A model-aware listener is wrapped in a new View.OnClickListener each call, while null
        // clears the field; in both cases the attribute bit is set.
        if (listener == null) {
            this.checkClickListener = null;
        } else {
            this.checkClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public CartItemModel_ checkClickListener(android.view.View.OnClickListener listener) {
        // A plain view listener is stored as given, and null is accepted.
        this.assignedAttributes.set(1);
        onMutation();
        this.checkClickListener = listener;
        return this;
    }

    public android.view.View.OnClickListener checkClickListener() {
        return checkClickListener;
    }

    @Override
    public CartItemModel_ minusClickListener(OnModelClickListener<CartItemModel_, CartItem> listener) {
        this.assignedAttributes.set(2);
        onMutation();
        if (listener == null) {
            this.minusClickListener = null;
        } else {
            this.minusClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public CartItemModel_ minusClickListener(android.view.View.OnClickListener listener) {
        this.assignedAttributes.set(2);
        onMutation();
        this.minusClickListener = listener;
        return this;
    }

    public android.view.View.OnClickListener minusClickListener() {
        return minusClickListener;
    }

    @Override
    public CartItemModel_ plusClickListener(OnModelClickListener<CartItemModel_, CartItem> listener) {
        this.assignedAttributes.set(3);
        onMutation();
        if (listener == null) {
            this.plusClickListener = null;
        } else {
            this.plusClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public CartItemModel_ plusClickListener(android.view.View.OnClickListener listener) {
        this.assignedAttributes.set(3);
        onMutation();
        this.plusClickListener = listener;
        return this;
    }

    public android.view.View.OnClickListener plusClickListener() {
        return plusClickListener;
    }

    @Override
    public CartItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CartItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CartItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CartItemModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CartItemModel_ id(CharSequence id, CharSequence... ids) {
        super.id(id, ids);
        return this;
    }

    @Override
    public CartItemModel_ id(CharSequence id, long suffix) {
        super.id(id, suffix);
        return this;
    }

    @Override
    public CartItemModel_ layout(int layoutRes) {
        // This model builds its view in code, so it does not allow a layout resource to be set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CartItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CartItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CartItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CartItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each cart row take the full width of a grid.
        return totalSpanCount;
    }

    @Override
    protected int getDefaultLayout() {
        // Same rule as layout(int): there is no default layout resource to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns the same view type for every instance of this model.
        return 0;
    }

    @Override
    public CartItemModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        // All listeners, data and attribute bits are cleared before the superclass reset, so the
        // model can be filled again from scratch and addTo will again require data.
        assignedAttributes.clear();
        data = null;
        checkClickListener = null;
        minusClickListener = null;
        plusClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CartItemModel_)) return false;
        // The superclass comparison runs first, so two models that differ in the state it compares
        // are unequal before any field here is looked at.
        if (!super.equals(o)) return false;
        CartItemModel_ that = (CartItemModel_) o;
        // As in the diffing bind, listeners only need to match on null-ness, so a fresh wrapper
        // created on every rebuild does not make the models unequal.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((checkClickListener == null) != (that.checkClickListener == null)) {
            return false;
        }
        if ((minusClickListener == null) != (that.minusClickListener == null)) {
            return false;
        }
        if ((plusClickListener == null) != (that.plusClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 to mirror the null-ness check in equals. With all listeners
        // null and no data, every step is result = 31 * result + 0, so equal models always get
        // equal hashes.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (checkClickListener != null ? 1 : 0);
        result = 31 * result + (minusClickListener != null ? 1 : 0);
        result = 31 * result + (plusClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data and the three click listeners; the lifecycle callbacks are left out.
        return "CartItemModel_{" +
                "data_CartItemBean=" + data +
                ", checkClickListener_OnClickListener=" + checkClickListener +
                ", minusClickListener_OnClickListener=" + minusClickListener +
                ", plusClickListener_OnClickListener=" + plusClickListener +
                "}" + super.toString();
    }
}
