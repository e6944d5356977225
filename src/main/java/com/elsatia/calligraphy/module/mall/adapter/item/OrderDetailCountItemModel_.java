/*
 * An Epoxy model that builds an OrderDetailCountItem view in code and pushes one OrderDetailBean
 * into it. Callers supply the bean through data(), which rejects null and marks bit 0 of a one-bit
 * set. addTo throws if that bit was never set. When Epoxy binds against a previous model of this
 * class, setData runs only if the beans differ by equals. Optional bound, unbound and visibility
 * listeners are stored here and called around Epoxy's callbacks. equals and hashCode count the
 * bean and whether each listener is present.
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
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

import java.util.BitSet;

public class OrderDetailCountItemModel_ extends EpoxyModel<OrderDetailCountItem>
    implements GeneratedModel<OrderDetailCountItem>, OrderDetailCountItemModelBuilder {
  private OnModelBoundListener<OrderDetailCountItemModel_, OrderDetailCountItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderDetailCountItemModel_, OrderDetailCountItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by data() and cleared by reset(). It is the only record that the required bean
   * was supplied.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private OrderDetailBean data_OrderDetailBean;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-data check runs after the model has been handed to the controller, so a missing
    // bean fails at addTo rather than later during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected OrderDetailCountItem buildView(ViewGroup parent) {
    OrderDetailCountItem v = new OrderDetailCountItem(parent.getContext());
    // The view fills the parent's width and wraps its content height. MarginLayoutParams leaves
    // room for the parent to apply margins later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderDetailCountItem object,
      final int position) {
    // This guards against the model being mutated after it was added and before this bind, which
    // would make Epoxy's diffing data stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OrderDetailCountItem object) {
    super.bind(object);
    object.setData(data_OrderDetailBean);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(OrderDetailCountItem object, EpoxyModel previousModel) {
    // With no comparable previous model, such as a different model class or none at all, this
    // falls back to a full bind that always calls setData.
    if (!(previousModel instanceof OrderDetailCountItemModel_)) {
      bind(object);
      return;
    }
    OrderDetailCountItemModel_ that = (OrderDetailCountItemModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison against the previous bean. If the previous bean equals this
    // one, setData is skipped. If the previous bean was null and this one is not, setData runs.
    // The quality of OrderDetailBean.equals therefore decides whether the view refreshes.
    if ((data_OrderDetailBean != null ? !data_OrderDetailBean.equals(that.data_OrderDetailBean) : that.data_OrderDetailBean != null)) {
      object.setData(data_OrderDetailBean);
    }
  }

  @Override
  public void handlePostBind(final OrderDetailCountItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check. A listener that changes the model, for example by
    // calling data(), makes this validation fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OrderDetailCountItemModel_ onBind(
      OnModelBoundListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener) {
    // onMutation is called before storing the new listener, so changes made to a model that is
    // already added are caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderDetailCountItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderDetailCountItemModel_ onUnbind(
      OnModelUnboundListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDetailCountItem object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderDetailCountItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailCountItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderDetailCountItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ data(OrderDetailBean data) {
    // Null is refused here, so a set bit 0 implies a non-null bean until reset() clears both.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The flag is recorded before onMutation. If onMutation throws, the flag stays set while the
    // bean keeps its old value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_OrderDetailBean = data;
    return this;
  }

  public OrderDetailBean data() {
    return data_OrderDetailBean;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The item always takes the whole row. With spanCount 3 it returns 3, so it never shares a row
    // in a grid.
    return spanCount;
  }

  @Override
  public OrderDetailCountItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ id(Number... idPreferences) {
    super.id(idPreferences);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so any attempt to set a layout resource fails immediately.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderDetailCountItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderDetailCountItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderDetailCountItemModel_ reset() {
    // Clearing the listeners, the flag and the bean returns the model to an empty state. addTo
    // will throw again until data() is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_OrderDetailBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderDetailCountItemModel_)) return false;
    if (!super.equals(o)) return false;
    OrderDetailCountItemModel_ that = (OrderDetailCountItemModel_) o;
    // Listeners are compared only by whether they are present, not by identity. Swapping one
    // listener instance for another therefore does not make two models unequal or trigger a
    // rebind.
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
    // The same null-safe bean comparison as in bind keeps equality and partial rebinding
    // consistent.
    if ((data_OrderDetailBean != null ? !data_OrderDetailBean.equals(that.data_OrderDetailBean) : that.data_OrderDetailBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 if present and 0 if absent, then the bean's hash
    // is added, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_OrderDetailBean != null ? data_OrderDetailBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed from this class. Listener fields are left out, and the base class's
    // text is appended.
    return "OrderDetailCountItemModel_{" +
        "data_OrderDetailBean=" + data_OrderDetailBean +
        "}" + super.toString();
  }
}
