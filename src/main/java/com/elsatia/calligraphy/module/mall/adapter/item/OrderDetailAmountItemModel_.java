/*
 * Wraps an OrderDetailBean as an Epoxy model that shows it in an OrderDetailAmountItem view built
 * in code, spanning the full width of its row. Callers set the bean with data(...), plus an id and
 * optional listeners, then add the model to an EpoxyController. addTo rejects a model whose bean
 * was never set. Binding pushes the bean to the view, and a rebind over an earlier model of this
 * type skips the push when the beans are equal. Equality and hashing use the bean and only whether
 * each listener is present, not which listener it is.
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

public class OrderDetailAmountItemModel_ extends EpoxyModel<OrderDetailAmountItem>
    implements GeneratedModel<OrderDetailAmountItem>, OrderDetailAmountItemModelBuilder {
  private OnModelBoundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> boundListener;

  private OnModelUnboundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> unboundListener;

  private OnModelVisibilityStateChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> visibilityChangedListener;

  /**
   * Bit 0 records that data(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OrderDetailBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // A model whose data setter never ran is rejected here with IllegalStateException, after the
    // base class has added it.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected OrderDetailAmountItem buildView(ViewGroup parent) {
    OrderDetailAmountItem v = new OrderDetailAmountItem(parent.getContext());

    // Width fills the parent and height wraps the content, matching the full-row span from
    // getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
       final OrderDetailAmountItem object, final int position) {
    // Epoxy compares the model's current state with the state recorded when it was added, and
    // fails if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OrderDetailAmountItem view) {
    super.bind(view);
    view.setData(data);
  }

  @Override
  public void bind(OrderDetailAmountItem view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind runs
    // instead.
    if (!(previousModel instanceof OrderDetailAmountItemModel_)) {
      bind(view);
      return;
    }
    OrderDetailAmountItemModel_ that = (OrderDetailAmountItemModel_) previousModel;
    super.bind(view);
    // This is a null-safe comparison, so the view is updated only when the bean differs. For
    // example, if the previous bean was null and the current one is not, setData runs; if both
    // beans are equal, it is skipped.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(OrderDetailAmountItem object, int position) {
    if (boundListener != null) {
      // The bound listener runs before the second check, so a listener that changes the model
      // during binding triggers that failure.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OrderDetailAmountItemModel_ onBind(
      OnModelBoundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener) {
    // onMutation flags the change so that a model already added to a controller fails validation;
    // each listener setter below does the same.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(OrderDetailAmountItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderDetailAmountItemModel_ onUnbind(
      OnModelUnboundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      OrderDetailAmountItem object) {
    if (visibilityStateChangedListener != null) {
      // The listener is told before the base class handles the new visibility state.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderDetailAmountItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailAmountItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderDetailAmountItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ data(OrderDetailBean data) {
    // Null is refused, so once bit 0 is set the model always holds a non-null bean.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns null before data(...) is called or after reset.
   */
  public OrderDetailBean data() {
    return data;
  }

  @Override
  public OrderDetailAmountItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ layout(int layoutRes) {
    // Views come from buildView, so layout resources are refused, both here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderDetailAmountItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderDetailAmountItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderDetailAmountItemModel_ reset() {
    // Clears every listener, the bean and its assigned bit, so data(...) must be called again
    // before the model can be added.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderDetailAmountItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderDetailAmountItemModel_ that = (OrderDetailAmountItemModel_) o;
    // Listeners compare only by presence. Two models with different non-null bound listeners still
    // count as equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so equal models always hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The bean's own hashCode decides the rest, so a bean whose equals and hashCode disagree would
    // break diffing.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailAmountItemModel_{" +
        "data_OrderDetailBean=" + data +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the whole span count, e.g. 4 of 4 columns, so the item fills its row in a
    // grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
