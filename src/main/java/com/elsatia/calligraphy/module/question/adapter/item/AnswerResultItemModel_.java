/*
 * Backs one answer-result row in an Epoxy list by building an AnswerResultItem view in code and
 * feeding it a question-answer bean, a serial text and an optional click listener. Callers chain
 * setters, and each setter records a bit in the assigned-attributes set and reports the change
 * through onMutation. addTo then refuses a model that lacks data or serial. On bind, the view
 * receives all three values, or only those that differ from the previously bound model. Equality
 * and hashing cover the data, the serial, and only whether each listener is present, and they
 * decide when a row counts as changed.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.content.Context;
import android.view.View.OnClickListener;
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
import com.elsatia.calligraphy.module.question.model.bean.AnswerResultResBean;

import java.util.BitSet;

public class AnswerResultItemModel_ extends EpoxyModel<AnswerResultItem> implements GeneratedModel<AnswerResultItem>, AnswerResultItemModelBuilder {
  private OnModelBoundListener<AnswerResultItemModel_, AnswerResultItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AnswerResultItemModel_, AnswerResultItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AnswerResultItemModel_, AnswerResultItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AnswerResultItemModel_, AnswerResultItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks data, bit 1 marks serial and bit 2 marks the click listener. addTo checks only
   * bits 0 and 1, so the listener stays optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private AnswerResultResBean.QuestionAnswerBean data_QuestionAnswerBean;
  /**
   * Holds plain text, a string resource, a formatted resource or a plural resource. It becomes
   * real text only at bind time, resolved with the view's context.
   */
  private StringAttributeData serial_StringAttributeData = new StringAttributeData();
  private OnClickListener clickListener_OnClickListener = (OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // These checks run after the model has been handed to the controller. A model given only
    // data(...) passes the first check and then throws with the setSerial message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setSerial");
    }
  }

  @Override
  protected AnswerResultItem buildView(ViewGroup parent) {
    AnswerResultItem v =     new AnswerResultItem(parent.getContext());
    // The width fills the parent and the height wraps the content; no layout resource supplies
    // these parameters.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AnswerResultItem object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, so a setter
    // called between adding and binding makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AnswerResultItem object) {
    super.bind(object);
    // Pushes every attribute unconditionally. This path serves a first bind and any previous model
    // of another type.
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_QuestionAnswerBean);
    object.setSerial(serial_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(AnswerResultItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AnswerResultItemModel_)) {
      bind(object);
      return;
    }
    AnswerResultItemModel_ that = (AnswerResultItemModel_) previousModel;
    super.bind(object);
    // Only the presence of a listener is compared here. A change from one non-null listener to
    // another does not reach the view through this overload.
    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: data is pushed when the beans differ, including when exactly one side
    // is null.
    if (this.data_QuestionAnswerBean != null ? !this.data_QuestionAnswerBean.equals(that.data_QuestionAnswerBean) : that.data_QuestionAnswerBean != null)  {
      object.setData(data_QuestionAnswerBean);
    }
    // StringAttributeData equality decides the update, and the text is resolved again with the
    // view's context only when the serial differs.
    if (this.serial_StringAttributeData != null ? !this.serial_StringAttributeData.equals(that.serial_StringAttributeData) : that.serial_StringAttributeData != null) {
      object.setSerial(serial_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(AnswerResultItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AnswerResultItemModel_ onBind(
      OnModelBoundListener<AnswerResultItemModel_, AnswerResultItem> onModelBoundListener) {
    // Reports the change to the base class before storing it, so its usage validation can flag
    // edits made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AnswerResultItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the click listener so a recycled view does not keep calling this model's handler.
    object.setClickListener((OnClickListener) null);
  }

  @Override
  public AnswerResultItemModel_ onUnbind(
      OnModelUnboundListener<AnswerResultItemModel_, AnswerResultItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AnswerResultItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener runs before the base class handling.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AnswerResultItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnswerResultItemModel_, AnswerResultItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AnswerResultItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AnswerResultItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AnswerResultItemModel_, AnswerResultItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AnswerResultItemModel_ data(AnswerResultResBean.QuestionAnswerBean data) {
    // Null is rejected before bit 0 is set, so after a failed call addTo still throws for missing
    // data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_QuestionAnswerBean = data;
    return this;
  }

  public AnswerResultResBean.QuestionAnswerBean data() {
    return data_QuestionAnswerBean;
  }

  /**
   * Serial attribute on  AnswerResultItem
    */
  public CharSequence getSerial(Context context) {
    return serial_StringAttributeData.toString(context);
  }

  /**
   * Serial attribute on  AnswerResultItem
   */
  @Override
  public AnswerResultItemModel_ serial(CharSequence serial) {
    // Unlike data(...), this overload sets bit 1 before the null check, so a null argument throws
    // while the serial is already marked assigned and the old value stays.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (serial == null) {
      throw new IllegalArgumentException("serial cannot be null");
    }
    serial_StringAttributeData.setValue(serial);
    return this;
  }

  @Override
  public AnswerResultItemModel_ serial(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the resource id is stored; the text is looked up at bind time.
    serial_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AnswerResultItemModel_ serial(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The format arguments are applied to the resource string when it is resolved at bind time.
    serial_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AnswerResultItemModel_ serialQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is picked from quantity at bind time, so quantity 1 and quantity 5 can give
    // different wording from the same pluralRes.
    serial_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AnswerResultItemModel_ clickListener(
      OnModelClickListener<AnswerResultItemModel_, AnswerResultItem> clickListener) {
    // Bit 2 is set even for a null listener, and the field then becomes null.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null)  {
      this.clickListener_OnClickListener = null;
    } else {
      // Wrapping turns the model-aware callback into a plain View OnClickListener that the view
      // can hold.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public AnswerResultItemModel_ clickListener(OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public AnswerResultItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model's own type, so chains
    // keep the concrete setters.
    super.id(id);
    return this;
  }

  @Override
  public AnswerResultItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AnswerResultItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AnswerResultItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AnswerResultItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AnswerResultItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AnswerResultItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so layout resources are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AnswerResultItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AnswerResultItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AnswerResultItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AnswerResultItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public AnswerResultItemModel_ reset() {
    // Clears every listener and every assigned bit, and drops the data. The serial gets a fresh
    // holder instead of having its old one cleared.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_QuestionAnswerBean = null;
    serial_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = (OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AnswerResultItemModel_)) return false;
    if (!super.equals(o)) return false;

    AnswerResultItemModel_ that = (AnswerResultItemModel_) o;

    // Listeners take part only by presence, so two models that differ only in which non-null
    // listener they hold compare equal.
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
    if (data_QuestionAnswerBean != null ? !data_QuestionAnswerBean.equals(that.data_QuestionAnswerBean) : that.data_QuestionAnswerBean != null)  {
      return false;
    }
    if (serial_StringAttributeData != null ? !serial_StringAttributeData.equals(that.serial_StringAttributeData) : that.serial_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals comparing only presence; the other fields
    // use their own hash or 0 for null.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (data_QuestionAnswerBean != null ? data_QuestionAnswerBean.hashCode() : 0);
    _result = 31 * _result + (serial_StringAttributeData != null ? serial_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (clickListener_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the data, serial and click listener, then appends the base class's own text.
    return "AnswerResultItemModel_{" +
        "data_QuestionAnswerBean=" + data_QuestionAnswerBean +
        ", serial_StringAttributeData=" + serial_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
