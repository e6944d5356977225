/*
 * An Epoxy model that holds a ProductBean, a grid index and a click listener for one ProductItem,
 * which buildView creates in code. The chained setters record each set field in a bit set and call
 * onMutation before they store the value. addTo refuses a model whose data was never set. On bind,
 * the model pushes its values into the view. When the previous model is a ProductItemModel_, the
 * two-argument bind applies only the fields that differ. equals and hashCode compare data and
 * index by value but listeners only by presence. They feed Epoxy's diffing. unbind removes the
 * click listener from the view.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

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
import com.elsatia.calligraphy.module.mall.model.bean.ProductBean;

import java.util.BitSet;

public class ProductItemModel_ extends EpoxyModel<ProductItem> implements GeneratedModel<ProductItem>, ProductItemModelBuilder {
  private OnModelBoundListener<ProductItemModel_, ProductItem> onModelBoundListener;
  private OnModelUnboundListener<ProductItemModel_, ProductItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ProductItemModel_, ProductItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProductItemModel_, ProductItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks that data was set, bit 1 index and bit 2 clickListener. Only bit 0 is checked, in
   * addTo, and reset clears all three.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private ProductBean data;
  /**
   * A model whose index was never set keeps 0, so it gets the left-column margins.
   */
  private int index = 0;
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is handed to the controller. A model built without data() fails here
    // with IllegalStateException, while index and clickListener may stay at their defaults.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ProductItem buildView(ViewGroup parent) {
    // The view is built in code from the parent's context. Its width is MATCH_PARENT so it fills
    // the space it is given, and its height is WRAP_CONTENT.
    ProductItem v = new ProductItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ProductItem object) {
    super.bind(object);
    // The click listener, data and index are each applied in full here, with no comparison to
    // earlier state.
    object.setClickListener(clickListener);
    object.setData(data);
    object.setIndex(index);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(ProductItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof ProductItemModel_)) {
      bind(object);
      return;
    }
    ProductItemModel_ that = (ProductItemModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so when both are non-null the view
    // keeps the listener it already has.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // This is a null-safe ProductBean.equals comparison; setData runs only when the two beans
    // differ by equals.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // Margins are reset only when the index changed, for example when a model moves from index 0
    // to 1.
    if (index != that.index) {
      object.setIndex(index);
    }
  }

  @Override
  public void handlePostBind(ProductItem object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener receives the adapter position. The state check after it means that
      // changes made to the model inside the listener are caught.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductItemModel_ onBind(OnModelBoundListener<ProductItemModel_, ProductItem> listener) {
    // Every setter calls onMutation before it assigns, which lets Epoxy notice a change to a model
    // that is already added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ProductItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The click handler is removed after the unbound listener runs, so a recycled view does not
    // keep this product's handler.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ProductItemModel_ onUnbind(OnModelUnboundListener<ProductItemModel_, ProductItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The model's own visibility listener runs before the base class handling, and the same
      // order holds for onVisibilityChanged below.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemModel_, ProductItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemModel_, ProductItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ProductItemModel_ data(ProductBean data) {
    // null is rejected before bit 0 is set, so a failed call leaves the model still counted as
    // missing data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.assignedAttributes.set(0);
    this.onMutation();
    this.data = data;
    return this;
  }

  public ProductBean data() {
    return data;
  }

  @Override
  public ProductItemModel_ index(int index) {
    this.assignedAttributes.set(1);
    this.onMutation();
    this.index = index;
    return this;
  }

  public int index() {
    return index;
  }

  @Override
  public ProductItemModel_ clickListener(
      OnModelClickListener<ProductItemModel_, ProductItem> clickListener) {
    // Both clickListener overloads mark bit 2. The model-aware form is wrapped so it can serve as
    // the view's plain OnClickListener, and null stays null.
    this.assignedAttributes.set(2);
    this.onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ProductItemModel_ clickListener(View.OnClickListener clickListener) {
    this.assignedAttributes.set(2);
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ProductItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProductItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductItemModel_ layout(int layoutRes) {
    // Both layout(int) and getDefaultLayout always throw, because the view comes only from
    // buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProductItemModel_ reset() {
    // reset returns every field to its declared default and clears the bits, so data() must be
    // called again before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    index = 0;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductItemModel_)) {
      return false;
    }
    // The base model state is compared first, and the fields of this class are compared only when
    // that matches.
    if (!super.equals(o)) {
      return false;
    }
    ProductItemModel_ that = (ProductItemModel_) o;
    // Listeners count only by presence, so two models that each hold a different non-null listener
    // still compare equal and are not seen as a change.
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals step by step as result = 31 * result + part. Each listener adds 1 or 0, data
    // adds its hash or 0, and index adds its value.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + index;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text; only data, index and clickListener
    // appear, followed by the base model's text.
    return "ProductItemModel_{"
        + "data_ProductBean=" + data
        + ", index_Int=" + index
        + ", clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
