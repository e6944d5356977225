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

/**
 * Epoxy model that builds an OrderDetailStatusItem view in code and feeds it one required
 * OrderDetailBean. The data setter refuses null and marks bit 0, and addTo refuses a model whose
 * bit is unset. So a model that reaches a controller always carries data. The two-argument bind
 * pushes data to the view only when it differs by equals from the previous model's. equals and
 * hashCode use the bean's own equality, so that equality decides both diffing and the add-time and
 * bind-time validation.
 */
public class OrderDetailStatusItemModel_ extends EpoxyModel<OrderDetailStatusItem> implements GeneratedModel<OrderDetailStatusItem>, OrderDetailStatusItemModelBuilder {
  private OnModelBoundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> onModelBoundListener;
  private OnModelUnboundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that data was set; reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private OrderDetailBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // For example, a model given only an id fails here with "A value is required for setData". The
    // check comes after the base addTo and addWithDebugValidation calls.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected OrderDetailStatusItem buildView(ViewGroup parent) {
    OrderDetailStatusItem v = new OrderDetailStatusItem(parent.getContext());
    // Full width and content height, with margins allowed by MarginLayoutParams.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderDetailStatusItem object, final int position) {
    // Fails if the model was mutated after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(OrderDetailStatusItem object) {
    super.bind(object);
    // A full bind always pushes data, even when it is equal to what the view already shows.
    object.setData(data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(OrderDetailStatusItem object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the view gets a full bind.
    if (!(previousModel instanceof OrderDetailStatusItemModel_)) {
      bind(object);
      return;
    }
    OrderDetailStatusItemModel_ that = (OrderDetailStatusItemModel_) previousModel;
    super.bind(object);
    // The check is null-safe on both sides. When the old and new beans are equal by equals,
    // setData is skipped and the view keeps what it has.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(OrderDetailStatusItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a mutation made inside that listener is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OrderDetailStatusItemModel_ onBind(OnModelBoundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(OrderDetailStatusItem object) {
    // Nothing is cleared on the view here; it keeps its last data until the next bind.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderDetailStatusItemModel_ onUnbind(OnModelUnboundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDetailStatusItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderDetailStatusItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailStatusItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderDetailStatusItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ data(OrderDetailBean data) {
    // Rejecting null means addTo's bit check also guarantees non-null data at bind time.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes.set(0);
    // onMutation is called before the field changes, so Epoxy can flag a change made after the
    // model was added.
    this.onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns the stored bean as held, or null after reset.
   */
  public OrderDetailBean data() {
    return data;
  }

  @Override
  public OrderDetailStatusItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderDetailStatusItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderDetailStatusItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderDetailStatusItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    // Clearing data and bit 0 means the model must get data again before the next addTo.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderDetailStatusItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderDetailStatusItemModel_ that = (OrderDetailStatusItemModel_) o;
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
    // What counts as a change is decided by OrderDetailBean.equals, not by identity.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // The bean's hashCode joins the listener presence flags, keeping hashCode consistent with
    // equals.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailStatusItemModel_{"
        + "data_OrderDetailBean=" + data
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The status row always fills the grid width; with 2 columns it returns 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0, since getDefaultLayout has no layout id to offer.
    return 0;
  }
}
