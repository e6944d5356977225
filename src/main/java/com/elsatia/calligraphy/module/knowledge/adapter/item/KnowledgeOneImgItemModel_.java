/*
 * Epoxy model that creates a KnowledgeOneImgItem view in code and carries a KnowledgePointBean, a
 * highlight text and an optional click listener into it. Chained setters record each value and
 * mark it in a bit set, and addTo refuses the model unless data and highLight were set. bind
 * pushes the values into the view, either all of them or only those that differ from the previous
 * model. handlePostBind then calls the view's applyHighLight. equals and hashCode compare data and
 * highLight by value but compare listeners only by whether they are present, and the partial bind
 * decides what changed by the same rule.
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

public class KnowledgeOneImgItemModel_ extends EpoxyModel<KnowledgeOneImgItem> implements GeneratedModel<KnowledgeOneImgItem>, KnowledgeOneImgItemModelBuilder {
  private OnModelBoundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes were set: bit 0 for data, bit 1 for highLight, bit 2 for
   * clickListener; reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private KnowledgePointBean data;
  private CharSequence highLight;
  /**
   * Optional; it stays null unless a clickListener setter runs, and addTo does not check bit 2.
   */
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then the required-attribute checks; highLight is checked before
    // data, so a model missing both fails with the setHighLight message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setHighLight");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  protected KnowledgeOneImgItem buildView(ViewGroup parent) {
    // The view is built in code with full-width, content-height margin params, which is why the
    // layout-resource methods below throw.
    KnowledgeOneImgItem view = new KnowledgeOneImgItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final KnowledgeOneImgItem object,
      final int position) {
    int epoxyPosition = position;
    // Fails if the model's state no longer matches what it was when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", epoxyPosition);
  }

  @Override
  public void bind(KnowledgeOneImgItem object) {
    // Full bind order is highlight text, then click listener, then data; the highlight itself is
    // applied later, in handlePostBind.
    super.bind(object);
    object.setHighLight(highLight);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data);
  }

  @Override
  public void bind(KnowledgeOneImgItem object, EpoxyModel previousModel) {
    // A missing previous model or one of another class gets a full bind instead of a diff.
    if (!(previousModel instanceof KnowledgeOneImgItemModel_)) {
      bind(object);
      return;
    }
    KnowledgeOneImgItemModel_ that = (KnowledgeOneImgItemModel_) previousModel;
    super.bind(object);
    if ((highLight != null ? !highLight.equals(that.highLight) : that.highLight != null)) {
      object.setHighLight(highLight);
    }
    // Listeners are compared only by nullness, as in equals: swapping one non-null listener for
    // another leaves the view's listener untouched.
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  /**
   * Runs after either bind variant: it notifies the bound listener, rechecks that the bind did not
   * mutate the model, and only then applies the highlight, after the setters have run.
   */
  @Override
  public void handlePostBind(final KnowledgeOneImgItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.applyHighLight();
  }

  @Override
  public KnowledgeOneImgItemModel_ onBind(
      OnModelBoundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(KnowledgeOneImgItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click listener is cleared on unbind, so a recycled view does not keep this
    // model's callback.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public KnowledgeOneImgItemModel_ onUnbind(
      OnModelUnboundListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KnowledgeOneImgItem object) {
    // The registered listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public KnowledgeOneImgItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KnowledgeOneImgItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public KnowledgeOneImgItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ data(KnowledgePointBean data) {
    // A null bean is rejected here, so after addTo passes, data is non-null unless reset was
    // called.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The bit is set before onMutation, which runs the base class's change check before the field
    // is overwritten.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public KnowledgePointBean data() {
    return data;
  }

  /**
   * 高亮
   */
  @Override
  public KnowledgeOneImgItemModel_ highLight(CharSequence highLight) {
    // Null is rejected; an empty CharSequence is accepted and satisfies the addTo requirement.
    if (highLight == null) {
      throw new IllegalArgumentException("highLight cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.highLight = highLight;
    return this;
  }

  public CharSequence highLight() {
    return highLight;
  }

  @Override
  public KnowledgeOneImgItemModel_ clickListener(
      OnModelClickListener<KnowledgeOneImgItemModel_, KnowledgeOneImgItem> clickListener) {
    // Bit 2 is marked even when null is passed; null clears the listener, and a non-null listener
    // is wrapped so the callback receives this model and its view.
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
  public KnowledgeOneImgItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources are refused in both places because buildView creates the view directly.
   */
  @Override
  public KnowledgeOneImgItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public KnowledgeOneImgItemModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KnowledgeOneImgItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public KnowledgeOneImgItemModel_ reset() {
    // Every listener, attribute and assigned bit returns to its initial state before the base
    // class resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    highLight = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof KnowledgeOneImgItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    KnowledgeOneImgItemModel_ that = (KnowledgeOneImgItemModel_) o;
    // Listeners count only by presence: two models with different non-null listeners but equal
    // data and highLight are equal, so Epoxy's diff will not rebind them for a listener change.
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
    if (highLight != null ? !highLight.equals(that.highLight) : that.highLight != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold; each listener adds 1 or 0, so, as in equals, the listeners'
    // identity never affects the hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (highLight != null ? highLight.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KnowledgeOneImgItemModel_{" +
        "data_KnowledgePointBean=" + data +
        ", highLight_CharSequence=" + highLight +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full row; with 3 grid spans it is given all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same view type, 0, rather than one taken from a layout.
    return 0;
  }
}
