/*
 * Epoxy model that builds a FindBannerItem view in code and pushes a required banner list and an
 * optional click listener into it. Callers set attributes through chained setters, each of which
 * calls onMutation, and then addTo checks that data was given. handlePreBind and handlePostBind
 * then confirm the model did not change between being added and being bound. The two-argument bind
 * updates the view only where this model differs from the previous one, and unbind clears the
 * click listener. equals and hashCode compare the list by value but listeners only by whether they
 * are set.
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
import com.elsatia.calligraphy.module.home.model.bean.BannerBean;

import java.util.BitSet;
import java.util.List;

public class FindBannerItemModel_ extends EpoxyModel<FindBannerItem> implements GeneratedModel<FindBannerItem>, FindBannerItemModelBuilder {
  private OnModelBoundListener<FindBannerItemModel_, FindBannerItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FindBannerItemModel_, FindBannerItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FindBannerItemModel_, FindBannerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FindBannerItemModel_, FindBannerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data was set and bit 1 that a click listener setter ran; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private List<BannerBean> data_List;

  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only data() sets bit 0, so adding a model whose data was never set throws here; bit 1 is
    // never checked, which leaves the click listener optional.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
    throw new IllegalStateException("A value is required for setData");}
  }

  @Override
  protected FindBannerItem buildView(ViewGroup parent) {
    FindBannerItem v = new FindBannerItem(parent.getContext());
    // The item fills the parent's width and takes its height from its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FindBannerItem object, final int position) {
    // Compares the current state with the state recorded when the model was added, and throws with
    // the given position if they differ.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FindBannerItem object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_List);
  }

  @Override
  public void bind(FindBannerItem object, EpoxyModel previousModel) {
    // A previous model of another class tells nothing about what the view holds, so everything is
    // bound again.
    if (!(previousModel instanceof FindBannerItemModel_)) {
      bind(object);
      return;
    }
    FindBannerItemModel_ that = (FindBannerItemModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null replaces the listener; swapping one non-null
    // listener for another keeps the view's current listener, as equals treats the two as the
    // same.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Lists are compared with equals, so a new List instance holding equal banners skips setData,
    // and so does null against null.
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)
    {
      object.setData(data_List);
    }
  }

  @Override
  public void handlePostBind(final FindBannerItem object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model makes
    // that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FindBannerItemModel_ onBind(
      OnModelBoundListener<FindBannerItemModel_, FindBannerItem> listener) {
    // onMutation runs before each assignment so the base class can react to a change made after
    // the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FindBannerItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling this model's listener; the banner
    // data stays on the view.
    object.setClickListener(null);
  }

  @Override
  public FindBannerItemModel_ onUnbind(
      OnModelUnboundListener<FindBannerItemModel_, FindBannerItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FindBannerItem object) {
    // The caller's listener is notified before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FindBannerItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FindBannerItemModel_, FindBannerItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FindBannerItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FindBannerItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FindBannerItemModel_, FindBannerItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FindBannerItemModel_ data(List<BannerBean> data_List) {
    // Null is rejected, so bit 0 is set only for a non-null list; the null branches in bind and
    // equals arise only after reset or before data is set.
    if (data_List == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data_List;
    return this;
  }

  public List<BannerBean> data() {
    return data_List;
  }

  @Override
  public FindBannerItemModel_ clickListener(OnModelClickListener<FindBannerItemModel_, FindBannerItem> listener) {
    // Both click-listener overloads set bit 1 even when given null.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper turns the model-aware listener into a plain View.OnClickListener the view can
      // hold.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public FindBannerItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public FindBannerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FindBannerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FindBannerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FindBannerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FindBannerItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FindBannerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FindBannerItemModel_ layout(int layoutRes) {
    // The view is created in buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FindBannerItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FindBannerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FindBannerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FindBannerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FindBannerItemModel_ reset() {
    // After reset the data bit is cleared as well, so addTo fails until data is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FindBannerItemModel_)) return false;
    if (!super.equals(o)) return false;

    FindBannerItemModel_ that = (FindBannerItemModel_) o;
    // Listeners count as equal when both are set or both are null, whatever objects they are.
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
    // Mirrors equals: each listener adds 1 or 0 and the list adds its own hash, so models that are
    // equal also hash equal.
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
    return "FindBannerItemModel_{"
        + "data_List=" + data_List
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the banner take a whole row, for example 4 of 4 spans in a
    // four-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

}
