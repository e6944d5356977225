/*
 * An Epoxy model that builds an ImitateVideoDetailItem view in code and passes it a Fragment and a
 * ContentVideoBean. Callers set both values with the fluent setters before addTo, which throws if
 * either is missing. A BitSet records which of the two have been set. On bind the values are
 * copied to the view: all of them on a full bind, or only the changed ones when diffing against an
 * earlier model of this type. handlePostBind then calls the view's setData, so the view already
 * holds both values when it builds its content.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public class ImitateVideoDetailItemModel_ extends EpoxyModel<ImitateVideoDetailItem> implements GeneratedModel<ImitateVideoDetailItem>, ImitateVideoDetailItemModelBuilder {
  private OnModelBoundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> onModelBoundListener;

  private OnModelUnboundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by fragment(...) and bit 1 by videoBean(...). reset() clears both bits, so a
   * reused model must have both values set again before addTo passes.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private Fragment fragment;

  private ContentVideoBean videoBean;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and checked afterwards. The bean is checked before the fragment, so
    // a model with neither value set fails with the setVideoBean message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setVideoBean");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setFragment");
    }
  }

  @Override
  protected ImitateVideoDetailItem buildView(ViewGroup parent) {
    ImitateVideoDetailItem v = new ImitateVideoDetailItem(parent.getContext());
    // The view is created with full parent width, and its height wraps its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final ImitateVideoDetailItem object, final int position) {
    // This fails if the model was changed through onMutation-guarded setters after it was added to
    // the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateVideoDetailItem object) {
    // On a full bind the bean is pushed before the fragment, and both are pushed unconditionally.
    super.bind(object);
    object.setVideoBean(videoBean);
    object.setFragment(fragment);
  }

  @Override
  public void bind(ImitateVideoDetailItem object, EpoxyModel previousModel) {
    // A previous model of another type has nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof ImitateVideoDetailItemModel_)) {
      bind(object);
      return;
    }
    ImitateVideoDetailItemModel_ that = (ImitateVideoDetailItemModel_) previousModel;
    super.bind(object);
    // Each field is compared with null-safe equals and pushed only when it differs. For example,
    // if the same bean comes with a new fragment, only setFragment runs. If both match, the view
    // keeps what it already holds.
    if ((videoBean != null ? !videoBean.equals(that.videoBean) : that.videoBean != null)) {
      object.setVideoBean(videoBean);
    }
    if ((fragment != null ? !fragment.equals(that.fragment) : that.fragment != null)) {
      object.setFragment(fragment);
    }
  }

  @Override
  public void handlePostBind(final ImitateVideoDetailItem object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model makes the
    // next check throw and setData never runs.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setData comes last, after the bind calls have handed the view its current bean and fragment.
    object.setData();
  }

  @Override
  public ImitateVideoDetailItemModel_ onBind(
      OnModelBoundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> listener) {
    // Listener setters go through onMutation like the value setters, so swapping a listener after
    // adding is caught by the validation checks.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImitateVideoDetailItem object) {
    // The base unbind runs first, then the listener sees the model and view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ImitateVideoDetailItemModel_ onUnbind(
      OnModelUnboundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ImitateVideoDetailItem object) {
    // The caller's listener is told about the change before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImitateVideoDetailItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ImitateVideoDetailItem object) {
    // The same order applies here: the listener is called first, then the superclass.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ImitateVideoDetailItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ fragment(@NonNull Fragment fragment) {
    // The null check applies at runtime regardless of the annotation. The attribute bit is
    // recorded before onMutation and the assignment.
    if (fragment == null) {
      throw new IllegalArgumentException("fragment cannot be null");
    }
    assignedAttributes.set(0);
    this.onMutation();
    this.fragment = fragment;
    return this;
  }

  public Fragment fragment(
      ) {
    return fragment;
  }

  @Override
  public ImitateVideoDetailItemModel_ videoBean(@NonNull ContentVideoBean videoBean) {
    // The same pattern is used for the bean, which records bit 1.
    if (videoBean == null) {
      throw new IllegalArgumentException("videoBean cannot be null");
    }
    assignedAttributes.set(1);
    this.onMutation();
    this.videoBean = videoBean;
    return this;
  }

  public ContentVideoBean videoBean(
      ) {
    return videoBean;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView in code, so a layout resource can never be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateVideoDetailItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateVideoDetailItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The same rule applies here, since there is no default layout to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ImitateVideoDetailItemModel_ reset() {
    // Listeners, attribute bits and both values are cleared before the base reset, returning the
    // model to its unassigned state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    fragment = null;
    videoBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImitateVideoDetailItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImitateVideoDetailItemModel_ that = (ImitateVideoDetailItemModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null bound listeners are still equal, while a model with a listener never equals one
    // without.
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
    // fragment and videoBean are compared with their own equals, null-safe, in the same way as in
    // the diffing bind.
    if ((fragment != null ? !fragment.equals(that.fragment) : that.fragment != null)) {
      return false;
    }
    if ((videoBean != null ? !videoBean.equals(that.videoBean) : that.videoBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener adds 1 if present and 0 if not, in a 31-multiplier chain.
    // For example, with a base hash h and only the bound listener set, the first step gives 31*h+1
    // and the next three listener steps each multiply by 31 and add 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (fragment != null ? fragment.hashCode() : 0);
    result = 31 * result + (videoBean != null ? videoBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImitateVideoDetailItemModel_{"
        + "fragment_Fragment=" + fragment
        + ", videoBean_ContentVideoBean=" + videoBean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill the whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
