/*
 * Describes one programmatically built HomeFreeCourseItem view as an Epoxy model. Chained setters
 * store data, serial and a click listener and record in a bitset which were set, and addTo refuses
 * a model whose data was never set. bind pushes the stored values onto the view, and the
 * two-argument bind pushes only values that differ from the previous model. equals and hashCode
 * compare listeners only by whether they are present, so a new listener instance alone does not
 * count as a change. Each setter calls onMutation first so that Epoxy can check changes made after
 * the model was added to a controller.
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
import com.elsatia.calligraphy.module.home.model.bean.VideoBean;

import java.util.BitSet;

public class HomeFreeCourseItemModel_ extends EpoxyModel<HomeFreeCourseItem>
        implements GeneratedModel<HomeFreeCourseItem>, HomeFreeCourseItemModelBuilder {
  /**
   * Bit 0 marks data, bit 1 serial and bit 2 the click listener; only bit 0 is checked, in addTo,
   * and reset clears all three.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private OnModelBoundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> onModelBoundListener;
  private OnModelUnboundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> onModelVisibilityChangedListener;
  private VideoBean data;

  private int serial = 0;

  private View.OnClickListener clickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The super call and debug validation run before the data check, so a model added without
    // data() still fails here with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected HomeFreeCourseItem buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, with full parent width and height sized to
    // its content.
    HomeFreeCourseItem v = new HomeFreeCourseItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeFreeCourseItem object,
      final int position) {
    // Throws if the model was changed after being added; Epoxy relies on added models staying the
    // same for diffing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedMutabilityReturnType"})
  public void bind(HomeFreeCourseItem object) {
    super.bind(object);
    // Every value is pushed, including a null click listener, so a recycled view never keeps state
    // from an earlier model.
    object.setClickListener(clickListener);
    object.setData(data);
    object.setSerial(serial);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedMutabilityReturnType"})
  public void bind(HomeFreeCourseItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so the full bind runs.
    if (!(previousModel instanceof HomeFreeCourseItemModel_)) {
      bind(object);
      return;
    }
    HomeFreeCourseItemModel_ that = (HomeFreeCourseItemModel_) previousModel;
    super.bind(object);
    // The listener is reapplied only when it goes from null to non-null or back, which matches
    // equals comparing listeners by presence only.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison: the data is reapplied when exactly one side is null or both are
    // non-null and not equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (serial != that.serial) {
      object.setSerial(serial);
    }
  }

  @Override
  public void handlePostBind(final HomeFreeCourseItem object, int position) {
    // The bound listener runs before the final check, so a listener that changes this model makes
    // the check throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeFreeCourseItemModel_ onBind(
      OnModelBoundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener) {
    // Registering a listener also counts as a change, so it must happen before the model is added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HomeFreeCourseItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Runs after the unbound listener and drops the click listener from the view, so a recycled
    // view keeps no handler from this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HomeFreeCourseItemModel_ onUnbind(
      OnModelUnboundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HomeFreeCourseItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener is notified before the base class handles the new state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeFreeCourseItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeFreeCourseItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeFreeCourseItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ data(VideoBean data) {
    // The null check comes before the bit is set, so a rejected call leaves the model counted as
    // missing data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public VideoBean data() {
    return data;
  }

  @Override
  public HomeFreeCourseItemModel_ serial(int serial) {
    // Any int is accepted; when this is never called the view gets the default 0.
    assignedAttributes.set(1);
    onMutation();
    this.serial = serial;
    return this;
  }

  public int serial() {
    return serial;
  }

  @Override
  public HomeFreeCourseItemModel_ clickListener(
      OnModelClickListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener) {
    assignedAttributes.set(2);
    onMutation();
    // A null listener clears the handler; otherwise it is wrapped so a click reaches the listener
    // together with this model and the view.
    if (listener == null) {
      clickListener = null;
    } else {
      clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HomeFreeCourseItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource id cannot apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeFreeCourseItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeFreeCourseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): this model has no layout resource, since buildView creates the
    // view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeFreeCourseItemModel_ reset() {
    // Everything returns to its default, including the bitset, so the model must get data again
    // before addTo accepts it.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    serial = 0;
    clickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeFreeCourseItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeFreeCourseItemModel_ that = (HomeFreeCourseItemModel_) o;
    // Listeners count only by whether each is set; two different non-null listeners compare equal
    // here.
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
    if (serial != that.serial) {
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
    // Mirrors equals: each listener adds 1 or 0 by presence, while data and serial add their
    // values, so serial 5 and serial 6 give different hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + serial;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeFreeCourseItemModel_{"
        + "data_VideoBean=" + data
        + ", serial_Int=" + serial
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, since getDefaultLayout throws for this view.
    return 0;
  }
}
