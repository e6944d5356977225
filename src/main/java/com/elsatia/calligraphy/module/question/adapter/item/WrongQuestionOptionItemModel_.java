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
 * Generated file. Do not edit directly
 */
public class WrongQuestionOptionItemModel_ extends EpoxyModel<WrongQuestionOptionItem> implements GeneratedModel<WrongQuestionOptionItem>, WrongQuestionOptionItemModelBuilder {
  private OnModelBoundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private QuestionBean questionData_QuestionBean;
  private QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data_QuestionAnswerItemBean;
  private StringAttributeData serial_StringAttributeData = new StringAttributeData();
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setQuestionData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setSerial");
    }
  }

  @Override
  protected WrongQuestionOptionItem buildView(ViewGroup parent) {
    WrongQuestionOptionItem view = new WrongQuestionOptionItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WrongQuestionOptionItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WrongQuestionOptionItem object) {
    super.bind(object);
    object.setQuestionData(questionData_QuestionBean);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_QuestionAnswerItemBean);
    object.setSerial(serial_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(WrongQuestionOptionItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WrongQuestionOptionItemModel_)) {
      bind(object);
      return;
    }
    WrongQuestionOptionItemModel_ that = (WrongQuestionOptionItemModel_) previousModel;
    super.bind(object);
    if ((questionData_QuestionBean != null ? !questionData_QuestionBean.equals(that.questionData_QuestionBean) : that.questionData_QuestionBean != null)) {
      object.setQuestionData(questionData_QuestionBean);
    }
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((data_QuestionAnswerItemBean != null ? !data_QuestionAnswerItemBean.equals(that.data_QuestionAnswerItemBean) : that.data_QuestionAnswerItemBean != null)) {
      object.setData(data_QuestionAnswerItemBean);
    }
    if ((serial_StringAttributeData != null ? !serial_StringAttributeData.equals(that.serial_StringAttributeData) : that.serial_StringAttributeData != null)) {
      object.setSerial(serial_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final WrongQuestionOptionItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WrongQuestionOptionItemModel_ onBind(
      OnModelBoundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WrongQuestionOptionItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public WrongQuestionOptionItemModel_ onUnbind(
      OnModelUnboundListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WrongQuestionOptionItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WrongQuestionOptionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WrongQuestionOptionItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WrongQuestionOptionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ questionData(QuestionBean questionData) {
    if (questionData == null) {
      throw new IllegalArgumentException("questionData cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.questionData_QuestionBean = questionData;
    return this;
  }

  public QuestionBean questionData() {
    return questionData_QuestionBean;
  }

  @Override
  public WrongQuestionOptionItemModel_ data(QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_QuestionAnswerItemBean = data;
    return this;
  }

  public QuestionBean.QuestionTopicBean.QuestionAnswerItemBean data() {
    return data_QuestionAnswerItemBean;
  }

  public CharSequence getSerial(Context context) {
    return serial_StringAttributeData.toString(context);
  }

  @Override
  public WrongQuestionOptionItemModel_ serial(CharSequence serial) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (serial == null) {
      throw new IllegalArgumentException("serial cannot be null");
    }
    serial_StringAttributeData.setValue(serial);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ serial(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.serial_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ serial(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.serial_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ serialQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.serial_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ clickListener(
      OnModelClickListener<WrongQuestionOptionItemModel_, WrongQuestionOptionItem> clickListener_OnModelClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    if (clickListener_OnModelClickListener == null) {
      clickListener_OnClickListener = null;
    } else {
      clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener_OnModelClickListener);
    }
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public WrongQuestionOptionItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WrongQuestionOptionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WrongQuestionOptionItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    questionData_QuestionBean = null;
    data_QuestionAnswerItemBean = null;
    serial_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WrongQuestionOptionItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WrongQuestionOptionItemModel_ that = (WrongQuestionOptionItemModel_) o;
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
    if (questionData_QuestionBean != null ? !questionData_QuestionBean.equals(that.questionData_QuestionBean) : that.questionData_QuestionBean != null) {
      return false;
    }
    if (data_QuestionAnswerItemBean != null ? !data_QuestionAnswerItemBean.equals(that.data_QuestionAnswerItemBean) : that.data_QuestionAnswerItemBean != null) {
      return false;
    }
    if (serial_StringAttributeData != null ? !serial_StringAttributeData.equals(that.serial_StringAttributeData) : that.serial_StringAttributeData != null) {
      return false;
    }
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (questionData_QuestionBean != null ? questionData_QuestionBean.hashCode() : 0);
    result = 31 * result + (data_QuestionAnswerItemBean != null ? data_QuestionAnswerItemBean.hashCode() : 0);
    result = 31 * result + (serial_StringAttributeData != null ? serial_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WrongQuestionOptionItemModel_{" +
        "questionData_QuestionBean=" + questionData_QuestionBean +
        ", data_QuestionAnswerItemBean=" + data_QuestionAnswerItemBean +
        ", serial_StringAttributeData=" + serial_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
