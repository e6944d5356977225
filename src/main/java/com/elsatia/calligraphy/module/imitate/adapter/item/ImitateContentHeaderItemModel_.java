/*
 * Epoxy model that carries one ImitateBean and binds it to an ImitateContentHeaderItem view built
 * in code at full width. Data is the single required attribute: it is tracked in a one-bit set,
 * checked when the model is added, and null is rejected when it is set. The diff bind compares the
 * new bean with the previous model's and calls setData only when they differ. equals and hashCode
 * use the same bean plus the presence of each lifecycle or visibility listener. Setters call
 * onMutation, so changes made after adding are detected at bind time.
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
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean;

import java.util.BitSet;

/**
 * Model file to define a new Epoxy model called ImitateContentHeaderItemModel.
 *
 */
public class ImitateContentHeaderItemModel_ extends EpoxyModel<ImitateContentHeaderItem>
    implements GeneratedModel<ImitateContentHeaderItem>, ImitateContentHeaderItemModelBuilder {
  /**
   * These optional callbacks count in equality and hashing only as present or absent.
   */
  private OnModelBoundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> onModelBoundListener;
  private OnModelUnboundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> onModelVisibilityChangedListener;
  /**
   * Only bit 0 is used; it records that data was set and is cleared by reset.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private ImitateBean data;

  /**
   * A model without data(...) throws here, after it has already been passed to super.addTo and the
   * debug validation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ImitateContentHeaderItem buildView(ViewGroup parent) {
    // The view is built directly, with match-parent width and wrap-content height; no layout is
    // inflated.
    ImitateContentHeaderItem v = new ImitateContentHeaderItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImitateContentHeaderItem view, int position) {
    // Fails when a field was set after the model was added, before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateContentHeaderItem view) {
    super.bind(view);
    // A full bind always pushes the bean; the bean is non-null here because data(...) rejects null
    // and addTo requires it.
    view.setData(data);
  }

  @Override
  public void bind(ImitateContentHeaderItem view, EpoxyModel previousModel) {
    // When the previous model is of another class there is nothing to diff against, so a full bind
    // is done instead.
    if (!(previousModel instanceof ImitateContentHeaderItemModel_)) {
      bind(view);
      return;
    }
    ImitateContentHeaderItemModel_ that = (ImitateContentHeaderItemModel_) previousModel;
    super.bind(view);
    // Only a bean that differs by equals is pushed; for example, a rebuilt model with an equal
    // bean leaves the view untouched.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(ImitateContentHeaderItem view, int position) {
    // The bound listener runs after the view has its data, and the state check after it catches a
    // listener that changed the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImitateContentHeaderItemModel_ onBind(
      OnModelBoundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener) {
    // onMutation runs before the field changes, so Epoxy can flag edits to a model that is already
    // in a built list.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImitateContentHeaderItem view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public ImitateContentHeaderItemModel_ onUnbind(
      OnModelUnboundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImitateContentHeaderItem view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The listener is notified before the base class handles the new state; the percentage
    // callback below uses the same order.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ImitateContentHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImitateContentHeaderItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ImitateContentHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ data(ImitateBean data) {
    // Rejecting null keeps the bound bean non-null.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The bit is set before onMutation, so the assignment is recorded even if the mutation check
    // throws.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ImitateBean data() {
    return data;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ layout(int arg0) {
    // Layout ids cannot apply because buildView creates the view; getDefaultLayout throws for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateContentHeaderItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateContentHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // By default the header fills the row, so in a four-span grid it returns 4; a callback set
    // through spanSizeOverride is asked instead when present.
    return totalSpanCount;
  }

  @Override
  public ImitateContentHeaderItemModel_ reset() {
    // Clears the listeners, the assigned bit and the bean; data must be set again before the model
    // is added.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Drives Epoxy's diff: the same id, equal beans and the same listeners present make two models
    // equal, so no rebind happens even if the listener objects differ.
    if (o == this) return true;
    if (!(o instanceof ImitateContentHeaderItemModel_)) return false;
    if (!super.equals(o)) return false;
    ImitateContentHeaderItemModel_ that = (ImitateContentHeaderItemModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Kept consistent with equals: a listener adds 1 when present and 0 when absent, and data adds
    // its own hash, with each step multiplying the running result by 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImitateContentHeaderItemModel_{"
        + "data_ImitateBean=" + data
        + "}"
        + super.toString();
  }
}
