/*
 * Shows a full-width banner view that is built in code, fed with a required list of banner beans
 * and an optional click listener. A controller calls addTo, which rejects the model unless data
 * was set. Binding then copies the listener and the data into the view, and the diffing bind
 * overload touches only the values that changed. Each setter calls onMutation before writing, and
 * handlePreBind and handlePostBind recheck the model's state around each bind. Listeners for bind,
 * unbind and visibility are stored and called back with this model and the view.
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
import com.elsatia.calligraphy.module.home.model.bean.BannerBean;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class HomeBannerItemModel_ extends EpoxyModel<HomeBannerItem>
    implements GeneratedModel<HomeBannerItem>, HomeBannerItemModelBuilder {
  private OnModelBoundListener<HomeBannerItemModel_, HomeBannerItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeBannerItemModel_, HomeBannerItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeBannerItemModel_, HomeBannerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeBannerItemModel_, HomeBannerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data was set and bit 1 that a clickListener setter was called. Only bit 0
   * is checked, in addTo, and reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private List<BannerBean> data;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Data is the only required value: a model added without a prior data(...) call fails here,
    // while the click listener may stay null.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected HomeBannerItem buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why layout() and
    // getDefaultLayout() throw. Width fills the parent and height wraps the banner's own content.
    HomeBannerItem v = new HomeBannerItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeBannerItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeBannerItem object) {
    super.bind(object);
    // A full bind always pushes both values, listener first and then data. unbind later clears the
    // listener but leaves the data on the view.
    object.setClickListener(clickListener);
    object.setData(data);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(HomeBannerItem object, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare, so this falls back to the full
    // bind.
    if (!(previousModel instanceof HomeBannerItemModel_)) {
      bind(object);
      return;
    }
    HomeBannerItemModel_ that = (HomeBannerItemModel_) previousModel;
    super.bind(object);
    // The listener is compared only as null or non-null. Replacing one non-null listener with
    // another does not reach the view here, and equals and hashCode use the same rule.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Data is compared with List.equals, so a new list with equal elements skips setData. For
    // example, old [a, b] and new [a, b] make no call, while new [a] calls setData.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final HomeBannerItem object, final int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeBannerItemModel_ onBind(
      OnModelBoundListener<HomeBannerItemModel_, HomeBannerItem> onModelBoundListener) {
    // Like every setter here, onMutation runs before the field is written so the base class can
    // check whether the model may still change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(HomeBannerItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The unbound callback runs while the view still holds its listener. The listener is removed
    // only afterwards.
    object.setClickListener(null);
  }

  @Override
  public HomeBannerItemModel_ onUnbind(
      OnModelUnboundListener<HomeBannerItemModel_, HomeBannerItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeBannerItem object) {
    // The model's own listener is told first, then the base class handles the same visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeBannerItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeBannerItemModel_, HomeBannerItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeBannerItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeBannerItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeBannerItemModel_, HomeBannerItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public HomeBannerItemModel_ data(List<BannerBean> data) {
    // A null list is rejected before any state changes, so bit 0 is set only for a real list.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public List<BannerBean> data() {
    return data;
  }

  @Override
  public HomeBannerItemModel_ clickListener(OnModelClickListener<HomeBannerItemModel_, HomeBannerItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A model-aware listener is wrapped so the view receives a plain View.OnClickListener. Passing
    // null clears the listener but still sets bit 1.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<HomeBannerItemModel_, HomeBannerItem>(clickListener);
    }
    return this;
  }

  @Override
  public HomeBannerItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public HomeBannerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeBannerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeBannerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeBannerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeBannerItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public HomeBannerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeBannerItemModel_ layout(int layoutRes) {
    // Programmatic views have no layout resource, so any attempt to set one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeBannerItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeBannerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeBannerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeBannerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeBannerItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the banner fills a whole row, for example 4
    // of 4 spans.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeBannerItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeBannerItemModel_ that = (HomeBannerItemModel_) o;
    // Each listener counts only as present or absent, matching hashCode, which adds 1 or 0 for it.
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
    // Folds each field in with the 31 multiplier. Because listeners contribute only 1 or 0, two
    // models that are equal under equals get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeBannerItemModel_{" +
        "data_List=" + data +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
