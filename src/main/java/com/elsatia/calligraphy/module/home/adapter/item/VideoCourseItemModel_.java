/*
 * Epoxy model that creates a VideoCourseItem view in code and pushes a VideoBean, a highlight
 * CharSequence and a click listener into it. Each setter records in a bit set which attributes
 * were supplied and calls onMutation so the base class can catch changes made after the model was
 * added. addTo rejects the model unless data and highLight were both set. A bind sets every value,
 * while a bind given the previously bound model pushes only the values that differ, and unbind
 * clears the click listener. equals and hashCode compare data and highLight by value but listeners
 * only by presence, and these drive Epoxy's diffing.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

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
import com.elsatia.calligraphy.module.home.model.bean.VideoBean;

import java.util.BitSet;

@SuppressWarnings("unused")
public class VideoCourseItemModel_ extends EpoxyModel<VideoCourseItem> implements GeneratedModel<VideoCourseItem>, VideoCourseItemModelBuilder {
    private OnModelBoundListener<VideoCourseItemModel_, VideoCourseItem> onModelBoundListener;
    private OnModelUnboundListener<VideoCourseItemModel_, VideoCourseItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<VideoCourseItemModel_, VideoCourseItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<VideoCourseItemModel_, VideoCourseItem> onModelVisibilityChangedListener;
    /**
     * Bit 0 marks data, bit 1 highLight and bit 2 clickListener. addTo checks only bits 0 and 1,
     * so the click listener may be left unset.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private VideoBean data;
    private CharSequence highLight;
    private View.OnClickListener clickListener = null;

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the base registration and debug validation. highLight is checked before data,
        // so a model missing both reports the highLight message.
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setHighLight");
        } else if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    protected VideoCourseItem buildView(ViewGroup parent) {
        VideoCourseItem v = new VideoCourseItem(parent.getContext());
        // The item spans the parent's full width and takes its height from its content; margin
        // params let a parent apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void handlePreBind(final EpoxyViewHolder holder, final VideoCourseItem object, final int position) {
        // Throws when the model's state no longer matches what the base class recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bind(VideoCourseItem object) {
        super.bind(object);
        // A full bind pushes all three fields with no checks, including a null click listener.
        object.setHighLight(this.highLight);
        object.setClickListener(this.clickListener);
        object.setData(this.data);
    }

    /**
     * Partial bind. When the old model has another class, it falls back to a full bind. Otherwise
     * only changed fields are pushed: for example, if both models hold highLight "ab" but their
     * data differ, only setData runs.
     */
    public void bind(VideoCourseItem object, EpoxyModel model) {
        if (!(model instanceof VideoCourseItemModel_)) {
            this.bind(object);
        } else {
            VideoCourseItemModel_ that = (VideoCourseItemModel_)model;
            super.bind(object);
            // Null-safe comparison. A null on one side and a value on the other counts as a
            // change; two nulls do not.
            if (this.highLight != null ? !this.highLight.equals(that.highLight) : that.highLight != null) {
                object.setHighLight(this.highLight);
            }

            // Listeners are compared only by whether they are null. A swap between two different
            // non-null listeners leaves the view's current listener in place.
            boolean thisClickIsNull = this.clickListener == null;
            boolean thatClickIsNull = that.clickListener == null;
            if (thisClickIsNull != thatClickIsNull) {
                object.setClickListener(this.clickListener);
            }

            if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
                object.setData(this.data);
            }
        }

    }

    public void handlePostBind(final VideoCourseItem object, final int position) {
        // The bound listener runs before the validation below, so any model change made inside it
        // makes that validation throw.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public VideoCourseItemModel_ onBind(OnModelBoundListener<VideoCourseItemModel_, VideoCourseItem> listener) {
        // Every listener setter calls onMutation first, so the base class can refuse the change if
        // the model is already added; on refusal the field keeps its old value.
        this.onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    public void unbind(VideoCourseItem object) {
        super.unbind(object);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, object);
        }

        // Runs after the unbound listener, so a recycled view holds no reference to this model's
        // click listener.
        object.setClickListener((View.OnClickListener)null);
    }

    public VideoCourseItemModel_ onUnbind(OnModelUnboundListener<VideoCourseItemModel_, VideoCourseItem> listener) {
        this.onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, VideoCourseItem object) {
        if (this.onModelVisibilityStateChangedListener != null) {
            // The registered listener is told before the base class handles the new state; the
            // order is the same for onVisibilityChanged below.
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public VideoCourseItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoCourseItemModel_, VideoCourseItem> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VideoCourseItem object) {
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public VideoCourseItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<VideoCourseItemModel_, VideoCourseItem> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    public VideoCourseItemModel_ data(VideoBean data) {
        // Null is rejected with no state change, so bit 0 is only ever set together with a
        // non-null value.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        } else {
            this.assignedAttributes.set(0);
            this.onMutation();
            this.data = data;
            return this;
        }
    }

    public VideoBean data() {
        return this.data;
    }

    /**
     * Same contract as data: null throws, and otherwise bit 1 is set and the value stored.
     */
    public VideoCourseItemModel_ highLight(CharSequence highLight) {
        if (highLight == null) {
            throw new IllegalArgumentException("highLight cannot be null");
        } else {
            this.assignedAttributes.set(1);
            this.onMutation();
            this.highLight = highLight;
            return this;
        }
    }

    public CharSequence highLight() {
        return this.highLight;
    }

    /**
     * Wraps the model-aware handler so that on click it receives this model and its view. Passing
     * null clears the listener but still sets bit 2.
     */
    public VideoCourseItemModel_ clickListener(OnModelClickListener<VideoCourseItemModel_, VideoCourseItem> handler) {
        this.assignedAttributes.set(2);
        this.onMutation();
        if (handler == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(handler);
        }

        return this;
    }

    /**
     * Stores the plain listener as given; null is allowed here too.
     */
    public VideoCourseItemModel_ clickListener(View.OnClickListener clickListener) {
        this.assignedAttributes.set(2);
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return this.clickListener;
    }

    /**
     * The id overloads only forward to the base class and return this, so calls can be chained.
     */
    public VideoCourseItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    public VideoCourseItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public VideoCourseItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public VideoCourseItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoCourseItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public VideoCourseItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is built in buildView rather than inflated, so any layout resource is refused.
     */
    public VideoCourseItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Forwards to the base class and returns this so the call can sit in a builder chain, like
     * show and hide below.
     */
    public VideoCourseItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public VideoCourseItemModel_ show() {
        super.show();
        return this;
    }

    public VideoCourseItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public VideoCourseItemModel_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every listener, value and bit, so after a reset addTo fails until data and highLight
     * are set again.
     */
    public VideoCourseItemModel_ reset() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.assignedAttributes.clear();
        this.data = null;
        this.highLight = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    /**
     * The base-class check runs first; after it, listener fields must match in presence only and
     * data and highLight by their own equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof VideoCourseItemModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            VideoCourseItemModel_ that = (VideoCourseItemModel_)o;
            if (this.onModelBoundListener == null != (that.onModelBoundListener == null)) {
                return false;
            } else if (this.onModelUnboundListener == null != (that.onModelUnboundListener == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener == null != (that.onModelVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.onModelVisibilityChangedListener == null != (that.onModelVisibilityChangedListener == null)) {
                return false;
            } else {
                if (this.data != null) {
                    if (!this.data.equals(that.data)) {
                        return false;
                    }
                } else if (that.data != null) {
                    return false;
                }

                if (this.highLight != null) {
                    if (!this.highLight.equals(that.highLight)) {
                        return false;
                    }
                } else if (that.highLight != null) {
                    return false;
                }

                // The last step compares clickListener by presence only, as the partial bind does.
                boolean thisClickIsNull = this.clickListener == null;
                boolean thatClickIsNull = that.clickListener == null;
                return thisClickIsNull == thatClickIsNull;
            }
        }
    }

    public int hashCode() {
        // Mirrors equals. Each listener adds 0 or 1 and the value fields add their own hash. For
        // example, a model whose only listener is the click listener, with null data and
        // highLight, ends with 31*(31*(...)+0)+0 then +1 for the click listener.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.highLight != null ? this.highLight.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // The base class's text is appended after the closing brace.
        return "VideoCourseItemModel_{data_VideoBean=" + this.data + ", highLight_CharSequence=" + this.highLight + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row in a grid, whatever the span count or position.
        return totalSpanCount;
    }

    protected int getViewType() {
        // Returns 0 rather than a layout id, because getDefaultLayout always throws for this
        // model.
        return 0;
    }
}
