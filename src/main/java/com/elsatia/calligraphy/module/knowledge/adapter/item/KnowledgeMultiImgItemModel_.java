/*
 * Holds the state for one full-width knowledge-point row and applies it to a KnowledgeMultiImgItem
 * view that it builds in code. A controller chains data, highLight and the optional click and
 * lifecycle setters, then calls addTo, which refuses the model unless data and highLight were both
 * set. On bind, the fields are copied onto the view, either all at once or, when the previously
 * bound model is given, only the ones that differ. The assigned-attribute bitset, equals and
 * hashCode form the state that the bind-time checks and list diffing depend on, and listeners
 * count only as present or absent.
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

public class KnowledgeMultiImgItemModel_ extends EpoxyModel<KnowledgeMultiImgItem>
    implements GeneratedModel<KnowledgeMultiImgItem>, KnowledgeMultiImgItemModelBuilder {
  /**
   * Records which setters have run: bit 0 for data, bit 1 for highLight, and bit 2 for either
   * clickListener overload. reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private KnowledgePointBean data_KnowledgePointBean;

  private CharSequence highLight_CharSequence;

  /**
   * Starts null, so a row that never gets a click handler binds a null listener to the view.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Each of these optional callbacks is set by its own setter and fired from the matching
   * lifecycle method. reset drops all four.
   */
  private OnModelBoundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Registers the model and then enforces the two required attributes. highLight is checked first,
   * so a model missing both reports highLight; the click listener is optional and not checked.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setHighLight");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  /**
   * Creates the row in code rather than from a layout resource, stretched to the parent's width
   * with its height fitted to the content.
   */
  @Override
  protected KnowledgeMultiImgItem buildView(ViewGroup parent) {
    KnowledgeMultiImgItem v = new KnowledgeMultiImgItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails the bind if the model was changed after it was added, by checking its state against the
   * state recorded when addTo ran.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final KnowledgeMultiImgItem object,
                            final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
                , position);
  }

  /**
   * Full bind: highlight first, then the click listener, then data. This order means the view
   * already holds the highlight when setData runs.
   */
  @Override
  public void bind(KnowledgeMultiImgItem object) {
    super.bind(object);
    object.setHighLight(highLight_CharSequence);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_KnowledgePointBean);
  }

  @Override
  public void bind(KnowledgeMultiImgItem object, EpoxyModel previousModel) {
    // A previous model of another type shares none of these fields, so a full bind is done
    // instead.
    if (!(previousModel instanceof KnowledgeMultiImgItemModel_)) {
      bind(object);
      return;
    }
    KnowledgeMultiImgItemModel_ that = (KnowledgeMultiImgItemModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison that reports a change when exactly one side is null, or when
    // both are non-null and unequal. For example, "ab" after "ab" is unchanged, while "ab" after
    // null is changed.
    boolean highLightChanged = (highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null);
    if (highLightChanged) {
      object.setHighLight(highLight_CharSequence);
    }
    // Only a switch between having and not having a listener reaches the view. Replacing one
    // non-null listener with another is not re-applied here, which matches equals comparing
    // listeners by nullness alone.
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Data is re-applied when it differs or when the highlight changed. This way setData always
    // follows a new highlight, keeping the same order as the full bind.
    if (highLightChanged || (data_KnowledgePointBean != null ? !data_KnowledgePointBean.equals(that.data_KnowledgePointBean) : that.data_KnowledgePointBean != null)) {
      object.setData(data_KnowledgePointBean);
    }
  }

  /**
   * Runs the bound callback first, then checks that neither the bind nor that callback changed the
   * model's state.
   */
  @Override
  public void handlePostBind(final KnowledgeMultiImgItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call."
                , position);
  }

  @Override
  public KnowledgeMultiImgItemModel_ onBind(
      OnModelBoundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Fires the unbound callback, then clears the view's click listener so a recycled view does not
   * keep this row's handler.
   */
  @Override
  public void unbind(KnowledgeMultiImgItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public KnowledgeMultiImgItemModel_ onUnbind(
      OnModelUnboundListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the listener, if one is set, before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      KnowledgeMultiImgItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public KnowledgeMultiImgItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the listener, if one is set, before the base
   * class sees them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KnowledgeMultiImgItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public KnowledgeMultiImgItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null, marks bit 0, and calls onMutation before storing the value, so a change made
   * after the model was added can be detected.
   */
  @Override
  public KnowledgeMultiImgItemModel_ data(KnowledgePointBean data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_KnowledgePointBean = data;
    return this;
  }

  /**
   * Returns the stored bean, which is null until data is called and again after reset.
   */
  public KnowledgePointBean data() {
    return data_KnowledgePointBean;
  }

  /**
   * Same pattern as data: null is rejected, bit 1 is marked, and onMutation is called before
   * storing.
   */
  @Override
  public KnowledgeMultiImgItemModel_ highLight(CharSequence highLight) {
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
   * Wraps the model-aware listener so the view receives a plain click listener, and null clears
   * it. Bit 2 is marked even when null is passed.
   */
  @Override
  public KnowledgeMultiImgItemModel_ clickListener(
      OnModelClickListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> clickListener) {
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
  public KnowledgeMultiImgItemModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * The id, span and visibility overrides only narrow the return type, so chained calls keep this
   * model type.
   */
  @Override
  public KnowledgeMultiImgItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Layout resources cannot be used because the view is built in buildView, so both layout entry
   * points throw.
   */
  @Override
  public KnowledgeMultiImgItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public KnowledgeMultiImgItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KnowledgeMultiImgItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always spans the whole row, whatever the position or item count. In a 3-column grid, for
   * example, it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns the model to its unset state. Because the bitset is cleared, addTo throws again until
   * data and highLight are set anew.
   */
  @Override
  public KnowledgeMultiImgItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_KnowledgePointBean = null;
    highLight_CharSequence = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Value fields are compared with equals, but listeners only by presence. Two models with
   * different non-null listeners therefore compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KnowledgeMultiImgItemModel_)) return false;
    if (!super.equals(o)) return false;
    KnowledgeMultiImgItemModel_ that = (KnowledgeMultiImgItemModel_) o;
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

  /**
   * Folds each field in with the usual multiply-by-31 pattern. Each listener adds 1 or 0, matching
   * equals, so equal models hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_KnowledgePointBean != null ? data_KnowledgePointBean.hashCode() : 0);
    result = 31 * result + (highLight_CharSequence != null ? highLight_CharSequence.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);
    return result;
  }

  /**
   * Lists the data, highlight and click listener, then appends the base description; the four
   * callbacks are left out.
   */
  @Override
  public String toString() {
    return "KnowledgeMultiImgItemModel_{" +
        "data_KnowledgePointBean=" + data_KnowledgePointBean +
        ", highLight_CharSequence=" + highLight_CharSequence +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
