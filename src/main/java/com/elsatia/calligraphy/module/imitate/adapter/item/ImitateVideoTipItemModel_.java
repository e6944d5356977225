/*
 * Describes one full-width list row for the Epoxy library whose view, an ImitateVideoTipItem, is
 * built in code and shows a required data string and a required tip text. Callers configure the
 * model through chained setters: data, tip as plain text, string resource, formatted or plural
 * resource, ids, and optional listeners. Each setter calls onMutation, and the data and tip
 * setters also mark a bit in a two-bit set, which addTo checks before accepting the model. Binding
 * pushes the data and the tip, resolved against the view's Context, into the view, and rebinding
 * against a previous model of this class pushes only the values that differ. The listeners fire on
 * bind, unbind and visibility changes, while equals and hashCode count only whether each listener
 * is present.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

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

/**
 * Generated file. Do not modify! 
 */
public class ImitateVideoTipItemModel_ extends EpoxyModel<ImitateVideoTipItem>
    implements GeneratedModel<ImitateVideoTipItem>, ImitateVideoTipItemModelBuilder {
  private OnModelBoundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data was set and bit 1 that tip was set; addTo reads both bits and reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String data_String;
  /**
   * Holds the tip either as text or as a resource id with optional format arguments or quantity,
   * so resource text is only resolved once a Context is available at bind or in getTip.
   */
  private StringAttributeData tip_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // These checks run after the base add and debug validation; a model given only tip("x") throws
    // here with "A value is required for setData".
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTip");
    }
  }

  @Override
  protected ImitateVideoTipItem buildView(ViewGroup parent) {
    // The view is created from the parent's Context and gets MATCH_PARENT width and WRAP_CONTENT
    // height, so it spans the row and its height follows its content.
    ImitateVideoTipItem v = new ImitateVideoTipItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ImitateVideoTipItem object, final int position) {
    // Compares the model's state with its state when it was added, so a setter called between add
    // and bind is reported with this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ImitateVideoTipItem object) {
    super.bind(object);
    object.setData(data_String);
    // A full bind always re-resolves the tip against the view's own Context, so resource-backed
    // tips follow that Context's configuration.
    object.setTip(tip_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final ImitateVideoTipItem object, EpoxyModel previousModel) {
    // Any previous model that is not this class, or is null, gets a full bind instead of a partial
    // one.
    if (!(previousModel instanceof ImitateVideoTipItemModel_)) {
      bind(object);
      return;
    }
    ImitateVideoTipItemModel_ that = (ImitateVideoTipItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison pushes only changed values: previous data "a" and new data "a" skips
    // setData, while previous tip "x" and new tip "y" calls setTip.
    if ((data_String != null ? !data_String.equals(that.data_String) : that.data_String != null)) {
      object.setData(data_String);
    }
    if ((tip_StringAttributeData != null ? !tip_StringAttributeData.equals(that.tip_StringAttributeData) : that.tip_StringAttributeData != null)) {
      object.setTip(tip_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final ImitateVideoTipItem object, int position) {
    // The bound listener runs after the view is bound, and the following check reports a listener
    // that changed the model during that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImitateVideoTipItemModel_ onBind(
      OnModelBoundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener) {
    // Setting a listener goes through onMutation like any other attribute, so it is treated as a
    // change to the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImitateVideoTipItem object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind, with this model and the view that was
    // released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ImitateVideoTipItemModel_ onUnbind(
      OnModelUnboundListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ImitateVideoTipItem object) {
    // The listener hears about the visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImitateVideoTipItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ImitateVideoTipItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ImitateVideoTipItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateVideoTipItemModel_, ImitateVideoTipItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ data(String data) {
    // A null value is rejected before bit 0 is set and before onMutation, so a failed call leaves
    // the model unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_String = data;
    return this;
  }

  public String data() {
    return data_String;
  }

  /**
   * Resolves the stored tip with the caller's Context; a tip given as a resource id needs it to
   * produce text.
   */
  public CharSequence getTip(Context context) {
    return tip_StringAttributeData.toString(context);
  }

  @Override
  public ImitateVideoTipItemModel_ tip(CharSequence tip) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (tip == null) {
      throw new IllegalArgumentException("tip cannot be null");
    }
    this.tip_StringAttributeData.setValue(tip);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ tip(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the resource id is stored here; the string is looked up at bind time.
    this.tip_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ tip(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.tip_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ tipQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity selects the plural form and the format arguments fill it when the tip is
    // resolved.
    this.tip_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(long id) {
    // Each id overload delegates to the base model and returns this class so chaining keeps the
    // concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ layout(int layoutRes) {
    // Layout resources are rejected because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ImitateVideoTipItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImitateVideoTipItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span; in a grid with 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ImitateVideoTipItemModel_ reset() {
    // Clears listeners, assigned bits and data, and replaces the tip holder with a fresh one, so
    // data and tip must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_String = null;
    tip_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImitateVideoTipItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImitateVideoTipItemModel_ that = (ImitateVideoTipItemModel_) o;
    // Listeners count only by presence: two models whose bound listeners are different non-null
    // objects are still equal here.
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
    if ((data_String != null ? !data_String.equals(that.data_String) : that.data_String != null)) {
      return false;
    }
    if ((tip_StringAttributeData != null ? !tip_StringAttributeData.equals(that.tip_StringAttributeData) : that.tip_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for each present listener and 0 for each absent one, so models
    // that equals treats as equal hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_String != null ? data_String.hashCode() : 0);
    result = 31 * result + (tip_StringAttributeData != null ? tip_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImitateVideoTipItemModel_{" +
        "data_String=" + data_String +
        ", tip_StringAttributeData=" + tip_StringAttributeData +
        "}" + super.toString();
  }
}
