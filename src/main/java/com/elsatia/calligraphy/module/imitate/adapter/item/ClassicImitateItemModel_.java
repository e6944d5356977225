/*
 * Epoxy model that binds an ImitateVideoBean and an optional click listener to a
 * ClassicImitateItem view built in code at full width. Required attributes are tracked in a bit
 * set: addTo throws unless data was set, and data rejects null. Binding has two paths: a full
 * bind, and a diff bind against the previous model that pushes only what changed. equals and
 * hashCode follow the same rules, comparing the bean by equals and each listener only by presence.
 * Every setter calls onMutation, and the pre- and post-bind checks fail when the model changes
 * after being added.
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
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

import java.util.BitSet;

/**
 * Model file to define a new Epoxy model called ClassicImitateItemModel.
 *
 */
public class ClassicImitateItemModel_ extends EpoxyModel<ClassicImitateItem>
    implements GeneratedModel<ClassicImitateItem>, ClassicImitateItemModelBuilder {
  /**
   * The lifecycle and visibility callbacks are optional; equality and hashing look only at whether
   * each one is present, never at which listener it is.
   */
  private OnModelBoundListener<ClassicImitateItemModel_, ClassicImitateItem> onModelBoundListener;
  private OnModelUnboundListener<ClassicImitateItemModel_, ClassicImitateItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ClassicImitateItemModel_, ClassicImitateItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ClassicImitateItemModel_, ClassicImitateItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that data was set and bit 1 that a click listener was set, even if it was set to
   * null; reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private ImitateVideoBean data;
  /**
   * Holds either the caller's plain listener or a wrapper around a model-aware one, so bind always
   * deals with one listener type.
   */
  private View.OnClickListener clickListener = null;

  /**
   * Every model must receive data(...) before it is added; the check runs after super.addTo and
   * the debug validation, so a missing bean fails at add time rather than at bind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ClassicImitateItem buildView(ViewGroup parent) {
    // The view is constructed directly, with full width and content height; no layout resource is
    // inflated.
    ClassicImitateItem v = new ClassicImitateItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ClassicImitateItem view, int position) {
    // Epoxy compares the model with the state recorded when it was added, so setting fields after
    // adding fails here, before any view work.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ClassicImitateItem view) {
    super.bind(view);
    // A null click listener is never pushed to the view, while data is set on every full bind.
    if (clickListener != null) {
      view.setClickListener(clickListener);
    }
    view.setData(data);
  }

  @Override
  public void bind(ClassicImitateItem view, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so a full bind is done.
    if (!(previousModel instanceof ClassicImitateItemModel_)) {
      bind(view);
      return;
    }
    ClassicImitateItemModel_ that = (ClassicImitateItemModel_) previousModel;
    super.bind(view);
    // Listeners are compared only by presence, as in equals: swapping one non-null listener for
    // another non-null one does not call setClickListener again.
    if ((clickListener == null) != (that.clickListener == null)) {
      if (clickListener != null) {
        view.setClickListener(clickListener);
      }
    }
    // This comparison handles nulls: data is pushed only when it differs by equals, so an equal
    // bean after a rebuild causes no setData call.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
  }

  @Override
  public void handlePostBind(ClassicImitateItem view, int position) {
    // The bound listener runs after the view is populated; the check that follows also catches a
    // listener that changed the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ClassicImitateItemModel_ onBind(
      OnModelBoundListener<ClassicImitateItemModel_, ClassicImitateItem> listener) {
    // Each setter calls onMutation before assigning, which lets Epoxy flag changes to a model that
    // is already in a built model list.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ClassicImitateItem view) {
    super.unbind(view);
    // The unbound listener fires after the base unbind has finished.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public ClassicImitateItemModel_ onUnbind(
      OnModelUnboundListener<ClassicImitateItemModel_, ClassicImitateItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClassicImitateItem view) {
    // The listener sees the new visibility state before the base class handles it;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ClassicImitateItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClassicImitateItemModel_, ClassicImitateItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClassicImitateItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ClassicImitateItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClassicImitateItemModel_, ClassicImitateItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ClassicImitateItemModel_ data(ImitateVideoBean data) {
    // Null is rejected here, so once addTo's check passes, data is never null during bind.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ImitateVideoBean data() {
    return data;
  }

  @Override
  public ClassicImitateItemModel_ clickListener(
      OnModelClickListener<ClassicImitateItemModel_, ClassicImitateItem> clickListener) {
    // The bit is set even when null is passed, so clearing the listener still counts as an
    // assignment.
    assignedAttributes.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper adapts the model-aware listener into a plain View.OnClickListener that the
      // bind methods can pass to the view.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ClassicImitateItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ClassicImitateItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ layout(int arg0) {
    // Layout resources cannot apply because buildView constructs the view itself; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ClassicImitateItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ClassicImitateItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ClassicImitateItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // By default the row spans the full width, so a four-span grid gets 4; when a callback was set
    // through spanSizeOverride, Epoxy asks that callback instead.
    return totalSpanCount;
  }

  @Override
  public ClassicImitateItemModel_ reset() {
    // Returns the model to its unassigned state; after a reset, data must be set again before the
    // model can be added.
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
    // Epoxy's diff relies on this: two models with the same id, equal data and the same listeners
    // present are equal even if the listener objects differ, so the view is not rebound.
    if (o == this) return true;
    if (!(o instanceof ClassicImitateItemModel_)) return false;
    if (!super.equals(o)) return false;
    ClassicImitateItemModel_ that = (ClassicImitateItemModel_) o;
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
    // This matches equals: each listener contributes 1 or 0 and data its own hash. For example,
    // with every listener absent, those steps only multiply the running result by 31.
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
    return "ClassicImitateItemModel_{"
        + "data_ImitateVideoBean=" + data
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
