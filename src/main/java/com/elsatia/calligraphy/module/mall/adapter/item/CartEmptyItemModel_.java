/*
 * Describes a full-width list row with no attributes of its own, shown through a CartEmptyItem
 * built in code. Nothing is required, so addTo only registers the model and runs debug validation,
 * and both bind methods do no more than the base class. The only per-model state is four optional
 * listeners, set through builder methods and called from the bound, unbound and visibility
 * callbacks. equals and hashCode compare them only by whether each is set. Two instances without
 * listeners and with equal base state are therefore equal.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class CartEmptyItemModel_ extends EpoxyModel<CartEmptyItem> implements GeneratedModel<CartEmptyItem>, CartEmptyItemModelBuilder {
  private OnModelBoundListener<CartEmptyItemModel_, CartEmptyItem> onModelBoundListener;
  private OnModelUnboundListener<CartEmptyItemModel_, CartEmptyItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<CartEmptyItemModel_, CartEmptyItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CartEmptyItemModel_, CartEmptyItem> onModelVisibilityChangedListener;
  /**
   * Holds no bits because there is no attribute to track, so addTo has nothing to check.
   */
  private final BitSet assignedAttributes = new BitSet(0);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected CartEmptyItem buildView(ViewGroup parent) {
    CartEmptyItem v = new CartEmptyItem(parent.getContext());
    // Width fills the parent and height follows the inflated layout.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CartEmptyItem object, final int position) {
    // Fails if the model's state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CartEmptyItem object) {
    super.bind(object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(CartEmptyItem object, EpoxyModel previousModel) {
    // A previous model of another class takes the full bind. Here both paths end in super.bind,
    // since this model binds nothing itself.
    if (!(previousModel instanceof CartEmptyItemModel_)) {
      bind(object);
      return;
    }
    CartEmptyItemModel_ that = (CartEmptyItemModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(CartEmptyItem object, int position) {
    // The bound listener runs before the second state check, so edits it makes are caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CartEmptyItemModel_ onBind(OnModelBoundListener<CartEmptyItemModel_, CartEmptyItem> listener) {
    // onMutation comes before the assignment so the base class can refuse edits to a model that
    // has already been added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(CartEmptyItem object) {
    super.unbind(object);
    // The unbound listener is told only after the base class has unbound the view.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CartEmptyItemModel_ onUnbind(OnModelUnboundListener<CartEmptyItemModel_, CartEmptyItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CartEmptyItem object) {
    // The visibility-state listener sees the change before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CartEmptyItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CartEmptyItemModel_, CartEmptyItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CartEmptyItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CartEmptyItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CartEmptyItemModel_, CartEmptyItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Each id overload forwards to the base class and returns this typed model for chaining.
   */
  @Override
  public CartEmptyItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartEmptyItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartEmptyItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CartEmptyItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartEmptyItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CartEmptyItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CartEmptyItemModel_ layout(int layoutRes) {
    // The view is created in buildView, so a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CartEmptyItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CartEmptyItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CartEmptyItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartEmptyItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CartEmptyItemModel_ reset() {
    // Only the four listeners and the empty bit set need clearing, since the model has no
    // attributes.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CartEmptyItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CartEmptyItemModel_ that = (CartEmptyItemModel_) o;
    // Listeners count only by whether they are set, not by identity.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. With none set, a base hash h becomes h × 31^4 = h × 923521. With
    // only the bound listener set, it becomes h × 923521 + 29791.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no fields of its own; the base class's string
    // follows.
    return "CartEmptyItemModel_{"
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every column of a grid, so the empty-cart row always fills its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout id exists for a view built in code, so this returns 0 instead of using
    // getDefaultLayout, which throws.
    return 0;
  }
}
