/*
 * Wraps a QuestionBean as an Epoxy list model that builds ChoiceQuestionItem views in code and
 * passes the bean to each view on bind. The data setter and the listener setters call onMutation
 * before they store a value, so Epoxy can detect a model that changes after it is added. The data
 * setter also marks bit 0 of a BitSet, and addTo rejects a model whose data was never set. Epoxy
 * diffs models with equals and hashCode, which compare the bean and only whether each listener is
 * present. Binding against a previous model of the same type calls setData only when the bean
 * differs.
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
 * A {@link EpoxyModel} that uses a {@link ChoiceQuestionItem} as its view class.
 */
public class ChoiceQuestionItemModel_ extends EpoxyModel<ChoiceQuestionItem>
    implements GeneratedModel<ChoiceQuestionItem>, ChoiceQuestionItemModelBuilder {
  /**
   * Bit 0 records that data(...) succeeded; reset clears it, and addTo checks it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private OnModelBoundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelBoundListener;
  private OnModelUnboundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> onModelVisibilityChangedListener;

  /**
   * Assigned only through data(QuestionBean), which refuses null, so it is null only before that
   * call or after reset.
   */
  private QuestionBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-data check runs after the superclass and debug registration, so a model with no
    // data throws IllegalStateException at the moment it is added to a controller.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ChoiceQuestionItem buildView(ViewGroup parent) {
    ChoiceQuestionItem v = new ChoiceQuestionItem(parent.getContext());
    // The item takes the full row width and only the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChoiceQuestionItem object, int position) {
    // Throws if a setter ran after addTo, because every setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(ChoiceQuestionItem object) {
    super.bind(object);
    object.setData(data);
  }

  @Override
  public void bind(ChoiceQuestionItem object, EpoxyModel previousModel) {
    // A previous model of another type carries no comparable state, so a full bind is done
    // instead.
    if (!(previousModel instanceof ChoiceQuestionItemModel_)) {
      bind(object);
      return;
    }
    ChoiceQuestionItemModel_ that = (ChoiceQuestionItemModel_) previousModel;
    super.bind(object);
    // An equal bean skips setData. A different bean, or a null bean on the previous model, makes
    // the view update.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(ChoiceQuestionItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that changes the model during bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChoiceQuestionItemModel_ onBind(OnModelBoundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> listener) {
    // onMutation comes before the assignment so that replacing a listener after addTo is reported
    // by the bind-time validation.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ChoiceQuestionItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ChoiceQuestionItemModel_ onUnbind(OnModelUnboundListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChoiceQuestionItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener is notified before the superclass handler. onVisibilityChanged below keeps the
    // same order.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChoiceQuestionItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChoiceQuestionItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChoiceQuestionItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ChoiceQuestionItemModel_, ChoiceQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ data(QuestionBean data) {
    // A null bean is refused before the bit is set, so the required-data check cannot be satisfied
    // by null.
    if (data == null) {
      throw new java.lang.IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public QuestionBean data() {
    return data;
  }

  @Override
  public ChoiceQuestionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ layout(int arg0) {
    // Views come from buildView rather than an inflated resource, so any layout id is refused.
    // getDefaultLayout refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChoiceQuestionItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChoiceQuestionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChoiceQuestionItemModel_ reset() {
    // Clears every listener, the assigned bit and the bean so the instance can be reused. Until
    // data is set again, addTo will throw.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChoiceQuestionItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChoiceQuestionItemModel_ that = (ChoiceQuestionItemModel_) o;
    // Listeners are compared only for presence. Replacing one non-null listener with another
    // therefore leaves two models equal, and Epoxy does not rebind for that change alone.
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, matching the presence-only comparison in equals so that equal
    // models hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChoiceQuestionItemModel_{" +
        "data_QuestionBean=" + data +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The item spans the whole row. With a spanCount of 3, it returns 3 and fills all three
    // columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0.
    return 0;
  }
}
