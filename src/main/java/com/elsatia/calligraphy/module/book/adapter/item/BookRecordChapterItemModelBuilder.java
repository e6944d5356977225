/*
 * Declares chainable setters for configuring a chapter list row model, and each call returns the
 * builder so calls can be strung together. Six id overloads accept longs, char sequences or
 * numbers as the row's identity. data supplies the ChapterBean to show. The remaining methods
 * attach click, bind, unbind and visibility callbacks, or a span-size callback, all typed to
 * BookRecordChapterItemModel_ and BookRecordChapterItem.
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
     * @see com.elsatia.calligraphy.module.book.adapter.item.BookRecordChapterItemModel_
 */
public interface BookRecordChapterItemModelBuilder {
  BookRecordChapterItemModelBuilder id(long p0);

  BookRecordChapterItemModelBuilder id(long p0, long p1);

  BookRecordChapterItemModelBuilder id(CharSequence p0);

  BookRecordChapterItemModelBuilder id(CharSequence p0, long p1);

  BookRecordChapterItemModelBuilder id(CharSequence p0, CharSequence... p1);

  BookRecordChapterItemModelBuilder id(Number... p0);

  /**
   * In BookRecordChapterItemModel_, a null argument throws IllegalArgumentException, and adding
   * the model to a controller without ever calling this throws IllegalStateException.
   */
  BookRecordChapterItemModelBuilder data(ChapterBean p0);

  /**
   * Both clickListener overloads write the same stored listener, so the later call wins; this form
   * is wrapped so the click also reports the model and view.
   */
  BookRecordChapterItemModelBuilder clickListener(
      OnModelClickListener<BookRecordChapterItemModel_, BookRecordChapterItem> p0);

  BookRecordChapterItemModelBuilder clickListener(View.OnClickListener p0);

  BookRecordChapterItemModelBuilder onBind(
      OnModelBoundListener<BookRecordChapterItemModel_, BookRecordChapterItem> p0);

  BookRecordChapterItemModelBuilder onUnbind(
      OnModelUnboundListener<BookRecordChapterItemModel_, BookRecordChapterItem> p0);

  BookRecordChapterItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BookRecordChapterItemModel_, BookRecordChapterItem> p0);

  BookRecordChapterItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BookRecordChapterItemModel_, BookRecordChapterItem> p0);

  BookRecordChapterItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
