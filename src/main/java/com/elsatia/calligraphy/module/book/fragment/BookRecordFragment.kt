/*
 * Shows a book's chapters and their sections as an Epoxy list driven by the activity-scoped
 * BookViewModel. onCreate reads the book id from the arguments and asks the view model to load it,
 * and onViewCreated wires the back button and attaches the controller to the recycler view. On
 * each state change, invalidate toggles the loading indicator and rebuilds the models. For each
 * chapter the controller emits a header row followed by a horizontal carousel of that chapter's
 * sections.
 */
package com.elsatia.calligraphy.module.book.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.book.adapter.item.BookRecordCarouselSectionItemModel_
import com.elsatia.calligraphy.module.book.adapter.item.BookRecordChapterItemModel_
import com.elsatia.calligraphy.module.book.adapter.item.BookRecordSectionItemModel_
import com.elsatia.calligraphy.module.book.viewmodel.BookViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

class BookRecordFragment : BaseEpoxyFragment() {

    private val viewModel: BookViewModel by activityViewModel()

    private var bookId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the id empty, and that empty id is still passed to
        // getBookById.
        bookId = arguments?.getString("bookId") ?: ""
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_book_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        // A null item animator turns off RecyclerView change animations when models are rebuilt.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
    }

    private fun loadData(){
        viewModel.getBookById(bookId)
    }


    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.bookBean?.chapter?.forEachIndexed { pi, it ->
            BookRecordChapterItemModel_().apply {
                // The id joins the chapter's list position with its id, so chapter index 0 with id
                // 12 becomes "chapter012".
                id("chapter$pi${it.id}")
                data(it)
            }.addTo(this)

            // Section models are collected here and handed to the carousel instead of being added
            // to the controller directly.
            val models = ArrayList<EpoxyModel<*>>()
            it.child?.forEachIndexed { index, bookRecordBean ->
                models.add(BookRecordSectionItemModel_().id("${bookRecordBean.id}" +
                    "section$index${bookRecordBean.title}").data(bookRecordBean).clickListener { model, parentView, clickedView, position ->
                    // Non-free sections open the membership dialog for non-VIP users
                    if (model.data().free == 0 && UserInfo.getUserBean()?.vip == 0){
                        // If the user bean is null, the vip comparison is false, so the section
                        // falls through to the web view.
                        MemberDialogUtil.showMemberDialog(context!!)
                    }else{
                        // A null url is passed on as an empty string.
                        WebViewActivity.toWebView(context!!,model.data().url ?: "","",true)
                    }
                })
            }
            BookRecordCarouselSectionItemModel_().apply {
                // The suffix of list position keeps carousel ids apart from chapter header ids.
                id("${it.id}Section_Item$pi")
                models(models)
                // Zero padding on every side and zero spacing between items.
                padding(Carousel.Padding.dp(0, 0, 0, 0, 0))
            }.addTo(this)
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if(state.book is Loading){
                // The indicator shows only while the book request is Loading, and it is hidden for
                // any other state.
                showLoading()
            }else{
                hideLoading()
            }
            // Every state change asks the recycler's controller to rebuild models from the latest
            // bookBean.
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
