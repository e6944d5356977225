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

import java.util.BitSet;

/**
 * Epoxy model that builds a HotKeyTitleItem view in code and hands it one optional click listener.
 * Each setter records the change through onMutation and returns this for chaining. bind copies the
 * listener to the view, the two-argument bind copies it only when its presence differs from the
 * previous model's, and unbind clears it again. equals and hashCode look only at whether each
 * listener is set, and the add-time and bind-time validation relies on them. The row always takes
 * the full grid width.
 */
public class HotKeyTitleItemModel_ extends EpoxyModel<HotKeyTitleItem> implements GeneratedModel<HotKeyTitleItem>, HotKeyTitleItemModelBuilder {
  private OnModelBoundListener<HotKeyTitleItemModel_, HotKeyTitleItem> onModelBoundListener;
  private OnModelUnboundListener<HotKeyTitleItemModel_, HotKeyTitleItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 is set whenever either clickListener setter runs, even with null, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the validate calls in handlePreBind
    // and handlePostBind can detect a later change.
    addWithDebugValidation(controller);
  }

  @Override
  protected HotKeyTitleItem buildView(ViewGroup parent) {
    HotKeyTitleItem v = new HotKeyTitleItem(parent.getContext());
    // Full width and content height; MarginLayoutParams lets the parent apply margins to the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HotKeyTitleItem object, final int position) {
    // Fails if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HotKeyTitleItem object) {
    super.bind(object);
    object.setClickListener(clickListener);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(HotKeyTitleItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the view gets a full
    // bind.
    if (!(previousModel instanceof HotKeyTitleItemModel_)) {
      bind(object);
      return;
    }
    HotKeyTitleItemModel_ that = (HotKeyTitleItemModel_) previousModel;
    super.bind(object);
    // Only nullness is compared. Going from listener A to null, or from null to A, re-sets it on
    // the view, while going from A to a different non-null B makes no call.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(HotKeyTitleItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotKeyTitleItemModel_ onBind(OnModelBoundListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HotKeyTitleItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the listener so a recycled view no longer holds this model's handler.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HotKeyTitleItemModel_ onUnbind(OnModelUnboundListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HotKeyTitleItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The caller's listener runs before Epoxy's own handling of the new state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HotKeyTitleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HotKeyTitleItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HotKeyTitleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HotKeyTitleItemModel_, HotKeyTitleItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ clickListener(
      OnModelClickListener<HotKeyTitleItemModel_, HotKeyTitleItem> clickListener) {
    this.assignedAttributes.set(0);
    this.onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapping lets the handler receive this model and its view. A null argument stays null
      // rather than being wrapped, so the nullness checks in bind and equals still work.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ clickListener(View.OnClickListener clickListener) {
    this.assignedAttributes.set(0);
    this.onMutation();
    // A plain listener is stored as given, with no wrapping.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the model-aware overload was used.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HotKeyTitleItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HotKeyTitleItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotKeyTitleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HotKeyTitleItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    clickListener = null;
    // The model's own fields are cleared first, then Epoxy resets the base state such as id and
    // visibility.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HotKeyTitleItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HotKeyTitleItemModel_ that = (HotKeyTitleItemModel_) o;
    // Listeners count only by presence, so two models that differ just in which lambda they hold
    // compare equal and cause no rebind.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1 after a multiply by 31. With only clickListener set, the result is
    // 31^5 times the base hash, plus 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HotKeyTitleItemModel_{"
        + "clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always fills the row; in a 3-column grid it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0, since getDefaultLayout has no layout id to offer.
    return 0;
  }
}
