/*
 * Epoxy model for HomeContentHeaderItem, a view created in code that shows a required String and
 * an optional click listener. A controller sets data and clickListener through the chained setters
 * and then adds the model, and addTo rejects a model whose data was never set. On binding, bind
 * copies the values onto the view, or only the changed ones when given the model previously bound
 * there, and unbind detaches the listener. equals and hashCode drive Epoxy's diffing and its check
 * that a model is not changed after being added.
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

/**
 * Generated file. Do not modify! 
 */
public class HomeContentHeaderItemModel_ extends EpoxyModel<HomeContentHeaderItem>
    implements GeneratedModel<HomeContentHeaderItem>, HomeContentHeaderItemModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks, null when unset; each is set through its matching
   * method, which returns this model for chaining.
   */
  private OnModelBoundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were assigned: bit 0 for data and bit 1 for clickListener. reset
   * clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String data;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // data has no default, so bit 0 must be set; a controller that adds the model without calling
    // data(...) gets an IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected HomeContentHeaderItem buildView(ViewGroup parent) {
    // The view is built in code rather than inflated; it fills the parent's width and wraps its
    // content height.
    HomeContentHeaderItem v = new HomeContentHeaderItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeContentHeaderItem object,
      final int position) {
    // Fails if the model's hash differs from the one recorded when it was added, which catches
    // changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeContentHeaderItem object) {
    super.bind(object);
    // Both values are pushed even if unchanged, because the view may have been recycled from
    // another model.
    object.setClickListener(clickListener);
    object.setData(data);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(HomeContentHeaderItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is bound.
    if (!(previousModel instanceof HomeContentHeaderItemModel_)) {
      bind(object);
      return;
    }
    HomeContentHeaderItemModel_ that = (HomeContentHeaderItemModel_) previousModel;
    super.bind(object);
    // The listener is applied again only when it switches between set and unset; a swap between
    // two non-null listeners counts as no change.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison: data is set again only when the strings differ, for example "A" to
    // "B", or when exactly one of them is null.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final HomeContentHeaderItem object, final int position) {
    // The bound callback runs before the second check, so a callback that changes this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeContentHeaderItemModel_ onBind(
      OnModelBoundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelBoundListener) {
    // onMutation lets Epoxy detect changes made after the model was added to a controller; every
    // setter here calls it before storing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(HomeContentHeaderItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from firing this model's handler; the unbound
    // callback has already run by this point.
    object.setClickListener(null);
  }

  @Override
  public HomeContentHeaderItemModel_ onUnbind(
      OnModelUnboundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeContentHeaderItem object) {
    // The model's own callback is told first, and then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeContentHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeContentHeaderItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Percentages and pixel sizes are passed on unchanged, first to the callback and then to the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeContentHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ data(String data) {
    // A null string is rejected at once instead of being caught later by addTo.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Marking bit 0 is what satisfies the requirement checked in addTo.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public String data() {
    return data;
  }

  @Override
  public HomeContentHeaderItemModel_ clickListener(OnModelClickListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> clickListener) {
    // Bit 1 is marked even when null is passed.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapping adapts the model-aware listener into a plain View.OnClickListener that the view
      // can hold.
      this.clickListener = new WrappedEpoxyModelClickListener<HomeContentHeaderItemModel_, HomeContentHeaderItem>(clickListener);
    }
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id overloads forward to EpoxyModel and only narrow the return type, so chained calls keep
   * this class.
   */
  @Override
  public HomeContentHeaderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ layout(int layoutRes) {
    // There is no layout resource, because buildView creates the view; layout and getDefaultLayout
    // both throw for that reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeContentHeaderItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeContentHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeContentHeaderItemModel_ reset() {
    // Returns every field to its unset state, including the assigned-attribute bits, so data must
    // be given again before the next add.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span makes the header fill a whole row in a grid; with 2 spans per row, it
    // takes both.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeContentHeaderItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeContentHeaderItemModel_ that = (HomeContentHeaderItemModel_) o;
    // Listeners count only by presence, so two models with different handlers are equal; data is
    // the only value compared by content.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built like equals: each listener adds 1 or 0 and data adds its own hash, with the running
    // result multiplied by 31 at each step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists data and clickListener, followed by the base class's own description.
    return "HomeContentHeaderItemModel_{" +
        "data_String=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns zero because this model has no layout id to serve as its view type.
    return 0;
  }
}
