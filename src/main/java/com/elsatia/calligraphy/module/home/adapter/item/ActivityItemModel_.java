/*
 * Describes one full-width row that shows an ActivityBean in an ActivityItem view built in code,
 * for use inside an Epoxy controller. Callers chain setters, where data is required and the rest
 * are optional, and each setter calls onMutation before it stores its value. addTo then registers
 * the model and rejects it if data was never set. At bind time the stored click listener and data
 * are pushed into the view, and when the model is diffed against a previous model of the same
 * class, only the changed values are pushed. Listener fields are compared only by whether they are
 * null, so equals and hashCode do not change when a new listener instance is set.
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
import com.elsatia.calligraphy.module.home.model.bean.ActivityBean;

import java.util.BitSet;

public class ActivityItemModel_ extends EpoxyModel<ActivityItem> implements GeneratedModel<ActivityItem>, ActivityItemModelBuilder {

    private OnModelBoundListener<ActivityItemModel_, ActivityItem> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ActivityItemModel_, ActivityItem> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ActivityItemModel_, ActivityItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ActivityItemModel_, ActivityItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Tracks which attributes were set: bit 0 for data and bit 1 for the click listener. Only bit
     * 0 is read, in addTo, and reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private ActivityBean data_ActivityBean;

    /**
     * Null means no click handling, and unbind also writes null into the view.
     */
    private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-data check runs after the model has been added and validated, so a missing
        // data call shows up as an IllegalStateException from this method.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected ActivityItem buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, which is why layout(int) and
        // getDefaultLayout throw. Its width fills the parent and its height wraps the content.
        ActivityItem v = new ActivityItem(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder vh, ActivityItem activityItem, int position) {
        // Fails the bind with this message if the model's state differs from its state when it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ActivityItem object) {
        super.bind(object);
        // On a full bind, the click listener is applied before the data, and both are pushed to
        // the view.
        object.setClickListener(clickListener_OnClickListener);
        object.setData(data_ActivityBean);
    }

    @Override
    public void bind(ActivityItem object, EpoxyModel previousModel) {
        // A previous model of another class, or null, gives nothing to diff against, so the full
        // bind runs instead.
        if (!(previousModel instanceof ActivityItemModel_)) {
            bind(object);
            return;
        }
        ActivityItemModel_ that = (ActivityItemModel_) previousModel;
        super.bind(object);
        // Listeners are compared only by whether they are null. A change between having and not
        // having a listener re-applies it, while a swap from one non-null listener to another is
        // not pushed to the view here.
        boolean isSetClickListener = (this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null);
        if (isSetClickListener) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // This is a null-safe comparison: the data is re-applied when ActivityBean.equals reports
        // a difference or when exactly one side is null.
        if (data_ActivityBean != null ? !data_ActivityBean.equals(that.data_ActivityBean) : that.data_ActivityBean != null) {
            object.setData(data_ActivityBean);
        }
    }

    @Override
    public void handlePostBind(ActivityItem object, int position) {
        // The bound callback runs before the post-bind check, so if the callback changes this
        // model, the check fails with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ActivityItemModel_ onBind(OnModelBoundListener<ActivityItemModel_, ActivityItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ActivityItem object) {
        // The unbound callback still sees the view with its click listener attached. The listener
        // is cleared afterwards, so the recycled view no longer holds it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener((View.OnClickListener) null);
    }

    @Override
    public ActivityItemModel_ onUnbind(OnModelUnboundListener<ActivityItemModel_, ActivityItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ActivityItem object) {
        // The user callback receives the visibility state before EpoxyModel's own handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ActivityItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActivityItemModel_, ActivityItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ActivityItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ActivityItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ActivityItemModel_, ActivityItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Without a span override, the row fills the whole width: in a grid of 3 spans, this
        // returns 3.
        return totalSpanCount;
    }

    @Override
    public ActivityItemModel_ data(ActivityBean data) {
        // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the
        // model unchanged.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_ActivityBean = data;
        return this;
    }

    public ActivityBean data() {
        return data_ActivityBean;
    }

    @Override
    public ActivityItemModel_ clickListener(
            OnModelClickListener<ActivityItemModel_, ActivityItem> clickListener) {
        // Bit 1 is set even when null is passed.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            // The model-aware callback is wrapped into a plain View.OnClickListener, so both
            // overloads share one field.
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public ActivityItemModel_ clickListener(View.OnClickListener clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public ActivityItemModel_ id(long id) {
        // Each id overload forwards to EpoxyModel and narrows the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ActivityItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ActivityItemModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ActivityItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ActivityItemModel_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public ActivityItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ActivityItemModel_ layout(int layoutRes) {
        // Views come only from buildView, so a layout resource can never be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ActivityItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ActivityItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ActivityItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ActivityItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ActivityItemModel_ reset() {
        // Clears every listener, the data and both attribute bits, so a reused model must be given
        // data again before addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        data_ActivityBean = null;
        clickListener_OnClickListener = (View.OnClickListener) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ActivityItemModel_ that = (ActivityItemModel_) o;
        // Listeners count as equal whenever both are null or both are non-null, so two models that
        // differ only in listener instances compare equal.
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
        if (data_ActivityBean != null ? !data_ActivityBean.equals(that.data_ActivityBean) : that.data_ActivityBean != null) {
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
        // This mirrors equals: each listener adds 1 if present and 0 if absent. For example,
        // models with different non-null click listeners both add 1 here and hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data_ActivityBean != null ? data_ActivityBean.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the data and the click listener appear in the text; the other callbacks are left
        // out.
        return "ActivityItemModel_{" +
                "data_ActivityBean=" + data_ActivityBean +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }
}
