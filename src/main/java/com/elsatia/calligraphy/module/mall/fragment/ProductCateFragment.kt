/*
 * Shows a paged two-column grid of products for one category, with a sort bar (composite, price,
 * sales count) and a popup listing categories to switch between. The starting category id and name
 * come from the fragment arguments, and onCreate requests the first page before any view exists.
 * The view model holds the request state: invalidate switches the loading overlay and rebuilds the
 * grid, while selectSubscribe callbacks react to the end of paging, the chosen category and the
 * category list. The category list is fetched only on the first tap of the category button, and
 * the popup opens once that request succeeds. Sort changes and category switches go back to page 1
 * through refresh, while load-more moves on one page at a time.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.activity.SearchHistoryActivity
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateViewModel
import com.elsatia.calligraphy.util.DensityUtil
import kotlinx.android.synthetic.main.fragment_product_cate.*

class ProductCateFragment : BaseEpoxyFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ProductCateFragment()
    }

    internal val viewModel: ProductCateViewModel by fragmentViewModel()

    // Current page number; invalidate reads it so the full loading overlay appears only while page
    // 1 is loading.
    internal var pageNo = 1
    // Empty when the argument is missing; replaced whenever a different category is picked.
    private var cateId = ""
    private var cateName = ""

    // Holds "composite", "price", "count" or "" for no sort, and decides the two flag arguments
    // sent with every product request.
    private var type = ""
    // Starts at "desc", and setFilterStatus resets it to "desc" whenever the sort field changes.
    private var sortType = "desc"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the null-safe call and the elvis fall back to "" when there are no arguments.
        cateId = arguments?.getString("cateId", "") ?: ""
        cateName = arguments?.getString("cateName", "") ?: ""
        // Runs before the view exists; the loading overlay appears later, once invalidate sees a
        // Loading request with pageNo 1.
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_product_cate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initSubscribe()
    }


    private fun initView() {

        back_iv.setOnClickListener {
            activity?.finish()
        }

        search_tv.setOnClickListener {
            SearchHistoryActivity.toSearch(context!!)
        }
        // A null animator means grid items are redrawn in place on rebuild, with no change
        // animations.
        recyclerView.itemAnimator = null

        val gridLayoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setController(epoxyController)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-to-refresh is off; the list only refreshes through the sort buttons, the category
        // choice or onCreate.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        cate_tv.text = cateName
        cate_fl.setOnClickListener {
            // The first tap only starts the category request; the popup is opened later by the
            // productCatesReq success handler.
            if (productCateBeans.isEmpty()) {
                viewModel.getProductCate()
            } else {
                showProvincePop()
            }
        }
        composite_fl.setOnClickListener {
            setFilterStatus("composite")
            refresh()
        }
        price_fl.setOnClickListener {
            setFilterStatus("price")
            refresh()
        }
        sale_count_fl.setOnClickListener {
            setFilterStatus("count")
            refresh()
        }

        initPopView()

    }

    // Selecting the active filter again toggles its sort order between descending and ascending.
    private fun setFilterStatus(filterType: String) {
        // Example: with type "" a tap on price sets sortType "desc" and the desc icon; a second
        // tap on price gives "asc"; a tap on count then resets to "desc" on the count field.
        when (filterType) {
            "composite" -> {
                composite_tv.isSelected = true
                price_tv.isSelected = false
                sale_count_tv.isSelected = false

                setDrawable(price_tv, R.mipmap.sort_normal)
                setDrawable(sale_count_tv, R.mipmap.sort_normal)

                if (type != "composite") {
                    sortType = "desc"
                    setDrawable(composite_tv, R.mipmap.sort_desc)

                } else {
                    when (sortType) {
                        "desc" -> {
                            sortType = "asc"
                            setDrawable(composite_tv, R.mipmap.sort_asc)
                        }
                        "asc" -> {
                            sortType = "desc"
                            setDrawable(composite_tv, R.mipmap.sort_desc)
                        }
                        else -> {
                            setDrawable(composite_tv, R.mipmap.sort_desc)
                        }
                    }
                }
                type = "composite"
            }
            "price" -> {
                composite_tv.isSelected = false
                price_tv.isSelected = true
                sale_count_tv.isSelected = false

                setDrawable(composite_tv, R.mipmap.sort_normal)
                setDrawable(sale_count_tv, R.mipmap.sort_normal)

                if (type != "price") {
                    sortType = "desc"
                    setDrawable(price_tv, R.mipmap.sort_desc)
                } else {
                    when (sortType) {
                        "desc" -> {
                            sortType = "asc"
                            setDrawable(price_tv, R.mipmap.sort_asc)
                        }
                        "asc" -> {
                            sortType = "desc"
                            setDrawable(price_tv, R.mipmap.sort_desc)
                        }
                        else -> {
                            setDrawable(price_tv, R.mipmap.sort_desc)
                        }
                    }
                }
                type = "price"
            }
            "count" -> {
                composite_tv.isSelected = false
                price_tv.isSelected = false
                sale_count_tv.isSelected = true

                setDrawable(composite_tv, R.mipmap.sort_normal)
                setDrawable(price_tv, R.mipmap.sort_normal)

                if (type != "count") {
                    sortType = "desc"
                    setDrawable(sale_count_tv, R.mipmap.sort_desc)
                } else {
                    when (sortType) {
                        "desc" -> {
                            sortType = "asc"
                            setDrawable(sale_count_tv, R.mipmap.sort_asc)
                        }
                        "asc" -> {
                            sortType = "desc"
                            setDrawable(sale_count_tv, R.mipmap.sort_desc)
                        }
                        else -> {
                            setDrawable(sale_count_tv, R.mipmap.sort_desc)
                        }
                    }
                }
                type = "count"

            }
            else -> {
                // An unknown filter clears every selection and the type, but leaves the icons and
                // sortType as they were.
                composite_tv.isSelected = false
                price_tv.isSelected = false
                sale_count_tv.isSelected = false

                type = ""
            }
        }
    }

    private fun initSubscribe() {

        // When hasMore is true, setNoMoreData(false) re-enables load-more after a refresh; when
        // false, the footer switches to its no-more-data state.
        viewModel.selectSubscribe(ProductCateState::productHasMore) { hasMore ->
            if (hasMore) {
                refreshLayout.setNoMoreData(!hasMore)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()

            }
        }

        // The label updates on every non-null emission, but the list reloads only when the id
        // differs, so a repeat of the same category does not fetch again; a null id counts as "".
        viewModel.selectSubscribe(ProductCateState::productCateBean) { it ->
            if (it == null) return@selectSubscribe
            val id = it.id ?: ""
            cate_tv.text = it.title ?: cateName

            if (cateId != id) {
                cateId = id
                cateName = it.title ?: cateName
                refresh()
            }
        }

        // Keeps the list for the tap check in cate_fl and rebuilds the popup's list from it.
        viewModel.selectSubscribe(ProductCateState::productCateBeans) { it ->
            productCateBeans = it
            cate_recyclerview.requestModelBuild()
        }
        // On success the current cateId is marked selected before the popup shows, so the list
        // opens with the active category flagged; the request state is reset through the view
        // model first.
        viewModel.asyncSubscribe(
            ProductCateState::productCatesReq,
            onSuccess = {

                viewModel.setProductCateSelectStatus(cateId)
                viewModel.resetProductCatesReq()
                showProvincePop()
            })
    }


    // Example: type "price" and sortType "asc" send getProductList(1, cateId, "1", "", "asc"); for
    // composite or no sort, both flags are "".
    private fun refresh() {
        pageNo = 1
        viewModel.getProductList(
            pageNo, cateId, if (type == "price") "1" else "",
            if (type == "count") "1" else "",
            sortType
        )
    }

    private fun loadMore() {
        // The page is incremented before the request, and it uses the same filter arguments as
        // refresh.
        pageNo++
        viewModel.getProductList(pageNo, cateId, if (type == "price") "1" else "", if (type == "count") "1" else "", sortType)
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, ProductCateFragmentEpoxyControllerClosure(this))

    // Both lateinit views are assigned in initPopView during onViewCreated; initSubscribe runs
    // after initView, so the productCateBeans callback finds cate_recyclerview set.
    internal lateinit var popWindow: PopupWindow
    internal lateinit var cate_recyclerview: EpoxyRecyclerView
    private lateinit var popView: View

    // Empty until the view model emits a category list, which makes the first tap on cate_fl fetch
    // the list.
    private var productCateBeans: List<ProductCateBean> = listOf()

    private fun initPopView() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        popView = inflater.inflate(R.layout.select_product_cate_pop_layout, null)
        // Full width, with a height of the screen height minus 93dp; the last argument makes the
        // window focusable.
        popWindow = PopupWindow(
            popView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.getScreenH() - DensityUtil.dip2px(93f),
            true
        )

        cate_recyclerview = popView.findViewById(R.id.province_recyclerview)
        cate_recyclerview.setController(
            simpleController(
                viewModel,
                ProductCateFragmentInitPopViewClosure(this)
            )
        )
        cate_recyclerview.itemAnimator = null

    }

    private fun showProvincePop() {
        // Drops the popup directly below top_divider_view.
        popWindow.showAsDropDown(top_divider_view)
    }

    // Any state other than a page-1 load hides the overlay, ends the load-more spinner and
    // rebuilds the grid.
    override fun invalidate() = withState(viewModel) { state ->
        if (state.productReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            refreshLayout.finishLoadMore()
            recyclerView.requestModelBuild()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setDrawable(textView: TextView, drawablePosition: Int) {
        val drawable = resources.getDrawable(drawablePosition)
        drawable?.let {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // intrinsic dimensions and placed at the right of the text.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
        textView.setCompoundDrawables(null, null, drawable, null)
    }
}
