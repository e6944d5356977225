/*
 * Describes one full-width row that holds a list of BannerBean items, built in code as an AdItem
 * view, and pushes its banner list, optional top and bottom margins and click listener onto that
 * view when bound. Each setter records its field in a bit set and calls onMutation, and addTo
 * refuses a model whose data was never set. The two-argument bind compares against the previously
 * bound model and re-applies only the fields that differ. equals and hashCode read the same
 * fields, so the controller's diffing sees a change whenever bind would. Bind, unbind and
 * visibility listeners are stored here and invoked alongside the base behaviour, and reset clears
 * all of it.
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
 * Generated file. Do not modify! Please use {@link com.elsatia.calligraphy.module.home.adapter.item.AdItem}.
 */
public class AdItemModel_ extends EpoxyModel<AdItem> implements GeneratedModel<AdItem>, AdItemModelBuilder {
  private OnModelBoundListener<AdItemModel_, AdItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AdItemModel_, AdItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AdItemModel_, AdItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AdItemModel_, AdItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks data, 1 marginTop, 2 marginBottom and 3 clickListener; in this class only bit 0 is
   * ever read, by addTo.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  private List<BannerBean> data;
  private Integer marginTop;
  private Integer marginBottom;
  private View.OnClickListener clickListener;

  /**
   * Margins and listener start as null, and bind passes those nulls straight to the view unless a
   * setter replaced them.
   */
  public AdItemModel_() {
    super();
    marginTop = null;
    marginBottom = null;
    clickListener = null;
  }

  /**
   * The data check runs after the base add, so a model without data fails here when it is added
   * rather than later when it is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected AdItem buildView(ViewGroup parent) {
    AdItem v = new AdItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AdItem object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setMarginBottom(marginBottom);
    object.setData(data);
    object.setMarginTop(marginTop);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(AdItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AdItemModel_)) {
      bind(object);
      return;
    }
    AdItemModel_ that = (AdItemModel_) previousModel;
    super.bind(object);
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (marginBottom != null ? !marginBottom.equals(that.marginBottom) : that.marginBottom != null) {
      object.setMarginBottom(marginBottom);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (marginTop != null ? !marginTop.equals(that.marginTop) : that.marginTop != null) {
      object.setMarginTop(marginTop);
    }
  }

  @Override
  public void handlePostBind(AdItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdItemModel_ onBind(
      OnModelBoundListener<AdItemModel_, AdItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public AdItemModel_ onUnbind(
      OnModelUnboundListener<AdItemModel_, AdItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdItemModel_, AdItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdItemModel_, AdItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdItemModel_ data(List<BannerBean> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public List<BannerBean> data() {
    return data;
  }

  @Override
  public AdItemModel_ marginTop(Integer marginTop) {
    assignedAttributes.set(1);
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public Integer marginTop() {
    return marginTop;
  }

  @Override
  public AdItemModel_ marginBottom(Integer marginBottom) {
    assignedAttributes.set(2);
    onMutation();
    this.marginBottom = marginBottom;
    return this;
  }

  public Integer marginBottom() {
    return marginBottom;
  }

  @Override
  public AdItemModel_ clickListener(
      OnModelClickListener<AdItemModel_, AdItem> clickListener) {
    assignedAttributes.set(3);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public AdItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(3);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public AdItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AdItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AdItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AdItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AdItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    data = null;
    marginTop = null;
    marginBottom = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdItemModel_)) return false;
    if (!super.equals(o)) return false;
    AdItemModel_ that = (AdItemModel_) o;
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
    if (marginTop != null ? !marginTop.equals(that.marginTop) : that.marginTop != null) {
      return false;
    }
    if (marginBottom != null ? !marginBottom.equals(that.marginBottom) : that.marginBottom != null) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (marginTop != null ? marginTop.hashCode() : 0);
    result = 31 * result + (marginBottom != null ? marginBottom.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdItemModel_{" +
        "data_List=" + data +
        ", marginTop_Integer=" + marginTop +
        ", marginBottom_Integer=" + marginBottom +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
