/*
 * Epoxy model that builds a KnowledgeNoImgItem view in code and pushes three attributes onto it: a
 * KnowledgePointBean, a highlight CharSequence and a click listener. Each setter records in a
 * BitSet that its attribute was set, and calls onMutation so that changes made after the model was
 * added to a controller can be caught. addTo throws when data or highLight is missing. When
 * rebinding against an earlier model of this class, only the attributes that changed are pushed to
 * the view. equals and hashCode compare listeners only by whether they are present, so a new
 * listener instance alone does not make two models differ.
 */
package com.elsatia.calligraphy.module.knowledge.adapter.item;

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
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class KnowledgeNoImgItemModel_ extends EpoxyModel<KnowledgeNoImgItem> implements GeneratedModel<KnowledgeNoImgItem>, KnowledgeNoImgItemModelBuilder {
  private OnModelBoundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks data as set, bit 1 highLight and bit 2 a click listener. addTo checks only bits 0
   * and 1, so the click listener is optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private KnowledgePointBean data_KnowledgePointBean;
  private CharSequence highLight_CharSequence;
  /**
   * Null means no click listener. unbind always clears the view's listener, whatever this holds.
   */
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs before the checks, so a model missing highLight or data still reaches
    // the controller before the exception is thrown. highLight is checked first.
    super.addTo(controller);
    // Records the model's state at add time so that validateStateHasNotChangedSinceAdded can later
    // detect mutation.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setHighLight");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected KnowledgeNoImgItem buildView(ViewGroup parent) {
    // The view is created from the parent's context, fills the parent's width and wraps its
    // content height. No layout resource is involved, which is why layout and getDefaultLayout
    // throw.
    KnowledgeNoImgItem v = new KnowledgeNoImgItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeNoImgItem object,
      final int position) {
    // Before binding, this fails if any setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(KnowledgeNoImgItem object) {
    // highLight and the click listener reach the view before data. The diffing bind below keeps
    // the same order.
    super.bind(object);
    object.setHighLight(highLight_CharSequence);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_KnowledgePointBean);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(KnowledgeNoImgItem object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to compare, so every attribute is
    // pushed as in a full bind.
    if (!(previousModel instanceof KnowledgeNoImgItemModel_)) {
      bind(object);
      return;
    }
    KnowledgeNoImgItemModel_ that = (KnowledgeNoImgItemModel_) previousModel;
    super.bind(object);
    // This is null-safe equality. For example, null against null counts as unchanged, while "ab"
    // against null counts as changed.
    boolean highLightChanged = (highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null);
    if (highLightChanged) {
      object.setHighLight(highLight_CharSequence);
    }
    // Only the null or non-null state is compared. Replacing one non-null listener with another
    // therefore does not reach the view here.
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Data is pushed again whenever highLight changed, even if the bean is equal, so the view
    // always receives its data after a new highlight.
    if (highLightChanged || (data_KnowledgePointBean != null ? !data_KnowledgePointBean.equals(that.data_KnowledgePointBean) : that.data_KnowledgePointBean != null)) {
      object.setData(data_KnowledgePointBean);
    }
  }

  @Override
  public void handlePostBind(KnowledgeNoImgItem object, int position) {
    // The bound listener runs after the view has its values. The check that follows fails if the
    // listener or the bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public KnowledgeNoImgItemModel_ onBind(
      OnModelBoundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener) {
    // As in every setter here, onMutation is called before the field changes, so the base class
    // can refuse edits to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(KnowledgeNoImgItem object) {
    super.unbind(object);
    // The user's unbind listener runs before the view's click listener is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the view's click listener means a recycled view does not keep firing this model's
    // listener.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public KnowledgeNoImgItemModel_ onUnbind(
      OnModelUnboundListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KnowledgeNoImgItem object) {
    // The user's listener is told first, then the base implementation runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public KnowledgeNoImgItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KnowledgeNoImgItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public KnowledgeNoImgItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected with IllegalArgumentException before bit 0 is marked, so a failed call leaves
   * the model unchanged.
   */
  public KnowledgeNoImgItemModel_ data(KnowledgePointBean data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_KnowledgePointBean = data;
    return this;
  }

  public KnowledgePointBean data() {
    return data_KnowledgePointBean;
  }

  /**
   * Follows the same rule as data, using bit 1.
   */
  public KnowledgeNoImgItemModel_ highLight(CharSequence highLight) {
    if (highLight == null) {
      throw new IllegalArgumentException("highLight cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.highLight_CharSequence = highLight;
    return this;
  }

  public CharSequence highLight() {
    return highLight_CharSequence;
  }

  /**
   * A non-null listener is wrapped in a WrappedEpoxyModelClickListener, which hands the model and
   * view to it. A null argument clears the stored listener but still marks bit 2.
   */
  public KnowledgeNoImgItemModel_ clickListener(
      OnModelClickListener<KnowledgeNoImgItemModel_, KnowledgeNoImgItem> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);;
    }
    return this;
  }

  /**
   * The plain listener is stored as given, and null is accepted.
   */
  public KnowledgeNoImgItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener(
      ) {
    return clickListener_OnClickListener;
  }

  /**
   * Each id overload lets the base class derive the id, then returns this typed model so chaining
   * keeps the concrete type.
   */
  @Override
  public KnowledgeNoImgItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  /**
   * Views come only from buildView, so any layout resource is refused.
   */
  @Override
  public KnowledgeNoImgItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public KnowledgeNoImgItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KnowledgeNoImgItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public KnowledgeNoImgItemModel_ reset() {
    // Clears listeners, attribute bits and values. After a reset, data and highLight must be set
    // again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_KnowledgePointBean = null;
    highLight_CharSequence = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row. For example, in a grid of 3 spans it takes all 3,
    // ignoring position and item count.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    // Beyond the base comparison, data and highLight are compared by value, while listeners count
    // only by presence. This matches what the diffing bind checks.
    if (o == this) {
      return true;
    }
    if (!(o instanceof KnowledgeNoImgItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    KnowledgeNoImgItemModel_ that = (KnowledgeNoImgItemModel_) o;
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
    if (data_KnowledgePointBean != null ? !data_KnowledgePointBean.equals(that.data_KnowledgePointBean) : that.data_KnowledgePointBean != null) {
      return false;
    }
    if (highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash, so models that are equal
    // under equals get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_KnowledgePointBean != null ? data_KnowledgePointBean.hashCode() : 0);
    result = 31 * result + (highLight_CharSequence != null ? highLight_CharSequence.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three attributes and the base fields appear. The lifecycle listeners are left out.
    return "KnowledgeNoImgItemModel_{"
        + "data_KnowledgePointBean=" + data_KnowledgePointBean
        + ", highLight_CharSequence=" + highLight_CharSequence
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
