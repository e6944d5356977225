/*
 * Epoxy model that builds a SearchHistoryItem view in code and hands it a text value and two click
 * listeners when bound. Each setter calls onMutation and marks its attribute in a bitset, and
 * addTo refuses the model if the text was never set. When Epoxy rebinds a view that showed an
 * earlier SearchHistoryItemModel_, only values that differ are pushed again. Listeners are
 * compared only by whether they are null, both during that partial rebind and in equals/hashCode.
 * Unbinding removes both click listeners from the view.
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

public class SearchHistoryItemModel_ extends EpoxyModel<SearchHistoryItem>
    implements GeneratedModel<SearchHistoryItem>, SearchHistoryItemModelBuilder {
  private OnModelBoundListener<SearchHistoryItemModel_, SearchHistoryItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchHistoryItemModel_, SearchHistoryItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchHistoryItemModel_, SearchHistoryItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchHistoryItemModel_, SearchHistoryItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which setters ran: bit 0 is data, bit 1 is clearClickListener, bit 2 is clickListener.
   * Only bit 0 is checked, in addTo, and reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Holds either a literal CharSequence, a string resource, or a plural resource with format
   * arguments; it is turned into text only when a Context is available.
   */
  private StringAttributeData data = new StringAttributeData();

  private View.OnClickListener clearClickListener;

  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Any data overload sets bit 0, so calling data(...) in any form before adding the model
    // satisfies this check; otherwise adding the model throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected SearchHistoryItem buildView(ViewGroup parent) {
    // The view is created from the parent's context with full width and wrap-content height,
    // because this model has no layout resource.
    SearchHistoryItem v = new SearchHistoryItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchHistoryItem object,
      final int position) {
    // The base class compares the model's current state with the state it had when it was added,
    // and throws with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SearchHistoryItem object) {
    super.bind(object);
    object.setClearClickListener(clearClickListener);
    object.setClickListener(clickListener);
    // Resolved against the view's own context on every full bind, so a resource-based value is
    // looked up here rather than when it is set.
    object.setData(data.toString(object.getContext()));
  }

  @Override
  public void bind(SearchHistoryItem object, EpoxyModel previousModel) {
    // A previous model of another type shares no fields with this one, so the full bind is used.
    if (!(previousModel instanceof SearchHistoryItemModel_)) {
      bind(object);
      return;
    }
    SearchHistoryItemModel_ that = (SearchHistoryItemModel_) previousModel;
    super.bind(object);
    // Only a change in presence triggers an update. For example, if both models have a non-null
    // clearClickListener, the view keeps the listener it already has.
    if ((clearClickListener == null) != (that.clearClickListener == null)) {
      object.setClearClickListener(clearClickListener);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // StringAttributeData equality decides the update: when the previous model held an equal
    // value, setData is skipped and the view keeps its text.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final SearchHistoryItem object, final int position) {
    // The bound listener runs after the view has received all values, and before the validation
    // below. A listener that changes this model therefore makes that validation throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchHistoryItemModel_ onBind(
      OnModelBoundListener<SearchHistoryItemModel_, SearchHistoryItem> listener) {
    // onMutation is called before the listener field is written, as in every setter on this model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchHistoryItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both click listeners are removed from the view so it holds no listener from this model after
    // unbinding. The text is left as it is and is replaced at the next bind.
    object.setClearClickListener((View.OnClickListener) null);
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public SearchHistoryItemModel_ onUnbind(
      OnModelUnboundListener<SearchHistoryItemModel_, SearchHistoryItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SearchHistoryItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener is notified before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchHistoryItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHistoryItemModel_, SearchHistoryItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SearchHistoryItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchHistoryItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHistoryItemModel_, SearchHistoryItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A Context is needed because data may hold a resource id instead of literal text.
   */
  public CharSequence getData(Context context) {
    return data.toString(context);
  }

  @Override
  public SearchHistoryItemModel_ data(CharSequence data) {
    onMutation();
    // The bit is set before the null check, so a null argument still marks data as assigned even
    // though the call throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.data.setValue(data);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ data(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored here; it is resolved when the model is bound or getData is
    // called.
    this.data.setValue(stringRes);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ data(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.data.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ dataQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The plural form is chosen from quantity when the value is resolved, using formatArgs for the
    // placeholders.
    this.data.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ clearClickListener(
      OnModelClickListener<SearchHistoryItemModel_, SearchHistoryItem> clearClickListener) {
    // Unlike the data setters, this setter marks its bit before calling onMutation. The order does
    // not change the result.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (clearClickListener == null) {
      this.clearClickListener = null;
    } else {
      // The OnModelClickListener is wrapped into a plain View.OnClickListener, so bind can pass it
      // to the view like the other overload. Passing null stores null.
      this.clearClickListener = new WrappedEpoxyModelClickListener<>(clearClickListener);
    }
    return this;
  }

  @Override
  public SearchHistoryItemModel_ clearClickListener(
      View.OnClickListener clearClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // Stored as given with no wrapping; null removes the listener at the next bind.
    this.clearClickListener = clearClickListener;
    return this;
  }

  public View.OnClickListener clearClickListener() {
    return clearClickListener;
  }

  @Override
  public SearchHistoryItemModel_ clickListener(
      OnModelClickListener<SearchHistoryItemModel_, SearchHistoryItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SearchHistoryItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SearchHistoryItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model's own type, so chained
    // builder calls keep the full API.
    super.id(id);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ layout(int layoutRes) {
    // This model has no layout resource because its view is built in buildView, so setting a
    // layout is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchHistoryItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchHistoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHistoryItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SearchHistoryItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // data gets a fresh StringAttributeData instead of being cleared in place, so a previous value
    // cannot carry over into the reset model.
    data = new StringAttributeData();
    clearClickListener = null;
    clickListener = null;
    // The base reset runs after this model's fields are cleared, and the same instance is returned
    // for chaining.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchHistoryItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHistoryItemModel_ that = (SearchHistoryItemModel_) o;
    // Listeners count only by presence, so two models that differ only in which non-null listener
    // they hold are equal. This matches hashCode, which adds 1 or 0 for each listener.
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
    // data is never null after construction or reset, but the comparison still treats null on both
    // sides as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((clearClickListener == null) != (that.clearClickListener == null)) {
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
    // Each step multiplies by 31 and adds a term. For example, from a base hash of 7 with a bound
    // listener present, the result becomes 31 * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clearClickListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener objects themselves, even though equals looks only at whether they are
    // set.
    return "SearchHistoryItemModel_{" +
        "data_StringAttributeData=" + data +
        ", clearClickListener_OnClickListener=" + clearClickListener +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid each history item fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
