/*
 * Shows one book's summary page. onCreate reads a book id from the arguments and asks the
 * activity-scoped BookViewModel to fetch that book, so the request runs once per fragment creation
 * rather than each time the view is built. Every state change calls invalidate. It sets the
 * loading indicator from state.book, fills the header texts and cover from state.book_2, and
 * rebuilds the Epoxy chapter list, placing each top-level chapter before its children. A chapter
 * click either shows the member dialog or opens WebViewActivity with the chapter url.
 */
package com.elsatia.calligraphy.module.book.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.book.adapter.item.bookSummaryChapterItem
import com.elsatia.calligraphy.module.book.viewmodel.BookViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.util.ImageLoadUtil

class BookSummaryFragment : BaseFragment() {

    /**
     * The view model is scoped to the host activity, so other fragments in that activity share the
     * same book state.
     */
    private val viewModel: BookViewModel by activityViewModel()
    private var bookId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the id stays an empty string, and getBookById is still
        // called with it.
        bookId = arguments?.getString("bookId") ?: ""

        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_book_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // Back finishes the whole host activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
    }

    private fun loadData() {
        viewModel.getBookById(bookId)
    }

    override fun invalidate() {
        // Each invalidate reads views through requireView, so it relies on the fragment's view
        // existing when it is called.
        withState(viewModel) { state ->
            if (state.book is Loading) {
                showLoading()
            } else {
                hideLoading()
            }

            state.book_2?.run {

                //书籍信息
                book?.run {
                    requireView().findViewById<TextView>(R.id.author_tip_tv).text = owner_author
                    requireView().findViewById<TextView>(R.id.title_tv).text = title
                    requireView().findViewById<TextView>(R.id.author_tv).text = author
                    requireView().findViewById<TextView>(R.id.book_summary_tv).text = desc
                    requireView().findViewById<TextView>(R.id.read_count_tv).text =
                        "${clicks}阅读"

                    //封面
                    if (!TextUtils.isEmpty(images)) {
                        images?.run {
                            ImageLoadUtil.load(requireContext(),
                                requireView().findViewById(R.id.cover_iv),
                                this)
                        }
                    }
                }

                //章节列表
                requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).withModels {
                    chapter?.forEachIndexed({ index, bean ->

                        bookSummaryChapterItem {
                            // The suffix keeps a top-level chapter and a child with the same id
                            // from sharing one Epoxy id.
                            this.id("${bean.id}book_summary_chapter_item")
                            this.chapter(bean)
                            this.clickListener { model, _, _, _ ->
                                if (model.chapter().free == 0 && UserInfo.getUserBean()?.vip == 0) {
                                    MemberDialogUtil.showMemberDialog(requireContext())
                                } else {
                                    WebViewActivity.toWebView(requireContext(),
                                        model.chapter().url ?: "",
                                        model.chapter().title ?: "")
                                }
                            }

                            // Top-level chapters always show their divider.
                            this.dividerVisibility(View.VISIBLE)
                        }

                        bean.child?.forEachIndexed({ subIndex, bean1 ->

                            bookSummaryChapterItem {
                                this.id("${bean1.id}book_summary_chapter_sub_item")
                                this.chapter(bean1)

                                this.clickListener { model, _, _, _ ->
                                    if (model.chapter().free == 0 && UserInfo.getUserBean()?.vip == 0) {
                                        //不免费
                                        MemberDialogUtil.showMemberDialog(requireContext())
                                    } else {
                                        // Child chapters open with an empty title and an extra
                                        // true argument, unlike top-level chapters.
                                        WebViewActivity.toWebView(requireContext(),
                                            model.chapter().url ?: "",
                                            "",
                                            true)
                                    }
                                }

                                // Only the last child of the last chapter hides its divider. For
                                // example, with 3 chapters where the third has 2 children, the
                                // item at index 2, subIndex 1 gets GONE. If the last chapter has
                                // no children, every item keeps its divider.
                                if (index == (chapter?.size ?: 0) - 1 && subIndex == (bean.child?.size
                                        ?: 0) - 1) {
                                    dividerVisibility(View.GONE)
                                } else {
                                    dividerVisibility(View.VISIBLE)
                                }
                            }
                        })
                    })
                }
            }
        }
    }
}
