/*
 * Describes one full-width banner row for an Epoxy list, backed by a MallBannerItem view built in
 * code. Chained setters store a required list of MallBannerBean and an optional click listener,
 * call onMutation, and mark a bit per attribute. addTo throws if the list was never given. bind
 * pushes both values into the view, and the two-argument bind pushes only what differs from the
 * previous model. equals and hashCode compare the list by value but the listeners only by whether
 * they are set. unbind detaches the click listener from the view.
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
import com.elsatia.calligraphy.module.mall.model.bean.MallBannerBean;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! */
public class MallBannerItemModel_ extends EpoxyModel<MallBannerItem> implements GeneratedModel<MallBannerItem>, MallBannerItemModelBuilder {
  private OnModelBoundListener<MallBannerItemModel_, MallBannerItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallBannerItemModel_, MallBannerItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MallBannerItemModel_, MallBannerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MallBannerItemModel_, MallBannerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that data was given and bit 1 that a click listener setter was called, even with
   * null; only bit 0 is ever checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Stays null until data() is called, and after that can only be non-null because that setter
   * rejects null; reset returns it to null.
   */
  private List<MallBannerBean> data_List;
  /**
   * Holds either the caller's View.OnClickListener or an Epoxy model click listener wrapped to fit
   * the view's setter.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-data check runs after the model has been added, so an unset list fails here
    // with a clear message instead of reaching the view at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MallBannerItem buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource, so it fills the
    // parent's width and takes its height from its own content.
    MallBannerItem mallBannerItem = new MallBannerItem(parent.getContext());
    mallBannerItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return mallBannerItem;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MallBannerItem object,
      int position) {

    // Compares the model's current state with its state when added, and reports this message if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  @Override
  public void bind(MallBannerItem mallBannerItem) {
    super.bind(mallBannerItem);
    // The click listener is set before the data, so it is already in place when setData runs.
    mallBannerItem.setClickListener(clickListener_OnClickListener);
    mallBannerItem.setData(data_List);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  @Override
  public void bind(MallBannerItem mallBannerItem, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is
    // applied through the full bind.
    if (!(previousModel instanceof MallBannerItemModel_)) {
      bind(mallBannerItem);
      return;
    }
    MallBannerItemModel_ that = (MallBannerItemModel_) previousModel;
    super.bind(mallBannerItem);
    // Only a change between null and non-null re-sets the listener; replacing one non-null
    // listener with another leaves the old one on the view, which matches how equals treats
    // listeners.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      mallBannerItem.setClickListener(clickListener_OnClickListener);
    }
    // The null-safe check pushes data only when the lists differ by equals; for example, a
    // previous [a, b] and a new list holding the same [a, b] skip setData.
    if (this.data_List != null ? !this.data_List.equals(that.data_List) : that.data_List != null) {
      mallBannerItem.setData(data_List);
    }
  }

  @Override
  public void handlePostBind(MallBannerItem object, int position) {
    // The bound listener runs after the view has its values, and the check that follows catches a
    // listener that changed this model during the callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallBannerItemModel_ onBind(
      OnModelBoundListener<MallBannerItemModel_, MallBannerItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallBannerItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener on unbind means a recycled view does not keep calling back into a
    // model that is no longer bound to it.
    object.setClickListener(null);
  }

  @Override
  public MallBannerItemModel_ onUnbind(
      OnModelUnboundListener<MallBannerItemModel_, MallBannerItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MallBannerItem object) {
    // The user listener is told about the visibility change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MallBannerItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MallBannerItemModel_, MallBannerItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MallBannerItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MallBannerItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MallBannerItemModel_, MallBannerItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallBannerItemModel_ data(List<MallBannerBean> data) {
    // A null list is refused at once, so the bit is only set for a real value and addTo cannot
    // pass with a null list.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<MallBannerBean> data() {
    return data_List;
  }

  @Override
  public MallBannerItemModel_ clickListener(
      OnModelClickListener<MallBannerItemModel_, MallBannerItem> listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // Passing null clears the stored listener but still marks bit 1, so the listener counts as
    // assigned.
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MallBannerItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the banner fill a complete row in a grid, whatever the
    // column count.
    return totalSpanCount;
  }

  @Override
  public MallBannerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallBannerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallBannerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MallBannerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallBannerItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MallBannerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallBannerItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so asking for a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MallBannerItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MallBannerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MallBannerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallBannerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MallBannerItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means addTo throws again until data is set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_List = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MallBannerItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallBannerItemModel_ that = (MallBannerItemModel_) o;
    // Listeners count as equal whenever both are set or both are null, so swapping one lambda for
    // another does not change equality or cause a rebind.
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
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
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
    // Each listener adds 1 or 0 and the list adds its own hash, keeping hashCode consistent with
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MallBannerItemModel_{" +
        "data_List=" + data_List +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
