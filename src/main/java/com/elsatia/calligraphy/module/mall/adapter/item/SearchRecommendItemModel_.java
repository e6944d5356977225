/*
 * Describes one list row for an Epoxy RecyclerView. The row builds a SearchRecommendItem view in
 * code, holds a required string and an optional click listener, and copies both onto the view when
 * bound. Callers configure it through chained setters, each of which calls onMutation, and then
 * hand it to a controller with addTo, which rejects a model whose data was never set. When Epoxy
 * binds against a previous model of the same class, only the values that differ are reapplied.
 * equals and hashCode compare data by value but listeners only by whether they are present, and
 * that comparison decides when a row counts as changed.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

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

import java.util.BitSet;

public class SearchRecommendItemModel_
    extends EpoxyModel<SearchRecommendItem>
    implements GeneratedModel<SearchRecommendItem>, SearchRecommendItemModelBuilder {
  private OnModelBoundListener<SearchRecommendItemModel_, SearchRecommendItem> onModelBoundListener;
  private OnModelUnboundListener<SearchRecommendItemModel_, SearchRecommendItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SearchRecommendItemModel_, SearchRecommendItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SearchRecommendItemModel_, SearchRecommendItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks that data was set and bit 1 that a click listener was set; addTo checks only bit
   * 0, and reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private String data;


  /**
   * Both clickListener setters write here, storing either the raw listener or a wrapper around a
   * model-aware listener.
   */
  private android.view.View.OnClickListener clickListener = null;

  public SearchRecommendItemModel_() {
    super();

  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value check runs after the model has been handed to the controller, so a
    // missing data value still throws at add time rather than at bind time.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  
  }

  @Override
  protected SearchRecommendItem buildView(ViewGroup parent) {
    SearchRecommendItem view = new SearchRecommendItem(parent.getContext());
    // Fills the parent's width and wraps its height; MarginLayoutParams allows the row to carry
    // margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchRecommendItem object, final int position) {
    // Compares against the state captured when the model was added, so a setter called after addTo
    // surfaces here as an exception.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SearchRecommendItem object) {
    super.bind(object);
    // The listener is applied before the text, and both are reapplied on every full bind.
    object.setClickListener(clickListener);
    object.setData(data);
  }

  @Override
  public void bind(SearchRecommendItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind path is
    // taken.
    if (!(previousModel instanceof SearchRecommendItemModel_)) {
      bind(object);
      return;
    }
    SearchRecommendItemModel_ that = (SearchRecommendItemModel_) previousModel;
    super.bind(object);
    // The listener is reassigned only when one side is null and the other is not, which matches
    // how equals treats listeners.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe string comparison: a previous "ink" and a new "ink" skips setData, while "ink" to
    // "brush" or null to "ink" calls it.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final SearchRecommendItem object, int position) {
    if( onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during the callback
    // triggers the exception.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchRecommendItemModel_ onBind(
      OnModelBoundListener<SearchRecommendItemModel_, SearchRecommendItem> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SearchRecommendItem object) {
    super.unbind(object);
    if( onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The view drops its click listener here, so a recycled view has none until the next bind sets
    // one; the text is left in place.
    object.setClickListener(null);
  }

  @Override
  public SearchRecommendItemModel_ onUnbind(
      OnModelUnboundListener<SearchRecommendItemModel_, SearchRecommendItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchRecommendItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The registered listener is told first, and then the base class handles the same state
      // change.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchRecommendItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchRecommendItemModel_, SearchRecommendItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchRecommendItem object) {
    if (onModelVisibilityChangedListener != null) {
      // Passes the visible percentages and pixel sizes through unchanged before the base class
      // sees them.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchRecommendItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchRecommendItemModel_, SearchRecommendItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  public SearchRecommendItemModel_ data(String data) {
    // Rejecting null means that bit 0 being set implies the data is non-null until reset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public String data() {
    return data;
  }

  public SearchRecommendItemModel_ clickListener(
      OnModelClickListener<SearchRecommendItemModel_, SearchRecommendItem> clickListener) {
    // The bit is set even when null is passed, so explicitly clearing the listener still counts as
    // assigned.
    assignedAttributes.set(1);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper adapts a listener that receives the model and view into a plain
      // View.OnClickListener.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);;
    }
    return this;
  }

  @Override
  public SearchRecommendItemModel_ clickListener(android.view.View.OnClickListener clickListener) {
    assignedAttributes.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public android.view.View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SearchRecommendItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ id(CharSequence id, long id1) {
    super.id(id, id1);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ layout(int arg0) {
    // The row view is constructed in code, so a layout resource id can never apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchRecommendItemModel_ spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchRecommendItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchRecommendItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout: no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row spans the full grid width, for example 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SearchRecommendItemModel_ reset() {
    // Returns every field of this class to its initial value before the base class resets its own
    // state, so the model can be configured again.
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
    if (o == this) return true;
    if (!(o instanceof SearchRecommendItemModel_)) return false;
    if (!super.equals(o)) return false;
    SearchRecommendItemModel_ that = (SearchRecommendItemModel_) o;
    // Listeners are compared only by presence; two models with different non-null listeners are
    // still equal here.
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
    // Each listener contributes only 1 or 0, keeping hashCode consistent with the presence-only
    // comparison in equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Only the data contributes its real content, so a text change alters the hash.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the string and the listener followed by the base class's own text.
    return "SearchRecommendItemModel_{" +
        "data_String=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }
}
