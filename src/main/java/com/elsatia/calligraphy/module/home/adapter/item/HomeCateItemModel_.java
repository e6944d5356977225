/*
 * Wraps a HomeCateItem view as an Epoxy list model: callers configure it through chained setters,
 * add it to an EpoxyController, and Epoxy then builds the view in code, binds it, reports its
 * visibility and unbinds it. The required CateBean and the optional click listener are recorded in
 * a bit set, so addTo can reject a model whose data was never set. Every setter calls onMutation
 * before it stores a value, which lets the pre-bind and post-bind checks detect changes made after
 * the model was added. equals and hashCode compare the data by value but compare listeners only by
 * presence, and that drives both diffing and the partial rebind.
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
import com.elsatia.calligraphy.module.home.model.bean.CateBean;

import java.util.BitSet;

public class HomeCateItemModel_ extends EpoxyModel<HomeCateItem> implements GeneratedModel<HomeCateItem>, HomeCateItemModelBuilder {
  private OnModelBoundListener<HomeCateItemModel_, HomeCateItem> onModelBoundListener;
  private OnModelUnboundListener<HomeCateItemModel_, HomeCateItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HomeCateItemModel_, HomeCateItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HomeCateItemModel_, HomeCateItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks that data was set and bit 1 that a click listener was set, even to null; only bit
   * 0 is checked, and only in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private CateBean data;
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation runs after super.addTo has registered the model, and the data check comes last,
    // so a model without data throws IllegalStateException from addTo.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected HomeCateItem buildView(ViewGroup parent) {
    HomeCateItem v = new HomeCateItem(parent.getContext());
    // The width fills the parent and the height wraps the content, because no layout resource is
    // available to supply layout parameters.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeCateItem object,
      final int position) {
    // Catches setter calls made after the model was added, by comparing against the state recorded
    // by addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeCateItem object) {
    super.bind(object);
      object.setClickListener(clickListener);
    object.setData(data);
  }

  @Override
  public void bind(HomeCateItem object, EpoxyModel previousModel) {
    // Partial rebind: when the previous model had this type, only changed properties are pushed to
    // the view; any other previous model falls back to the full bind.
    if (!(previousModel instanceof HomeCateItemModel_)) {
      bind(object);
      return;
    }
    HomeCateItemModel_ that = (HomeCateItemModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null triggers setClickListener, the same presence rule
    // that equals and hashCode use.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Data is compared with CateBean.equals, and null on both sides counts as equal, so a bean
    // with identical contents skips setData.
    if (data != null ? !data.equals(that.data) : that.data != null) {
        object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final HomeCateItem object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before the check, so mutating the model inside that listener is
      // reported as a change during bind.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeCateItemModel_ onBind(
      OnModelBoundListener<HomeCateItemModel_, HomeCateItem> listener) {
    // onMutation runs before the assignment, so the change is validated against the state the
    // model had when it was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HomeCateItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The listener is cleared after the unbound listener is notified, so a recycled view does not
    // keep this model's click listener.
    object.setClickListener(null);
  }

  @Override
  public HomeCateItemModel_ onUnbind(
      OnModelUnboundListener<HomeCateItemModel_, HomeCateItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(
      int visibilityState, final HomeCateItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // User listeners are notified before the superclass handles the same visibility event.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeCateItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeCateItemModel_, HomeCateItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HomeCateItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeCateItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeCateItemModel_, HomeCateItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * HomeCateItem的数据
   */
  @Override
  public HomeCateItemModel_ data(CateBean data) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 unset and the model
    // unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public CateBean data() {
    return data;
  }

  /**
   * HomeCateItem的点击监听器
   */
  @Override
  public HomeCateItemModel_ clickListener(OnModelClickListener<HomeCateItemModel_, HomeCateItem> clickListener) {
    // Bit 1 is set even when the listener is null, which records that the listener was chosen
    // explicitly.
    assignedAttributes.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The model-aware listener is wrapped as a View.OnClickListener, so both overloads store the
      // same field type.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * HomeCateItem的点击监听器
   */
  @Override
  public HomeCateItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HomeCateItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeCateItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeCateItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeCateItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeCateItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeCateItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeCateItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so layout resources cannot be used; this method and
    // getDefaultLayout both throw UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeCateItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeCateItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeCateItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeCateItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeCateItemModel_ reset() {
    // Clears every listener, the bit set and the data; after a reset, addTo throws until data is
    // set again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;

    clickListener = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeCateItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeCateItemModel_ that = (HomeCateItemModel_) o;
    // Listeners are compared only for presence, never for identity, so two models with different
    // non-null listeners are equal here.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the data adds its own hash. For example, with
    // no listeners, data hash d and super hash h, the result is h·31⁶ + 31·d.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeCateItemModel_{" +
        "data_CateBean=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0, because no layout resource id is available to stand in
    // for it.
    return 0;
  }
}
