/*
 * Describes an Epoxy model that builds a ChangeImitateItem view in code, gives it an
 * ImitateVideoBean and an optional click listener, and passes bind, unbind and visibility events
 * to listeners set through the chained builder methods. Each setter marks its attribute in a bit
 * set and calls onMutation, so a change made after the model is added to a controller can be
 * caught; addTo then requires that data was set. A bind against a previous model of the same class
 * pushes only the values that differ into the view. equals and hashCode compare data by value but
 * listeners only by whether they are null, and the list diff relies on that.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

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
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

import java.util.BitSet;

/**
 * Epoxy model for ChangeImitateItem
 */
public class ChangeImitateItemModel_ extends EpoxyModel<ChangeImitateItem>
        implements GeneratedModel<ChangeImitateItem>, ChangeImitateItemModelBuilder {
    /**
     * Set attributes: bit 0 = data, bit 1 = clickListener
     */
    private final BitSet assignedAttributes = new BitSet(2);
    /**
     * Optional callbacks stored by onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged; each stays null until its setter is called, and reset sets it back to
     * null.
     */
    private OnModelBoundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Required before addTo succeeds; because the data setter rejects null, this field is non-null
     * whenever bit 0 of assignedAttributes is set.
     */
    private ImitateVideoBean data;
    /**
     * Holds either a plain listener or a WrappedEpoxyModelClickListener around a model-aware one;
     * null means the view gets no click listener.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after super.addTo has already handed the model to the controller, so a model built
        // with only id(1) and a click listener throws here when it is added.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected ChangeImitateItem buildView(ViewGroup parent) {
        ChangeImitateItem v = new ChangeImitateItem(parent.getContext());
        // Full parent width and content height are set here because the view is created in code;
        // this is also why layout() and getDefaultLayout() throw.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ChangeImitateItem object, int position) {
        // Compares the model against the state recorded when it was added, so any setter called
        // after addTo fails here before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ChangeImitateItem object) {
        super.bind(object);
        // A full bind pushes both values every time, including a null listener, so nothing left
        // from an earlier model stays on a reused view.
        object.setClickListener(clickListener);
        object.setData(data);
    }

    @Override
    public void bind(ChangeImitateItem object, EpoxyModel previousModel) {
        // A previous model of another class shares no state to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof ChangeImitateItemModel_)) {
            bind(object);
            return;
        }
        ChangeImitateItemModel_ that = (ChangeImitateItemModel_) previousModel;
        super.bind(object);
        // The listener is replaced only when it changes between null and non-null, matching
        // equals, which treats any two non-null listeners as the same.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Null-safe value comparison: if the previous data was null and this model has data,
        // setData runs; if both hold equal beans, the view is left as it is.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
    }

    @Override
    public void handlePostBind(final ChangeImitateItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the second check, so a listener that changes this
            // model fails with the "during the bind call" message.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ChangeImitateItemModel_ onBind(
            OnModelBoundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelBoundListener) {
        // onMutation runs before the field changes, so a change to a model that is already added
        // is caught before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ChangeImitateItem object) {
        super.unbind(object);
        // The unbound listener still sees the view with its click listener in place; clearing it
        // afterwards keeps a reused view from holding this model's listener.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
    }

    @Override
    public ChangeImitateItemModel_ onUnbind(OnModelUnboundListener<ChangeImitateItemModel_, ChangeImitateItem> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ChangeImitateItem object) {
        // The listener is told first, then the base class handling runs; the other visibility
        // callback below keeps the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ChangeImitateItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChangeImitateItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChangeImitateItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ChangeImitateItemModel_, ChangeImitateItem> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public ChangeImitateItemModel_ data(ImitateVideoBean data) {
        // Rejecting null here means a set bit 0 always stands for real data, which the check in
        // addTo depends on.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * data
     * @return ImitateVideoBean
     */
    public ImitateVideoBean data() {
        return data;
    }

    @Override
    public ChangeImitateItemModel_ clickListener(OnModelClickListener<ChangeImitateItemModel_, ChangeImitateItem> clickListener) {
        assignedAttributes.set(1);
        onMutation();
        // A model-aware listener is wrapped so a click reaches it through a View.OnClickListener;
        // passing null clears the listener but still marks it as set.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public ChangeImitateItemModel_ clickListener(View.OnClickListener clickListener) {
        assignedAttributes.set(1);
        onMutation();
        // Stored as given, without wrapping, so the view receives this exact listener.
        this.clickListener = clickListener;
        return this;
    }

    /**
     * clickListener
     * @return OnClickListener
     */
    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public ChangeImitateItemModel_ id(long id) {
        // Each id overload only passes its arguments to the base class and returns this type, so a
        // chain of calls can continue with data or clickListener.
        super.id(id);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ layout(int layoutRes) {
        // Layout resources cannot be used because buildView always creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ChangeImitateItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ChangeImitateItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ChangeImitateItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ChangeImitateItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bits means addTo throws again until data is set anew.
        assignedAttributes.clear();
        data = null;
        clickListener = null;
        // Fields are cleared first and the base state after, so the model comes back to its state
        // as newly constructed.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChangeImitateItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChangeImitateItemModel_ that = (ChangeImitateItemModel_) o;
        // Listeners count only by being present or absent; two models whose listeners are
        // different but both non-null are still equal here.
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
        //noinspection SimplifiableIfStatement
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, so two models that differ only
        // in whether clickListener is set get hash codes that differ by 1 in the last step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Includes data and the click listener, followed by the base class text.
        return "ChangeImitateItemModel_{" +
                "data_ImitateVideoBean=" + data +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
