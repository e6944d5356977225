/*
 * Describes a full-width footer row for an Epoxy list, whose view is built in code rather than
 * from a layout resource. A controller adds the model with addTo. buildView then creates the view,
 * and the bind methods pass the stored click listener to it. The builder-style setters store
 * optional bound, unbound and visibility listeners, and the matching lifecycle hooks call them
 * back. equals and hashCode look only at whether each listener is set, so swapping one non-null
 * listener for another does not count as a change.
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

import java.util.BitSet;

public class HomeContentFooterItemModel_ extends EpoxyModel<HomeContentFooterItem> implements GeneratedModel<HomeContentFooterItem>, HomeContentFooterItemModelBuilder {
    private OnModelBoundListener<HomeContentFooterItemModel_, HomeContentFooterItem> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<HomeContentFooterItemModel_, HomeContentFooterItem> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 marks that a click listener was assigned through either clickListener overload, even
     * when the value was null; reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * The listener handed to the view on each full bind; null is passed on as is.
     */
    private View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets the controller's debug checks record this model's state when it is added, so the
        // later validateStateHasNotChangedSinceAdded calls can throw if a setter runs afterwards.
        addWithDebugValidation(controller);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected HomeContentFooterItem buildView(ViewGroup parent) {
        // The view is created directly from the parent's context, which is why layout and
        // getDefaultLayout throw instead.
        HomeContentFooterItem v = new HomeContentFooterItem(parent.getContext());
        // The row fills the parent's width and takes its height from the footer's own content.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePreBind(final EpoxyViewHolder holder, HomeContentFooterItem viewToBind,
            final int position) {
        // Runs before binding; because the hash covers only listener presence and base state,
        // replacing one non-null listener with another is not reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bind(HomeContentFooterItem viewToBind) {
        super.bind(viewToBind);
            // Set on every full bind, null included, so a recycled view does not keep the handler
            // of the model it last showed.
            viewToBind.setClickListener(clickListener_OnClickListener);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bind(HomeContentFooterItem viewToBind, EpoxyModel previousModel) {
        // A null previous model or one of another class fails instanceof, so the full bind runs
        // instead of the diff.
        if (!(previousModel instanceof HomeContentFooterItemModel_)) {
            bind(viewToBind);
            return;
        }
        HomeContentFooterItemModel_ that = (HomeContentFooterItemModel_) previousModel;
        super.bind(viewToBind);
        // Only rebind the listener when it was added or removed
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            viewToBind.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePostBind(HomeContentFooterItem object, int position) {
        // The bound callback runs after the view is fully bound and receives the adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // A second check catches changes made by the bound callback itself or during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     *
     * @return this builder for chaining configuration
     */
    @Override
    public HomeContentFooterItemModel_ onBind(
        OnModelBoundListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener) {
        // onMutation lets the base class reject changes once the model is in a controller, when
        // validation is on; each setter below calls it before storing.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void unbind(HomeContentFooterItem object) {
        // The unbound callback runs after the base unbind, then the view's click listener is
        // cleared so a recycled view cannot fire this model's handler.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @return this builder for chaining configuration
     */
    @Override
    public HomeContentFooterItemModel_ onUnbind(
        OnModelUnboundListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onVisibilityStateChanged(int visibilityState, HomeContentFooterItem object) {
        // The model's own listener is notified first, then the base class.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Register a listener that will be called when the visibility state of this model changes.
     *
     * @return this builder for chaining configuration
     */
    @Override
    public HomeContentFooterItemModel_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, HomeContentFooterItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Register a listener that will be called when the visibility of this model changes.
     *
     * @return this builder for chaining configuration
     */
    @Override
    public HomeContentFooterItemModel_ onVisibilityChanged(
        OnModelVisibilityChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ clickListener(
            OnModelClickListener<HomeContentFooterItemModel_, HomeContentFooterItem> clickListener) {
        // The bit is set even when null is passed, since clearing the listener is still an
        // explicit assignment.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        // A null argument clears the listener. A non-null one is wrapped so the callback receives
        // this model and its view rather than only the clicked View.
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ clickListener(View.OnClickListener clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        // A plain View listener is stored without wrapping.
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public HomeContentFooterItemModel_ id(long id) {
        // Each id overload only delegates to the base class and narrows the return type so calls
        // can be chained.
        super.id(id);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ layout(int layoutRes) {
        // Always throws, because this model builds its view in buildView and has no layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HomeContentFooterItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HomeContentFooterItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public HomeContentFooterItemModel_ reset() {
        // All listeners and the assigned bits are cleared before the base reset, so a reused
        // instance behaves like a new one.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Other classes, including null, are never equal; base state such as id is compared next.
        if (!(o instanceof HomeContentFooterItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeContentFooterItemModel_ that = (HomeContentFooterItemModel_) o;
        // Listeners are compared only by presence, not identity.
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
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not, in int arithmetic that may
        // wrap. With base hash h and only the click listener set, the result is h*31^5+1 =
        // h*28629151+1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the click listener is printed, followed by the base class's own text.
        return "HomeContentFooterItemModel_{"
                + "clickListener_OnClickListener=" + clickListener_OnClickListener
                + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a 3-column grid it returns 3 and the footer fills the
        // whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
