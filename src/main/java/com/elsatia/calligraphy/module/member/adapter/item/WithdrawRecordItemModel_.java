/*
 * Epoxy model that builds a full-width WithdrawRecordItem view in code and hands it one
 * WithdrawBean through setData. The chained setters call onMutation before they change a field.
 * data(...) also sets a one-bit record, and addTo rejects the model if that bit is still clear.
 * Binding runs handlePreBind, then bind, then handlePostBind, with a state check before and after.
 * When the previous model held an equal bean, the diff-aware bind skips setData. Optional bound,
 * unbound and visibility listeners are called around the base class's own handling, and reset
 * returns every field to empty.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.WithdrawBean;

import java.util.BitSet;

public class WithdrawRecordItemModel_ extends EpoxyModel<WithdrawRecordItem>
    implements GeneratedModel<WithdrawRecordItem>, WithdrawRecordItemModelBuilder {
  private OnModelBoundListener<WithdrawRecordItemModel_, WithdrawRecordItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WithdrawRecordItemModel_, WithdrawRecordItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private WithdrawBean data_WithdrawBean;

  /**
   * Bit 0 marks that data(...) received a non-null bean; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the base add, so a model added without data(...) makes addTo throw
    // IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected WithdrawRecordItem buildView(ViewGroup parent) {
    WithdrawRecordItem v = new WithdrawRecordItem(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT, which fits getSpanSize giving each record a
    // whole row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final WithdrawRecordItem object,
      final int position) {
    // Fails if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WithdrawRecordItem object) {
    super.bind(object);
    object.setData(data_WithdrawBean);
  }

  @Override
  public void bind(WithdrawRecordItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WithdrawRecordItemModel_)) {
      bind(object);
      return;
    }
    WithdrawRecordItemModel_ that = (WithdrawRecordItemModel_) previousModel;
    super.bind(object);
    // Example: the previous bean is A and the new bean equals A, so setData is skipped; the new
    // bean is B, not equal to A, so setData(B) is called.
    if ((data_WithdrawBean != null ? !data_WithdrawBean.equals(that.data_WithdrawBean) : that.data_WithdrawBean != null)) {
      object.setData(data_WithdrawBean);
    }
  }

  @Override
  public void handlePostBind(final WithdrawRecordItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the bound listener has run, so a change made by that listener or during
    // bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawRecordItemModel_ onBind(
      OnModelBoundListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener) {
    // onMutation runs before the assignment, so the base class learns of the change before the
    // field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WithdrawRecordItem object) {
    super.unbind(object);
    // The unbound listener runs only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawRecordItemModel_ onUnbind(
      OnModelUnboundListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WithdrawRecordItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawRecordItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WithdrawRecordItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawRecordItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ data(WithdrawBean data) {
    // Null is rejected before bit 0 is set, so the bit is set only for a real bean and a failed
    // call leaves the model unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_WithdrawBean = data;
    return this;
  }

  /**
   * Returns the stored bean, which is null until data(...) is called and again after reset.
   */
  public WithdrawBean data() {
    return data_WithdrawBean;
  }

  @Override
  public WithdrawRecordItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ layout(int arg0) {
    // Views come only from buildView, so a layout resource is always refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WithdrawRecordItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithdrawRecordItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count: in a 3-span grid this returns 3, so each record fills its row.
    return totalSpanCount;
  }

  @Override
  public WithdrawRecordItemModel_ reset() {
    // Clears the listeners, the bean and bit 0, so data(...) must be called again before the next
    // addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_WithdrawBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WithdrawRecordItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WithdrawRecordItemModel_ that = (WithdrawRecordItemModel_) o;
    // Listeners are compared only by whether they are present. Two models that differ only in
    // which non-null listener they hold are therefore equal.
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
    // The bean is compared with its own equals, and two null beans count as equal.
    if ((data_WithdrawBean != null ? !data_WithdrawBean.equals(that.data_WithdrawBean) : that.data_WithdrawBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds only 1 or 0, the bean adds its own hash, and each step
    // multiplies by 31. For example, with the base hash h, only a bound listener set and a null
    // bean, the result is ((((h*31+1)*31+0)*31+0)*31+0)*31+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_WithdrawBean != null ? data_WithdrawBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed here, followed by the base class's own string.
    return "WithdrawRecordItemModel_{"
        + "data_WithdrawBean=" + data_WithdrawBean
        + "}"
        + super.toString();
  }
}
