/*
 * Describes a full-width Epoxy row whose single required attribute is its text. The text is kept
 * in a StringAttributeData, which can hold a CharSequence or a string, formatted or plural
 * resource, and is turned into a CharSequence at bind time using the view's Context. addTo rejects
 * a model whose text was never set, and bind writes the resolved text into a code-built
 * SearchKnowledgeHeaderItem. Rebinding after a model of the same class skips setData when the
 * stored text is equal. equals and hashCode combine that text with the presence of four lifecycle
 * listeners.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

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

public class SearchKnowledgeHeaderItemModel_ extends EpoxyModel<SearchKnowledgeHeaderItem>
    implements GeneratedModel<SearchKnowledgeHeaderItem>, SearchKnowledgeHeaderItemModelBuilder {
  private OnModelBoundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that one of the four data setters ran. It is the only attribute tracked.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Starts as an empty StringAttributeData and is replaced by a fresh one on reset, so the field
   * stays non-null and the setters can write into it in place.
   */
  private StringAttributeData data_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // For example, a model given only an id fails here. Any one data setter, including one taking
    // a resource id, satisfies the check.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected SearchKnowledgeHeaderItem buildView(ViewGroup parent) {
    // Built in code at full width and content height, with no layout resource involved.
    SearchKnowledgeHeaderItem searchKnowledgeHeaderItem = new SearchKnowledgeHeaderItem(parent.getContext());
    searchKnowledgeHeaderItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return searchKnowledgeHeaderItem;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SearchKnowledgeHeaderItem searchKnowledgeHeaderItem, final int position) {
    // Throws if setters ran between addTo and this bind, by comparing against the state recorded
    // at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SearchKnowledgeHeaderItem searchKnowledgeHeaderItem) {
    super.bind(searchKnowledgeHeaderItem);
    // Resource-based text is looked up here with the view's Context, so it is read from that
    // Context's resources.
    searchKnowledgeHeaderItem.setData(data_StringAttributeData.toString(searchKnowledgeHeaderItem.getContext()));
  }

  @Override
  public void bind(SearchKnowledgeHeaderItem searchKnowledgeHeaderItem, EpoxyModel previousModel) {
    if (!(previousModel instanceof SearchKnowledgeHeaderItemModel_)) {
      bind(searchKnowledgeHeaderItem);
      return;
    }
    SearchKnowledgeHeaderItemModel_ that = (SearchKnowledgeHeaderItemModel_) previousModel;
    super.bind(searchKnowledgeHeaderItem);
    // Skips setData when the previous model's StringAttributeData is equal, so the view keeps its
    // text. A different string or resource makes it call setData again.
    if ((data_StringAttributeData != null ? !data_StringAttributeData.equals(that.data_StringAttributeData) : that.data_StringAttributeData != null)) {
      searchKnowledgeHeaderItem.setData(data_StringAttributeData.toString(searchKnowledgeHeaderItem.getContext()));
    }
  }

  @Override
  public void handlePostBind(final SearchKnowledgeHeaderItem object, int position) {
    // The bound callback runs after setData. The validation after it throws if the callback
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ onBind(
      OnModelBoundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener) {
    // onMutation precedes every change so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchKnowledgeHeaderItem object) {
    super.unbind(object);
    // This row sets no view listeners, so unbind only forwards to the unbound callback.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ onUnbind(
      OnModelUnboundListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchKnowledgeHeaderItem object) {
    // The caller's callback runs before the base class handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchKnowledgeHeaderItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchKnowledgeHeaderItemModel_, SearchKnowledgeHeaderItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored text with the given Context, yielding what bind would pass to the view for
   * that Context.
   */
  public CharSequence getData(Context context) {
    return data_StringAttributeData.toString(context);
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ data(CharSequence data) {
    // A null argument throws IllegalArgumentException. Otherwise the CharSequence is written into
    // the existing StringAttributeData in place.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.data_StringAttributeData.setValue(data);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ data(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // A string resource id is stored unresolved and looked up at bind. No null check applies to an
    // int.
    this.data_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ data(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // formatArgs are stored with the resource and applied when the string is resolved at bind.
    this.data_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ dataQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // quantity picks the plural form of pluralRes and formatArgs fill its placeholders, both at
    // resolve time. For example, quantities of 1 and 5 can select different forms in a language
    // with distinct singular and plural.
    this.data_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and return this class, so chained calls keep its
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ layout(int layoutRes) {
    // Views for this row are made in buildView, so requesting a layout resource throws here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SearchKnowledgeHeaderItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchKnowledgeHeaderItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchKnowledgeHeaderItemModel_ that = (SearchKnowledgeHeaderItemModel_) o;
    // Listeners count only by presence. The text is the only value compared by equals.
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
    if ((data_StringAttributeData != null ? !data_StringAttributeData.equals(that.data_StringAttributeData) : that.data_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Four 0-or-1 terms for listener presence and the text's hash are folded in with the
    // multiply-by-31 step. Changing the text changes the hash, which the add-time state checks in
    // handlePreBind and handlePostBind compare against.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_StringAttributeData != null ? data_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchKnowledgeHeaderItemModel_{"
        + "data_StringAttributeData=" + data_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills every span, so the header sits on its own line in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout id exists for this model, so its view type is the constant 0.
    return 0;
  }
}
