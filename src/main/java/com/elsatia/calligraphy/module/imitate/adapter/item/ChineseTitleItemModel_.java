/*
 * Describes one full-width Epoxy list row that shows a ChineseBean in a ChineseTitleItem view
 * built in code, not from a layout resource. A caller sets data, which is required and must not be
 * null, plus any ids and lifecycle listeners through the chained setters, then adds the model to
 * an EpoxyController. addTo rejects the model if data was never set. On bind the model pushes data
 * into the view; when it rebinds against a previous model of the same class, it calls setData only
 * if the data differs. equals and hashCode cover data and the presence of each listener, which is
 * what Epoxy compares when it diffs models.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ChineseBean;

import java.util.BitSet;

public class ChineseTitleItemModel_ extends EpoxyModel<ChineseTitleItem> implements GeneratedModel<ChineseTitleItem>, ChineseTitleItemModelBuilder {
  private OnModelBoundListener<ChineseTitleItemModel_, ChineseTitleItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChineseTitleItemModel_, ChineseTitleItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChineseTitleItemModel_, ChineseTitleItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChineseTitleItemModel_, ChineseTitleItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether data(...) has been called. addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * This is the only value shown in the row. It is non-null after data(...) succeeds and null
   * again after reset.
   */
  private ChineseBean data;

  public ChineseTitleItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the controller add, so building the controller fails with this
    // exception when data(...) was never called, for example after reset() with no new data.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected ChineseTitleItem buildView(ViewGroup parent) {
    // Uses the parent's context. The layout params make the view match the parent's width and wrap
    // its content in height.
    ChineseTitleItem chineseTitleItem = new ChineseTitleItem(parent.getContext());
    chineseTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return chineseTitleItem;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePreBind(final EpoxyViewHolder holder, final ChineseTitleItem object,
      final int position) {
    // Epoxy checks that the model has not changed between being added and being bound. A late
    // setter call, such as data(...), is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChineseTitleItem object) {
    super.bind(object);
    // Always pushes data, even when it is unchanged. Only the two-argument bind below can skip the
    // call.
    object.setData(data);
  }

  @Override
  public void bind(ChineseTitleItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof ChineseTitleItemModel_)) {
      bind(object);
      return;
    }
    ChineseTitleItemModel_ that = (ChineseTitleItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: the view is updated only when data differs from the previous model's
    // data. For example, an equal bean means no setData call, so ChineseBean.equals decides what
    // counts as a change.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final ChineseTitleItem object, final int position) {
    // The bound listener runs after bind. The check that follows reports any change the listener
    // or bind made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChineseTitleItemModel_ onBind(
      OnModelBoundListener<ChineseTitleItemModel_, ChineseTitleItem> listener) {
    // onMutation comes before the field write, so Epoxy can flag a listener set after the model
    // was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChineseTitleItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChineseTitleItemModel_ onUnbind(
      OnModelUnboundListener<ChineseTitleItemModel_, ChineseTitleItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChineseTitleItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before the superclass handling, with the same visibility state
      // Epoxy passed in.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChineseTitleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChineseTitleItemModel_, ChineseTitleItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChineseTitleItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChineseTitleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChineseTitleItemModel_, ChineseTitleItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChineseTitleItemModel_ data(ChineseBean data) {
    // Null is refused before the flag is set, so a set bit 0 always means data holds a non-null
    // bean.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public ChineseBean data() {
    return data;
  }

  @Override
  public ChineseTitleItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource is refused here, just as
    // getDefaultLayout refuses one.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChineseTitleItemModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChineseTitleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChineseTitleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid. With 3 spans the
    // row gets all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ChineseTitleItemModel_ reset() {
    // Clears the listeners, the required flag and data so the model can be reused. data(...) must
    // be called again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChineseTitleItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChineseTitleItemModel_ that = (ChineseTitleItemModel_)o;
    // Listeners are compared only by whether they are present. Replacing one non-null listener
    // with another leaves the models equal, so a diff sees no change.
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and data adds its own hash, so equal models
    // always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass string is appended after the data field.
    return "ChineseTitleItemModel_{" +
        "data_ChineseBean=" + data +
        "}" + super.toString();
  }

}
