/*
 * Describes one full-width BookSummaryChapterItem row in an Epoxy list, holding a ChapterBean, an
 * int divider visibility and a click listener. Callers chain the setters (chapter,
 * dividerVisibility, clickListener, id, listener hooks) and then call addTo, which rejects a model
 * whose chapter was never set. When the row is shown, bind pushes the three values into the view,
 * either all of them or only those that differ from the model previously bound there. equals and
 * hashCode cover the same values, so Epoxy's diffing sees when a row has changed, and reset
 * returns every field to its default so the instance can be refilled.
 */
package com.elsatia.calligraphy.module.book.adapter.item;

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
import com.elsatia.calligraphy.module.book.model.bean.ChapterBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! Internal to Epoxy.
 */
public class BookSummaryChapterItemModel_ extends EpoxyModel<BookSummaryChapterItem> implements GeneratedModel<BookSummaryChapterItem>, BookSummaryChapterItemModelBuilder {
  private OnModelBoundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute in declaration order: bit 0 chapter, bit 1 dividerVisibility, bit 2
   * clickListener. A setter sets its bit even when it stores null or 0, so a set bit means
   * "assigned", not "non-null".
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private ChapterBean chapter;
  private int dividerVisibility;
  private View.OnClickListener clickListener;

  /**
   * The superclass registers the model with the controller first, and the required-attribute check
   * runs afterwards. Only bit 0 is checked, so dividerVisibility may stay at its default 0 and
   * clickListener at null, but a model without a chapter fails with IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setChapter");
    }
  }

  /**
   * The row view is built in code rather than inflated, which is why both layout methods further
   * down throw. The width matches the parent and the height wraps the content.
   */
  @Override
  protected BookSummaryChapterItem buildView(ViewGroup parent) {
    BookSummaryChapterItem v = new BookSummaryChapterItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Throws if any setter ran between addTo and this bind, which onMutation lets Epoxy detect.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BookSummaryChapterItem object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Full bind, used when there is no earlier model of this type to compare against. Every
   * attribute is pushed, including a null click listener, so no value from an earlier use of the
   * recycled view survives.
   */
  @Override
  public void bind(BookSummaryChapterItem object) {
    super.bind(object);
    object.setChapter(chapter);
    object.setDividerVisibility(dividerVisibility);
    object.setClickListener(clickListener);
  }

  /**
   * Partial bind: when the view last showed another model of this class, only the attributes that
   * differ are re-applied. Any other previous model type falls back to the full bind.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(BookSummaryChapterItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BookSummaryChapterItemModel_)) {
      bind(object);
      return;
    }
    BookSummaryChapterItemModel_ that = (BookSummaryChapterItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: two null chapters count as equal; otherwise ChapterBean.equals
    // decides.
    if (chapter != null ? !chapter.equals(that.chapter) : that.chapter != null) {
      object.setChapter(chapter);
    }
    if (dividerVisibility != that.dividerVisibility) {
      object.setDividerVisibility(dividerVisibility);
    }
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another therefore leaves the view's existing listener in place.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  /**
   * The bound callback fires before the second state check, so a change made inside the callback
   * is also caught as a mutation during bind.
   */
  @Override
  public void handlePostBind(BookSummaryChapterItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BookSummaryChapterItemModel_ onBind(OnModelBoundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * After the unbound callback runs, the view's click listener is cleared, so a recycled view
   * holds no reference to this model's listener.
   */
  @Override
  public void unbind(BookSummaryChapterItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public BookSummaryChapterItemModel_ onUnbind(OnModelUnboundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BookSummaryChapterItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BookSummaryChapterItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BookSummaryChapterItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BookSummaryChapterItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null chapter is rejected before the bit is set or onMutation runs, so a failed call leaves
   * the model as it was.
   */
  @Override
  public BookSummaryChapterItemModel_ chapter(ChapterBean chapter) {
    if (chapter == null) {
      throw new IllegalArgumentException("chapter cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.chapter = chapter;
    return this;
  }

  public ChapterBean chapter() {
    return chapter;
  }

  /**
   * Any int is accepted and passed through unchanged to setDividerVisibility.
   */
  @Override
  public BookSummaryChapterItemModel_ dividerVisibility(int dividerVisibility) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.dividerVisibility = dividerVisibility;
    return this;
  }

  public int dividerVisibility() {
    return dividerVisibility;
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener, which turns a plain view
   * click into a callback that also receives the model. Passing null still sets bit 2 and clears
   * the field.
   */
  @Override
  public BookSummaryChapterItemModel_ clickListener(
      OnModelClickListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener as given. It shares bit 2 and the field with the wrapping overload,
   * so whichever is called last wins.
   */
  @Override
  public BookSummaryChapterItemModel_ clickListener(View.OnClickListener listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener = listener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Returning the full span count makes the row fill a whole line in a grid; with 3 spans it takes
   * all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * A constant view type: instances of this class share one view type in the adapter.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public BookSummaryChapterItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources cannot apply because buildView creates the view directly; calling this always
   * throws.
   */
  @Override
  public BookSummaryChapterItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BookSummaryChapterItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BookSummaryChapterItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, the assigned bits and the attribute fields before the superclass resets
   * its own state. After a reset, addTo fails until chapter is set again.
   */
  @Override
  public BookSummaryChapterItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    chapter = null;
    dividerVisibility = 0;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the superclass state matches and so do the chapter and
   * dividerVisibility values. For the four hooks and the click listener only nullness matters, so
   * two models with different non-null listeners compare equal.
   */
  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BookSummaryChapterItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BookSummaryChapterItemModel_ that = (BookSummaryChapterItemModel_) o;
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
    if (chapter != null ? !chapter.equals(that.chapter) : that.chapter != null) {
      return false;
    }
    if (dividerVisibility != that.dividerVisibility) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals: each hook and the click listener add 1 if present, otherwise 0. For example,
   * if the superclass hash is 7 and every hook is null, result becomes 217 after the first step
   * and 6727 after the second, before the chapter hash is mixed in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chapter != null ? chapter.hashCode() : 0);
    result = 31 * result + dividerVisibility;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Each field is labelled with its name and type, and the superclass's own description is
   * appended after the closing brace.
   */
  @Override
  public String toString() {
    return "BookSummaryChapterItemModel_{" +
        "chapter_ChapterBean=" + chapter +
        ", dividerVisibility_Int=" + dividerVisibility +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }
}
