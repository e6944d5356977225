/*
 * Builds each answer-option row as a QuestionOptionItem view created in code, then holds four
 * attributes that are set through chainable setters and copies them onto the view when it is
 * bound. Each setter records its attribute in a bit set and calls onMutation, and addTo rejects a
 * model that lacks any of the three required attributes. When a view is rebound from an earlier
 * model of this class, only the view properties whose values differ are set again. equals and
 * hashCode compare the data attributes by value but compare listeners only by whether they are
 * present, and reset clears all state so the instance can be reused.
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
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class QuestionOptionItemModel_ extends EpoxyModel<QuestionOptionItem>
        implements GeneratedModel<QuestionOptionItem>, QuestionOptionItemModelBuilder {
  /**
   * Bits 0, 1 and 2 mark questionData, data and serial as assigned, and bit 3 marks clickListener.
   * addTo checks only bits 0 to 2, so the click listener is optional.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  private OnModelBoundListener<QuestionOptionItemModel_, QuestionOptionItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<QuestionOptionItemModel_, QuestionOptionItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<QuestionOptionItemModel_, QuestionOptionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<QuestionOptionItemModel_, QuestionOptionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private QuestionBean questionData;
  private QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data;
  /**
   * Starts as an empty, non-null holder, and the serial setters replace its value. It is turned
   * into text only at bind time, so a string or plural resource id is resolved through the view's
   * Context.
   */
  private StringAttributeData serial = new StringAttributeData();
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required checks run after super.addTo and the debug validation. For example, a model
    // given data and serial but never questionData throws "A value is required for
    // setQuestionData" as soon as it is added.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setQuestionData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setSerial");
    }
  }

  @Override
  protected QuestionOptionItem buildView(ViewGroup parent) {
    QuestionOptionItem v = new QuestionOptionItem(parent.getContext());
    // The row takes the parent's full width and wraps its content in height, so each option fills
    // a whole row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantCast"})
  public void handlePreBind(final EpoxyViewHolder holder, final QuestionOptionItem object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added to the
    // controller, and throws if any setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(QuestionOptionItem object) {
    super.bind(object);
    object.setQuestionData(questionData);
    object.setClickListener(clickListener);
    object.setData(data);
    // StringAttributeData resolves the serial with the view's own Context, so a value given as a
    // resource id becomes text here and not when the setter is called.
    object.setSerial(serial.toString(object.getContext()));
  }

  @Override
  public void bind(QuestionOptionItem object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed against, so the view gets a full bind.
    if (!(previousModel instanceof QuestionOptionItemModel_)) {
      bind(object);
      return;
    }
    QuestionOptionItemModel_ that = (QuestionOptionItemModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model. For example, if only
    // serial changed, setSerial is the only view setter that runs, apart from super.bind.
    if (questionData != null ? !questionData.equals(that.questionData) : that.questionData != null) {
      object.setQuestionData(questionData);
    }
    // Listeners are compared only by presence, so setClickListener runs only when one side is null
    // and the other is not.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (serial != null ? !serial.equals(that.serial) : that.serial != null) {
      object.setSerial(serial.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final QuestionOptionItem object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // during binding causes the "changed during the bind call" exception.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QuestionOptionItemModel_ onBind(
      OnModelBoundListener<QuestionOptionItemModel_, QuestionOptionItem> listener) {
    // onMutation runs before the field changes so the superclass can react to the modification.
    // Every setter in this class calls it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantCast"})
  public void unbind(QuestionOptionItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's click listener when the model unbinds, so a recycled view does not keep
    // firing a callback that belongs to this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public QuestionOptionItemModel_ onUnbind(
      OnModelUnboundListener<QuestionOptionItemModel_, QuestionOptionItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final QuestionOptionItem object) {
    // The user's listener is notified first, and then the superclass handling runs for the same
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuestionOptionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionOptionItemModel_, QuestionOptionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuestionOptionItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuestionOptionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionOptionItemModel_, QuestionOptionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public QuestionOptionItemModel_ questionData(QuestionBean questionData) {
    // Null is rejected before the assigned bit is set, so a failed call leaves questionData
    // counted as unassigned.
    if (questionData == null) {
      throw new IllegalArgumentException("questionData cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.questionData = questionData;

    return this;
  }

  public QuestionBean questionData() {
    return questionData;
  }

  public QuestionOptionItemModel_ data(
      QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data) {
    // Same pattern as questionData. A null argument throws and leaves bit 1 clear.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.data = data;

    return this;
  }

  public QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data() {
    return data;
  }

  public CharSequence getSerial(Context context) {
    return serial.toString(context);
  }

  public QuestionOptionItemModel_ serial(CharSequence serial) {
    onMutation();
    assignedAttributes.set(2);
    if (serial == null) {
      throw new IllegalArgumentException("serial cannot be null");
    }
    this.serial.setValue(serial);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ serial(int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    this.serial.setValue(stringRes);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ serial(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.serial.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ serialQuantityRes(int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.serial.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public QuestionOptionItemModel_ clickListener(
      OnModelClickListener<QuestionOptionItemModel_, QuestionOptionItem> clickListener) {
    // Marks the optional listener as assigned even when it is null. A model-aware listener is
    // wrapped so the view receives a plain View.OnClickListener, and null removes any listener.
    assignedAttributes.set(3);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public QuestionOptionItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(3);
    onMutation();
    // A plain listener is stored as given, and null clears it.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public QuestionOptionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ layout(int layoutRes) {
    // The view is always created by buildView, so setting a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuestionOptionItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public QuestionOptionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuestionOptionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout id can be returned because the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public QuestionOptionItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits makes the required-attribute checks in addTo apply again. serial gets a
    // fresh holder rather than having its value removed.
    assignedAttributes.clear();
    questionData = null;
    data = null;
    serial = new StringAttributeData();
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuestionOptionItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuestionOptionItemModel_ that = (QuestionOptionItemModel_) o;
    // Only the presence of each listener is compared, which matches the presence-only check the
    // diffing bind uses for clickListener.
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
    // The data attributes use their own equals, so two models with equal beans and serial count as
    // unchanged, and a rebind between them skips the view setters.
    if (questionData != null ? !questionData.equals(that.questionData) : that.questionData != null) {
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
    int result = super.hashCode();
    // Each listener adds 1 or 0, as in equals, so models that are equal also have equal hash
    // codes. For example, two models that differ only in which non-null bound listener they hold
    // still hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (questionData != null ? questionData.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (serial != null ? serial.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data attributes and the click listener. The four model listeners are not
    // shown in the text.
    return "QuestionOptionItemModel_{" +
        "questionData_QuestionBean=" + questionData +
        ", data_QuestionAnswerItemBean=" + data +
        ", serial_StringAttributeData=" + serial +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. With totalSpanCount 3 it returns 3, so in a grid each option sits
    // on a row of its own.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
