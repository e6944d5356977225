/*
 * Describes one full-width Epoxy list row that shows a group heading on a QuestionGroupItem view
 * built in code, not from a layout resource. The heading is kept as StringAttributeData, which may
 * hold a CharSequence, a string resource, a formatted resource or a plural, and it is turned into
 * text with a Context only when bound. Each setter calls onMutation and returns this for chaining.
 * A bit in assignedAttributes records that a group setter has run, and addTo rejects the model
 * without it. Equality and hashing use the heading plus only whether each listener is present.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class QuestionGroupItemModel_ extends EpoxyModel<QuestionGroupItem>
    implements GeneratedModel<QuestionGroupItem>, QuestionGroupItemModelBuilder {
  private OnModelBoundListener<QuestionGroupItemModel_, QuestionGroupItem> onModelBoundListener;

  private OnModelUnboundListener<QuestionGroupItemModel_, QuestionGroupItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<QuestionGroupItemModel_, QuestionGroupItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<QuestionGroupItemModel_, QuestionGroupItem> onModelVisibilityChangedListener;

  /**
   * Bit 0 means a group setter has been called; reset clears it, so a reused model needs a new
   * group before it can be added again.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * Holds the heading unresolved until bind; reset swaps in a fresh instance rather than clearing
   * this one.
   */
  private StringAttributeData groupAttribute = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state at add time, which handlePreBind and handlePostBind
    // later compare against.
    addWithDebugValidation(controller);
    // A model added without any group call fails here with IllegalStateException.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setGroup");
    }
  }

  @Override
  protected QuestionGroupItem buildView(ViewGroup parent) {
    QuestionGroupItem v = new QuestionGroupItem(parent.getContext());
    // Width matches the parent and height wraps the content, which fits getSpanSize giving the row
    // every column.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QuestionGroupItem object,
      final int position) {
    // Any setter called after addTo shows up here as a state change, and it is reported before the
    // view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(QuestionGroupItem object) {
    super.bind(object);
    // Resource-based headings are looked up with the view's own Context on every full bind.
    object.setGroup(groupAttribute.toString(object.getContext()));
  }

  @Override
  public void bind(QuestionGroupItem object, EpoxyModel previousModel) {
    // A previous model of another type has nothing to diff against, so a full bind runs instead.
    if (!(previousModel instanceof QuestionGroupItemModel_)) {
      bind(object);
      return;
    }
    QuestionGroupItemModel_ that = (QuestionGroupItemModel_) previousModel;
    super.bind(object);
    // setGroup runs only when the heading differs; rebinding a model whose heading "A" equals the
    // previous model's "A" leaves the view untouched.
    if (this.groupAttribute != null ? !this.groupAttribute.equals(that.groupAttribute) : that.groupAttribute != null) {
      object.setGroup(groupAttribute.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(QuestionGroupItem object, int position) {
    if (onModelBoundListener != null) {
      // The listener runs before the check below, so a listener that changes this model triggers
      // the "changed during the bind call" error.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QuestionGroupItemModel_ onBind(
      OnModelBoundListener<QuestionGroupItemModel_, QuestionGroupItem> listener) {
    // Listener setters count as mutations because equals compares whether each listener is
    // present.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(QuestionGroupItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      // Runs after super.unbind, so the view has already been released by the base model when the
      // listener sees it.
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public QuestionGroupItemModel_ onUnbind(
      OnModelUnboundListener<QuestionGroupItemModel_, QuestionGroupItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, QuestionGroupItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is told first, then the base class handles the new state.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuestionGroupItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionGroupItemModel_, QuestionGroupItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, QuestionGroupItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuestionGroupItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionGroupItemModel_, QuestionGroupItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public CharSequence getGroup(Context context) {
    // A Context is needed because resource ids become text only at this point.
    return groupAttribute.toString(context);
  }

  @Override
  public QuestionGroupItemModel_ group(CharSequence group) {
    onMutation();
    assignedAttributes.set(0);
    if (group == null) {
      // Null is rejected with IllegalArgumentException; resource text goes through the int
      // overloads instead.
      throw new IllegalArgumentException("group cannot be null");
    }
    this.groupAttribute.setValue(group);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ group(int stringRes) {
    onMutation();
    assignedAttributes.set(0);
    // Only the id is stored; the string is looked up in bind, so it follows the view's locale and
    // resources.
    this.groupAttribute.setValue(stringRes);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ group(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(0);
    this.groupAttribute.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ groupQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(0);
    // The quantity selects the plural form at bind time, so quantity 1 and quantity 3 may give
    // different wording from the same pluralRes.
    this.groupAttribute.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ layout(int layoutRes) {
    // The view always comes from buildView, so any attempt to set a layout fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuestionGroupItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public QuestionGroupItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuestionGroupItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public QuestionGroupItemModel_ reset() {
    // Clears all four listeners, the required-group bit and the heading, then resets the base
    // state.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.groupAttribute = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuestionGroupItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuestionGroupItemModel_ that = (QuestionGroupItemModel_) o;
    // Only the presence of each listener is compared, so replacing one listener with another does
    // not make two models unequal.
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
    // The heading is compared by value, which covers resource ids and format arguments as well as
    // plain text.
    if (groupAttribute != null ? !groupAttribute.equals(that.groupAttribute) : that.groupAttribute != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present or 0 if absent, so equal models get equal
    // hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (groupAttribute != null ? groupAttribute.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuestionGroupItemModel_{" +
        "group_StringAttributeData=" + groupAttribute +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so in a 3-column grid this row takes all 3 columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because getDefaultLayout throws for this view.
    return 0;
  }
}
