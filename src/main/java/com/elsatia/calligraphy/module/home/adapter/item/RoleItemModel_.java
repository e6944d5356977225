/*
 * Epoxy model that builds a RoleItem in code, holds a RoleBean and a click listener, and pushes
 * both onto the view when a RecyclerView binds it. Each setter calls onMutation, and the pre-bind
 * and post-bind checks catch changes made after the model was added to a controller. A BitSet
 * records which attributes were set, and addTo requires the data attribute. equals and hashCode
 * compare data by value but listeners only by whether they are null, and bind(object,
 * previousModel) uses the same rule to skip work on unchanged views.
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
import com.elsatia.calligraphy.module.home.model.bean.RoleBean;

import java.util.BitSet;

/**
* A model that matches the {@link RoleItem} view.
*/
public class RoleItemModel_ extends EpoxyModel<RoleItem> implements GeneratedModel<RoleItem>, RoleItemModelBuilder {
  private OnModelBoundListener<RoleItemModel_, RoleItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoleItemModel_, RoleItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoleItemModel_, RoleItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoleItemModel_, RoleItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that data was set and bit 1 that a click listener was set; only bit 0 is checked,
   * in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private RoleBean data_RoleBean;
  private View.OnClickListener clickListener_OnClickListener = null;

  public RoleItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the superclass has added the model, so a model without data still ends in an
    // IllegalStateException from this call.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected RoleItem buildView(ViewGroup parent) {
    RoleItem item = new RoleItem(parent.getContext());
    // Rows span the parent's full width and take only the height their content needs.
    item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return item;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RoleItem viewToBind, final int position) {
    // Fails if any state that feeds hashCode changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RoleItem object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);

    object.setData(data_RoleBean);
  }

  /**
   * Diff-aware bind: only values that differ from the previous model are pushed to the view, which
   * is reused as it is.
   */
  @Override
  public void bind(RoleItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so everything is rebound.
    if (!(previousModel instanceof RoleItemModel_)) {
      bind(object);
      return;
    }
    RoleItemModel_ that = (RoleItemModel_) previousModel;
    super.bind(object);
    // Follows the equals rule for listeners, so the view is updated only when one side is null and
    // the other is not; for example, old null and new non-null calls setClickListener, while both
    // non-null skips it.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }

    // Null-safe comparison: both null skips, one null or unequal beans rebind the data.
    if (this.data_RoleBean != null ? !this.data_RoleBean.equals(that.data_RoleBean) : that.data_RoleBean != null) {
      object.setData(data_RoleBean);
    }
  }

  @Override
  public void handlePostBind(RoleItem object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model is
    // caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RoleItemModel_ onBind(
      OnModelBoundListener<RoleItemModel_, RoleItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoleItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the listener when the view leaves this model, so a recycled view does not keep calling
    // it.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public RoleItemModel_ onUnbind(
      OnModelUnboundListener<RoleItemModel_, RoleItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RoleItem object) {
    // The caller's listener is told first, then the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoleItemModel_, RoleItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoleItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoleItemModel_, RoleItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoleItemModel_ data(RoleBean data) {
    // The throw comes before bit 0 is set, so a rejected null leaves the model failing addTo.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_RoleBean = data;
    return this;
  }

  public RoleBean data() {
    return data_RoleBean;
  }

  @Override
  public RoleItemModel_ clickListener(OnModelClickListener<RoleItemModel_, RoleItem> listener) {
    // Bit 1 is set even when the listener is null, which clears any earlier listener.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Adapts the model-aware listener to a plain View.OnClickListener that the view can hold.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public RoleItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public RoleItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoleItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoleItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoleItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RoleItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoleItemModel_ layout(int layoutRes) {
    // Views are built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RoleItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RoleItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RoleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RoleItemModel_ reset() {
    // Clears every attribute and the assignment bits, so data must be set again before the model
    // can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_RoleBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RoleItemModel_)) return false;
    if (!super.equals(o)) return false;
    RoleItemModel_ that = (RoleItemModel_) o;
    // Listeners count only by presence: two models with different non-null listeners and equal
    // data are equal.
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
    if (data_RoleBean != null ? !data_RoleBean.equals(that.data_RoleBean) : that.data_RoleBean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 or 0; for example, only a bound listener present
    // gives 1 there and 0 for the other three.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_RoleBean != null ? data_RoleBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoleItemModel_{" +
        "data_RoleBean=" + data_RoleBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a full row; in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
