package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordBean;

/**
 * A builder interface for epoxy=model InviteRegisterRecordItemModel_.
 */
public interface InviteRegisterRecordItemModelBuilder {
  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(long id);

  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(long id, long id2);

  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(CharSequence key);

  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(CharSequence key1, long key2);

  /**
   * Add a model to the builder to be considered in the diffing process. To generate a model for
   * this you can add the {@link com.airbnb.epoxy.EpoxyModelClass} annotation to a View class.
   * Preferably an abstract class extending {@link com.airbnb.epoxy.EpoxyModelWithHolder} for the
   * improved view recycling. You also need to make sure you have the {@link
   * com.airbnb.epoxy.EpoxyAttribute} annotation on the relavent setters.
   */
  InviteRegisterRecordItemModelBuilder id(Number... ids);

  /**
   * Runs after the model's data has been bound to the InviteRegisterRecordItem view.
   */
  InviteRegisterRecordItemModelBuilder onBind(
      OnModelBoundListener<InviteRegisterRecordItemModel_, InviteRegisterRecordItem> listener);

  /**
   * Runs when the view is unbound or recycled; release anything attached in onBind here, since the
   * same view may later show another record.
   */
  InviteRegisterRecordItemModelBuilder onUnbind(
      OnModelUnboundListener<InviteRegisterRecordItemModel_, InviteRegisterRecordItem> listener);

  /**
   * Also needs an attached EpoxyVisibilityTracker. It is called with the visible percentage and
   * pixel sizes as the row scrolls, so keep the listener cheap.
   */
  InviteRegisterRecordItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InviteRegisterRecordItemModel_, InviteRegisterRecordItem> listener);

  /**
   * Fires only while an EpoxyVisibilityTracker is attached to the RecyclerView. It reports state
   * changes such as fully visible or focused, rather than every scroll step.
   */
  InviteRegisterRecordItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InviteRegisterRecordItemModel_, InviteRegisterRecordItem> listener);

  /**
   * Sets the record this row displays. Like every method here, it returns the builder so calls can
   * be chained.
   */
  InviteRegisterRecordItemModelBuilder data(InviteRecordBean data);

  /**
   * Only consulted under a GridLayoutManager. The callback receives the total span count and
   * position and returns how many spans this row occupies.
   */
  InviteRegisterRecordItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
