/*
 * Describes one list row for an Epoxy controller: it creates a ProvinceItem view in code, pushes a
 * Province and a click listener into it, and passes bind, unbind and visibility events to optional
 * listeners. Every setter calls onMutation so the library can detect edits made after the model
 * was added, and setters record their attribute in a BitSet that addTo checks. The expected order
 * is to configure the model, call addTo, and then let the adapter bind. Both diff binding and
 * equals/hashCode treat listeners by presence only, so replacing one non-null listener with
 * another counts as no change.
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
import com.elsatia.calligraphy.module.home.model.bean.Province;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class ProvinceItemModel_ extends EpoxyModel<ProvinceItem>
    implements GeneratedModel<ProvinceItem>, ProvinceItemModelBuilder {
  private OnModelBoundListener<ProvinceItemModel_, ProvinceItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProvinceItemModel_, ProvinceItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProvinceItemModel_, ProvinceItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProvinceItemModel_, ProvinceItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data(...) and bit 1 by either clickListener overload. Only bit 0 is required,
   * and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Province province;

  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after the model has been added. A model that never received data(...) fails
    // here, while a missing click listener is allowed.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ProvinceItem buildView(ViewGroup parent) {
    ProvinceItem v = new ProvinceItem(parent.getContext());
    // Each row fills the parent's width, and its height follows its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * This will be called before being bound
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProvinceItem viewToBind, final int position) {
    // This throws if a setter ran (and so called onMutation) between addTo and binding.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplacableByObjects"})
  public void bind(ProvinceItem viewToBind) {
    super.bind(viewToBind);

    viewToBind.setClickListener(clickListener);
    viewToBind.setData(province);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplacableByObjects"})
  public void bind(ProvinceItem viewToBind, EpoxyModel previousModel) {
    // When the previous model is null or of another class, there is nothing to diff against, so a
    // full bind sets both values.
    if (!(previousModel instanceof ProvinceItemModel_)) {
      bind(viewToBind);
      return;
    }
    ProvinceItemModel_ that = (ProvinceItemModel_) previousModel;
    super.bind(viewToBind);

    // The listener is re-applied only when it switches between null and non-null. For example,
    // previous null and current set leads to setClickListener, but swapping one non-null listener
    // for another leaves the old one on the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      viewToBind.setClickListener(clickListener);
    }
    // This is a null-safe comparison. Two null provinces, or two equal ones, skip setData; any
    // other combination re-sends the current province.
    if (province != null ? !province.equals(that.province) : that.province != null) {
      viewToBind.setData(province);
    }
  }

  /**
   * This will be called after being bound
   */
  @Override
  public void handlePostBind(ProvinceItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that mutates the model during bind
    // is caught.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProvinceItemModel_ onBind(
      OnModelBoundListener<ProvinceItemModel_, ProvinceItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProvinceItemModel_ onUnbind(
      OnModelUnboundListener<ProvinceItemModel_, ProvinceItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProvinceItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click listener is cleared, so a recycled view holds no listener from this model.
    // The province stays on the view until the next bind replaces it.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ProvinceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProvinceItemModel_, ProvinceItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProvinceItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProvinceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProvinceItemModel_, ProvinceItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProvinceItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProvinceItemModel_ data(Province data) {
    // Null is rejected before the bit is set, so a failed call leaves the model unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.province = data;
    return this;
  }

  public Province data() {
    return province;
  }

  @Override
  public ProvinceItemModel_ clickListener(
      OnModelClickListener<ProvinceItemModel_, ProvinceItem> clickListener) {
    // The bit is marked and onMutation runs even for null, which clears the listener. The wrapper
    // adapts the model-aware callback into a plain View.OnClickListener that bind can hand to the
    // view.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<ProvinceItemModel_, ProvinceItem>(clickListener);
    }
    return this;
  }

  @Override
  public ProvinceItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ProvinceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProvinceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProvinceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProvinceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProvinceItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProvinceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProvinceItemModel_ layout(int layoutRes) {
    // Views come from buildView, so layout resources are refused here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProvinceItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProvinceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProvinceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProvinceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProvinceItemModel_ reset() {
    // Clearing the assigned bits means a reset model must receive data(...) again before addTo
    // will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    province = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProvinceItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProvinceItemModel_ that = (ProvinceItemModel_) o;
    // Listeners are compared only by null versus non-null, while the province uses its own equals.
    // Two models with different non-null click listeners and equal provinces are therefore equal.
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
    if (province != null ? !province.equals(that.province) : that.province != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 and the province adds its hash, matching equals so that equal
    // models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (province != null ? province.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The province and click listener are printed first, followed by the base model's own
    // description.
    return "ProvinceItemModel_{"
        + "data_" + "Province" + "=" + province
        + ", clickListener_" + "OnClickListener" + "=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
