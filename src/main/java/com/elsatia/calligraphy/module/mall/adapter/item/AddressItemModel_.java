/*
 * Epoxy model for one address row: it holds an AddressBean and two click handlers, builds an
 * AddressItem view in code, and copies its fields onto that view when bound. Every setter calls
 * onMutation so Epoxy can reject changes made after the model was added, and addTo insists that
 * data was set. When rebinding over an earlier AddressItemModel_, only fields that differ are
 * pushed to the view. equals and hashCode compare data by value but every listener only by whether
 * it is present, which is also the test bind uses to decide whether to re-push a listener.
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
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean;

import java.util.BitSet;

/**
 * Rows are full-width views of type AddressItem, created programmatically rather than from a
 * layout resource.
 */
public class AddressItemModel_ extends EpoxyModel<AddressItem>
        implements GeneratedModel<AddressItem>, AddressItemModelBuilder {
    /**
     * Optional lifecycle callbacks; null means nobody is notified.
     */
    private OnModelBoundListener<AddressItemModel_, AddressItem> onModelBoundListener_Epoxy_GeneratedModel;
    private OnModelUnboundListener<AddressItemModel_, AddressItem> onModelUnboundListener_Epoxy_GeneratedModel;
    private OnModelVisibilityStateChangedListener<AddressItemModel_, AddressItem> onModelVisibilityStateChangedListener_Epoxy_GeneratedModel;
    private OnModelVisibilityChangedListener<AddressItemModel_, AddressItem> onModelVisibilityChangedListener_Epoxy_GeneratedModel;
    /**
     * Tracks which setters were called: bit 0 is data, bit 1 clickListener, bit 2
     * editClickListener. Only bit 0 is checked, in addTo.
     */
    private final BitSet assignedAttributes_Epoxy_GeneratedModel = new BitSet(3);
    private AddressBean data;
    private View.OnClickListener clickListener;
    private View.OnClickListener editClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug validation runs first; the required-data check follows, so a row without
        // an address fails loudly instead of binding null.
        addWithDebugValidation(controller);
        if (!assignedAttributes_Epoxy_GeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    protected AddressItem buildView(ViewGroup parent) {
        AddressItem v = new AddressItem(parent.getContext());
        // Fills the parent's width and sizes its height to the content; margin params let the
        // parent apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AddressItem object,
            final int position) {
        // Epoxy compares the model's current state with what it had when added, so any setter call
        // between adding and binding fails here.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void bind(AddressItem object) {
        super.bind(object);
        // Full bind: all three fields are pushed, the click handler before the data and the edit
        // handler after it.
        object.setClickListener(clickListener);
        object.setData(data);
        object.setEditClickListener(editClickListener);
    }

    @Override
    public void bind(AddressItem object, EpoxyModel previousModel) {
        // A model of another type gives nothing to compare against, so everything is rebound.
        if (!(previousModel instanceof AddressItemModel_)) {
            bind(object);
            return;
        }
        AddressItemModel_ that = (AddressItemModel_) previousModel;
        super.bind(object);
        // Only a change between set and unset re-pushes the listener; when both models hold
        // different non-null listeners, the view keeps the one it already has.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Null-safe value comparison: the view's setData runs only when the AddressBean differs by
        // equals, for example after the address text changes.
        if (data == null ? that.data != null : !data.equals(that.data)) {
            object.setData(data);
        }
        if ((this.editClickListener == null) != (that.editClickListener == null)) {
            object.setEditClickListener(editClickListener);
        }
    }

    @Override
    public void handlePostBind(final AddressItem object, int position) {
        // The bound callback sees a fully bound view; the check afterwards catches the callback or
        // the bind itself changing the model.
        if (onModelBoundListener_Epoxy_GeneratedModel != null) {
            onModelBoundListener_Epoxy_GeneratedModel.onModelBound(this, (AddressItem) object, position);
        }
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    @Override
    public AddressItemModel_ onBind(OnModelBoundListener<AddressItemModel_, AddressItem> listener) {
        // Listener setters mutate state too, so they are subject to the same after-add check.
        onMutation();
        this.onModelBoundListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AddressItem object) {
        // After the unbound callback, both click handlers are cleared so a recycled view does not
        // keep handlers that refer to this model. The data is left on the view.
        super.unbind(object);
        if (onModelUnboundListener_Epoxy_GeneratedModel != null) {
            onModelUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
        object.setEditClickListener(null);
    }

    @Override
    public AddressItemModel_ onUnbind(
            OnModelUnboundListener<AddressItemModel_, AddressItem> listener) {
        onMutation();
        this.onModelUnboundListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressItem object) {
        // The registered listener runs before the base class handling.
        if (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
            onModelVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AddressItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddressItemModel_, AddressItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, AddressItem object) {
        if (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null) {
            onModelVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AddressItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddressItemModel_, AddressItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    /**
     * Rejects null outright and marks bit 0, which is the only condition addTo checks.
     */
    @Override
    /**
     * 数据
     */
    public AddressItemModel_ data(AddressBean data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        this.assignedAttributes_Epoxy_GeneratedModel.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public AddressBean data() {
        return data;
    }

    @Override
    /**
     * rlayout点击事件
     */
    public AddressItemModel_ clickListener(
            OnModelClickListener<AddressItemModel_, AddressItem> listener) {
        // Marks the attribute as set even when null is passed. A non-null model-aware handler is
        // wrapped in WrappedEpoxyModelClickListener, which turns a view click into a call carrying
        // this model and the clicked view.
        this.assignedAttributes_Epoxy_GeneratedModel.set(1);
        onMutation();
        if (listener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    /**
     * rlayout点击事件
     */
    public AddressItemModel_ clickListener(View.OnClickListener listener) {
        // The plain view handler is stored as given, with no wrapping.
        this.assignedAttributes_Epoxy_GeneratedModel.set(1);
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    /**
     * 修改点击事件
     */
    public AddressItemModel_ editClickListener(
            OnModelClickListener<AddressItemModel_, AddressItem> listener) {
        // Same scheme as clickListener, tracked in bit 2.
        this.assignedAttributes_Epoxy_GeneratedModel.set(2);
        onMutation();
        if (listener == null) {
            this.editClickListener = null;
        } else {
            this.editClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    /**
     * 修改点击事件
     */
    public AddressItemModel_ editClickListener(View.OnClickListener listener) {
        this.assignedAttributes_Epoxy_GeneratedModel.set(2);
        onMutation();
        this.editClickListener = listener;
        return this;
    }

    public View.OnClickListener editClickListener() {
        return editClickListener;
    }

    /**
     * Every id overload defers to EpoxyModel and returns this so the builder chain keeps its
     * concrete type.
     */
    @Override
    public AddressItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddressItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddressItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddressItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddressItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AddressItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddressItemModel_ layout(int layoutRes) {
        // The view is built in buildView, so a layout resource has nothing to inflate; both layout
        // hooks throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AddressItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public AddressItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AddressItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddressItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: with a 3-column grid this returns 3, whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public AddressItemModel_ reset() {
        // Clears every field and the bitset, so data must be set again before the model can be
        // added.
        this.onModelBoundListener_Epoxy_GeneratedModel = null;
        this.onModelUnboundListener_Epoxy_GeneratedModel = null;
        this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
        this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = null;
        this.assignedAttributes_Epoxy_GeneratedModel.clear();
        this.data = null;
        this.clickListener = null;
        this.editClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddressItemModel_)) return false;
        // The base comparison covers the ID and other EpoxyModel state; the fields below decide
        // the rest.
        if (!super.equals(o)) return false;
        AddressItemModel_ that = (AddressItemModel_) o;
        if ((onModelBoundListener_Epoxy_GeneratedModel == null) != (that.onModelBoundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_Epoxy_GeneratedModel == null) != (that.onModelUnboundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        // Only data is compared by value. A listener swapped for another non-null one does not
        // make two models unequal.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((editClickListener == null) != (that.editClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 and data adds its own hash. With base hash s,
        // data hash h and no listeners, the result is s·31^7 + 961·h, because the two trailing
        // steps multiply h by 31 twice.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (editClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the data and the two click handlers, followed by the base description.
        return "AddressItemModel_{" +
                "data_AddressBean=" + data +
                ", clickListener_OnClickListener=" + clickListener +
                ", editClickListener_OnClickListener=" + editClickListener +
                "}" + super.toString();
    }
}
