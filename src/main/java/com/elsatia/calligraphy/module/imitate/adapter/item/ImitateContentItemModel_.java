/*
 * Describes one full-width Epoxy list row that shows a ContentBean in an ImitateContentItem view
 * built in code. Callers set the required data, an optional click listener and optional lifecycle
 * and visibility listeners through chained setters, then add the model to an EpoxyController,
 * where addTo rejects a model with no data. When the view is bound, bind pushes the click listener
 * and the data to it; when given the previous model for the row, it pushes only what differs.
 * equals and hashCode compare data by value but listeners only by presence, and this decides what
 * Epoxy treats as a changed model.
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
import com.elsatia.calligraphy.module.imitate.model.bean.ContentBean;

import java.util.BitSet;

/**
 * Model file to define a new Epoxy model called ImitateContentItemModel.
 *
 */
public class ImitateContentItemModel_ extends EpoxyModel<ImitateContentItem>
    implements GeneratedModel<ImitateContentItem>, ImitateContentItemModelBuilder {
  private OnModelBoundListener<ImitateContentItemModel_, ImitateContentItem> onModelBoundListener;
  private OnModelUnboundListener<ImitateContentItemModel_, ImitateContentItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ImitateContentItemModel_, ImitateContentItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ImitateContentItemModel_, ImitateContentItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that data was set, and bit 1 that a clickListener setter ran, even with null.
   * addTo requires bit 0, and reset clears both bits.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private ContentBean data;
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model registers with the controller and runs debug validation first, and only then
    // checks for data. A model built without calling data(...) throws IllegalStateException here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ImitateContentItem buildView(ViewGroup parent) {
    // Builds the view in code from the parent's context. Its width fills the parent and its height
    // wraps the content, and MarginLayoutParams leave room for margins.
    ImitateContentItem v = new ImitateContentItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImitateContentItem view, int position) {
    // Fails with this message if the model changed after it was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateContentItem view) {
    // A full bind always sets both the click listener, which may be null, and the data on the
    // view.
    super.bind(view);
    view.setClickListener(clickListener);
    view.setData(data);
  }

  @Override
  public void bind(ImitateContentItem view, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, it falls back to a full bind.
    if (!(previousModel instanceof ImitateContentItemModel_)) {
      bind(view);
      return;
    }
    ImitateContentItemModel_ that = (ImitateContentItemModel_) previousModel;
    super.bind(view);
    // The click listener is sent again only when it switches between null and non-null. Replacing
    // one non-null listener with another does not reach the view here.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    // Data is sent again only when it differs by equals or exactly one side is null. For example,
    // two ContentBean instances that compare equal skip setData.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(ImitateContentItem view, int position) {
    // The bound callback runs after the view is bound. The check that follows then catches any
    // change made to the model during bind or by the callback.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImitateContentItemModel_ onBind(
      OnModelBoundListener<ImitateContentItemModel_, ImitateContentItem> listener) {
    // onMutation runs before each field change so the base model can check that the change is
    // still allowed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImitateContentItem view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    // Clears the view's click listener on unbind so a recycled view does not keep this model's
    // listener.
    view.setClickListener(null);
  }

  @Override
  public ImitateContentItemModel_ onUnbind(
      OnModelUnboundListener<ImitateContentItemModel_, ImitateContentItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImitateContentItem view) {
    // The user's listener sees the visibility change before the base model handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ImitateContentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentItemModel_, ImitateContentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImitateContentItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ImitateContentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentItemModel_, ImitateContentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImitateContentItemModel_ data(ContentBean data) {
    // Null is refused with IllegalArgumentException, so once bit 0 is set, data stays non-null
    // until reset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ContentBean data() {
    return data;
  }

  @Override
  public ImitateContentItemModel_ clickListener(
      OnModelClickListener<ImitateContentItemModel_, ImitateContentItem> clickListener) {
    // Bit 1 is set even when the callback is null, and a null callback clears the stored listener.
    // Any other callback is wrapped so that the view receives a View.OnClickListener.
    assignedAttributes.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ImitateContentItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ImitateContentItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateContentItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateContentItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateContentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateContentItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ImitateContentItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Layout resources are refused here and in getDefaultLayout because buildView creates the view
   * in code.
   */
  @Override
  public ImitateContentItemModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateContentItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImitateContentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateContentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateContentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row takes every span, for example 3 of 3 in a three-column grid, so the item sits alone on
   * its row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the model to its empty state. After a reset, data must be set again or addTo throws.
   */
  @Override
  public ImitateContentItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.data = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by presence. Two models with different non-null bound listeners still
    // compare equal when the base comparison and the data match.
    if (o == this) return true;
    if (!(o instanceof ImitateContentItemModel_)) return false;
    if (!super.equals(o)) return false;
    ImitateContentItemModel_ that = (ImitateContentItemModel_) o;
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
    // Mirrors equals: each listener adds 1 or 0 to the 31-based hash, and data adds its own
    // hashCode, so equal models hash alike.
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
    // Lists the data and the click listener, then appends the base model's text.
    return "ImitateContentItemModel_{"
        + "data_ContentBean=" + data
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
