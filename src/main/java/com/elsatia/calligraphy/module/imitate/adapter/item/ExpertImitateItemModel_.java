/*
 * Describes one full-width row for an Epoxy list. It creates an ExpertImitateItem view in code,
 * pushes an ImitateVideoBean and a click listener into it on bind, and clears the listener on
 * unbind. The builder-style setters record which attributes were set in a BitSet and call
 * onMutation first, and addTo refuses the model unless data was set. equals and hashCode compare
 * the bean by value but compare listeners only by whether they are present, and the partial bind
 * follows the same rule when it decides what to push to the view.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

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
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

import java.util.BitSet;

public class ExpertImitateItemModel_ extends EpoxyModel<ExpertImitateItem> implements GeneratedModel<ExpertImitateItem>, ExpertImitateItemModelBuilder {
  private OnModelBoundListener<ExpertImitateItemModel_, ExpertImitateItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExpertImitateItemModel_, ExpertImitateItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExpertImitateItemModel_, ExpertImitateItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExpertImitateItemModel_, ExpertImitateItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private android.view.View.OnClickListener clickListener_OnClickListener;
  private ImitateVideoBean data_ImitateVideoBean;
  /**
   * Bit 0 marks that data was set and bit 1 that a click listener was set; only bit 0 is ever
   * checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public ExpertImitateItemModel_() {
    super();
    // The click listener starts out null, so bind hands null to the view unless one of the
    // clickListener setters is called.
    android.view.View.OnClickListener clickListener_OnClickListener = null;
    this.clickListener_OnClickListener = clickListener_OnClickListener;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The model registers with the controller and passes debug validation before this check runs;
    // since data rejects null, a clear bit 0 here means data was never called on this model.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ExpertImitateItem buildView(ViewGroup parent) {
    com.elsatia.calligraphy.module.imitate.adapter.item.ExpertImitateItem view = new ExpertImitateItem(parent.getContext());
    // The view is built in code at full parent width and wrapped height, which is why layout and
    // getDefaultLayout throw instead of using a resource.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ExpertImitateItem object,
      final int position) {
    // Fails when a setter ran between addTo and this bind, catching models changed after the
    // controller took them.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void bind(ExpertImitateItem object) {
    super.bind(object);
    // A full bind pushes both values every time, the listener first and then the data.
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_ImitateVideoBean);
  }

  @Override
  public void bind(ExpertImitateItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so the full bind
    // is used.
    if (!(previousModel instanceof ExpertImitateItemModel_)) {
      bind(object);
      return;
    }
    ExpertImitateItemModel_ that = (ExpertImitateItemModel_) previousModel;
    super.bind(object);
    // The listener is re-applied only when its presence changes, so replacing one non-null
    // listener with another leaves the old one on the view, in line with equals ignoring listener
    // identity.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    ImitateVideoBean data_ImitateVideoBean = this.data_ImitateVideoBean;
    // The data is re-pushed only when it differs by equals, with nulls handled on both sides; for
    // example, two equal beans from successive builds skip setData.
    if (data_ImitateVideoBean != null ? !data_ImitateVideoBean.equals(that.data_ImitateVideoBean) : that.data_ImitateVideoBean != null) {
      object.setData(data_ImitateVideoBean);
    }
  }

  @Override
  public void handlePostBind(final ExpertImitateItem object, final int position) {
    // The onBind callback runs with the adapter position, then the check catches any change the
    // bind or the callback made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExpertImitateItemModel_ onBind(
      OnModelBoundListener<ExpertImitateItemModel_, ExpertImitateItem> listener) {
    // Each setter calls onMutation before writing its field, so Epoxy can flag a change made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ExpertImitateItem object) {
    super.unbind(object);
    // The unbind callback sees the view while its click listener is still attached; clearing it
    // afterwards stops a recycled view from keeping this model's listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public ExpertImitateItemModel_ onUnbind(
      OnModelUnboundListener<ExpertImitateItemModel_, ExpertImitateItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ExpertImitateItem object) {
    // The registered listener is notified before the superclass handler, and the same order holds
    // for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExpertImitateItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpertImitateItemModel_, ExpertImitateItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ExpertImitateItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ExpertImitateItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpertImitateItemModel_, ExpertImitateItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExpertImitateItemModel_ data(ImitateVideoBean data) {
    // Rejecting null here means bit 0 is set only while data holds a bean; reset clears both the
    // bit and the field.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ImitateVideoBean = data;
    return this;
  }

  public ImitateVideoBean data() {
    return data_ImitateVideoBean;
  }

  @Override
  public ExpertImitateItemModel_ clickListener(
      OnModelClickListener<ExpertImitateItemModel_, ExpertImitateItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener and null clears the
    // field; both overloads share this field and bit 1.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ExpertImitateItemModel_ clickListener(android.view.View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public android.view.View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ExpertImitateItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ id(Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ id(CharSequence key1, CharSequence... _epoxyIdHashCodeSeeds) {
    super.id(key1, _epoxyIdHashCodeSeeds);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ExpertImitateItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpertImitateItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpertImitateItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(int): the view is built in code by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ExpertImitateItemModel_ reset() {
    // Returns the model to its just-constructed state; clearing the bits makes addTo again demand
    // data before the model is reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ImitateVideoBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ExpertImitateItemModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    ExpertImitateItemModel_ that = (ExpertImitateItemModel_) o;
    // Listeners count only by presence, so two models that differ only in which lambda they hold
    // are equal and diffing will not rebind for a new listener.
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
    // The bean decides equality by value, null-safe on both sides.
    if (data_ImitateVideoBean != null ? !data_ImitateVideoBean.equals(that.data_ImitateVideoBean) : that.data_ImitateVideoBean != null) {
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
    // Mirrors equals: each listener adds 1 or 0 and only the bean contributes its own hash, so
    // with only data set all five listener terms add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ImitateVideoBean != null ? data_ImitateVideoBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only data and the click listener are printed before the superclass string; the bound and
    // visibility callbacks are left out.
    return "ExpertImitateItemModel_{"
        + "data_ImitateVideoBean=" + data_ImitateVideoBean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Occupies every span, for example all 3 columns of a 3-span grid, so the row is always full
    // width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
