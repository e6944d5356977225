/*
 * Chainable builder interface for the book-summary chapter row's Epoxy model, implemented by
 * BookSummaryChapterItemModel_; every method returns the builder so calls chain. It sets a
 * ChapterBean, an int divider visibility, and a click listener in either of two forms. It also
 * sets identity overloads, bind, unbind and visibility listeners, and a span-size override.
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
     * @see com.elsatia.calligraphy.module.book.adapter.item.BookSummaryChapterItemModel_
 */
public interface BookSummaryChapterItemModelBuilder {
  /**
   * The id overloads set the identity Epoxy uses to match this row across rebuilds; numbers and
   * strings can be combined into one id.
   */
  BookSummaryChapterItemModelBuilder id(long p0);

  BookSummaryChapterItemModelBuilder id(long p0, long p1);

  BookSummaryChapterItemModelBuilder id(CharSequence p0);

  BookSummaryChapterItemModelBuilder id(CharSequence p0, long p1);

  BookSummaryChapterItemModelBuilder id(CharSequence p0, CharSequence... p1);

  BookSummaryChapterItemModelBuilder id(Number... p0);

  BookSummaryChapterItemModelBuilder chapter(ChapterBean p0);

  BookSummaryChapterItemModelBuilder dividerVisibility(int p0);

  /**
   * The OnModelClickListener form also receives the model, its bound view and the adapter
   * position; the View.OnClickListener form gets only the clicked view.
   */
  BookSummaryChapterItemModelBuilder clickListener(
      OnModelClickListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> p0);

  BookSummaryChapterItemModelBuilder clickListener(View.OnClickListener p0);

  /**
   * Bound and unbound listeners receive the model together with its BookSummaryChapterItem view.
   */
  BookSummaryChapterItemModelBuilder onBind(
      OnModelBoundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> p0);

  BookSummaryChapterItemModelBuilder onUnbind(
      OnModelUnboundListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> p0);

  BookSummaryChapterItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> p0);

  BookSummaryChapterItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BookSummaryChapterItemModel_, BookSummaryChapterItem> p0);

  /**
   * Lets the caller choose how many grid spans the row occupies.
   */
  BookSummaryChapterItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
