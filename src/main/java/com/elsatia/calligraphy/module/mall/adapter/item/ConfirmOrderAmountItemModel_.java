/*
 * Describes one Epoxy list row whose view, a ConfirmOrderAmountItem, is built in code and fed a
 * required list of ConfirmSkuBean. A controller first sets data and any listeners through the
 * fluent setters, then calls addTo, which throws if data was never given. Epoxy then builds the
 * view, binds the list onto it and, when rebinding over an earlier model of this class, pushes the
 * list only if it changed. The listener fields and data are the state that equals and hashCode
 * compare, so each setter calls onMutation before writing, and reset clears all of it so the
 * instance can be reused.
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
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

import java.util.BitSet;
import java.util.List;

public class ConfirmOrderAmountItemModel_ extends EpoxyModel<ConfirmOrderAmountItem>
        implements GeneratedModel<ConfirmOrderAmountItem>, ConfirmOrderAmountItemModelBuilder {
  private OnModelBoundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> onModelBoundListener;
  private OnModelUnboundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that data(List) was called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private List<ConfirmSkuBean> data;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value check runs only after the model has been added and validated, so a
    // missing list surfaces as an exception thrown from addTo itself.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ConfirmOrderAmountItem buildView(ViewGroup parent) {
    ConfirmOrderAmountItem o = new ConfirmOrderAmountItem(parent.getContext());
    // Width fills the parent and height wraps the content; margin params let the parent apply
    // margins to the row.
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmOrderAmountItem viewToBind,
      final int position) {
    // Epoxy compares the model's current state with the state recorded at addTo and throws with
    // this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ConfirmOrderAmountItem object) {
    super.bind(object);
    object.setData(data);
  }

  @Override
  public void bind(ConfirmOrderAmountItem object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gets a full bind instead of the diff below.
    if (!(previousModel instanceof ConfirmOrderAmountItemModel_)) {
      bind(object);
      return;
    }
    ConfirmOrderAmountItemModel_ that = (ConfirmOrderAmountItemModel_) previousModel;
    super.bind(object);
    // Only rebind the data when it differs from the previously bound model
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final ConfirmOrderAmountItem object, final int position) {
    // The bound listener fires before the second check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConfirmOrderAmountItemModel_ onBind(
      OnModelBoundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener) {
    // Marks a change so Epoxy can detect a listener being set after the model was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ConfirmOrderAmountItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ConfirmOrderAmountItemModel_ onUnbind(
      OnModelUnboundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmOrderAmountItem object) {
    // The listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfirmOrderAmountItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmOrderAmountItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfirmOrderAmountItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ data(List<ConfirmSkuBean> data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns the stored list reference as passed to data(List), or null before it is set or after
   * reset.
   */
  public List<ConfirmSkuBean> data() {
    return data;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ layout(int arg0) {
    // The view is created in code by buildView, so a layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmOrderAmountItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfirmOrderAmountItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout id exists for this row because buildView supplies the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span, so with totalSpanCount 3 it returns 3 and fills a full grid
    // row.
    return totalSpanCount;
  }

  @Override
  public ConfirmOrderAmountItemModel_ reset() {
    // Listeners, the required-value bit and the list are cleared before the base state, returning
    // the model to its unset form, so addTo would throw again until data is set.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfirmOrderAmountItemModel_)) return false;
    if (!super.equals(o)) return false;
    ConfirmOrderAmountItemModel_ that = (ConfirmOrderAmountItemModel_) o;
    // Listeners count only by presence, so replacing one non-null listener with another leaves two
    // models equal and causes no rebind.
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
    // Each listener adds 1 or 0, matching equals, which only checks whether a listener is present.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the list under the key data_List, followed by the base model's own text.
    return "ConfirmOrderAmountItemModel_{"
        + "data_List=" + data
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
