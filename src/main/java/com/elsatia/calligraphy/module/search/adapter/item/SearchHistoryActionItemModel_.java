/*
 * An Epoxy model for a full-width SearchHistoryActionItem view that is built in code and receives
 * three attributes during binding: an expandable flag, display text and a click listener. The
 * chainable setters record which attributes were assigned in a BitSet and call onMutation first,
 * so Epoxy can detect edits made after the model was added. addTo rejects the model if no data
 * setter was ever called. Binding against a previous model of the same class re-applies only the
 * attributes that differ. equals and hashCode compare listeners only by whether they are present,
 * and reset restores every field to its starting value.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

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

import java.util.BitSet;

public class SearchHistoryActionItemModel_ extends EpoxyModel<SearchHistoryActionItem> implements GeneratedModel<SearchHistoryActionItem>, SearchHistoryActionItemModelBuilder {
  private OnModelBoundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> onModelBoundListener;

  private OnModelUnboundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> onModelVisibilityChangedListener;

  /**
   * Bit 0 marks searchHistoryExpandable, bit 1 marks data and bit 2 marks clickListener. Only bit
   * 1 is ever read, and only in addTo, so the other two attributes may be left unset.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private boolean searchHistoryExpandable = false;

  /**
   * Holds either literal text or a string or plural resource with its format arguments. It stays
   * unresolved until bind or getData turns it into text using a Context.
   */
  private StringAttributeData data = new StringAttributeData();

  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Setting data through any of the four data overloads sets bit 1, so a model that never
    // received data throws here after it has already been handed to the controller.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected SearchHistoryActionItem buildView(ViewGroup parent) {
    SearchHistoryActionItem view = new SearchHistoryActionItem(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the parent's width and takes
    // the height of its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchHistoryActionItem object,
      final int position) {
    // Fails when a setter ran between addTo and binding, since every setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SearchHistoryActionItem object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setSearchHistoryExpandable(searchHistoryExpandable);
    // The text is resolved against the view's own Context on every full bind, so resource-based
    // data follows the current configuration.
    object.setData(data.toString(object.getContext()));
  }

  @Override
  public void bind(SearchHistoryActionItem object, EpoxyModel previousModel) {
    // A previous model of a different class gives nothing to diff against, so all three attributes
    // are applied.
    if (!(previousModel instanceof SearchHistoryActionItemModel_)) {
      bind(object);
      return;
    }
    SearchHistoryActionItemModel_ that = (SearchHistoryActionItemModel_) previousModel;
    super.bind(object);
    // The listener is set again only when it switches between null and non-null, which matches
    // equals comparing listeners by presence alone.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (searchHistoryExpandable != that.searchHistoryExpandable) {
      object.setSearchHistoryExpandable(searchHistoryExpandable);
    }
    // Text is resolved again only when the StringAttributeData content differs, for example when
    // the literal changes from "ab" to "abc" or when a resource id or its arguments change.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(SearchHistoryActionItem object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before the validation below, so a listener that calls a setter on
      // this model makes that validation fail.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchHistoryActionItemModel_ onBind(
      OnModelBoundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> listener) {
    // onMutation runs before the field is written; the same order is kept by every setter in this
    // model.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SearchHistoryActionItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from firing this model's click handler after the
    // view is reused.
    object.setClickListener(null);
  }

  @Override
  public SearchHistoryActionItemModel_ onUnbind(
      OnModelUnboundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchHistoryActionItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The registered listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchHistoryActionItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchHistoryActionItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchHistoryActionItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ searchHistoryExpandable(boolean searchHistoryExpandable) {
    assignedAttributes.set(0);
    onMutation();
    this.searchHistoryExpandable = searchHistoryExpandable;
    return this;
  }

  public boolean searchHistoryExpandable() {
    return searchHistoryExpandable;
  }

  public CharSequence getData(Context context) {
    return data.toString(context);
  }

  @Override
  public SearchHistoryActionItemModel_ data(CharSequence data) {
    onMutation();
    // The bit is set before the null check, so a null argument still throws
    // IllegalArgumentException instead of leaving the model accepted.
    assignedAttributes.set(1);
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.data.setValue(data);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ data(int stringRes) {
    onMutation();
    assignedAttributes.set(1);
    data.setValue(stringRes);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ data(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    data.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ dataQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    data.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ clickListener(
      OnModelClickListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> clickListener) {
    assignedAttributes.set(2);
    onMutation();
    // A null model-aware listener clears the click listener. A non-null one is wrapped into a
    // plain View.OnClickListener so the view only ever receives that type.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SearchHistoryActionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used and the chain stops here
    // with an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchHistoryActionItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHistoryActionItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so the item occupies a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SearchHistoryActionItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    searchHistoryExpandable = false;
    // A new StringAttributeData replaces the old one instead of clearing it in place.
    data = new StringAttributeData();
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchHistoryActionItemModel_)) return false;
    if (!super.equals(o)) return false;
    SearchHistoryActionItemModel_ that = (SearchHistoryActionItemModel_) o;
    // Each of the four callbacks, and the click listener further down, count only by presence, so
    // two models with different non-null listeners compare equal and are not treated as changed.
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
    if (searchHistoryExpandable != that.searchHistoryExpandable) {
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
    // Each presence check adds 1 or 0 after multiplying by 31, mirroring equals so that equal
    // models always hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (searchHistoryExpandable ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three view attributes; the callbacks are left out, followed by the base
    // model's description.
    return "SearchHistoryActionItemModel_{" +
        "searchHistoryExpandable_Boolean=" + searchHistoryExpandable +
        ", data_StringAttributeData=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }
}
