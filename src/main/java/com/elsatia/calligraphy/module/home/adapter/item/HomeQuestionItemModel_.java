/*
 * Epoxy model for HomeQuestionItem, a view created in code that receives an int serial and an
 * optional click listener. Both attributes have defaults, 0 and null, so addTo adds the model
 * without requiring either. Each setter marks a bit in assignedAttributes and calls onMutation
 * before storing its value. bind pushes both values to the view, the diffing bind pushes only
 * those that changed, and unbind removes the listener. equals and hashCode compare serial by value
 * and listeners only by whether they are set.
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

import java.util.BitSet;

public class HomeQuestionItemModel_ extends EpoxyModel<HomeQuestionItem>
        implements GeneratedModel<HomeQuestionItem>, HomeQuestionItemModelBuilder {
  /**
   * Bit 0 marks serial as set and bit 1 marks clickListener; reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private OnModelBoundListener<HomeQuestionItemModel_, HomeQuestionItem> onModelBoundListener;
  private OnModelUnboundListener<HomeQuestionItemModel_, HomeQuestionItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HomeQuestionItemModel_, HomeQuestionItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HomeQuestionItemModel_, HomeQuestionItem> onModelVisibilityChangedListener;
  /**
   * Defaults to 0 and goes back to 0 on reset, so a model that is never given a serial binds 0.
   */
  private int serial = 0;

  private View.OnClickListener clickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state for the later checks in handlePreBind and handlePostBind; no
    // attribute is required here.
    addWithDebugValidation(controller);
  }

  @Override
  protected HomeQuestionItem buildView(ViewGroup parent) {
    HomeQuestionItem v = new HomeQuestionItem(parent.getContext());
    // Full-width, content-height layout params are applied because the view is made in code and
    // not inflated.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeQuestionItem object,
      final int position) {
    // Throws if the model changed after it was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedMutabilityReturnType"})
  public void bind(HomeQuestionItem object) {
    super.bind(object);
    // Both values are applied unconditionally, because a recycled view may still hold another
    // model's values.
    object.setClickListener(clickListener);
    object.setSerial(serial);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedMutabilityReturnType"})
  public void bind(HomeQuestionItem object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so the full
    // bind runs.
    if (!(previousModel instanceof HomeQuestionItemModel_)) {
      bind(object);
      return;
    }
    HomeQuestionItemModel_ that = (HomeQuestionItemModel_) previousModel;
    super.bind(object);
    // The listener is applied again only when it changes between set and unset.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // serial is compared as a plain int: from 2 to 3 the view gets setSerial(3), and from 3 to 3
    // nothing is called.
    if (serial != that.serial) {
      object.setSerial(serial);
    }
  }

  @Override
  public void handlePostBind(final HomeQuestionItem object, int position) {
    // Runs the bound callback and then checks again, so a change made during binding is caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeQuestionItemModel_ onBind(
      OnModelBoundListener<HomeQuestionItemModel_, HomeQuestionItem> listener) {
    // Storing a listener counts as a mutation, so it is also checked against a model that was
    // already added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HomeQuestionItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Detaching the listener stops a recycled view from calling back into this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HomeQuestionItemModel_ onUnbind(
      OnModelUnboundListener<HomeQuestionItemModel_, HomeQuestionItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HomeQuestionItem object) {
    // The model's callback sees the new visibility state before the base class does.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeQuestionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeQuestionItemModel_, HomeQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeQuestionItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeQuestionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeQuestionItemModel_, HomeQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HomeQuestionItemModel_ serial(int serial) {
    // Marks bit 0 and stores the value; any int, negatives included, is accepted.
    assignedAttributes.set(0);
    onMutation();
    this.serial = serial;
    return this;
  }

  public int serial() {
    return serial;
  }

  @Override
  public HomeQuestionItemModel_ clickListener(
      OnModelClickListener<HomeQuestionItemModel_, HomeQuestionItem> listener) {
    assignedAttributes.set(1);
    onMutation();
    // A null model listener clears the field instead of wrapping null.
    if (listener == null) {
      clickListener = null;
    } else {
      clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public HomeQuestionItemModel_ clickListener(View.OnClickListener clickListener) {
    // A plain listener is stored as it is, without wrapping.
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Each id overload only forwards to EpoxyModel and returns this model, so chained calls keep the
   * concrete type.
   */
  @Override
  public HomeQuestionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ layout(int layoutRes) {
    // buildView supplies the view, so setting a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeQuestionItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeQuestionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeQuestionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeQuestionItemModel_ reset() {
    // Restores the defaults, serial 0 and no listeners, and clears the assigned bits before the
    // base class resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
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
    if (!(o instanceof HomeQuestionItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeQuestionItemModel_ that = (HomeQuestionItemModel_) o;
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

    // serial is compared by value, while listeners are compared only by presence.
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
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // serial enters before the last step, so two otherwise equal models with serials 3 and 4 get
    // hashes that differ by 31.
    result = 31 * result + serial;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows serial and the listener, followed by the base class's description.
    return "HomeQuestionItemModel_{"
        + "serial_Int=" + serial
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns zero because there is no layout id to use as the view type.
    return 0;
  }
}
