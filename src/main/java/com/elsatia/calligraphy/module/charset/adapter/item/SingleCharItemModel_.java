/*
 * An Epoxy model for a SingleCharItem view that is built in code, not inflated from a layout. It
 * holds a background value, a required CharBean and an optional click listener. Setters record
 * which attributes were assigned and call onMutation before changing state. addTo rejects a model
 * with no data. bind pushes the three values onto the view, and the diff-aware bind re-applies
 * only those that differ from the previous model. equals and hashCode compare the data and the
 * background by value but compare listeners only by whether they are set, so the two stay
 * consistent for diffing.
 */
package com.elsatia.calligraphy.module.charset.adapter.item;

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
import com.elsatia.calligraphy.module.charset.model.bean.CharBean;

import java.util.BitSet;

public class SingleCharItemModel_ extends EpoxyModel<SingleCharItem> implements GeneratedModel<SingleCharItem>, SingleCharItemModelBuilder {
  /**
   * Bit 0 marks charBg, bit 1 marks data and bit 2 marks clickListener. Only bit 1 is read, in
   * addTo. reset clears all three.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<SingleCharItemModel_, SingleCharItem> onModelBoundListener;

  private OnModelUnboundListener<SingleCharItemModel_, SingleCharItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SingleCharItemModel_, SingleCharItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SingleCharItemModel_, SingleCharItem> onModelVisibilityChangedListener;

  /**
   * If charBg is never set, bind still applies this 0.
   */
  private int charBg = 0;

  private CharBean data;

  private View.OnClickListener clickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The data check runs after the controller has already been handed the model.
    addWithDebugValidation(controller);
    // data() rejects null, so this fails only when data was never assigned since construction or
    // the last reset.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected SingleCharItem buildView(ViewGroup parent) {
    SingleCharItem v = new SingleCharItem(parent.getContext());
    // The row fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleCharItem object, final int position) {
    // Uses Epoxy's check that the model was not mutated between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleCharItem object) {
    super.bind(object);
    // Order matters: the click listener, then the data, then the background, each written on every
    // full bind.
    object.setClickListener(clickListener);
    object.setData(data);
    object.charBg(charBg);
  }

  @Override
  public void bind(SingleCharItem object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for diffing, so everything is applied.
    if (!(previousModel instanceof SingleCharItemModel_)) {
      bind(object);
      return;
    }
    SingleCharItemModel_ that = (SingleCharItemModel_) previousModel;
    super.bind(object);
    // The listener is re-applied only when it flips between null and non-null. Otherwise the view
    // keeps the listener it already has.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // This is a null-safe comparison through CharBean.equals. Equal data skips setData.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (charBg != that.charBg) {
      object.charBg(charBg);
    }
  }

  @Override
  public void handlePostBind(final SingleCharItem object, int position) {
    if (onModelBoundListener != null) {
      // The bound callback runs before the validation, so any change it makes to this model is
      // caught by the check that follows.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleCharItemModel_ onBind(OnModelBoundListener<SingleCharItemModel_, SingleCharItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SingleCharItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The unbound callback runs first and still sees the view with its listener. Clearing it
    // afterwards stops the recycled view from holding this model's listener.
    object.setClickListener(null);
  }

  @Override
  public SingleCharItemModel_ onUnbind(OnModelUnboundListener<SingleCharItemModel_, SingleCharItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleCharItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The user callback fires before EpoxyModel's own handling of the state change.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SingleCharItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCharItemModel_, SingleCharItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleCharItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleCharItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SingleCharItemModel_, SingleCharItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SingleCharItemModel_ charBg(int charBg) {
    // The bit is set before onMutation, so the assignment is recorded even if onMutation throws.
    assignedAttributes.set(0);
    onMutation();
    this.charBg = charBg;
    return this;
  }

  public int charBg() {
    return charBg;
  }

  @Override
  public SingleCharItemModel_ data(CharBean data) {
    // Rejecting null here is what makes the data bit mean "a non-null value is present".
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.data = data;
    return this;
  }

  public CharBean data() {
    return data;
  }

  @Override
  public SingleCharItemModel_ clickListener(
      OnModelClickListener<SingleCharItemModel_, SingleCharItem> listener) {
    assignedAttributes.set(2);
    onMutation();
    if (listener == null) {
      this.clickListener = null;
    } else {
      // This adapts the model-aware listener into a plain View.OnClickListener that the view can
      // hold.
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SingleCharItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SingleCharItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCharItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCharItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleCharItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCharItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SingleCharItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCharItemModel_ layout(int layoutRes) {
    // Layout resources make no sense here because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleCharItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleCharItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCharItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCharItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SingleCharItemModel_ reset() {
    // This returns every field to its initial value, including data back to null, so addTo throws
    // again until data is set.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    charBg = 0;
    data = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleCharItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleCharItemModel_ that = (SingleCharItemModel_) o;
    // These four listeners count only by presence. Two models with different non-null callbacks
    // are equal.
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
    if (charBg != that.charBg) {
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
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals. For example, with all
    // four absent each step just multiplies by 31, and a charBg of 5 then adds exactly 5.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + charBg;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields other than the click listener are left out, and the superclass description
    // is appended after the closing brace.
    return "SingleCharItemModel_{"
        + "charBg_Int=" + charBg
        + ", data_CharBean=" + data
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
