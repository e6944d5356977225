/*
 * Describes one full-width row, a WrongQuestionAnalyzeItem view built in code, for an Epoxy list,
 * and passes it a QuestionBean that must be supplied. The questionData, listener and id setters
 * record state and return this for chaining; the listener and questionData setters also call
 * onMutation. addTo then refuses to add the model if questionData was never set. On bind the data
 * is pushed into the view, and on a diff rebind only when it changed. equals and hashCode compare
 * the data and whether each listener is present, which Epoxy uses to decide whether a row changed.
 * reset returns everything to the unset state.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class WrongQuestionAnalyzeItemModel_ extends EpoxyModel<WrongQuestionAnalyzeItem> implements GeneratedModel<WrongQuestionAnalyzeItem>, WrongQuestionAnalyzeItemModelBuilder {
  /**
   * Bit 0 records whether questionData(QuestionBean) has been called, and addTo checks it; one bit
   * is enough because questionData is the only required attribute.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Can only be assigned non-null through its setter, since that setter rejects null; reset puts
   * it back to null and clears bit 0.
   */
  private QuestionBean questionData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The required check runs after super.addTo and the debug validation, so leaving out
    // questionData throws when the model is added to the controller rather than later at bind
    // time.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setQuestionData");
    }
  }

  @Override
  protected WrongQuestionAnalyzeItem buildView(ViewGroup parent) {
    WrongQuestionAnalyzeItem v = new WrongQuestionAnalyzeItem(parent.getContext());
    // The width fills the parent and the height wraps the content; MarginLayoutParams lets margins
    // be applied to the row later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, WrongQuestionAnalyzeItem object,
      final int position) {
    // Fails if the model's state differs from the state recorded when it was added, catching
    // changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WrongQuestionAnalyzeItem object) {
    super.bind(object);
    object.setQuestionData(questionData);
  }

  @Override
  public void bind(WrongQuestionAnalyzeItem object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so the view gets a full
    // bind.
    if (!(previousModel instanceof WrongQuestionAnalyzeItemModel_)) {
      bind(object);
      return;
    }
    WrongQuestionAnalyzeItemModel_ that = (WrongQuestionAnalyzeItemModel_) previousModel;
    super.bind(object);
    // This null-safe equals check calls setQuestionData only when the data differs. For example,
    // an equal bean on both models skips the call, while null before and a bean now triggers it.
    if ((questionData != null ? !questionData.equals(that.questionData) : that.questionData != null)) {
      object.setQuestionData(questionData);
    }
  }

  @Override
  public void handlePostBind(WrongQuestionAnalyzeItem object, int position) {
    // The bound listener runs before the post-bind check, so that check also covers changes made
    // to the model inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ onBind(
      OnModelBoundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener) {
    // onMutation comes before the assignment so that Epoxy's check against changing a model after
    // it has been added runs first; the same pattern appears in each setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WrongQuestionAnalyzeItem object) {
    super.unbind(object);
    // The listener runs after super.unbind, so it sees the view already unbound by the base class.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ onUnbind(
      OnModelUnboundListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WrongQuestionAnalyzeItem object) {
    // The user listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WrongQuestionAnalyzeItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongQuestionAnalyzeItemModel_, WrongQuestionAnalyzeItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ questionData(QuestionBean questionData) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still counting as
    // lacking data.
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

  @Override
  public WrongQuestionAnalyzeItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ layout(int layoutRes) {
    // This model builds its view in code, so any layout resource is refused instead of ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. In a 3-span grid this returns 3, so each row fills a full line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WrongQuestionAnalyzeItemModel_ reset() {
    // Because the assigned bit is cleared too, addTo throws again until questionData is set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    questionData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WrongQuestionAnalyzeItemModel_)) return false;
    if (!super.equals(o)) return false;
    WrongQuestionAnalyzeItemModel_ that = (WrongQuestionAnalyzeItemModel_) o;
    // Listeners are compared only by whether they are present, not by identity. Swapping one bound
    // listener for another therefore does not count as a change when diffing.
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
    // The same null-safe comparison as the diff bind, so equals and selective rebinding agree on
    // when the data changed.
    if ((questionData != null ? !questionData.equals(that.questionData) : that.questionData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent, which keeps hashCode consistent with the
    // presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null questionData adds 0, matching equals, which treats two null values as equal.
    result = 31 * result + (questionData != null ? questionData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only questionData, then appends the base model's string.
    return "WrongQuestionAnalyzeItemModel_{" +
        "questionData_QuestionBean=" + questionData +
         "}" + super.toString();
  }
}
