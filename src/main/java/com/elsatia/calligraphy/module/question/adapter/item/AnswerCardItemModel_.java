/*
 * Describes one answer-card row in an Epoxy list: it holds a QuestionBean, a serial label and an
 * optional click listener, builds an AnswerCardItem view in code, and pushes those values into it
 * when bound. Callers set values through chained setters, then call addTo, which rejects the model
 * unless both data and serial were set. Each setter calls onMutation so that changes after the
 * model is added are caught. When a view is reused, the bind overload that gets the previous model
 * compares it field by field and only pushes values that differ. equals and hashCode use that same
 * field set.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class AnswerCardItemModel_ extends EpoxyModel<AnswerCardItem> implements GeneratedModel<AnswerCardItem>, AnswerCardItemModelBuilder {
  /**
   * Records which attributes were set: bit 0 for data, bit 1 for serial and bit 2 for the click
   * listener. Only bits 0 and 1 are checked in addTo, so the listener stays optional.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<AnswerCardItemModel_, AnswerCardItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AnswerCardItemModel_, AnswerCardItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AnswerCardItemModel_, AnswerCardItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AnswerCardItemModel_, AnswerCardItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private QuestionBean data;

  /**
   * Holds either literal text or a string or plural resource with its arguments. It is only turned
   * into text at bind time, using the view's Context.
   */
  @Nullable
  private StringAttributeData serial = new StringAttributeData();

  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

    /**
     * Validation runs after super.addTo, so a model missing data or serial is rejected at add time
     * rather than failing later during bind.
     */
    @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setSerial");
    }
  }

  @Override
  protected AnswerCardItem buildView(ViewGroup parent) {
    // The view is created in code rather than inflated. It fills the parent's width, and its
    // height follows its content.
    AnswerCardItem answerCardItem = new AnswerCardItem(parent.getContext());
    answerCardItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return answerCardItem;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AnswerCardItem object, int position) {
    // Throws if any tracked field was changed after the model was added to the controller, because
    // the diff would then be out of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AnswerCardItem object) {
    super.bind(object);
    // The listener is set before data and serial. unbind later clears it, so a recycled view never
    // keeps an old handler.
    object.setClickListener(clickListener());
    object.setData(data);
    object.setSerial(serial.toString(object.getContext()));
  }

  @Override
  public void bind(AnswerCardItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AnswerCardItemModel_)) {
      bind(object);
      return;
    }
    AnswerCardItemModel_ that = (AnswerCardItemModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null. Swapping one non-null listener for
    // another does not rebind here, which matches how equals treats them.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener());
    }
    // For example, a previous model with an equal QuestionBean but a different serial skips
    // setData and only updates the serial text.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (serial != null ? !serial.equals(that.serial) : that.serial != null) {
      object.setSerial(serial.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(AnswerCardItem object, int position) {
    // The bound callback runs before the second state check. If the callback changes the model,
    // the "during the bind call" error is thrown.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public AnswerCardItemModel_ onBind(OnModelBoundListener<AnswerCardItemModel_, AnswerCardItem> listener) {
    // Like every setter here, this calls onMutation first, so changing a listener on a model that
    // has already been added is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AnswerCardItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener on unbind stops a recycled view from still reporting clicks for this
    // model.
    object.setClickListener((View.OnClickListener) null);
  }

  public AnswerCardItemModel_ onUnbind(OnModelUnboundListener<AnswerCardItemModel_, AnswerCardItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AnswerCardItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public AnswerCardItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AnswerCardItemModel_, AnswerCardItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AnswerCardItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public AnswerCardItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AnswerCardItemModel_, AnswerCardItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public AnswerCardItemModel_ data(QuestionBean data) {
    // A null argument is rejected before the assigned bit is set, so a failed call leaves data
    // counted as unset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public QuestionBean data() {
    return data;
  }

  /**
   * Resolves resource-based values with the given Context. Literal text is returned as it was
   * given.
   */
  public CharSequence getSerial(Context context) {
    return serial.toString(context);
  }

  /**
   * This overload marks serial as assigned before the null check runs. The three resource
   * overloads below take an int id, so they accept no null.
   */
  public AnswerCardItemModel_ serial(@NonNull CharSequence serial) {
    onMutation();
    assignedAttributes.set(1);
    if (serial == null) {
      throw new IllegalArgumentException("serial cannot be null");
    }
    this.serial.setValue(serial);
    return this;
  }

  public AnswerCardItemModel_ serial(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(1);
    serial.setValue(stringRes);
    return this;
  }

  public AnswerCardItemModel_ serial(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    serial.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural resource is chosen using quantity. The formatArgs are applied when the text is
   * resolved at bind time.
   */
  public AnswerCardItemModel_ serialQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    serial.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A model-aware listener is wrapped so it can act as a plain View.OnClickListener. Passing null
   * clears the listener but still sets bit 2.
   */
  public AnswerCardItemModel_ clickListener(
      OnModelClickListener<AnswerCardItemModel_, AnswerCardItem> clickListener) {
    assignedAttributes.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public AnswerCardItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public AnswerCardItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AnswerCardItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AnswerCardItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AnswerCardItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AnswerCardItemModel_ id(@Nullable CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AnswerCardItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view always comes from buildView, so any layout resource is rejected outright.
   */
  @Override
  public AnswerCardItemModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AnswerCardItemModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AnswerCardItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AnswerCardItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AnswerCardItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Restores the state of a newly built model. Serial gets a new StringAttributeData instead of
   * being cleared in place, and the assigned bits are emptied, so addTo will demand data and
   * serial again.
   */
  @Override
  public AnswerCardItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    data = null;
    serial = new StringAttributeData();
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  /**
   * Listener fields are compared only by presence, while data and serial are compared by value.
   * Two models that differ only in which non-null click listener they hold are therefore equal.
   */
  @Override
  public boolean equals(Object _other) {
    if (_other == this) return true;
    if (!(_other instanceof AnswerCardItemModel_)) return false;
    if (!super.equals(_other)) return false;
    AnswerCardItemModel_ that = (AnswerCardItemModel_) _other;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    if (serial != null ? !serial.equals(that.serial) : that.serial != null) return false;
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds 1 if set and 0 if not, folded in with the factor 31, so
    // for example two models that differ only in which non-null bound listener they hold produce
    // the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (serial != null ? serial.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AnswerCardItemModel_{"
        + "data_QuestionBean=" + data
        + ", serial_StringAttributeData=" + serial
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
