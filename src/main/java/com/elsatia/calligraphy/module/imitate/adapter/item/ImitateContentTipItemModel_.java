/*
 * Describes a full-width Epoxy row whose ImitateContentTipItem view is built in code and takes no
 * data from the model. With no attributes, addTo needs nothing set, and bind only runs the base
 * bind, so the model passes nothing of its own to the view. The optional bind, unbind and
 * visibility listeners are the only state. equals and hashCode compare their presence after the
 * base comparison, and this is what Epoxy uses to decide whether the row changed.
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

import java.util.BitSet;

/**
 * Model file to define a new Epoxy model called ImitateContentTipItemModel.
 *
 */
public class ImitateContentTipItemModel_ extends EpoxyModel<ImitateContentTipItem>
    implements GeneratedModel<ImitateContentTipItem>, ImitateContentTipItemModelBuilder {
  private OnModelBoundListener<ImitateContentTipItemModel_, ImitateContentTipItem> onModelBoundListener;
  private OnModelUnboundListener<ImitateContentTipItemModel_, ImitateContentTipItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> onModelVisibilityChangedListener;
  /**
   * Empty because the model has no attributes to track, though reset still clears it.
   */
  private final BitSet assignedAttributes = new BitSet(0);

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller and runs debug validation; no required value is checked
    // afterwards.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected ImitateContentTipItem buildView(ViewGroup parent) {
    // The view is made in code from the parent's context, filling the parent's width and wrapping
    // its content's height.
    ImitateContentTipItem v = new ImitateContentTipItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImitateContentTipItem view, int position) {
    // Fails with this message if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateContentTipItem view) {
    super.bind(view);
  }

  /**
   * With no attributes to compare, binding against a previous model does the same as a full bind,
   * and both paths end in the base bind.
   */
  @Override
  public void bind(ImitateContentTipItem view, EpoxyModel previousModel) {
    if (!(previousModel instanceof ImitateContentTipItemModel_)) {
      bind(view);
      return;
    }
    super.bind(view);
  }

  @Override
  public void handlePostBind(ImitateContentTipItem view, int position) {
    // The bound callback runs after binding. The check that follows then catches any change made
    // during bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImitateContentTipItemModel_ onBind(
      OnModelBoundListener<ImitateContentTipItemModel_, ImitateContentTipItem> listener) {
    // onMutation runs before each listener change so the base model can check that the change is
    // allowed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImitateContentTipItem view) {
    // Nothing is reset on the view here; only the unbound callback, if any, is told.
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public ImitateContentTipItemModel_ onUnbind(
      OnModelUnboundListener<ImitateContentTipItemModel_, ImitateContentTipItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImitateContentTipItem view) {
    // The listener hears of the visibility change before the base model does.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ImitateContentTipItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImitateContentTipItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ImitateContentTipItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Layout resources are refused here and in getDefaultLayout because buildView creates the view
   * in code.
   */
  @Override
  public ImitateContentTipItemModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateContentTipItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateContentTipItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row spans the whole width, so a four-column grid gives 4 and the tip stands alone on its
   * row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every listener and the empty bit set, then the base state.
   */
  @Override
  public ImitateContentTipItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Two tip models differ only in base state or in which listeners are null. The identity of a
    // listener is never compared.
    if (o == this) return true;
    if (!(o instanceof ImitateContentTipItemModel_)) return false;
    if (!super.equals(o)) return false;
    ImitateContentTipItemModel_ that = (ImitateContentTipItemModel_) o;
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
    // Each listener adds 1 or 0 to the 31-based hash, which keeps the hash in step with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows empty braces because the model has no attributes, followed by the base model's text.
    return "ImitateContentTipItemModel_{"
        + "}"
        + super.toString();
  }
}
