/*
 * Describes one full-width row that shows a comment count and is built in code rather than from a
 * layout resource. The count and up to four optional listeners are set through chained setters.
 * Each setter calls onMutation first, so the base model can refuse changes once the model has been
 * added to a controller. When the row is shown, bind writes the count into the view, and the
 * two-argument bind skips that write if the previous model held the same count. equals and
 * hashCode cover the count and whether each listener is present, and the pre-bind and post-bind
 * checks compare against them.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class CourseCommentCountItemModel_ extends EpoxyModel<CourseCommentCountItem> implements GeneratedModel<CourseCommentCountItem>, CourseCommentCountItemModelBuilder {
  private OnModelBoundListener<CourseCommentCountItemModel_, CourseCommentCountItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CourseCommentCountItemModel_, CourseCommentCountItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that count was set explicitly; count sets the bit and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * The count shown in the row; it is 0 until count is called and goes back to 0 on reset.
   */
  private int count_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and records its state, so handlePreBind and handlePostBind can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  protected CourseCommentCountItem buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, with full width and content height,
    // which is why the layout methods below throw.
    CourseCommentCountItem v = new CourseCommentCountItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({ "unchecked", "UnnecessaryCast" })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CourseCommentCountItem viewToBind, final int position) {
    // Fails with this message if the model was changed after it was added to the controller and
    // before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CourseCommentCountItem viewToBind) {
    super.bind(viewToBind);
    viewToBind.setCount(count_Int);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(CourseCommentCountItem viewToBind, EpoxyModel previousModel) {
    // A previous model of another type has no count to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof CourseCommentCountItemModel_)) {
      bind(viewToBind);
      return;
    }
    CourseCommentCountItemModel_ that = (CourseCommentCountItemModel_) previousModel;
    super.bind(viewToBind);
    // Only a changed count is written: a previous count of 3 and a new count of 3 skips setCount,
    // while a previous 3 and a new 5 calls setCount(5).
    if (count_Int != that.count_Int) {
      viewToBind.setCount(count_Int);
    }
  }

  @Override
  public void handlePostBind(final CourseCommentCountItem object, int position) {
    // The bound listener runs before the check, so a change made by the listener itself is also
    // caught as a change during binding.
    OnModelBoundListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseCommentCountItemModel_ onBind(
      OnModelBoundListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener) {
    // Each listener setter calls onMutation before it stores the listener, as count does, so a
    // model already added to a controller is not silently changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseCommentCountItem object) {
    // The base unbind runs first, then the optional unbound listener receives this model and the
    // view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseCommentCountItemModel_ onUnbind(
      OnModelUnboundListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CourseCommentCountItem object) {
    // The listener learns of the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseCommentCountItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CourseCommentCountItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseCommentCountItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ count(int count) {
    // Marks the attribute as assigned before the mutation check and the store, so passing 0 still
    // counts as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.count_Int = count;
    return this;
  }

  public int count() {
    return count_Int;
  }

  @Override
  public CourseCommentCountItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Views are built in buildView, so setting a layout resource always throws.
   */
  @Override
  public CourseCommentCountItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CourseCommentCountItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseCommentCountItemModel_ hide() {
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

  /**
   * Puts every field back to its starting state: listeners null, assigned bits cleared and count
   * 0, then runs the base reset.
   */
  @Override
  public CourseCommentCountItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    count_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseCommentCountItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseCommentCountItemModel_ that = (CourseCommentCountItemModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // bound listeners are equal if their counts match.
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
    if (count_Int != that.count_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and count is added last, with int arithmetic that
    // wraps on overflow. With base hash h, no listeners and count 2, the result is 28629151*h + 2.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + count_Int;
    return result;
  }

  @Override
  public String toString() {
    // Only count is listed here; the base fields follow from super.toString().
    return "CourseCommentCountItemModel_{"
        + "count_Int=" + count_Int
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the row fills a full grid row: with 3 spans it takes all 3.
    return totalSpanCount;
  }
}
