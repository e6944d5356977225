/*
 * Describes a full-width divider row for an Epoxy list, building its DividerItem view in code
 * instead of from a layout resource. Four optional listeners (bound, unbound, visibility state,
 * visibility) are stored by chainable setters and called from the matching lifecycle hooks. Bind
 * hooks check before and after binding that the model was not changed after being added. Equality
 * and hashing look only at whether each listener is set, so diffing treats models with different
 * non-null listeners as the same.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class DividerItemModel_ extends EpoxyModel<DividerItem>
    implements GeneratedModel<DividerItem>, DividerItemModelBuilder {
  private OnModelBoundListener<DividerItemModel_, DividerItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerItemModel_, DividerItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerItemModel_, DividerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerItemModel_, DividerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Sized zero because the model has no attributes to track; reset clears it, and no code here
   * ever sets a bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(0);

  @Override
  public void addTo(EpoxyController controller) {
    // The model is first added to the controller, then passed through the controller's debug
    // validation step.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected DividerItem buildView(ViewGroup parent) {
    DividerItem dividerItem = new DividerItem(parent.getContext());
    // MarginLayoutParams allows margins to be set on the row later; MATCH_PARENT fills the row
    // width and WRAP_CONTENT lets the view choose its own height.
    dividerItem.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    return dividerItem;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerItem object,
      final int position) {
    // Runs before binding; if the model was changed after being added, this fails with the given
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DividerItem object) {
    super.bind(object);

  }

  @Override
  public void bind(DividerItem object, EpoxyModel previousModel) {
    // With no attributes there is nothing to diff, so both paths end in the plain super.bind; a
    // previous model of another type simply takes the full bind.
    if (!(previousModel instanceof DividerItemModel_)) {
      bind(object);
      return;
    }
    DividerItemModel_ that = (DividerItemModel_) previousModel;
    super.bind(object);

  }

  @Override
  public void handlePostBind(DividerItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model is caught
      // with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerItemModel_ onBind(
      OnModelBoundListener<DividerItemModel_, DividerItem> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the store so that changing a model that is already added is rejected
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(DividerItem object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerItemModel_ onUnbind(
      OnModelUnboundListener<DividerItemModel_, DividerItem> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before the superclass handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItemModel_, DividerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItemModel_, DividerItem> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public DividerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource can never be set on this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DividerItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DividerItemModel_ reset() {
    // Listeners and the BitSet are cleared before super.reset, leaving the model as it was when
    // new; it returns this so calls can be chained.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DividerItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    DividerItemModel_ that = (DividerItemModel_) o;
    // Only null-ness is compared: one model with listener A and another with listener B count as
    // equal, so swapping a listener does not trigger a rebind.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals with 1 or 0 per listener; with superclass hash h and only the bound listener
    // set, the result is 31^4·h + 31^3 = 923521h + 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own, so the braces stay empty and the superclass text follows.
    return "DividerItemModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full count, so in a grid of 4 spans the divider takes all 4 and sits alone on its
    // row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
