/*
 * Shows a paged order list filtered by a type string taken from the fragment arguments. Pages come
 * from OrderViewModel.getOrderList using pageNo: refresh resets it to 1, and loadMore increments
 * it. invalidate shows the full loading view only while page 1 loads; otherwise it ends the
 * load-more footer and rebuilds the Epoxy models. A reload happens on create, on each view
 * creation, after a successful edit-order request, and on EditOrderEvent or PayResultEvent. Those
 * events arrive only between onViewCreated and onDestroyView.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.event.EditOrderEvent
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderViewModel
import com.elsatia.calligraphy.module.mall.viewmodel.OrderViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import kotlinx.android.synthetic.main.fragment_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BaseEpoxyFragment() {
    internal val viewModel: OrderViewModel by fragmentViewModel()
    private val confirmViewModel: ConfirmOrderViewModel by fragmentViewModel()
    /**
     * This is the page sent with every list request, and invalidate compares it with 1 to tell a
     * fresh load from a load-more.
     */
    internal var pageNo = 1
    private var type = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default makes a missing key give "", so only a missing arguments bundle reaches the
        // !! and throws.
        type = arguments?.getString("type","")!!
        refresh()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtil.register(this)

        initView()
        initSubscribe()
    }


    private fun initView() {
        recyclerView.setController(epoxyController)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-to-refresh is off, so the layout only pages forward via load-more.
        refreshLayout.setEnableRefresh(false)
        recyclerView.itemAnimator=null
        recyclerView.hasFixedSize()

        // This runs on every view creation, so a recreated view requests page 1 again on top of
        // the request made in onCreate.
        refresh()
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initSubscribe() {
        // After an edit-order request succeeds, the list reloads from page 1 and the edit request
        // state is reset.
        viewModel.asyncSubscribe(OrderListFragmentInitSubscribeClosure, onSuccess = {
            refresh()
            viewModel.resetEditOrderReq()
        })
        viewModel.asyncSubscribe(OrderListFragmentInitSubscribeClosure3, onSuccess = {
            viewModel.resetOrdersReq()
        })
    }


    internal fun refresh() {
        pageNo = 1
        viewModel.getOrderList(pageNo,type)
    }

    private fun loadMore() {
        // The page is incremented before the request and has no upper bound here.
        pageNo++
        viewModel.getOrderList(pageNo,type)
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, OrderListFragmentEpoxyControllerClosure(this))

    override fun invalidate() = withState(viewModel) {

        // After loadMore sets pageNo to 2, a Loading state falls to the else branch, so the footer
        // finishes and models rebuild with no full-screen loader.
        if (it.ordersReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            refreshLayout.finishLoadMore()
            recyclerView.requestModelBuild()
        }
    }

    internal fun doPay(orderId:String) {
        confirmViewModel.payOrder(orderId,this,OrderListFragmentDoPayClosure(this,orderId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditOrderEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so events stop once the view is gone.
        EventBusUtil.unRegister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(type:String):OrderListFragment {
            val fragment = OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("type",type)
                }
            }
            return fragment
        }
    }

}
