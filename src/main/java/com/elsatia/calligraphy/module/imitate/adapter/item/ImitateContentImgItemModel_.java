/*
 * Describes one list item for the Epoxy library: it builds an ImitateContentImgItem view in code
 * and pushes a ContentImgBean and an optional click listener into it. Every setter calls
 * onMutation and marks a bit in assignedAttributes_epoxyGeneratedModel, and addTo refuses a model
 * whose data was never set. A full bind sets both values on the view, while the bind that receives
 * the previous model only resets values that differ. The lifecycle hooks call an optional
 * registered listener, and equals and hashCode compare data by value but listeners only by whether
 * they are present.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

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
import com.elsatia.calligraphy.module.imitate.model.bean.ContentImgBean;

import java.util.BitSet;

public class ImitateContentImgItemModel_ extends EpoxyModel<ImitateContentImgItem>
    implements GeneratedModel<ImitateContentImgItem>, ImitateContentImgItemModelBuilder {
  private OnModelBoundListener<ImitateContentImgItemModel_, ImitateContentImgItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ImitateContentImgItemModel_, ImitateContentImgItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data(...) was called and bit 1 that either clickListener setter was called;
   * reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ContentImgBean data_ContentImgBean;

  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ImitateContentImgItem buildView(ViewGroup parent) {
    // The view is built in code at full parent width and content height, which is why layout(int)
    // and getDefaultLayout both throw.
    ImitateContentImgItem versionRowView = new ImitateContentImgItem(parent.getContext());
    versionRowView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return versionRowView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImitateContentImgItem object,
      final int position) {
    // Compares the model with the state it had when it was added to the controller, so calling any
    // setter after adding throws at this point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateContentImgItem object) {
    super.bind(object);
    // A full bind sets both values on the view unconditionally, including a null listener.
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_ContentImgBean);
  }

  @Override
  public void bind(ImitateContentImgItem object, EpoxyModel previousModel) {
    // When the previous model has another type, nothing is known about the view's current values,
    // so it falls back to the full bind.
    if (!(previousModel instanceof ImitateContentImgItemModel_)) {
      bind(object);
      return;
    }
    ImitateContentImgItemModel_ that = (ImitateContentImgItemModel_) previousModel;
    super.bind(object);
    // The listener is set again only when exactly one of the two models has a listener, matching
    // the presence-only comparison in equals.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe value comparison: setData runs when the beans differ under ContentImgBean.equals,
    // or when only one of them is null.
    if (this.data_ContentImgBean != null ? !this.data_ContentImgBean.equals(that.data_ContentImgBean) : that.data_ContentImgBean != null) {
      object.setData(data_ContentImgBean);
    }
  }

  @Override
  public void handlePostBind(ImitateContentImgItem object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // during binding triggers the exception below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model has been bound to a view. <p> You may
   * clear some data when the view is bound to save memory, etc.
   */
  public ImitateContentImgItemModel_ onBind(
      OnModelBoundListener<ImitateContentImgItemModel_, ImitateContentImgItem> listener) {
    // onMutation runs before the field changes, so a model that is already added is caught before
    // its state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImitateContentImgItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener on unbind means a recycled view does not keep calling this model's
    // listener once it shows another item.
    object.setClickListener((View.OnClickListener) null);
  }

  /**
   * Register a listener that will be called when this model has been unbound from a view. <p> You
   * may clear some data when the view is unbound to save memory, etc.
   */
  public ImitateContentImgItemModel_ onUnbind(
      OnModelUnboundListener<ImitateContentImgItemModel_, ImitateContentImgItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImitateContentImgItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener for when this model visibility state has changed.
   */
  public ImitateContentImgItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImitateContentImgItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener for when this model view is visible on screen.
   */
  public ImitateContentImgItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentImgItemModel_, ImitateContentImgItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Set bean data_ContentImgBean.
   */
  public ImitateContentImgItemModel_ data(ContentImgBean data_ContentImgBean) {
    // Null is rejected before bit 0 is set, so a set bit always means a non-null bean is stored.
    if (data_ContentImgBean == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ContentImgBean = data_ContentImgBean;
    return this;
  }

  /**
   * Get bean data_ContentImgBean.
   */
  public ContentImgBean data() {
    return data_ContentImgBean;
  }

  public ImitateContentImgItemModel_ clickListener(
      OnModelClickListener<ImitateContentImgItemModel_, ImitateContentImgItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A null model-aware listener clears the field instead of wrapping null.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper adapts a listener that receives the model and view into a plain
      // View.OnClickListener that the view can hold.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Get bean clickListener_OnClickListener.
   */
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ImitateContentImgItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ layout(int layoutRes) {
    // Layout resources are rejected because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateContentImgItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateContentImgItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ImitateContentImgItemModel_ reset() {
    // Returns the model to its unset state; because bit 0 is cleared, addTo throws again until
    // data is set anew.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_ContentImgBean = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImitateContentImgItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImitateContentImgItemModel_ that = (ImitateContentImgItemModel_) o;
    // Listeners count as equal when both are null or both are non-null, so two models that differ
    // only in which listener they hold compare equal.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data is the only attribute compared by value, using the same null-safe test as the diffing
    // bind.
    if (this.data_ContentImgBean != null ? !this.data_ContentImgBean.equals(that.data_ContentImgBean) : that.data_ContentImgBean != null) {
      return false;
    }
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals: two models with equal data and a click
    // listener each hash the same even if the listeners differ.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ContentImgBean != null ? data_ContentImgBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data and the click listener, then appends the base class's own text.
    return "ImitateContentImgItemModel_{" +
        "data_ContentImgBean=" + data_ContentImgBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
