/*
 * Describes one full-width list row for a video title. It carries a single required
 * ContentVideoBean and pushes it into an ImitateVideoTitleItem, a view built in code with no
 * layout resource. A controller adds the model through addTo, which fails if data was never set.
 * Binding then goes through bind, or through the two-argument bind, which compares against the
 * model shown before and re-applies data only when it changed. Optional bound, unbound and
 * visibility listeners are stored by the builder methods and called from the matching callbacks.
 * equals and hashCode cover data and whether each listener is set.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean;

import java.util.BitSet;

/**
 * Model file to define a new Epoxy model called ImitateVideoTitleItemModel.
 *
 */
public class ImitateVideoTitleItemModel_ extends EpoxyModel<ImitateVideoTitleItem>
    implements GeneratedModel<ImitateVideoTitleItem>, ImitateVideoTitleItemModelBuilder {
  private OnModelBoundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> onModelBoundListener;
  private OnModelUnboundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records whether data has been assigned. reset clears it, and addTo then fails again
   * until data is set.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private ContentVideoBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // An unset bit 0 means data(...) was not called since construction or the last reset. The
    // message names setData, the view's setter that the value would feed.
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ImitateVideoTitleItem buildView(ViewGroup parent) {
    ImitateVideoTitleItem v = new ImitateVideoTitleItem(parent.getContext());
    // Width fills the parent and height follows the content, so the title row stretches across the
    // list whatever it contains.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImitateVideoTitleItem view, int position) {
    // Fails if the model's state changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateVideoTitleItem view) {
    super.bind(view);
    // In normal use data is non-null here, because data(...) refuses null and addTo refuses a
    // model whose data was never assigned.
    view.setData(data);
  }

  @Override
  public void bind(ImitateVideoTitleItem view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every attribute is
    // bound in full.
    if (!(previousModel instanceof ImitateVideoTitleItemModel_)) {
      bind(view);
      return;
    }
    ImitateVideoTitleItemModel_ that = (ImitateVideoTitleItemModel_) previousModel;
    super.bind(view);
    // The comparison is null-safe, and setData is skipped only when both values are null or data
    // equals the old one. For example, an equal bean from a fresh model build leaves the view
    // untouched.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(ImitateVideoTitleItem view, int position) {
    // The bound listener runs before the second state check, so a listener that edits this model
    // is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImitateVideoTitleItemModel_ onBind(
      OnModelBoundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener) {
    // onMutation comes before the assignment so the base class can refuse edits to a model that
    // has already been added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImitateVideoTitleItem view) {
    // The unbound listener is told only after the base class has finished unbinding the view.
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public ImitateVideoTitleItemModel_ onUnbind(
      OnModelUnboundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImitateVideoTitleItem view) {
    // The visibility-state listener sees the change before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ImitateVideoTitleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImitateVideoTitleItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ImitateVideoTitleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ data(ContentVideoBean data) {
    // Null is refused here, so data can only become null again through reset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ContentVideoBean data() {
    return data;
  }

  /**
   * Each id overload forwards to the base class and returns this typed model, so a builder chain
   * keeps access to data(...) and the listener setters.
   */
  @Override
  public ImitateVideoTitleItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ layout(int arg0) {
    // The view is created in buildView, so a layout resource has no meaning here and is refused
    // outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateVideoTitleItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateVideoTitleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every column of a grid. With 3 spans per row, this row gets all 3, so the title always
    // sits on a row of its own.
    return totalSpanCount;
  }

  @Override
  public ImitateVideoTitleItemModel_ reset() {
    // Returns the model to its freshly built state: the listeners are dropped, the assigned bit is
    // cleared and data is nulled. addTo then demands data again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    // No layout id exists for a view built in code, so this returns 0 rather than deriving the
    // type from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImitateVideoTitleItemModel_)) return false;
    if (!super.equals(o)) return false;
    ImitateVideoTitleItemModel_ that = (ImitateVideoTitleItemModel_) o;
    // Listeners count only by whether they are set, not by identity. Replacing one non-null
    // listener with another therefore does not make two models unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and data adds its own hash. With all four
    // listeners and data null, a base hash h becomes h × 31^5 = h × 28629151, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own field prints first, followed by the base class's string.
    return "ImitateVideoTitleItemModel_{"
        + "data_ContentVideoBean=" + data
        + "}"
        + super.toString();
  }
}
