/*
 * Describes one full-width Epoxy row that shows a ReadQuestionBean, with an optional click
 * listener. Callers set both through chainable setters, addTo checks that the required bean was
 * set, and buildView creates the row view in code. On bind the model pushes its values into the
 * view. When Epoxy rebinds a view that last showed a model of this class, only the values that
 * differ are pushed. equals and hashCode compare the bean by value and the listeners only by
 * presence, and they drive both Epoxy's change detection and the checks that the model was not
 * edited after being added.
 */
package com.elsatia.calligraphy.module.question.adapter.item;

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
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean;

import java.util.BitSet;

public class WrongReadQuestionItemModel_ extends EpoxyModel<WrongReadQuestionItem>
        implements GeneratedModel<WrongReadQuestionItem>, WrongReadQuestionItemModelBuilder {
  /**
   * Bit 0 records that data was set and bit 1 that a click listener setter was called. reset
   * clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OnModelBoundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> onModelBoundListener;

  private OnModelUnboundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> onModelVisibilityChangedListener;

  private ReadQuestionBean data;

  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only data is enforced. A model given just an id and a click listener throws here when added,
    // while one with data but no listener is accepted.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected WrongReadQuestionItem buildView(ViewGroup parent) {
    // The view is built in code with the parent's Context. MATCH_PARENT width and WRAP_CONTENT
    // height make each row span the list and size to its content.
    WrongReadQuestionItem wrongReadQuestionItem = new WrongReadQuestionItem(parent.getContext());
    wrongReadQuestionItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return wrongReadQuestionItem;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, WrongReadQuestionItem object, int position) {
    // Compares the model's current state with the state recorded when it was added, so setter
    // calls made after addTo are reported before the view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WrongReadQuestionItem object) {
    // Full bind, used for a new view or one that last showed another model class. Every attribute
    // is pushed, including a null listener, which clears any earlier one on the view.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setData(data);
  }

  @Override
  public void bind(WrongReadQuestionItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WrongReadQuestionItemModel_)) {
      bind(object);
      return;
    }
    WrongReadQuestionItemModel_ that = (WrongReadQuestionItemModel_) previousModel;
    super.bind(object);
    // Listeners are matched by presence only, so only a switch between null and non-null calls
    // setClickListener here. equals uses the same presence rule.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Data is compared by value. If the old model held an equal bean, setData is skipped and the
    // view keeps what it shows. A null on one side and not the other counts as a change.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final WrongReadQuestionItem object, int position) {
    // The bound callback runs after the view is filled. The validation after it throws if that
    // callback changed this model during binding.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WrongReadQuestionItemModel_ onBind(
      OnModelBoundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener) {
    // onMutation runs before each assignment so Epoxy can reject changes to a model already added
    // to a controller. The other listener setters follow the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WrongReadQuestionItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The view's listener is cleared on unbind so a recycled view stops invoking this model's
    // handler.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public WrongReadQuestionItemModel_ onUnbind(
      OnModelUnboundListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WrongReadQuestionItem object) {
    // The caller's visibility callback runs before the base class's own handling.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WrongReadQuestionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WrongReadQuestionItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WrongReadQuestionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ data(ReadQuestionBean data) {
    // The null check comes before the bit is set, so a rejected call leaves data unassigned and
    // addTo will still throw.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ReadQuestionBean data() {
    return data;
  }

  @Override
  public WrongReadQuestionItemModel_ clickListener(
      OnModelClickListener<WrongReadQuestionItemModel_, WrongReadQuestionItem> clickListener) {
    // Both clickListener overloads write the same field and bit, so whichever is called last wins.
    // A non-null model-aware listener is wrapped so that, on click, it is handed the model, the
    // view and the adapter position.
    assignedAttributes.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public WrongReadQuestionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ layout(int layoutRes) {
    // This row has no layout resource because buildView supplies the view, so both this and
    // getDefaultLayout throw instead of returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WrongReadQuestionItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WrongReadQuestionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WrongReadQuestionItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WrongReadQuestionItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WrongReadQuestionItemModel_ that = (WrongReadQuestionItemModel_) o;
    // Listeners count only by presence. Two models whose click listeners are different non-null
    // objects are equal if everything else matches.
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
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term: 1 or 0 for each listener's presence, and the
    // bean's hash for data. Replacing one non-null listener with another leaves the hash
    // unchanged, while a changed bean changes it.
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
    return "WrongReadQuestionItemModel_{"
        + "data_QuestionBean=" + data
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row occupy a whole line in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // No layout id exists for this model, so the view type is the constant 0.
    return 0;
  }
}
