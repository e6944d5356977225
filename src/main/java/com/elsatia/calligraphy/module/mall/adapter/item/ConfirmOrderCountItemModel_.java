/*
 * Wraps a ConfirmOrderCountItem view, created in code rather than inflated from a layout, and
 * holds one int that is pushed into the view with setData on bind. Every setter calls onMutation
 * first, and handlePreBind and handlePostBind check that the model has not changed since it was
 * added to the controller. equals and hashCode cover the int and whether each listener is set.
 * Epoxy uses them to diff models, and the two-argument bind uses the previous model to skip
 * unchanged updates.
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

public class ConfirmOrderCountItemModel_ extends EpoxyModel<ConfirmOrderCountItem> implements GeneratedModel<ConfirmOrderCountItem>, ConfirmOrderCountItemModelBuilder {
  /**
   * Bit 0 is set by data(int) and cleared by reset, so it records whether the int was assigned
   * explicitly.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private OnModelBoundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts at 0 and returns to 0 on reset, so a view bound without a data call receives
   * setData(0).
   */
  private int data_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model in a way that records its state, which lets the later
    // validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  protected ConfirmOrderCountItem buildView(ViewGroup parent) {
    ConfirmOrderCountItem v = new ConfirmOrderCountItem(parent.getContext());
    // Fills the parent's width and wraps its height. MarginLayoutParams leaves room for margins to
    // be set on the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmOrderCountItem object,
      final int position) {
    // Throws if a setter changed this model after it was added and before this bind. This catches
    // edits that would leave the diff out of step with what is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ConfirmOrderCountItem object) {
    super.bind(object);
    object.setData(data_Int);
  }

  @Override
  public void bind(ConfirmOrderCountItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the view is bound in
    // full.
    if (!(previousModel instanceof ConfirmOrderCountItemModel_)) {
      bind(object);
      return;
    }
    ConfirmOrderCountItemModel_ that = (ConfirmOrderCountItemModel_) previousModel;
    super.bind(object);
    // Touches the view only when the int differs. A previous 2 and a new 3 calls setData(3), while
    // 3 and 3 leaves the view alone.
    if (data_Int != that.data_Int) {
      object.setData(data_Int);
    }
  }

  @Override
  public void handlePostBind(ConfirmOrderCountItem object, int position) {
    // The bound listener runs after bind, so it sees the view with the data already set. The check
    // that follows catches a listener that mutates this model.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConfirmOrderCountItemModel_ onBind(
      OnModelBoundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener) {
    // onMutation runs before the field changes, so Epoxy can reject the edit if the model is
    // already added. The same order holds in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ConfirmOrderCountItem object) {
    super.unbind(object);
    // Runs after the base unbind. It is skipped when no listener was given.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ConfirmOrderCountItemModel_ onUnbind(
      OnModelUnboundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmOrderCountItem object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfirmOrderCountItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ConfirmOrderCountItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfirmOrderCountItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ data(int data) {
    // Marks the attribute as assigned before onMutation and the store.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Int = data;
    return this;
  }

  public int data() {
    return data_Int;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ layout(
      int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used and the call
    // throws instead of returning.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmOrderCountItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfirmOrderCountItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type shared by every instance, since there is no layout id to derive
    // one from.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row: in a grid with 4 spans it returns 4 at any position.
    return totalSpanCount;
  }

  @Override
  public ConfirmOrderCountItemModel_ reset() {
    // Clears all four listeners, the assigned bit and the int, then lets the base class reset its
    // own state. The model then matches a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfirmOrderCountItemModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    ConfirmOrderCountItemModel_ that = (ConfirmOrderCountItemModel_) o;
    // Only the presence of each listener is compared, not its identity. Replacing one non-null
    // listener with another keeps the models equal, so the diff does not rebind for it.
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
    if (data_Int != that.data_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. With only the bound listener
    // set and data 5, the last two steps give 31*(31*h+...)+5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + data_Int;
    return result;
  }

  @Override
  public String toString() {
    // Shows only the int, followed by the base class's own description.
    return "ConfirmOrderCountItemModel_{" +
        "data_Int=" + data_Int +
        "}" + super.toString();
  }
}
