/*
 * Describes one full-width SearchHotKeyItem row for Epoxy. The row holds a list of strings plus an
 * optional click listener and an optional tag-click listener. Each setter records its attribute in
 * a bit set and calls onMutation, and addTo refuses a model whose data was never set. bind copies
 * the stored values onto a view built in code rather than from a layout. When Epoxy rebinds
 * against the previous model, only changed values are pushed, and unbind detaches the listeners.
 * equals and hashCode compare the list by value but listeners only by presence, which is what
 * Epoxy's diffing sees.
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
import com.elsatia.calligraphy.module.search.adapter.item.OnTagClickListener;

import java.util.BitSet;
import java.util.List;

public class SearchHotKeyItemModel_ extends EpoxyModel<SearchHotKeyItem>
        implements GeneratedModel<SearchHotKeyItem>, SearchHotKeyItemModelBuilder {
    /**
     * Records which setters ran: bit 0 for data, bit 1 for the click listener, bit 2 for the tag
     * listener. Only bit 0 is ever checked, in addTo.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private List<String> data_List;
    /**
     * Both listeners default to null. equals compares them only by whether they are present, so
     * replacing one non-null listener with another does not count as a change.
     */
    private View.OnClickListener clickListener_OnClickListener = null;
    private OnTagClickListener onTagClickListener_OnTagClickListener = null;

    private OnModelBoundListener<SearchHotKeyItemModel_, SearchHotKeyItem> onModelBoundListener;
    private OnModelUnboundListener<SearchHotKeyItemModel_, SearchHotKeyItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> onModelVisibilityChangedListener;

    public SearchHotKeyItemModel_() {
    }

    @Override
    public SearchHotKeyItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-data check runs after the model has been passed to the controller, so a
        // model built without calling data(...) fails here with an IllegalStateException.
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public SearchHotKeyItemModel_ layout(int layoutRes) {
        // The view is constructed directly in buildView, so any layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchHotKeyItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SearchHotKeyItem buildView(ViewGroup parent) {
        // Each row gets a new view from the parent's context, as wide as the parent and as tall as
        // its content.
        SearchHotKeyItem v = new SearchHotKeyItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchHotKeyItem object, int position) {
        // Epoxy throws here if a setter changed the model between addTo and binding, with the
        // position included in the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SearchHotKeyItem object) {
        super.bind(object);
        // A full bind sets all three values unconditionally: click listener, then data, then tag
        // listener.
        object.setClickListener(clickListener_OnClickListener);
        object.setData(data_List);
        object.setOnTagClickListener(onTagClickListener_OnTagClickListener);
    }

    @Override
    public void bind(SearchHotKeyItem object, EpoxyModel previousModel) {
        // Without a previous model of this class to compare against, a full bind is done instead.
        if (!(previousModel instanceof SearchHotKeyItemModel_)) {
            bind(object);
            return;
        }
        SearchHotKeyItemModel_ that = (SearchHotKeyItemModel_) previousModel;
        super.bind(object);
        // Listeners are re-applied only when their presence differs from the previous model, the
        // same test equals uses.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // Data is compared with List.equals, so a new list holding the same strings in the same
        // order skips setData. For example, [a,b] after [a,b] makes no call, while [b,a] after
        // [a,b] resets the data.
        if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
            object.setData(data_List);
        }
        if ((onTagClickListener_OnTagClickListener == null) != (that.onTagClickListener_OnTagClickListener == null)) {
            object.setOnTagClickListener(onTagClickListener_OnTagClickListener);
        }
    }

    @Override
    public void handlePostBind(final SearchHotKeyItem object, int position) {
        // The bound listener runs before the state check, so a listener that changes the model is
        // caught by that check.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SearchHotKeyItemModel_ onBind(
            OnModelBoundListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener) {
        // onMutation is Epoxy's hook for catching changes made after the model was added; every
        // setter calls it before storing.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(SearchHotKeyItem object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Only the listeners are cleared so the recycled view keeps no reference to them. The data
        // list stays on the view until the next bind.
        object.setClickListener((View.OnClickListener) null);
        object.setOnTagClickListener((OnTagClickListener) null);
    }

    @Override
    public SearchHotKeyItemModel_ onUnbind(
            OnModelUnboundListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHotKeyItem object) {
        // The caller's listener is notified before the base class handles the visibility state.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchHotKeyItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    SearchHotKeyItem object) {
        if (onModelVisibilityChangedListener != null) {
            // Passes this model and the view along with the visible fractions and pixel sizes,
            // then lets the base class run.
            onModelVisibilityChangedListener.onVisibilityChanged(this,
                    object,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight,
                percentVisibleWidth,
                visibleHeight,
                visibleWidth,
                object);
    }

    @Override
    public SearchHotKeyItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ data(List<String> data) {
        // Null is rejected before bit 0 is set, so a failed call leaves the model counted as
        // lacking data.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.data_List = data;
        return this;
    }

    public List<String> data() {
        return data_List;
    }

    @Override
    public SearchHotKeyItemModel_ clickListener(OnModelClickListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener) {
        assignedAttributes.set(1);
        onMutation();
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            // Wraps the model-aware listener as a plain View.OnClickListener. Both clickListener
            // overloads store into the same field and set bit 1.
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SearchHotKeyItemModel_ clickListener(View.OnClickListener clickListener) {
        assignedAttributes.set(1);
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public SearchHotKeyItemModel_ onTagClickListener(OnTagClickListener onTagClickListener) {
        assignedAttributes.set(2);
        onMutation();
        this.onTagClickListener_OnTagClickListener = onTagClickListener;
        return this;
    }

    public OnTagClickListener onTagClickListener() {
        return onTagClickListener_OnTagClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this model, so the default layout is refused just as
        // layout(int) is.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SearchHotKeyItemModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        // Returns the model to its freshly constructed state, bit set included, so data must be
        // set again before the next addTo.
        assignedAttributes.clear();
        data_List = null;
        clickListener_OnClickListener = null;
        onTagClickListener_OnTagClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchHotKeyItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SearchHotKeyItemModel_ that = (SearchHotKeyItemModel_) o;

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
        // The list is the only attribute compared by content. Two models with equal lists and the
        // same pattern of null or non-null listeners are equal.
        if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        if ((onTagClickListener_OnTagClickListener == null) != (that.onTagClickListener_OnTagClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 by presence, matching equals. For example, with base hash s, no
        // listeners and list hash h, the result is 31^7·s + 31^2·h.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (onTagClickListener_OnTagClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four Epoxy lifecycle and visibility listeners are left out of the text.
        return "SearchHotKeyItemModel_{" +
                "data_List=" + data_List +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                ", onTagClickListener_OnTagClickListener=" + onTagClickListener_OnTagClickListener +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Overridden because Epoxy's default view type comes from the layout, which this model
        // does not have, so a fixed 0 is returned.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans every column; in a grid of 4 spans it takes all 4.
        return totalSpanCount;
    }
}
