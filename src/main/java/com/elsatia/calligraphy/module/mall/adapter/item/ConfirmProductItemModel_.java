/*
 * An Epoxy model that creates a full-width ConfirmProductItem view in code and pushes one
 * ConfirmSkuBean into it. A controller sets the bean through data(...) and then calls addTo, which
 * fails if no bean was set. Epoxy then calls buildView, handlePreBind, bind and handlePostBind in
 * turn, and the two pre/post hooks check that the model did not change since it was added. When a
 * previous model is given, bind calls setData only if the bean differs. Optional listeners are
 * stored in fields and called on bind, unbind and visibility events, and reset clears all of this
 * state.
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
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

import java.util.BitSet;

public class ConfirmProductItemModel_ extends EpoxyModel<ConfirmProductItem> implements GeneratedModel<ConfirmProductItem>, ConfirmProductItemModelBuilder {
  private OnModelBoundListener<ConfirmProductItemModel_, ConfirmProductItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConfirmProductItemModel_, ConfirmProductItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConfirmProductItemModel_, ConfirmProductItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConfirmProductItemModel_, ConfirmProductItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether data(...) has been called; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Set only through data(...), which rejects null, so this is null only before the first data
   * call or after reset.
   */
  private ConfirmSkuBean data_ConfirmSkuBean;

  public ConfirmProductItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-attribute check comes after the model is handed to the controller, so a model
    // without data makes the whole addTo call throw.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ConfirmProductItem buildView(ViewGroup parent) {
    ConfirmProductItem v = new ConfirmProductItem(parent.getContext());
    // Width matches the parent and height wraps the content, so each row spans the list
    // horizontally.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmProductItem data, final int position) {
    // Throws with this message if a setter ran between addTo and binding, which keeps the view in
    // line with the state the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ConfirmProductItem object) {
    super.bind(object);
    object.setData(data_ConfirmSkuBean);
  }

  @Override
  public void bind(ConfirmProductItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind is used
    // instead.
    if (!(previousModel instanceof ConfirmProductItemModel_)) {
      bind(object);
      return;
    }
    ConfirmProductItemModel_ that = (ConfirmProductItemModel_) previousModel;
    super.bind(object);
    // setData is skipped when the beans are equal, so an unchanged row keeps its view as it is.
    // For example, a previous bean equal to the current one leads to no setData call, while a new
    // or different bean leads to exactly one.
    if ((data_ConfirmSkuBean != null ? !data_ConfirmSkuBean.equals(that.data_ConfirmSkuBean) : that.data_ConfirmSkuBean != null)) {
      object.setData(data_ConfirmSkuBean);
    }
  }

  @Override
  public void handlePostBind(ConfirmProductItem object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model is
    // caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be triggered when this model is bound to a view.
   * <p>
   * Also see {@link #onUnbind(OnModelUnboundListener)}
   */
  @Override
  public ConfirmProductItemModel_ onBind(OnModelBoundListener<ConfirmProductItemModel_, ConfirmProductItem> listener) {
    // onMutation lets the base EpoxyModel check that the change is allowed at this point, before
    // the field is replaced; each setter below does the same.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ConfirmProductItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be triggered when this model is unbound from a view.
   * <p>
   * Also see {@link #onBind(OnModelBoundListener)}
   */
  @Override
  public ConfirmProductItemModel_ onUnbind(OnModelUnboundListener<ConfirmProductItemModel_, ConfirmProductItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmProductItem object) {
    // The listener is told first and the base class second, the same order onVisibilityChanged
    // uses below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be triggered when the visibility state of this model has changed.
   * <p>
   * Also see {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}
   */
  @Override
  public ConfirmProductItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConfirmProductItemModel_, ConfirmProductItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmProductItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be triggered when the visibility of this model has changed.
   * <p>
   * Also see {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   */
  @Override
  public ConfirmProductItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ConfirmProductItemModel_, ConfirmProductItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ConfirmProductItemModel_ data(ConfirmSkuBean data) {
    // Rejecting null here keeps the field non-null once assigned, so addTo's bit check and the
    // field's value agree.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ConfirmSkuBean = data;
    return this;
  }

  public ConfirmSkuBean data() {
    return data_ConfirmSkuBean;
  }

  @Override
  public ConfirmProductItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ layout(int layoutRes) {
    // Views are built in code by buildView, so layout resources are refused here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmProductItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmProductItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfirmProductItemModel_ hide() {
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. In a grid of 3 spans, for example, this row returns 3 and fills the
    // whole line.
    return totalSpanCount;
  }

  @Override
  public ConfirmProductItemModel_ reset() {
    // All listeners, the assigned bit and the bean are cleared, so a reused model must get
    // data(...) again before addTo will succeed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ConfirmSkuBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfirmProductItemModel_)) return false;
    if (!super.equals(o)) return false;
    ConfirmProductItemModel_ that = (ConfirmProductItemModel_) o;
    // Listeners count only by whether they are present, not by identity. Two models holding
    // different non-null bound listeners still compare equal here.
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
    if (data_ConfirmSkuBean != null ? !data_ConfirmSkuBean.equals(that.data_ConfirmSkuBean) : that.data_ConfirmSkuBean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which looks only at presence. The bean's own
    // hashCode is added last.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ConfirmSkuBean != null ? data_ConfirmSkuBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed before the base class's text; the listeners are left out.
    return "ConfirmProductItemModel_{" +
        "data_ConfirmSkuBean=" + data_ConfirmSkuBean +
        "}" + super.toString();
  }
}
