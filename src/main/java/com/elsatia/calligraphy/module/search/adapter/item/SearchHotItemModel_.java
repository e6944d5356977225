/*
 * Describes one full-width Epoxy row holding a required list of HotKeyWordBean plus optional
 * tag-click and row-click listeners. Each setter calls onMutation first and records its assignment
 * in a bit set, and addTo rejects the model if the list was never given. Binding pushes all three
 * values into a code-built SearchHotItem. Rebinding against an earlier model of this class pushes
 * the list only if it differs by value, and a listener only if its presence changed. equals and
 * hashCode follow the same rules, so Epoxy treats the row as changed when its list contents
 * change.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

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
import com.elsatia.calligraphy.module.search.model.bean.HotKeyWordBean;

import java.util.BitSet;
import java.util.List;

public class SearchHotItemModel_ extends EpoxyModel<SearchHotItem>
    implements GeneratedModel<SearchHotItem>, SearchHotItemModelBuilder {
  private OnModelBoundListener<SearchHotItemModel_, SearchHotItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchHotItemModel_, SearchHotItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchHotItemModel_, SearchHotItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchHotItemModel_, SearchHotItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is data, bit 1 the tag listener and bit 2 the click listener. Only bit 0 is checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * The caller's list is stored as given, not copied. Editing it after addTo changes this model's
   * hash and trips the bind-time state check.
   */
  private List<HotKeyWordBean> data_List;

  private OnTagClickListener onTagClickListener_OnTagClickListener = (OnTagClickListener) null;

  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model configured only with listeners fails here with IllegalStateException. An empty list
    // passes, since only assignment is tracked.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected SearchHotItem buildView(ViewGroup parent) {
    // Built in code at full width and content height, because the layout methods below reject
    // resources.
    SearchHotItem v = new SearchHotItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchHotItem object,
      final int position) {
    // Catches setter calls made between addTo and this bind by comparing against the state
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SearchHotItem object) {
    // Used when the view is new or last showed another model class, so all three values are set.
    // This includes nulls, which clear listeners left on a recycled view.
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_List);
    object.setOnTagClickListener(onTagClickListener_OnTagClickListener);
  }

  @Override
  public void bind(final SearchHotItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SearchHotItemModel_)) {
      bind(object);
      return;
    }
    SearchHotItemModel_ that = (SearchHotItemModel_) previousModel;
    super.bind(object);

    // Listeners are re-applied only when one side is null and the other is not. A different
    // non-null listener on the new model is not pushed by this path.
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }

    // For example, a fresh list whose elements equal the previous list's, in the same order,
    // compares equal, so setData is skipped. A removed element or a swap of two unequal elements
    // makes them differ, and the view is given the new list.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }

    if (((onTagClickListener_OnTagClickListener == null) != (that.onTagClickListener_OnTagClickListener == null))) {
      object.setOnTagClickListener(onTagClickListener_OnTagClickListener);
    }
  }

  @Override
  public void handlePostBind(final SearchHotItem object, int position) {
    // The bound callback fires after the view is filled. The check that follows throws if that
    // callback changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchHotItemModel_ onBind(
      OnModelBoundListener<SearchHotItemModel_, SearchHotItem> listener) {
    // onMutation comes before the assignment in every setter so Epoxy can refuse edits to a model
    // that is already part of a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchHotItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both listeners are cleared on unbind so a recycled row stops routing clicks to this model's
    // handlers. The data is left on the view.
    object.setClickListener((View.OnClickListener) null);
    object.setOnTagClickListener((OnTagClickListener) null);
  }

  @Override
  public SearchHotItemModel_ onUnbind(
      OnModelUnboundListener<SearchHotItemModel_, SearchHotItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SearchHotItem object) {
    // The caller's visibility callback runs before the base class's own handling, here and in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchHotItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHotItemModel_, SearchHotItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SearchHotItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchHotItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHotItemModel_, SearchHotItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * <i>Required.</i>
   *
   * @see SearchHotItem#setData(List<HotKeyWordBean>)
   */
  @Override
  public SearchHotItemModel_ data(List<HotKeyWordBean> data) {
    // Null is rejected before the bit is set, so a failed call leaves the model unassigned and
    // addTo still throws.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<HotKeyWordBean> data() {
    return data_List;
  }

  /**
   * <i>Optional</i>: Default value is (OnTagClickListener) null
   *
   * @see SearchHotItem#setOnTagClickListener(OnTagClickListener)
   */
  @Override
  public SearchHotItemModel_ onTagClickListener(OnTagClickListener clickListener) {
    // Null is accepted and, when bound as a full bind, clears the view's tag listener.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onTagClickListener_OnTagClickListener = clickListener;
    return this;
  }

  public OnTagClickListener onTagClickListener() {
    return onTagClickListener_OnTagClickListener;
  }

  /**
   * Set a click listener that will provide the parent view, model, and adapter position of the clicked view. This will clear the normal View.OnClickListener if one has been set
   */
  @Override
  public SearchHotItemModel_ clickListener(
      final OnModelClickListener<SearchHotItemModel_, SearchHotItem> clickListener) {
    // Shares bit 2 and its field with the View.OnClickListener overload, so the later call
    // replaces the earlier one. A null argument simply empties the field.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    }
    else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * <i>Optional</i>: Default value is (View.OnClickListener) null
   *
   * @see SearchHotItem#setClickListener(View.OnClickListener)
   */
  @Override
  public SearchHotItemModel_ clickListener(View.OnClickListener clickListener) {
    // Stores the listener unwrapped, so on click it receives only the clicked View.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SearchHotItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHotItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHotItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHotItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHotItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchHotItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchHotItemModel_ layout(int layoutRes) {
    // This row has no layout resource because buildView supplies the view, so asking for a layout
    // throws here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchHotItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchHotItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchHotItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHotItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SearchHotItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_List = null;
    this.onTagClickListener_OnTagClickListener = (OnTagClickListener) null;
    this.clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchHotItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHotItemModel_ that = (SearchHotItemModel_) o;
    // Listener fields match on presence only. data_List is the one field compared by value.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // Two models holding equal lists are equal here even if the lists are distinct instances.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    if (((onTagClickListener_OnTagClickListener == null) != (that.onTagClickListener_OnTagClickListener == null))) {
      return false;
    }
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener's presence adds 1 or 0 after multiplying by 31. For example, with everything
    // else the same, a model with a tag listener and one without differ in the sixth term, so
    // their hashes differ, whereas swapping one non-null listener for another does not.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (data_List != null ? data_List.hashCode() : 0);
    _result = 31 * _result + (onTagClickListener_OnTagClickListener != null ? 1 : 0);
    _result = 31 * _result + (clickListener_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SearchHotItemModel_{" +
        "data_List=" + data_List +
        ", onTagClickListener_OnTagClickListener=" + onTagClickListener_OnTagClickListener +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill the whole line in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout id exists for this model, so the view type is the constant 0.
    return 0;
  }
}
