/*
 * Wraps a ProductDetailBean as an Epoxy model that creates a full-width, wrap-height
 * ProductImgsItem view in code and passes the bean to it on bind. Callers chain setters, set data,
 * then add the model to a controller. addTo rejects a model whose data was never set, and Epoxy's
 * mutation checks reject changes made after adding or during a bind. Optional bound, unbound and
 * visibility listeners are kept per model and called from the matching lifecycle hooks. Equality
 * and hashing use the bean and only whether each listener is set, so diffing ignores which
 * listener instance is attached.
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
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean;

import java.util.BitSet;

public class ProductImgsItemModel_ extends EpoxyModel<ProductImgsItem>
    implements GeneratedModel<ProductImgsItem>, ProductImgsItemModelBuilder {
  private OnModelBoundListener<ProductImgsItemModel_, ProductImgsItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductImgsItemModel_, ProductImgsItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductImgsItemModel_, ProductImgsItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductImgsItemModel_, ProductImgsItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether data() has succeeded; reset() clears it and addTo() checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private ProductDetailBean data_ProductDetailBean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // A model added without data fails here, instead of later binding a null bean into the view.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ProductImgsItem buildView(ViewGroup parent) {
    // The view comes from the parent's context with no layout resource, which is why layout() and
    // getDefaultLayout() throw.
    ProductImgsItem v = new ProductImgsItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductImgsItem object,
      final int position) {
    // Throws if a setter ran between addTo and this bind, because the model no longer matches the
    // state Epoxy recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ProductImgsItem object) {
    super.bind(object);
    object.setData(data_ProductDetailBean);
  }

  @Override
  public void bind(ProductImgsItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so the full bind runs.
    if (!(previousModel instanceof ProductImgsItemModel_)) {
      bind(object);
      return;
    }
    ProductImgsItemModel_ that = (ProductImgsItemModel_) previousModel;
    super.bind(object);
    // Pushes the bean only when it differs by equals from the previous model's bean. For example,
    // rebinding with an equal bean skips setData, and two null beans also count as unchanged.
    if ((data_ProductDetailBean != null ? !data_ProductDetailBean.equals(that.data_ProductDetailBean) : that.data_ProductDetailBean != null)) {
      object.setData(data_ProductDetailBean);
    }
  }

  @Override
  public void handlePostBind(ProductImgsItem object, int position) {
    // The bound listener runs after the view has its data, and the check that follows catches a
    // bind or listener that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductImgsItemModel_ onBind(
      OnModelBoundListener<ProductImgsItemModel_, ProductImgsItem> listener) {
    // onMutation makes Epoxy refuse this change once the model has been added to a controller, and
    // the same holds for every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductImgsItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProductImgsItemModel_ onUnbind(
      OnModelUnboundListener<ProductImgsItemModel_, ProductImgsItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductImgsItem object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductImgsItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductImgsItemModel_, ProductImgsItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductImgsItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductImgsItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductImgsItemModel_, ProductImgsItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductImgsItemModel_ data(ProductDetailBean data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still lacking its
    // required data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ProductDetailBean = data;
    return this;
  }

  public ProductDetailBean data() {
    return data_ProductDetailBean;
  }

  @Override
  public ProductImgsItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductImgsItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductImgsItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductImgsItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductImgsItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductImgsItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductImgsItemModel_ layout(int layoutRes) {
    // Views here are built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductImgsItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ProductImgsItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductImgsItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductImgsItemModel_ hide() {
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
  public ProductImgsItemModel_ reset() {
    // Returns the model to its unset state, including clearing bit 0, so data must be set again
    // before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ProductDetailBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductImgsItemModel_)) return false;
    if (!super.equals(o)) return false;
    ProductImgsItemModel_ that = (ProductImgsItemModel_) o;
    // Listeners count only by whether they are set, so two models with different non-null bound
    // listeners still compare equal.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // The bean decides equality by its own equals, and two null beans count as equal.
    if ((data_ProductDetailBean != null ? !data_ProductDetailBean.equals(that.data_ProductDetailBean) : that.data_ProductDetailBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash, so models that compare
    // equal also hash equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ProductDetailBean != null ? data_ProductDetailBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductImgsItemModel_{"
        + "data_ProductDetailBean=" + data_ProductDetailBean
        + "}"
        + super.toString();
  }
}
