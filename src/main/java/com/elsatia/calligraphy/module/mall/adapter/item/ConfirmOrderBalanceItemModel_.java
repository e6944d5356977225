/*
 * Describes an Epoxy model that builds a ConfirmOrderBalanceItem view in code and passes it a list
 * of ConfirmSkuBean and a BalanceBean when bound. Each setter records its assignment in a bit set,
 * so addTo can reject a model that is missing either value. Every setter also calls onMutation,
 * which lets Epoxy detect changes made after the model was added. Binding runs handlePreBind, then
 * a full bind or a bind diffed against the previous model, then handlePostBind, which fires the
 * bound listener and finally calls setSkusAndBalance on the view. equals and hashCode compare the
 * data but only the presence of each listener, and Epoxy's diffing relies on them to decide
 * whether a rebind is needed.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean;
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

import java.util.BitSet;
import java.util.List;

public class ConfirmOrderBalanceItemModel_ extends EpoxyModel<ConfirmOrderBalanceItem>
    implements GeneratedModel<ConfirmOrderBalanceItem>, ConfirmOrderBalanceItemModelBuilder {
  /**
   * Bit 0 is set by skus(...) and bit 1 by balance(...). reset() clears both, and addTo checks
   * both.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OnModelBoundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> onModelBoundListener;

  private OnModelUnboundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> onModelVisibilityChangedListener;

  /**
   * Non-null once assigned through skus(...); it is null only before that or after reset().
   */
  private List<ConfirmSkuBean> skus;

  private BalanceBean balance;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setSkus");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setBalance");
    }
  }

  @Override
  protected ConfirmOrderBalanceItem buildView(ViewGroup parent) {
    // The view is created in code, full width with wrapped height, which is why layout(...) and
    // getDefaultLayout() throw instead of using a layout resource.
    ConfirmOrderBalanceItem v = new ConfirmOrderBalanceItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfirmOrderBalanceItem object,
      final int position) {
    // Fails if any setter (through onMutation) ran between the model being added to the controller
    // and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ConfirmOrderBalanceItem object) {
    super.bind(object);
    object.setSkus(skus);
    object.setBalance(balance);
  }

  @Override
  public void bind(ConfirmOrderBalanceItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ConfirmOrderBalanceItemModel_)) {
      bind(object);
      return;
    }
    ConfirmOrderBalanceItemModel_ that = (ConfirmOrderBalanceItemModel_) previousModel;
    super.bind(object);
    if ((skus != null ? !skus.equals(that.skus) : that.skus != null)) {
      object.setSkus(skus);
    }
    if ((balance != null ? !balance.equals(that.balance) : that.balance != null)) {
      object.setBalance(balance);
    }
  }

  @Override
  public void handlePostBind(final ConfirmOrderBalanceItem object, int position) {
    // The listener runs before the state check, so a listener that calls a setter on this model
    // triggers the "changed during the bind call" error.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every bind, including a diffed bind that called neither setter, so the view
    // recomputes from whatever values it currently holds.
    object.setSkusAndBalance();
  }

  @Override
  public ConfirmOrderBalanceItemModel_ onBind(
      OnModelBoundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener) {
    // onMutation comes before the listener is stored, because listener presence takes part in
    // equals and must not change after the model is added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ConfirmOrderBalanceItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ConfirmOrderBalanceItemModel_ onUnbind(
      OnModelUnboundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmOrderBalanceItem object) {
    // The custom listener gets the event before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfirmOrderBalanceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmOrderBalanceItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfirmOrderBalanceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ skus(List<ConfirmSkuBean> skus) {
    // Rejecting null here means a set bit always stands for a non-null list.
    if (skus == null) {
      throw new IllegalArgumentException("skus cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.skus = skus;
    return this;
  }

  public List<ConfirmSkuBean> skus() {
    return this.skus;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ balance(BalanceBean balance) {
    // Same null rule as skus(...), so bit 1 always stands for a non-null balance.
    if (balance == null) {
      throw new IllegalArgumentException("balance cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.balance = balance;
    return this;
  }

  public BalanceBean balance() {
    return this.balance;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmOrderBalanceItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return  0;
  }

  @Override
  public ConfirmOrderBalanceItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    skus = null;
    balance = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfirmOrderBalanceItemModel_)) return false;
    if (!super.equals(o)) return false;
    ConfirmOrderBalanceItemModel_ that = (ConfirmOrderBalanceItemModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((skus != null ? !skus.equals(that.skus) : that.skus != null)) {
      return false;
    }
    if ((balance != null ? !balance.equals(that.balance) : that.balance != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0, then the data hashes are added, and every
    // step is folded in with 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (skus != null ? skus.hashCode() : 0);
    result = 31 * result + (balance != null ? balance.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the data fields, followed by the base model's own text.
    return "ConfirmOrderBalanceItemModel_{"
        + "skus_List=" + skus
        + ", balance_BalanceBean=" + balance
        + "}"
        + super.toString();
  }
}
