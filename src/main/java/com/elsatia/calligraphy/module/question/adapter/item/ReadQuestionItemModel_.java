/*
 * Describes one full-width ReadQuestionItem row for an Epoxy-driven list. An EpoxyController takes
 * the model through addTo, Epoxy creates the view in code with buildView, and bind copies the
 * question bean, the answer text, the click listener and the answer-change callback onto that
 * view. Each setter marks its attribute in a BitSet and calls onMutation, which lets Epoxy reject
 * changes made after the model was added to a controller. equals and hashCode compare data and
 * answer by value but listeners only by whether they are set, and the diffing bind(object,
 * previousModel) follows the same rules to skip setters that would change nothing.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReadQuestionItemModel_ extends EpoxyModel<ReadQuestionItem> implements GeneratedModel<ReadQuestionItem>, ReadQuestionItemModelBuilder {
  private OnModelBoundListener<ReadQuestionItemModel_, ReadQuestionItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ReadQuestionItemModel_, ReadQuestionItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ReadQuestionItemModel_, ReadQuestionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ReadQuestionItemModel_, ReadQuestionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute: 0 for data, 1 for answer, 2 for clickListener, 3 for onAnswerChanged.
   * Only bit 0 is checked, in addTo, so data is the one required attribute.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private ReadQuestionBean data_ReadQuestionBean;

  /**
   * Starts out holding a null CharSequence. It can hold literal text, a string resource, a
   * formatted resource or a plural resource, and it is turned into text only at bind time against
   * the view's Context.
   */
  private StringAttributeData answer_StringAttributeData = new StringAttributeData((CharSequence) null);

  /**
   * Compared only by being null or not, in equals, hashCode and the diffing bind, so swapping one
   * non-null listener for another does not count as a change.
   */
  private android.view.View.OnClickListener clickListener_OnClickListener = null;

  private Function1<? super String, Unit> onAnswerChanged_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation records the model's state at add time, and handlePreBind and
    // handlePostBind later compare against it.
    addWithDebugValidation(controller);
    // A model added without a call to data(...) fails here with IllegalStateException. The answer
    // and both listeners may be left unset.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ReadQuestionItem buildView(ViewGroup parent) {
    // The view is built from the parent's context, not inflated from a layout, which is why
    // layout() and getDefaultLayout() throw. It fills the parent's width and wraps its content's
    // height.
    ReadQuestionItem item_ = new ReadQuestionItem(parent.getContext());
    item_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return item_;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ReadQuestionItem item_,
      final int position) {
    // Fails if any attribute was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ReadQuestionItem object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_ReadQuestionBean);
  // The answer is resolved with the view's own context, so resource-based answers follow that
  // context's configuration.
  object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
    object.setOnAnswerChanged(onAnswerChanged_Function1);
  }

  @Override
  public void bind(ReadQuestionItem object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, every attribute is pushed to the
    // view through the full bind.
    if (!(previousModel instanceof ReadQuestionItemModel_)) {
      bind(object);
      return;
    }
    ReadQuestionItemModel_ that = (ReadQuestionItemModel_) previousModel;
    super.bind(object);
    // The listener is set again only when it goes from null to non-null or back. If both models
    // hold a non-null listener, the view keeps the one set by the earlier bind.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // A null-safe equals check. Setting an equal bean again is skipped, and a change from a bean
    // to null or back counts as a difference.
    if (data_ReadQuestionBean != null ? !data_ReadQuestionBean.equals(that.data_ReadQuestionBean) : that.data_ReadQuestionBean != null) {
      object.setData(data_ReadQuestionBean);
    }
    // StringAttributeData.equals compares the stored values, so two models set to the same text or
    // resource skip setAnswer.
    if (answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null) {
      object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
    }
    // As with the click listener, only a change in whether the callback is null triggers
    // setOnAnswerChanged.
    if ((onAnswerChanged_Function1 == null) != (that.onAnswerChanged_Function1 == null)) {
      object.setOnAnswerChanged(onAnswerChanged_Function1);
    }
  }

  @Override
  public void handlePostBind(final ReadQuestionItem object, int position) {
    // The user's bound listener runs after bind. The check that follows catches any attribute it
    // changed during the bind pass.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReadQuestionItemModel_ onBind(
      OnModelBoundListener<ReadQuestionItemModel_, ReadQuestionItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReadQuestionItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callbacks are cleared, so a recycled view holds no callbacks from this model. Data
    // and answer stay on the view until the next bind overwrites them.
    object.setClickListener(null);
    object.setOnAnswerChanged(null);
  }

  @Override
  public ReadQuestionItemModel_ onUnbind(
      OnModelUnboundListener<ReadQuestionItemModel_, ReadQuestionItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReadQuestionItem object) {
    // The user's listener is told first, then the base class handles the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ReadQuestionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReadQuestionItemModel_, ReadQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ReadQuestionItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReadQuestionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReadQuestionItemModel_, ReadQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReadQuestionItemModel_ data(ReadQuestionBean data) {
    // Null data is rejected here, so addTo's check on bit 0 also means the bean is non-null.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ReadQuestionBean = data;
    return this;
  }

  public ReadQuestionBean data() {
    return data_ReadQuestionBean;
  }

  public CharSequence getAnswer(Context context) {
    return answer_StringAttributeData.toString(context);
  }

  @Override
  public ReadQuestionItemModel_ answer(CharSequence value) {
    // Each answer overload marks bit 1 and replaces whatever the holder stored before. For
    // example, answer(R.string.x) after answer("text") leaves only the resource.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.answer_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ answer(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.answer_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ answer(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.answer_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ answerQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.answer_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ clickListener(
      OnModelClickListener<ReadQuestionItemModel_, ReadQuestionItem> listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be handed to
    // the view as a plain View.OnClickListener. Passing null clears the listener but still marks
    // bit 2.
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ReadQuestionItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ReadQuestionItemModel_ onAnswerChanged(Function1<? super String, Unit> onAnswerChanged) {
    // Sets the callback that the view is given through setOnAnswerChanged. It is taken as a Kotlin
    // Function1 over String.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onAnswerChanged_Function1 = onAnswerChanged;
    return this;
  }

  public Function1<? super String, Unit> onAnswerChanged() {
    return onAnswerChanged_Function1;
  }

  @Override
  public ReadQuestionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ layout(int layoutRes) {
    // Views here are only built in code, so asking for a layout resource always throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ReadQuestionItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReadQuestionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReadQuestionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ReadQuestionItemModel_ reset() {
    // Puts every field back to its starting value. The answer gets a fresh StringAttributeData
    // rather than having the old one cleared, and the assignment bits are cleared so data is
    // required again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ReadQuestionBean = null;
    answer_StringAttributeData = new StringAttributeData((CharSequence) null);
    clickListener_OnClickListener = null;
    onAnswerChanged_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReadQuestionItemModel_)) {
      return false;
    }
    // The base comparison covers id, layout and visibility state before this model's own fields
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    ReadQuestionItemModel_ that = (ReadQuestionItemModel_) o;
    // Listeners are compared only by whether they are null, because function objects rarely
    // compare equal. Two models that differ only in which non-null listener they carry are equal,
    // so no rebind is triggered.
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
    if (data_ReadQuestionBean != null ? !data_ReadQuestionBean.equals(that.data_ReadQuestionBean) : that.data_ReadQuestionBean != null) {
      return false;
    }
    if (answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((onAnswerChanged_Function1 == null) != (that.onAnswerChanged_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener adds 1 or 0, and data and answer add their own hash codes. For
    // example, two models with equal data and answer, each with some bound listener, hash the same
    // however different those listeners are.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ReadQuestionBean != null ? data_ReadQuestionBean.hashCode() : 0);
    result = 31 * result + (answer_StringAttributeData != null ? answer_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onAnswerChanged_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound, unbound, visibility and answer-change listeners are left out of the text. The
    // base model's description is appended at the end.
    return "ReadQuestionItemModel_{" +
        "data_ReadQuestionBean=" + data_ReadQuestionBean +
        ", answer_StringAttributeData=" + answer_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always uses the whole row in a grid. With totalSpanCount 3 the item covers all 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the same fixed view type, 0, for every instance of this model.
    return 0;
  }
}
