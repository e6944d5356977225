/*
 * Wraps an OrderDetailBean and an int index in an Epoxy model that builds an
 * OrderDetailProductItem view in code and passes the two values to it during binding. Each setter
 * records in a bit set that its attribute was given and calls onMutation, so addTo can reject a
 * model whose data was never set. When a previous model is supplied, bind passes only the values
 * that differ. After each bind, handlePostBind runs the bound listener, checks the model and calls
 * setView. Equality and hashing cover data, index and whether each listener is present.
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

public class OrderDetailProductItemModel_ extends EpoxyModel<OrderDetailProductItem>
    implements GeneratedModel<OrderDetailProductItem>, OrderDetailProductItemModelBuilder {
  private OnModelBoundListener<OrderDetailProductItemModel_, OrderDetailProductItem> onModelBoundListener;

  private OnModelUnboundListener<OrderDetailProductItemModel_, OrderDetailProductItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> onModelVisibilityChangedListener;

  /**
   * Bit 0 marks data as set and bit 1 marks index as set, and reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OrderDetailBean data;

  /**
   * Stays 0 when index(int) is never called, and reset puts it back to 0.
   */
  private int index = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been added to the controller, so a missing data value
    // makes the controller's model building fail here instead of reaching a view.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected OrderDetailProductItem buildView(ViewGroup parent) {
    OrderDetailProductItem v = new OrderDetailProductItem(parent.getContext());
    // The view takes the full parent width and the height of its content, with params that can
    // also carry margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderDetailProductItem object,
      final int position) {
    // Throws if a setter ran on this model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OrderDetailProductItem object) {
    super.bind(object);
    object.setData(data);
    object.setIndex(index);
  }

  @Override
  public void bind(OrderDetailProductItem object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare against, so the plain bind pushes
    // every value.
    if (!(previousModel instanceof OrderDetailProductItemModel_)) {
      bind(object);
      return;
    }
    OrderDetailProductItemModel_ that = (OrderDetailProductItemModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison: two null values, or beans that are equal by equals, skip
    // setData, and any other pair calls it.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // For example, a previous index of 2 and a new index of 2 skip setIndex, so the view keeps the
    // value it already holds.
    if (index != that.index) {
      object.setIndex(index);
    }
  }

  @Override
  public void handlePostBind(final OrderDetailProductItem object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This runs after bind has called setData and setIndex, so setView sees both values of this
    // model.
    object.setView();
  }

  @Override
  public OrderDetailProductItemModel_ onBind(
      OnModelBoundListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener) {
    // onMutation comes before the store, so the base class can detect a change to a model that has
    // already been added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(OrderDetailProductItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderDetailProductItemModel_ onUnbind(
      OnModelUnboundListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDetailProductItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderDetailProductItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailProductItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderDetailProductItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ data(OrderDetailBean data) {
    // Null data is rejected here, and addTo requires this setter to have run, so an added model
    // holds non-null data until reset clears it.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public OrderDetailBean data() {
    return data;
  }

  @Override
  public OrderDetailProductItemModel_ index(int index) {
    // Records that index was given, though addTo requires only data.
    assignedAttributes.set(1);
    onMutation();
    this.index = index;
    return this;
  }

  public int index() {
    return index;
  }

  @Override
  public OrderDetailProductItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Views come from buildView rather than a layout resource, so this method and getDefaultLayout
   * both throw.
   */
  @Override
  public OrderDetailProductItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderDetailProductItemModel_ spanSizeOverride(SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderDetailProductItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row, so with a totalSpanCount of 3 it takes all 3 spans.
    return totalSpanCount;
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
  public OrderDetailProductItemModel_ reset() {
    // Clears the listeners, the attribute bits and both values so the model is unset again, then
    // resets the base class fields.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    index = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderDetailProductItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderDetailProductItemModel_ that = (OrderDetailProductItemModel_) o;
    // Listeners are compared only by whether they are present, so replacing one non-null listener
    // with another still leaves the models equal.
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
    if (index != that.index) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals comparing presence only; with only a bound
    // listener set, this step adds 1 before the next multiply by 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + index;
    return result;
  }

  @Override
  public String toString() {
    // Only data and index are listed, and the base class string is appended after the closing
    // brace.
    return "OrderDetailProductItemModel_{"
        + "data_OrderDetailBean=" + data
        + ", index_Int=" + index
        + "}"
        + super.toString();
  }
}
