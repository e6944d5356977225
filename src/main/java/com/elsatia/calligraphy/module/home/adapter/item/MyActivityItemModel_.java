/*
 * Describes one full-width list row that shows a MyActivityBean in a MyActivityItem view built in
 * code rather than from a layout resource. A controller configures the row through chained
 * setters, of which only data is required, then calls addTo, which rejects a row without data.
 * Binding pushes the click listener and data into the view; when a previous model is supplied,
 * only what differs is pushed again. equals and hashCode compare data by value but listeners only
 * by presence, and that decides whether a rebuilt row counts as changed.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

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
import com.elsatia.calligraphy.module.home.model.bean.MyActivityBean;

import java.util.BitSet;

public class MyActivityItemModel_ extends EpoxyModel<MyActivityItem> implements GeneratedModel<MyActivityItem>, MyActivityItemModelBuilder {
  private OnModelBoundListener<MyActivityItemModel_, MyActivityItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyActivityItemModel_, MyActivityItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyActivityItemModel_, MyActivityItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyActivityItemModel_, MyActivityItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data(...) and bit 1 by either clickListener setter; only bit 0 is checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private MyActivityBean data_MyActivityBean;
  private OnClickListener clickListener_OnClickListener;

  public MyActivityItemModel_() {
    clickListener_OnClickListener = (OnClickListener) null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is already added, so a row built as, say,
    // id(1).addTo(controller) without data(...) throws during the controller's build.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected MyActivityItem buildView(ViewGroup parent) {
    MyActivityItem v = new MyActivityItem(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT, since no layout resource supplies params;
    // together with getSpanSize returning spanCount the row spans the whole width in a grid.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyActivityItem object,
      final int position) {
    // Compares the model with the state recorded when it was added, so a setter called after addTo
    // surfaces here before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyActivityItem object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_MyActivityBean);
  }

  @Override
  public void bind(MyActivityItem object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the full bind runs instead
    // of the diff.
    if (!(previousModel instanceof MyActivityItemModel_)) {
      bind(object);
      return;
    }
    MyActivityItemModel_ that = (MyActivityItemModel_) previousModel;
    super.bind(object);
    // The listener is compared by presence only, the same rule equals uses, so it is re-applied
    // only when it goes from null to set or back.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe equality: setData runs only when the beans differ by equals, so rebinding an equal
    // bean skips the call.
    if (data_MyActivityBean != null ? !data_MyActivityBean.equals(that.data_MyActivityBean) : that.data_MyActivityBean != null) {
      object.setData(data_MyActivityBean);
    }
  }

  @Override
  public void handlePostBind(MyActivityItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during onModelBound
    // makes this check throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyActivityItemModel_ onBind(
      OnModelBoundListener<MyActivityItemModel_, MyActivityItem> listener) {
    // onMutation runs before the field changes, so a change to a model already added to a
    // controller is caught before its state is altered; each setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyActivityItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removes the listener from the view when unbinding, so a recycled view does not keep the
    // click handler of this row.
    object.setClickListener((OnClickListener) null);
  }

  @Override
  public MyActivityItemModel_ onUnbind(
      OnModelUnboundListener<MyActivityItemModel_, MyActivityItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyActivityItem object) {
    // The registered listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyActivityItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyActivityItemModel_, MyActivityItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyActivityItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyActivityItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyActivityItemModel_, MyActivityItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyActivityItemModel_ data(MyActivityBean data) {
    // Null data is rejected, so bit 0 is only ever set alongside a non-null bean; only reset puts
    // the field back to null.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_MyActivityBean = data;
    return this;
  }

  public MyActivityBean data() {
    return data_MyActivityBean;
  }

  @Override
  public MyActivityItemModel_ clickListener(
      OnModelClickListener<MyActivityItemModel_, MyActivityItem> listener) {
    // Set even when listener is null, so bit 1 records that a setter ran, not that a listener
    // exists.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Wraps the model-aware listener into a plain OnClickListener, which is what bind passes to
      // the view; a new wrapper is made on each call.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MyActivityItemModel_ clickListener(OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public MyActivityItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyActivityItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyActivityItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyActivityItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyActivityItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyActivityItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyActivityItemModel_ layout(int layoutRes) {
    // Views here are built in buildView, so a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyActivityItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyActivityItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyActivityItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyActivityItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyActivityItemModel_ reset() {
    // Clears every listener, the data and both bits, so after reset addTo again demands a call to
    // data(...).
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_MyActivityBean = null;
    clickListener_OnClickListener = (OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyActivityItemModel_)) return false;
    if (!super.equals(o)) return false;
    MyActivityItemModel_ that = (MyActivityItemModel_) o;
    // Listeners are compared only by null or non-null, so two models with different non-null
    // listeners but equal data are equal.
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
    if (data_MyActivityBean != null ? !data_MyActivityBean.equals(that.data_MyActivityBean) : that.data_MyActivityBean != null) {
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
    // Mirrors equals: each listener adds only 1 or 0, so, for example, two models with equal beans
    // and a click listener each hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_MyActivityBean != null ? data_MyActivityBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyActivityItemModel_{" +
        "data_MyActivityBean=" + data_MyActivityBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes every span, so the row fills a full line whatever the grid's column count.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance, so all of these rows report one view type.
    return 0;
  }
}
