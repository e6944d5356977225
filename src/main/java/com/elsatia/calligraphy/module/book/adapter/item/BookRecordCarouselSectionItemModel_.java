/*
 * Epoxy model that builds a BookRecordCarouselSectionItem view in code and binds carousel settings
 * to it. Each setter marks its attribute in assignedAttributes, calls onMutation and stores the
 * value. bind reads those bits to pick one padding form and one sizing form, and always applies
 * hasFixedSize and models. equals and hashCode cover every setting plus whether each listener is
 * present, so bind with a previous model skips rebinding when nothing changed. Setters must run
 * before addTo, because the state is validated as unchanged from then until binding ends.
 */
package com.elsatia.calligraphy.module.book.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Model file to define a new Epoxy model called BookRecordCarouselSectionItemModel.
 *
 */
public class BookRecordCarouselSectionItemModel_ extends EpoxyModel<BookRecordCarouselSectionItem>
    implements GeneratedModel<BookRecordCarouselSectionItem>, BookRecordCarouselSectionItemModelBuilder {
  private OnModelBoundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> onModelBoundListener;
  private OnModelUnboundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> onModelVisibilityChangedListener;
  /**
   * One bit per attribute: 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3
   * paddingRes, 4 paddingDp, 5 padding, 6 models. Only bits 1 to 6 are ever read, by bind and
   * addTo.
   */
  private final BitSet assignedAttributes = new BitSet(7);
  private boolean hasFixedSize = false;
  private float numViewsToShowOnScreen = 0.0f;
  private int initialPrefetchItemCount = 0;
  private int paddingRes = 0;
  /**
   * Value when no padding setter ran; bind then passes this -1 to setPaddingDp, and the other
   * padding setters restore it to -1.
   */
  private int paddingDp = -1;
  private Carousel.Padding padding = null;
  /**
   * Null until models(...) is called; addTo refuses the model while it is unset.
   */
  private List<? extends EpoxyModel<?>> models;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked when the model is added, not at bind, so a missing models call fails with
    // IllegalStateException while the controller builds.
    if(!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected BookRecordCarouselSectionItem buildView(ViewGroup parent) {
    // Built in code with no layout resource; match_parent width with wrap_content height makes the
    // section span the list width.
    BookRecordCarouselSectionItem v = new BookRecordCarouselSectionItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BookRecordCarouselSectionItem view, int position) {
    // Fails if a setter changed the model between addTo and this bind, by comparing against the
    // state recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BookRecordCarouselSectionItem view) {
    super.bind(view);
    // Padding precedence is paddingRes, then paddingDp, then a Padding object, and each setter
    // clears the other two bits, so at most one is set. Example: paddingDp(8) then paddingRes(r)
    // leaves only bit 3, so setPaddingRes(r) runs. With none set, the default -1 goes to
    // setPaddingDp.
    if (assignedAttributes.get(3)) {
      view.setPaddingRes(paddingRes);
    } else if (assignedAttributes.get(4)) {
      view.setPaddingDp(paddingDp);
    } else if (assignedAttributes.get(5)) {
      view.setPadding(padding);
    } else {
      view.setPaddingDp(paddingDp);
    }
    view.setHasFixedSize(hasFixedSize);
    // Whichever sizing setter ran last is applied; with neither set, numViewsToShowOnScreen 0.0f
    // is passed.
    if (assignedAttributes.get(1)) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (assignedAttributes.get(2)) {
      view.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    view.setModels(models);
  }

  @Override
  public void bind(BookRecordCarouselSectionItem view, EpoxyModel previousModel) {
    // A previous model of another class, or one differing in any compared field, gets a full bind.
    // An equal model gets only the base bind, leaving the view's settings as they were.
    if (!(previousModel instanceof BookRecordCarouselSectionItemModel_)) {
      bind(view);
      return;
    }
    BookRecordCarouselSectionItemModel_ that = (BookRecordCarouselSectionItemModel_) previousModel;
    if (!equals(that)) {
      bind(view);
      return;
    }
    super.bind(view);
  }

  @Override
  public void handlePostBind(BookRecordCarouselSectionItem view, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs after bind, and a listener that changes the model fails the
      // validation that follows.
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BookRecordCarouselSectionItemModel_ onBind(
      OnModelBoundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> listener) {
    // onMutation runs before each stored change so Epoxy can reject edits to a model already added
    // to a controller; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BookRecordCarouselSectionItem view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    // view.clear() runs after the unbound listener, so the listener still sees the view as it was
    // bound.
    view.clear();
  }

  @Override
  public BookRecordCarouselSectionItemModel_ onUnbind(
      OnModelUnboundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BookRecordCarouselSectionItem view) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is told first, then the base class; onVisibilityChanged below uses the same
      // order.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BookRecordCarouselSectionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BookRecordCarouselSectionItem view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BookRecordCarouselSectionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ hasFixedSize(boolean hasFixedSize) {
    // Bit 0 is recorded but never read; bind applies hasFixedSize whether or not it was set.
    assignedAttributes.set(0);
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Also clears bit 2 and resets initialPrefetchItemCount to 0, so the two sizing options never
    // both count in equals or bind.
    assignedAttributes.set(1);
    assignedAttributes.clear(2);
    this.initialPrefetchItemCount = 0;
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Mirror of numViewsToShowOnScreen: clears bit 1 and resets that value to 0.0f.
    assignedAttributes.set(2);
    assignedAttributes.clear(1);
    this.numViewsToShowOnScreen = 0.0f;
    onMutation();
    this.initialPrefetchItemCount = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ paddingRes(int paddingRes) {
    // Each padding setter sets its own bit and clears the other two with their values (paddingRes
    // 0, paddingDp -1, padding null), so only the live form affects equals and bind.
    assignedAttributes.set(3);
    assignedAttributes.clear(4);
    this.paddingDp = -1;
    assignedAttributes.clear(5);
    this.padding = null;
    onMutation();
    this.paddingRes = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ paddingDp(int paddingDp) {
    assignedAttributes.set(4);
    assignedAttributes.clear(3);
    this.paddingRes = 0;
    assignedAttributes.clear(5);
    this.padding = null;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ padding(Carousel.Padding padding) {
    assignedAttributes.set(5);
    assignedAttributes.clear(3);
    this.paddingRes = 0;
    assignedAttributes.clear(4);
    this.paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ models(List<? extends EpoxyModel<?>> models) {
    // Null is rejected at once with IllegalArgumentException, unlike the other reference setters.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.models = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(long id) {
    // The id overloads only narrow the return type to this class so chained calls keep the full
    // API.
    super.id(id);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ layout(int arg0) {
    // Views are built in code, so layout resources are refused with UnsupportedOperationException,
    // here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BookRecordCarouselSectionItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the section fill a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // true lets Epoxy save and restore this view's state when it is recycled.
    return true;
  }

  @Override
  public BookRecordCarouselSectionItemModel_ reset() {
    // Returns every field to its initial value and clears all bits, so the model behaves as if
    // newly created.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.hasFixedSize = false;
    this.numViewsToShowOnScreen = 0.0f;
    this.initialPrefetchItemCount = 0;
    this.paddingRes = 0;
    this.paddingDp = -1;
    this.padding = null;
    this.models = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BookRecordCarouselSectionItemModel_)) return false;
    if (!super.equals(o)) return false;
    BookRecordCarouselSectionItemModel_ that = (BookRecordCarouselSectionItemModel_) o;
    // Listeners are compared only by presence, not identity. Replacing one lambda with another
    // therefore does not count as a change and does not force a rebind.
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
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add only 1 or 0 to the hash, matching equals, which checks only whether each is
    // present.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // The != test treats -0.0f as equal to +0.0f, so both hash to 0. equals still tells them
    // apart, which keeps the hash consistent with equals.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the base class text follows the closing brace.
    return "BookRecordCarouselSectionItemModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", padding_Padding=" + padding
        + ", models_List=" + models
        + "}"
        + super.toString();
  }
}
