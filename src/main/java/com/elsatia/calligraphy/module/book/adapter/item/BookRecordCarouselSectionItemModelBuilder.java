/*
 * Chainable builder interface for the carousel-section Epoxy model, implemented by
 * BookRecordCarouselSectionItemModel_; every method returns the builder. Besides identity
 * overloads and lifecycle listeners, it sets carousel options. In that model
 * numViewsToShowOnScreen and initialPrefetchItemCount exclude each other, and paddingRes,
 * paddingDp and padding also exclude one another, with the last call winning. models must be set
 * before the model is added to a controller.
 */
package com.elsatia.calligraphy.module.book.adapter.item;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.book.adapter.item.BookRecordCarouselSectionItemModel_
 */
public interface BookRecordCarouselSectionItemModelBuilder {
  /**
   * The id overloads set the identity Epoxy uses to match this item across model rebuilds; the
   * forms combine numbers and strings into one id.
   */
  BookRecordCarouselSectionItemModelBuilder id(long p0);

  BookRecordCarouselSectionItemModelBuilder id(long p0, long p1);

  BookRecordCarouselSectionItemModelBuilder id(CharSequence p0);

  BookRecordCarouselSectionItemModelBuilder id(CharSequence p0, long p1);

  BookRecordCarouselSectionItemModelBuilder id(CharSequence p0, CharSequence... p1);

  BookRecordCarouselSectionItemModelBuilder id(Number... p0);

  BookRecordCarouselSectionItemModelBuilder hasFixedSize(boolean p0);

  /**
   * Sizing option; calling it discards any initialPrefetchItemCount set earlier in the
   * implementing model.
   */
  BookRecordCarouselSectionItemModelBuilder numViewsToShowOnScreen(float p0);

  BookRecordCarouselSectionItemModelBuilder initialPrefetchItemCount(int p0);

  /**
   * Padding options; whichever of the three is called last is the only one applied at bind.
   */
  BookRecordCarouselSectionItemModelBuilder paddingRes(int p0);

  BookRecordCarouselSectionItemModelBuilder paddingDp(int p0);

  BookRecordCarouselSectionItemModelBuilder padding(Carousel.Padding p0);

  /**
   * Required: the implementing model rejects null at once and refuses to be added without it.
   */
  BookRecordCarouselSectionItemModelBuilder models(List<? extends EpoxyModel<?>> p0);

  BookRecordCarouselSectionItemModelBuilder onBind(
      OnModelBoundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> p0);

  BookRecordCarouselSectionItemModelBuilder onUnbind(
      OnModelUnboundListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> p0);

  BookRecordCarouselSectionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> p0);

  BookRecordCarouselSectionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BookRecordCarouselSectionItemModel_, BookRecordCarouselSectionItem> p0);

  BookRecordCarouselSectionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
