/*
 * Holds an ImitateBean, a highlight CharSequence and a click listener, and copies them into an
 * ImitateItem view that is built in code rather than inflated from a layout. Each fluent setter
 * calls onMutation, so Epoxy can reject changes made after the model was added or during binding,
 * and most setters also mark a bitset that addTo checks for the required values. The two-argument
 * bind compares against the previous model and calls only the view setters whose inputs changed.
 * equals and hashCode compare data and highlight by value but listeners only by presence, and the
 * diffing bind follows the same rule.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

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
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean;

import java.util.BitSet;

public class ImitateItemModel_ extends EpoxyModel<ImitateItem>
		implements GeneratedModel<ImitateItem>, ImitateItemModelBuilder {
	private OnModelBoundListener<ImitateItemModel_, ImitateItem> onModelBoundListener_epoxyGeneratedModel;

	private OnModelUnboundListener<ImitateItemModel_, ImitateItem> onModelUnboundListener_epoxyGeneratedModel;

	private OnModelVisibilityStateChangedListener<ImitateItemModel_, ImitateItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

	private OnModelVisibilityChangedListener<ImitateItemModel_, ImitateItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Records which attributes were assigned: bit 0 for data, bit 1 for highLight and bit 2 for
	 * the click listener; addTo checks only bits 0 and 1, and reset clears all three.
	 */
	private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

	private ImitateBean data_ImitateBean;

	private CharSequence highLight_CharSequence;

	/**
	 * May legitimately stay null, because clickListener accepts null and addTo does not require
	 * bit 2.
	 */
	private View.OnClickListener clickListener_OnClickListener = null;

	public ImitateItemModel_() {
		super();
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
		// The checks run after the model has already been handed to the controller; a model
		// missing both values reports setHighLight first, because that check comes before the data
		// check.
		if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
			throw new IllegalStateException("A value is required for setHighLight");
		}if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
			throw new IllegalStateException("A value is required for setData");
		}
	}

	@Override
	protected ImitateItem buildView(ViewGroup parent) {
		// The view gets full width and wrapped height in MarginLayoutParams, since no layout
		// resource supplies its parameters.
		ImitateItem imitateItem = new ImitateItem(parent.getContext());
		imitateItem.setLayoutParams(
				new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return imitateItem;
	}

	@Override
	public void handlePreBind(EpoxyViewHolder eph, ImitateItem item, int position) {
		int imodelPosition = position;
		// Throws if the model was mutated after addTo; the setters' onMutation calls are what make
		// such a change detectable.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", imodelPosition);
	}

	@Override
	public void bind(ImitateItem object) {
		super.bind(object);
		object.setHighLight(highLight_CharSequence);
		object.setClickListener(clickListener_OnClickListener);
		// setData is called last, after the highlight and listener are in place; the diffing bind
		// below also calls setData again when only the highlight changed.
		object.setData(data_ImitateBean);
	}

	@Override
	public void bind(ImitateItem object, EpoxyModel previousModel) {
		// A previous model of another class gives nothing to diff against, so every view setter is
		// applied.
		if (!(previousModel instanceof ImitateItemModel_)) {
			bind(object);
			return;
		}
		ImitateItemModel_ that = (ImitateItemModel_) previousModel;
		super.bind(object);
		// Null-safe comparison: "ink" against "ink" skips the call, and null against "ink" calls
		// setHighLight with null.
		if ((highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null)) {
			object.setHighLight(highLight_CharSequence);
		}
		// Only a switch between null and non-null reapplies the listener; two different non-null
		// listeners are treated as the same here, which matches equals.
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			object.setClickListener(clickListener_OnClickListener);
		}
		// Data is reapplied when either the bean or the highlight differs, so a new highlight on
		// an unchanged bean still refreshes the data display.
		if ((data_ImitateBean != null ? !data_ImitateBean.equals(that.data_ImitateBean) : that.data_ImitateBean != null)
				|| (highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null)) {
			object.setData(data_ImitateBean);
		}
	}

	@Override
	public void handlePostBind(ImitateItem object, int position) {
		// The bound listener runs before the validation, so a mutation made inside the listener is
		// caught as a change during bind.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		int imodelPosition = position;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", imodelPosition);
	}

	@Override
	public ImitateItemModel_ onBind(
			OnModelBoundListener<ImitateItemModel_, ImitateItem> listener) {
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(ImitateItem object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// After the unbound listener runs, the view's click listener is cleared, so a recycled
		// view keeps no listener from this model.
		object.setClickListener((View.OnClickListener) null);
	}

	@Override
	public ImitateItemModel_ onUnbind(
			OnModelUnboundListener<ImitateItemModel_, ImitateItem> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, ImitateItem object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public ImitateItemModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<ImitateItemModel_, ImitateItem> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, ImitateItem object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public ImitateItemModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<ImitateItemModel_, ImitateItem> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public ImitateItemModel_ data(ImitateBean data) {
		// Null is rejected before bit 0 is set, so a failed call leaves data unassigned and addTo
		// will still throw.
		if (data == null) {
			throw new IllegalArgumentException("data cannot be null");
		}
		assignedAttributes_epoxyGeneratedModel.set(0);
		onMutation();
		this.data_ImitateBean = data;
		return this;
	}

	public ImitateBean data() {
		return data_ImitateBean;
	}

	@Override
	public ImitateItemModel_ highLight(CharSequence highLight) {
		// Same rule as data: null throws, and bit 1 is set only for a real value.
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

	@Override
	public ImitateItemModel_ clickListener(
			OnModelClickListener<ImitateItemModel_, ImitateItem> clickListener) {
		// Unlike data and highLight, null is allowed here and still sets bit 2; a non-null model
		// listener is wrapped in WrappedEpoxyModelClickListener, which adapts it to
		// View.OnClickListener.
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
	public ImitateItemModel_ clickListener(
			View.OnClickListener clickListener) {
		assignedAttributes_epoxyGeneratedModel.set(2);
		onMutation();
		this.clickListener_OnClickListener = clickListener;
		return this;
	}

	public View.OnClickListener clickListener() {
		return clickListener_OnClickListener;
	}

	@Override
	public ImitateItemModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public ImitateItemModel_ id(Number... _epoxyIds) {
		super.id(_epoxyIds);
		return this;
	}

	@Override
	public ImitateItemModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public ImitateItemModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ImitateItemModel_ id(CharSequence key1, CharSequence... keys) {
		super.id(key1, keys);
		return this;
	}

	@Override
	public ImitateItemModel_ id(CharSequence key1, long id2) {
		super.id(key1, id2);
		return this;
	}

	@Override
	public ImitateItemModel_ layout(int layoutRes) {
		// Views come only from buildView, so assigning a layout resource is refused;
		// getDefaultLayout throws for the same reason.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public ImitateItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public ImitateItemModel_ show() {
		super.show();
		return this;
	}

	@Override
	public ImitateItemModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public ImitateItemModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Returns the full span count, so the row fills a whole grid line; with 3 spans the result
		// is 3.
		return totalSpanCount;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public ImitateItemModel_ reset() {
		// Clears every listener, value and assignment bit before the base reset, so addTo will
		// throw again until data and highLight are set anew.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.assignedAttributes_epoxyGeneratedModel.clear();
		this.data_ImitateBean = null;
		this.highLight_CharSequence = null;
		this.clickListener_OnClickListener = null;
		super.reset();
		return this;
	}

	@Override
	protected int getViewType() {
		// Every instance reports the same fixed view type, 0.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ImitateItemModel_)) {
			return false;
		}
		// Base-class state is compared first, and any mismatch there ends the comparison.
		if (!super.equals(o)) {
			return false;
		}
		ImitateItemModel_ that = (ImitateItemModel_) o;
		// The four callback listeners count only by presence: any two non-null listeners compare
		// equal.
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
		if ((data_ImitateBean != null ? !data_ImitateBean.equals(that.data_ImitateBean) : that.data_ImitateBean != null)) {
			return false;
		}
		if ((highLight_CharSequence != null ? !highLight_CharSequence.equals(that.highLight_CharSequence) : that.highLight_CharSequence != null)) {
			return false;
		}
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Mirrors equals with a 31-multiplier chain: listeners add 1 or 0 and data and highlight
		// add their own hashes, so models that are equal always hash alike.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (data_ImitateBean != null ? data_ImitateBean.hashCode() : 0);
		result = 31 * result + (highLight_CharSequence != null ? highLight_CharSequence.hashCode() : 0);
		result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints data, highlight and listener followed by the base model's text; the callback
		// listeners are left out.
		return "ImitateItemModel_{"
				+ "data_ImitateBean=" + data_ImitateBean
				+ ", highLight_CharSequence=" + highLight_CharSequence
				+ ", clickListener_OnClickListener=" + clickListener_OnClickListener

				+ "}"
				+ super.toString();
	}
}
