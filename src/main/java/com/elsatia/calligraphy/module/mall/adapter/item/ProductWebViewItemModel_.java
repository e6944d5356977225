/*
 * Wraps a ProductWebViewItem view as an Epoxy list model that carries a Fragment and a
 * ProductDetailBean. Callers set both through the chained fragment and productBean setters, and
 * each setter records the assignment in a bit set; addTo refuses the model unless both were set.
 * Binding pushes the two values into the view, and when the previous model is of this same type
 * only the values that changed are pushed. After the bound listener runs, the view's setData is
 * called. Every setter calls onMutation first, so Epoxy can detect a change made after the model
 * was added.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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

public class ProductWebViewItemModel_ extends EpoxyModel<ProductWebViewItem>
    implements GeneratedModel<ProductWebViewItem>, ProductWebViewItemModelBuilder {
  private OnModelBoundListener<ProductWebViewItemModel_, ProductWebViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductWebViewItemModel_, ProductWebViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductWebViewItemModel_, ProductWebViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductWebViewItemModel_, ProductWebViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that fragment was assigned and bit 1 that productBean was assigned; reset clears
   * both bits and addTo checks them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Fragment fragment_Fragment;

  private ProductDetailBean productBean_ProductDetailBean;

  public ProductWebViewItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the later
    // validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
    // The required attributes are checked only once the model is being added, so a builder chain
    // that skipped fragment(...) or productBean(...) fails here rather than at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setFragment");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setProductBean");
    }
  }

  @Override
  protected ProductWebViewItem buildView(ViewGroup parent) {
    ProductWebViewItem v = new ProductWebViewItem(parent.getContext());
    // Matches the parent's width and wraps its content in height; there is no layout resource to
    // supply these params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductWebViewItem object,
      final int position) {
    // Throws if any setter ran between addTo and binding, because the stored state would no longer
    // match what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ProductWebViewItem object) {
    super.bind(object);
    object.setFragment(fragment_Fragment);
    object.setProductBean(productBean_ProductDetailBean);
  }

  @Override
  public void bind(ProductWebViewItem object, EpoxyModel previousModel) {
    // A previous model of another type has no comparable fields, so the full bind runs instead.
    if (!(previousModel instanceof ProductWebViewItemModel_)) {
      bind(object);
      return;
    }
    ProductWebViewItemModel_ that = (ProductWebViewItemModel_) previousModel;
    super.bind(object);
    // The comparison is null-safe: a null fragment here and a null one in the previous model skips
    // the setter, while any differing value, including null against non-null, pushes the current
    // one.
    if ((fragment_Fragment != null ? !fragment_Fragment.equals(that.fragment_Fragment) : that.fragment_Fragment != null)) {
      object.setFragment(fragment_Fragment);
    }
    // The product bean uses the same null-safe equality, so an equal bean is not pushed to the
    // view again.
    if (!(productBean_ProductDetailBean != null ? productBean_ProductDetailBean.equals(that.productBean_ProductDetailBean) : that.productBean_ProductDetailBean == null)) {
      object.setProductBean(productBean_ProductDetailBean);
    }
  }

  @Override
  public void handlePostBind(ProductWebViewItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setData runs after both values were set in bind and after the bound listener, so the view
    // works from its final fragment and bean together.
    object.setData();
  }

  @Override
  public ProductWebViewItemModel_ onBind(
      OnModelBoundListener<ProductWebViewItemModel_, ProductWebViewItem> listener) {
    // onMutation runs before the listener is stored, so changing a model that is already added to
    // a controller is detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductWebViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProductWebViewItemModel_ onUnbind(
      OnModelUnboundListener<ProductWebViewItemModel_, ProductWebViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductWebViewItem object) {
    // The visibility-state listener runs before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductWebViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductWebViewItemModel_, ProductWebViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductWebViewItem object) {
    // The listener receives the same percentages and pixel sizes that are then passed on to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductWebViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductWebViewItemModel_, ProductWebViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public Fragment fragment() {
    return fragment_Fragment;
  }

  @Override
  public ProductWebViewItemModel_ fragment(Fragment fragment) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute unassigned and
    // addTo still throws.
    if (fragment == null) {
      throw new IllegalArgumentException("fragment cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.fragment_Fragment = fragment;
    return this;
  }

  public ProductDetailBean productBean() {
    return productBean_ProductDetailBean;
  }

  @Override
  public ProductWebViewItemModel_ productBean(ProductDetailBean productBean) {
    // Same order as fragment: validate first, then mark bit 1, then signal the mutation and store
    // the value.
    if (productBean == null) {
      throw new IllegalArgumentException("productBean cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.productBean_ProductDetailBean = productBean;
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code and there is no layout resource.
   */
  @Override
  public ProductWebViewItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductWebViewItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductWebViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductWebViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason, so getViewType supplies the view type instead of a layout
    // id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProductWebViewItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    fragment_Fragment = null;

    productBean_ProductDetailBean = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductWebViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    ProductWebViewItemModel_ that = (ProductWebViewItemModel_) o;
    // Listeners are compared only by whether they are present, so replacing one non-null listener
    // with another does not make two models unequal.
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
    // The fragment and the bean are compared with null-safe equals, the same test bind uses to
    // decide what to push.
    if (fragment_Fragment != null ? !fragment_Fragment.equals(that.fragment_Fragment) : that.fragment_Fragment != null) {
      return false;
    }
    if (productBean_ProductDetailBean != null ? !productBean_ProductDetailBean.equals(that.productBean_ProductDetailBean) : that.productBean_ProductDetailBean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps hashCode consistent with equals comparing
    // listeners by presence alone.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fragment_Fragment != null ? fragment_Fragment.hashCode() : 0);
    result = 31 * result + (productBean_ProductDetailBean != null ? productBean_ProductDetailBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductWebViewItemModel_{" +
        "fragment_Fragment=" + fragment_Fragment +
        ", productBean_ProductDetailBean=" + productBean_ProductDetailBean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  // Programmatic view without a layout resource, so the view type is fixed.
  @Override
  protected int getViewType() {
    return 0;
  }
}
