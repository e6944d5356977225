/*
 * Describes one full-width row of an Epoxy list: it builds an ImitateBottomVideoItem view in code
 * and pushes a required ContentVideoBean into it on bind. The chained setters store the data and
 * optional bound, unbound and visibility listeners, calling onMutation before each change. addTo
 * refuses the model if data was never set. On a rebind, the view is updated only when the data
 * differs from the previous model's. equals and hashCode cover the data and only whether each
 * listener is present, so the diffing and the state checks around binding see the same fields.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class ImitateBottomVideoItemModel_ extends EpoxyModel<ImitateBottomVideoItem> implements GeneratedModel<ImitateBottomVideoItem>, ImitateBottomVideoItemModelBuilder {
    /**
     * Bound, unbound and visibility callbacks set through the matching builder methods; each may
     * stay null, in which case its event is simply not forwarded.
     */
    private OnModelBoundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that data(...) was called with a non-null value; addTo demands it and reset
     * clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Non-null once data(...) has been called; null only before that or after reset.
     */
    private ContentVideoBean data_ContentVideoBean;

    public ImitateBottomVideoItemModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model first, then the required-data check runs, so a model
        // without data fails while being added rather than later at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row, e.g. with totalSpanCount 3 it returns 3, whatever the
        // position.
        return totalSpanCount;
    }

    @Override
    protected ImitateBottomVideoItem buildView(ViewGroup parent) {
        // Width fills the parent and height follows the content, set here because the view is not
        // inflated from a layout.
        ImitateBottomVideoItem v = new ImitateBottomVideoItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ImitateBottomVideoItem object, final int position) {
        // Checks that the model's state still matches what it was when added, so edits made after
        // adding and before binding are reported.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ImitateBottomVideoItem object) {
        super.bind(object);
        object.setData(data_ContentVideoBean);
    }

    @Override
    public void bind(ImitateBottomVideoItem object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare, so the full bind
        // pushes the data.
        if (!(previousModel instanceof ImitateBottomVideoItemModel_)) {
            bind(object);
            return;
        }
        ImitateBottomVideoItemModel_ that = (ImitateBottomVideoItemModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: setData runs only when the data changed, e.g. the same equal bean
        // skips the call and two nulls also skip it.
        if ((data_ContentVideoBean != null ? !data_ContentVideoBean.equals(that.data_ContentVideoBean) : that.data_ContentVideoBean != null)) {
            object.setData(data_ContentVideoBean);
        }
    }

    @Override
    public void handlePostBind(final ImitateBottomVideoItem object, int position) {
        // The listener runs before the state check, so a change the listener makes to this model
        // is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ImitateBottomVideoItemModel_ onBind(OnModelBoundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> listener) {
        // onMutation comes before the field is stored so the base class can reject changes to a
        // model already in use.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ImitateBottomVideoItem object) {
        super.unbind(object);
        // The base unbind runs before the listener is told.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ImitateBottomVideoItemModel_ onUnbind(OnModelUnboundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImitateBottomVideoItem object) {
        // The listener hears the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ImitateBottomVideoItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImitateBottomVideoItem object) {
        // Same order as the state callback: listener first, then the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ImitateBottomVideoItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ data(ContentVideoBean data) {
        // Null is rejected before the bit is set, so bit 0 can only mean real data.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.data_ContentVideoBean = data;
        return this;
    }

    /**
     * Plain getter; returns null before data(...) is set or after reset.
     */
    public ContentVideoBean data() {
        return data_ContentVideoBean;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(long id) {
        // Each id overload hands the key to the base class and returns this so calls can be
        // chained.
        super.id(id);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ layout(int layoutRes) {
        // Always throws, since the view is built in code and never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ImitateBottomVideoItemModel_ spanSizeOverride(SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ImitateBottomVideoItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason; buildView is the only way this model makes its view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ImitateBottomVideoItemModel_ reset() {
        // Clears every listener, the data and bit 0, so the model must get data again before addTo
        // accepts it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        data_ContentVideoBean = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImitateBottomVideoItemModel_)) return false;
        if (!super.equals(o)) return false;
        ImitateBottomVideoItemModel_ that = (ImitateBottomVideoItemModel_) o;
        // Listeners are compared only as present or absent, so swapping one listener for another
        // leaves two models equal and does not alone cause a rebind.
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
        // Same null-safe data check as in bind, keeping equality and rebind decisions aligned.
        if ((data_ContentVideoBean != null ? !data_ContentVideoBean.equals(that.data_ContentVideoBean) : that.data_ContentVideoBean != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set, 0 if not, and the data adds its own hash,
        // so equal models hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data_ContentVideoBean != null ? data_ContentVideoBean.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the data field, then appends the base class's text.
        return "ImitateBottomVideoItemModel_{" +
                "data_ContentVideoBean=" + data_ContentVideoBean +
                "}" + super.toString();
    }
}
