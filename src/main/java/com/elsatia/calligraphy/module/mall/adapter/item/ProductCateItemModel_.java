/*
 * Describes one list row that shows a ProductCateBean in a ProductCateItem view built in code
 * rather than from a layout resource, for use in an EpoxyController. Setters store values and call
 * onMutation, so that if a value changes after the model was added, the checks in handlePreBind
 * and handlePostBind report it. The controller must get data before addTo, and bind pushes the
 * click listener and data into the view. The two-argument bind only pushes values that differ from
 * the previous model. equals and hashCode compare data by value but compare listeners only by
 * whether they are set.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View.OnClickListener;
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
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean;

import java.util.BitSet;

public class ProductCateItemModel_ extends EpoxyModel<ProductCateItem>
    implements GeneratedModel<ProductCateItem>, ProductCateItemModelBuilder {
  private OnModelBoundListener<ProductCateItemModel_, ProductCateItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductCateItemModel_, ProductCateItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductCateItemModel_, ProductCateItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductCateItemModel_, ProductCateItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data() and bit 1 by either clickListener overload; only bit 0 is checked in
   * addTo, and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ProductCateBean data_ProductCateBean;
  private OnClickListener clickListener_OnClickListener = null;

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView instead, so any layout-based path fails loudly here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-data check runs after the model has been handed to the controller, so a missing
    // value throws during the controller's build.
    addWithDebugValidation(controller);
    // data() rejects null before setting bit 0, so a set bit means non-null data was given at
    // least once.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ProductCateItem buildView(ViewGroup parent) {
    ProductCateItem view = new ProductCateItem(parent.getContext());
    // The row fills the parent's width and wraps its content's height; MarginLayoutParams lets the
    // parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductCateItem object, final int position) {
    // Fails if any setter ran on this model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ProductCateItem object) {
    super.bind(object);
    // The listener is applied before the data, and a null listener is passed through as is.
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_ProductCateBean);
  }

  @Override
  public void bind(ProductCateItem object, EpoxyModel previousModel) {
    // A model of another class gives nothing to compare against, so every value is pushed.
    if (!(previousModel instanceof ProductCateItemModel_)) {
      bind(object);
      return;
    }
    ProductCateItemModel_ that = (ProductCateItemModel_) previousModel;
    super.bind(object);
    // The listener is pushed only when it goes from set to unset or back, which matches equals and
    // hashCode, where listeners count only by presence.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe equality: for example, old data A and new data A' with A'.equals(A) skips setData,
    // while null versus non-null always pushes.
    if (this.data_ProductCateBean != null ? !this.data_ProductCateBean.equals(that.data_ProductCateBean) : that.data_ProductCateBean != null) {
      object.setData(data_ProductCateBean);
    }
  }

  @Override
  public void handlePostBind(final ProductCateItem object, int position) {
    // The bound listener runs before the second state check, so a setter call made inside it is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductCateItemModel_ onBind(
      OnModelBoundListener<ProductCateItemModel_, ProductCateItem> listener) {
    // onMutation runs before the assignment, so a change to a model that is already added is
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductCateItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Unbinding clears only the view's click listener; the data shown stays in place until the
    // next bind.
    object.setClickListener((OnClickListener) null);
  }

  @Override
  public ProductCateItemModel_ onUnbind(
      OnModelUnboundListener<ProductCateItemModel_, ProductCateItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ProductCateItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener is notified before the base class handles the visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductCateItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductCateItemModel_, ProductCateItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ProductCateItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductCateItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductCateItemModel_, ProductCateItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductCateItemModel_ data(ProductCateBean data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the required flag unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ProductCateBean = data;
    return this;
  }

  public ProductCateBean data() {
    return data_ProductCateBean;
  }

  @Override
  public ProductCateItemModel_ clickListener(
      OnModelClickListener<ProductCateItemModel_, ProductCateItem> listener) {
    // Bit 1 is set even when the listener is null, recording that a value was given on purpose.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper lets a listener that receives the model be installed on the view as a plain
      // OnClickListener.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ProductCateItemModel_ clickListener(OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // The view listener is stored without wrapping; null is accepted and clears it.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ProductCateItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductCateItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductCateItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductCateItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductCateItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductCateItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductCateItemModel_ layout(int layoutRes) {
    // Consistent with getDefaultLayout: this model has no layout resource to set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductCateItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProductCateItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductCateItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductCateItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductCateItemModel_ reset() {
    // All listeners, the attribute bits and both values are cleared before the base class resets
    // its own state, such as the id.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ProductCateBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductCateItemModel_)) {
      return false;
    }
    // The base class comparison runs before any field of this class is checked.
    if (!super.equals(o)) {
      return false;
    }
    ProductCateItemModel_ that = (ProductCateItemModel_) o;
    // Only presence is compared, so two models with the same data and different non-null listeners
    // count as equal.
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
    // Data is the only value compared by content, with null equal only to null.
    if (this.data_ProductCateBean != null ? !this.data_ProductCateBean.equals(that.data_ProductCateBean) : that.data_ProductCateBean != null) {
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
    // Each listener adds 1 when set and 0 when unset, so hashCode agrees with the presence-only
    // comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // For example, two models with equal data and the same set of listeners present give the same
    // hash, whatever listener objects they hold.
    result = 31 * result + (data_ProductCateBean != null ? data_ProductCateBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "ProductCateItemModel_{" +
        "data_ProductCateBean=" + data_ProductCateBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
