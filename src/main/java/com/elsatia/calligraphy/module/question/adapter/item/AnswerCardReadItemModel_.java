/*
 * Epoxy model that creates an AnswerCardReadItem view in code and pushes a ReadQuestionBean, a
 * serial text and a click listener into it. Fluent setters record each assigned attribute in a bit
 * set and call onMutation. addTo refuses the model until data and serial are set. The bind methods
 * copy state to the view; the two-argument bind touches only properties that differ from the
 * previous model. equals and hashCode compare data and serial by value but listeners only by
 * presence, and both the diffing and the partial bind rely on that.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.content.Context;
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
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class AnswerCardReadItemModel_ extends EpoxyModel<AnswerCardReadItem>
    implements GeneratedModel<AnswerCardReadItem>, AnswerCardReadItemModelBuilder {
  private OnModelBoundListener<AnswerCardReadItemModel_, AnswerCardReadItem> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AnswerCardReadItemModel_, AnswerCardReadItem> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1 and 2 mark data, serial and clickListener as assigned. addTo checks only bits 0 and
   * 1, so the click listener stays optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private ReadQuestionBean data;
  /**
   * Holds the serial as a literal CharSequence or as a string, format or plural resource, resolved
   * against a Context only when read. reset replaces it with a fresh instance.
   */
  private StringAttributeData serial = new StringAttributeData();
  /**
   * Stored as a plain View.OnClickListener, whether it was passed in directly or wrapped from an
   * OnModelClickListener.
   */
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run first, then the required-attribute checks. A
    // model built with only an id and a serial throws IllegalStateException on the data check.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setSerial");
    }
  }

  @Override
  protected AnswerCardReadItem buildView(ViewGroup parent) {
    AnswerCardReadItem view = new AnswerCardReadItem(parent.getContext());
    // Width fills the parent and height wraps the content, since no layout resource supplies these
    // params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AnswerCardReadItem object,
      final int position) {
    // Throws if the model's state no longer matches what was recorded when it was added, catching
    // setter calls made between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AnswerCardReadItem object) {
    super.bind(object);
    // The serial is resolved with the view's own Context, so resource-based values become text at
    // this point.
    object.setClickListener(clickListener);
    object.setData(data);
    object.setSerial(serial.toString(object.getContext()));
  }

  @Override
  public void bind(AnswerCardReadItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every property is bound in
    // full.
    if (!(previousModel instanceof AnswerCardReadItemModel_)) {
      bind(object);
      return;
    }
    AnswerCardReadItemModel_ that = (AnswerCardReadItemModel_) previousModel;
    super.bind(object);
    // The view's listener is updated only when the listener goes from null to set or back,
    // matching how equals treats listeners.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe value comparison; setData runs only when the beans differ by equals.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // Re-resolves and pushes the serial text only when its stored value differs from the previous
    // model's.
    if (serial != null ? !serial.equals(that.serial) : that.serial != null) {
      object.setSerial(serial.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final AnswerCardReadItem object, int position) {
    // The bound callback runs before the state check, so a callback that mutates this model makes
    // the check throw.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener callback to be invoked when this model is bound to a view.
   *
   * @param listener The callback that will be called.
   */
  @Override
  public AnswerCardReadItemModel_ onBind(
      OnModelBoundListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener) {
    // onMutation runs before the field changes, so a change to an already added model is detected
    // first.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AnswerCardReadItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's listener after the unbind callback, so a recycled view holds no handler
    // from this model.
    object.setClickListener(null);
  }

  /**
   * Register a listener callback to be invoked when this model is unbound from a view.
   *
   * @param listener The callback that will be called.
   */
  @Override
  public AnswerCardReadItemModel_ onUnbind(
      OnModelUnboundListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AnswerCardReadItem object) {
    // The registered callback sees the new state before the base class handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener callback to be invoked when this model visibility state has changed.
   *
   * @param listener The callback that will be called.
   */
  @Override
  public AnswerCardReadItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AnswerCardReadItem object) {
    // Forwards the visible fractions and pixel sizes to the callback, then lets the base class
    // process them.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener callback to be invoked when this model visibility changes (scrolling).
   *
   * @param listener The callback that will be called.
   */
  @Override
  public AnswerCardReadItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AnswerCardReadItemModel_, AnswerCardReadItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ data(ReadQuestionBean data) {
    // Null is rejected before the bit is set, so a failed call leaves data unassigned and addTo
    // still fails.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ReadQuestionBean data() {
    return data;
  }

  public CharSequence getSerial(Context context) {
    return serial.toString(context);
  }

  @Override
  public AnswerCardReadItemModel_ serial(CharSequence serial) {
    // Unlike data, the bit is set and onMutation runs before the null check. serial(null)
    // therefore throws, yet serial stays marked as assigned with its prior value.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (serial == null) {
      throw new IllegalArgumentException("serial cannot be null");
    }
    this.serial.setValue(serial);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ serial(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    serial.setValue(stringRes);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ serial(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    serial.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ serialQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    serial.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ clickListener(
      OnModelClickListener<AnswerCardReadItemModel_, AnswerCardReadItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    // A null OnModelClickListener clears the field. Otherwise it is wrapped into a
    // View.OnClickListener that passes the click on together with the model.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);;
    }
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ clickListener(View.OnClickListener clickListener) {
    // Bit 2 is set even for null, and addTo never checks it, so clearing the listener is allowed.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public AnswerCardReadItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this as the subclass type, so
    // chains keep the model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so layout resources are rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AnswerCardReadItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AnswerCardReadItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AnswerCardReadItemModel_ reset() {
    // Clears listeners, assigned bits and attributes. A reused model then fails addTo again until
    // data and serial are set anew.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    serial = new StringAttributeData();
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AnswerCardReadItemModel_)) return false;
    if (!super.equals(o)) return false;
    AnswerCardReadItemModel_ that = (AnswerCardReadItemModel_) o;
    // Listeners count only by presence, so two models with different non-null handlers are equal.
    // data and serial count by value.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (serial != null ? !serial.equals(that.serial) : that.serial != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds 1 or 0, and data and serial add their own hashes, folded
    // with the multiplier 31. For example, with base hash h, no bound listener and an unbind
    // listener, the first two steps give 31*(31*h+0)+1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (serial != null ? serial.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "AnswerCardReadItemModel_{" +
        "data_ReadQuestionBean=" + data +
        ", serial_StringAttributeData=" + serial +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 instead of being taken from getDefaultLayout, which throws for this model.
    return 0;
  }
}
