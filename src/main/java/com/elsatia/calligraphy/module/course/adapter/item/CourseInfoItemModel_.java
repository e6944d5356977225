/*
 * An Epoxy model that builds a full-width CourseInfoItem view in code and pushes a fragment and a
 * URL into it when it is bound. The chained setters store each value and mark it in a bitset, and
 * addTo refuses the model unless both values were set. Binding against a previous model of the
 * same type re-applies only the values that changed. After every bind the listeners run and
 * setData is called on the view. equals and hashCode compare the values and whether each listener
 * is present, which is what lets a diff detect a changed model.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class CourseInfoItemModel_ extends EpoxyModel<CourseInfoItem>
    implements GeneratedModel<CourseInfoItem>, CourseInfoItemModelBuilder {
  /**
   * Bit 0 records that fragment was set and bit 1 that url was set; reset clears both bits.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OnModelBoundListener<CourseInfoItemModel_, CourseInfoItem> onModelBoundListener;

  private OnModelUnboundListener<CourseInfoItemModel_, CourseInfoItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<CourseInfoItemModel_, CourseInfoItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CourseInfoItemModel_, CourseInfoItem> onModelVisibilityChangedListener;

  private Fragment fragment;

  private String url;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Both required values are checked only after the model has joined the controller; for
    // example, a model given only a url throws with the message naming setFragment.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setFragment");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setUrl");
    }
  }

  @Override
  protected CourseInfoItem buildView(ViewGroup parent) {
    CourseInfoItem v = new CourseInfoItem(parent.getContext());
    // The width matches the parent and the height wraps the content, so the item fills the row and
    // sizes to its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CourseInfoItem object, int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CourseInfoItem object) {
    super.bind(object);
    object.setFragment(fragment);
    object.setUrl(url);
  }

  @Override
  public void bind(CourseInfoItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is applied
    // through a full bind.
    if (!(previousModel instanceof CourseInfoItemModel_)) {
      bind(object);
      return;
    }
    CourseInfoItemModel_ that = (CourseInfoItemModel_) previousModel;
    super.bind(object);
    // The null-safe inequality means the view setter runs only on a real change; an equal url
    // string from the previous model skips setUrl.
    if ((fragment!=null ? !fragment.equals(that.fragment) : that.fragment!=null)) {
      object.setFragment(fragment);
    }
    if ((url!=null ? !url.equals(that.url) : that.url!=null)) {
      object.setUrl(url);
    }
  }

  @Override
  public void handlePostBind(CourseInfoItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This check also catches a bound listener that mutated the model during its callback.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setData runs after the values were applied, including on partial rebinds, so it always sees
    // the current fragment and url.
    object.setData();
  }

  @Override
  public CourseInfoItemModel_ onBind(
      OnModelBoundListener<CourseInfoItemModel_, CourseInfoItem> listener) {
    // Each setter calls onMutation before storing, so the base class can detect changes made after
    // the model was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(CourseInfoItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseInfoItemModel_ onUnbind(
      OnModelUnboundListener<CourseInfoItemModel_, CourseInfoItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CourseInfoItem object) {
    // The listener hears of the change before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseInfoItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseInfoItemModel_, CourseInfoItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CourseInfoItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseInfoItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseInfoItemModel_, CourseInfoItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public CourseInfoItemModel_ fragment(Fragment fragment) {
    // Null is rejected before the bit is set, so a failed call leaves the model unchanged and
    // still unassigned.
    if (fragment == null) {
      throw new IllegalArgumentException("fragment cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.fragment = fragment;
    return this;
  }

  public Fragment fragment() {
    return fragment;
  }

  @Override
  public CourseInfoItemModel_ url(String url) {
    if (url == null) {
      throw new IllegalArgumentException("url cannot be null");
    }
    // Setting url twice keeps the bit set and replaces the value; the last call wins.
    assignedAttributes.set(1);
    onMutation();
    this.url = url;
    return this;
  }

  public String url() {
    return url;
  }

  @Override
  public CourseInfoItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseInfoItemModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public CourseInfoItemModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public CourseInfoItemModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public CourseInfoItemModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public CourseInfoItemModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public CourseInfoItemModel_ layout(int arg0) {
    // The view comes only from buildView, so a layout resource has no role here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CourseInfoItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public CourseInfoItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseInfoItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseInfoItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CourseInfoItemModel_ reset() {
    // Clearing the listeners, bits and values returns the model to its unassigned state, so addTo
    // throws again until both setters are called.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    fragment = null;
    url = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CourseInfoItemModel_)) return false;
    if (!super.equals(o)) return false;
    CourseInfoItemModel_ that = (CourseInfoItemModel_) o;
    // Listeners are compared only by whether they are present, so replacing one listener with
    // another does not make the models differ or trigger a rebind.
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
    if ((fragment!=null ? !fragment.equals(that.fragment) : that.fragment!=null)) {
      return false;
    }
    if ((url!=null ? !url.equals(that.url) : that.url!=null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps the hash consistent with equals; two models that
    // differ only in their listener objects hash the same.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (fragment!=null ? fragment.hashCode() : 0);
    result = 31 * result + (url!=null ? url.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CourseInfoItemModel_{"
        + "fragment_Fragment=" + fragment
        + ", url_String=" + url
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the item take a whole row in a grid, e.g. 3 of 3
    // columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }


}
