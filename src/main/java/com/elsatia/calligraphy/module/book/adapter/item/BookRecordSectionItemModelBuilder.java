/*
 * Declares chainable setters for configuring a section list row model, and each call returns the
 * builder so calls can be strung together. The id overloads give the row its identity from longs,
 * char sequences or numbers. data takes a ChapterBean. The rest attach click, bind, unbind and
 * visibility callbacks, or a span-size callback, typed to BookRecordSectionItemModel_ and
 * BookRecordSectionItem.
 */
package com.elsatia.calligraphy.module.book.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.book.model.bean.ChapterBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.book.adapter.item.BookRecordSectionItemModel_
 */
public interface BookRecordSectionItemModelBuilder {
  BookRecordSectionItemModelBuilder id(long p0);

  BookRecordSectionItemModelBuilder id(long p0, long p1);

  BookRecordSectionItemModelBuilder id(CharSequence p0);

  BookRecordSectionItemModelBuilder id(CharSequence p0, long p1);

  BookRecordSectionItemModelBuilder id(CharSequence p0, CharSequence... p1);

  BookRecordSectionItemModelBuilder id(Number... p0);

  /**
   * Takes the same ChapterBean type as the chapter row builder, so a section row is also
   * configured from a chapter bean.
   */
  BookRecordSectionItemModelBuilder data(ChapterBean p0);

  /**
   * This clickListener and the View.OnClickListener form below both set the row's click listener;
   * this form is typed to the section model and its view.
   */
  BookRecordSectionItemModelBuilder clickListener(
      OnModelClickListener<BookRecordSectionItemModel_, BookRecordSectionItem> p0);

  BookRecordSectionItemModelBuilder clickListener(View.OnClickListener p0);

  BookRecordSectionItemModelBuilder onBind(
      OnModelBoundListener<BookRecordSectionItemModel_, BookRecordSectionItem> p0);

  BookRecordSectionItemModelBuilder onUnbind(
      OnModelUnboundListener<BookRecordSectionItemModel_, BookRecordSectionItem> p0);

  BookRecordSectionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BookRecordSectionItemModel_, BookRecordSectionItem> p0);

  BookRecordSectionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BookRecordSectionItemModel_, BookRecordSectionItem> p0);

  BookRecordSectionItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
