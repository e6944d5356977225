/*
 * Describes one full-width row in an Epoxy list whose view, a CourseContentItem, is built in code
 * rather than from a layout resource. Chained setters store a serial number, a data bean and a
 * click listener, mark each one in a bit set and call onMutation, so Epoxy can notice a change
 * made after the model was added; addTo then requires that data was set. On bind the stored values
 * are pushed into the view, either all of them or, when a previous model is given, only those that
 * differ. After each bind the bound listener runs and the view's setSerialAndPlay is called.
 * equals and hashCode look only at whether each listener is present, so diffing treats a replaced
 * listener as no change.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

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
import com.elsatia.calligraphy.module.course.model.bean.CourseContentBean;

import java.util.BitSet;

public class CourseContentItemModel_ extends EpoxyModel<CourseContentItem>
    implements GeneratedModel<CourseContentItem>, CourseContentItemModelBuilder {
  private OnModelBoundListener<CourseContentItemModel_, CourseContentItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CourseContentItemModel_, CourseContentItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CourseContentItemModel_, CourseContentItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CourseContentItemModel_, CourseContentItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1 and 2 record whether serial, data and clickListener were set; only bit 1 is ever
   * checked, in addTo, which makes data the one required attribute.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Stays 0 if serial is never called, and bind still passes that 0 to the view.
   */
  private int serial_Int = 0;

  private CourseContentBean data_CourseContentBean;

  /**
   * Holds the listener actually given to the view; a typed model listener is stored here in
   * wrapped form.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public CourseContentItemModel_ serial(int serial) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.serial_Int = serial;
    return this;
  }

  public int serial() {
    return serial_Int;
  }

  @Override
  public CourseContentItemModel_ data(CourseContentBean data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_CourseContentBean = data;
    return this;
  }

  public CourseContentBean data() {
    return data_CourseContentBean;
  }

  @Override
  public CourseContentItemModel_ clickListener(
      OnModelClickListener<CourseContentItemModel_, CourseContentItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public CourseContentItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected CourseContentItem buildView(ViewGroup parent) {
    CourseContentItem v = new CourseContentItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CourseContentItem object, int position) {
    // Checks the model against the state recorded when it was added; any setter called between
    // addTo and binding makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CourseContentItem object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_CourseContentBean);
    object.setSerial(serial_Int);
  }

  @Override
  public void bind(CourseContentItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CourseContentItemModel_)) {
      bind(object);
      return;
    }
    CourseContentItemModel_ that = (CourseContentItemModel_) previousModel;
    super.bind(object);
    // Only a switch between having and not having a listener is pushed, matching how equals
    // compares listeners.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Beans are compared with equals, so a new bean instance equal to the old one skips setData.
    if (data_CourseContentBean != null ? !data_CourseContentBean.equals(that.data_CourseContentBean) : that.data_CourseContentBean != null) {
      object.setData(data_CourseContentBean);
    }
    if (serial_Int != that.serial_Int) {
      object.setSerial(serial_Int);
    }
  }

  @Override
  public void handlePostBind(CourseContentItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setSerialAndPlay();
  }

  @Override
  public CourseContentItemModel_ onBind(
      OnModelBoundListener<CourseContentItemModel_, CourseContentItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseContentItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public CourseContentItemModel_ onUnbind(
      OnModelUnboundListener<CourseContentItemModel_, CourseContentItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CourseContentItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseContentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseContentItemModel_, CourseContentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseContentItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseContentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseContentItemModel_, CourseContentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload just delegates to super and returns this typed model so chained calls keep
   * the concrete type.
   */
  @Override
  public CourseContentItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseContentItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseContentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseContentItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseContentItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseContentItemModel_ id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseContentItemModel_ layout(int viewRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CourseContentItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CourseContentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseContentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseContentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CourseContentItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    serial_Int = 0;
    data_CourseContentBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseContentItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseContentItemModel_ that = (CourseContentItemModel_) o;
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
    if (serial_Int != that.serial_Int) {
      return false;
    }
    if (data_CourseContentBean != null ? !data_CourseContentBean.equals(that.data_CourseContentBean) : that.data_CourseContentBean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals with the usual 31 multiplier: each listener adds 1 or 0, so models equal
    // under equals always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + serial_Int;
    result = 31 * result + (data_CourseContentBean != null ? data_CourseContentBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CourseContentItemModel_{" +
        "serial_Int=" + serial_Int +
        ", data_CourseContentBean=" + data_CourseContentBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
