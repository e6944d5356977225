/*
 * Wraps a HomeRecentCourseItem view in an Epoxy model. A controller fills the model through
 * chained setters, and addTo checks that data was given. buildView creates the view in code, and
 * the bind methods push the click listener and data into it. Every setter calls onMutation before
 * changing state, so the model must be fully set up before it is added; handlePreBind and
 * handlePostBind then check that nothing changed after adding or during binding. Optional bound,
 * unbound and visibility callbacks are stored here and called from the matching lifecycle hooks,
 * while equals and hashCode let diffing decide when a rebind is needed.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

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
import com.elsatia.calligraphy.module.home.model.bean.RecentBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! (•ิ_•ิ)?
 */
public class HomeRecentCourseItemModel_ extends EpoxyModel<HomeRecentCourseItem>
        implements GeneratedModel<HomeRecentCourseItem>,
        HomeRecentCourseItemModelBuilder {
  private OnModelBoundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were set: bit 0 for data and bit 1 for the click listener. Only bit 0
   * is required by addTo, and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private RecentBean data;

  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-data check runs only after super.addTo and addWithDebugValidation, so a model
    // without data fails here with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected HomeRecentCourseItem buildView(ViewGroup parent) {
    HomeRecentCourseItem homeRecentCourseItem = new HomeRecentCourseItem(parent.getContext());
    // Width MATCH_PARENT and height WRAP_CONTENT make each item span the list and size itself to
    // its content.
    homeRecentCourseItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return homeRecentCourseItem;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HomeRecentCourseItem dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeRecentCourseItem object) {
    super.bind(object);
    // Full bind sets the listener before the data, and each call passes the current field even
    // when it is null.
    object.setClickListener(clickListener);
    object.setData(data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(HomeRecentCourseItem object, EpoxyModel previousModel) {
    // Partial bind, used when a changed model replaces an earlier one; a previous model of any
    // other type falls back to a full bind.
    if (!(previousModel instanceof HomeRecentCourseItemModel_)) {
      bind(object);
      return;
    }
    HomeRecentCourseItemModel_ that = (HomeRecentCourseItemModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null reaches the view here, so two different non-null
    // listeners count as the same, just as in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Data is compared with RecentBean.equals, so a new bean that equals the old one skips setData
    // and the view keeps its current content.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(HomeRecentCourseItem object, int position) {
    // The bound callback runs before the check below, so a change to this model made inside the
    // callback is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeRecentCourseItemModel_ onBind(
      OnModelBoundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener) {
    // onMutation comes before the field changes, as in every setter here, so Epoxy can reject
    // edits to a model it already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeRecentCourseItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

    // Clears the view's listener after the unbound callback so a recycled view stops calling this
    // model's handler; the data stays on the view.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HomeRecentCourseItemModel_ onUnbind(
      OnModelUnboundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeRecentCourseItem object) {
    // The user callback runs first, then the superclass hook.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeRecentCourseItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeRecentCourseItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeRecentCourseItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ data(RecentBean data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unmarked and addTo
    // will still demand data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public RecentBean data() {
    return data;
  }

  @Override
  public HomeRecentCourseItemModel_ clickListener(
      OnModelClickListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A null model-click listener clears the field but still sets bit 1. A non-null one is wrapped
    // into a plain View.OnClickListener, the only type the view receives.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(listener);
    }
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HomeRecentCourseItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Views come from buildView rather than a layout resource, so this method and getDefaultLayout
   * both throw UnsupportedOperationException.
   */
  @Override
  public HomeRecentCourseItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeRecentCourseItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeRecentCourseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeRecentCourseItemModel_ reset() {
    // Returns the model to its unset state, including the attribute bits, so addTo fails again
    // until data is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeRecentCourseItemModel_)) return false;
    if (!super.equals(o)) return false;
    HomeRecentCourseItemModel_ that = (HomeRecentCourseItemModel_) o;
    // Callbacks count only by presence, so two models with different non-null callbacks are equal;
    // data is compared with RecentBean.equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((data != null ? !data.equals(that.data) : that.data != null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals, multiplying by 31 at each step. For example, with all four
    // callbacks null the result is super.hashCode() times 31^4 before data and the listener flag
    // are added.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "HomeRecentCourseItemModel_{" +
        "data_RecentBean=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed value is returned because this model has no layout id to use as its view type.
    return 0;
  }
}
