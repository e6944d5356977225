/*
 * Loads a paged order list, one order's detail and order status changes through MallRepository on
 * the io scheduler, writing each Async result and its data into MyOrderState. Each of the three
 * requests is ignored while its own previous one is still Loading. The reset methods put one
 * request field back to Uninitialized. The companion factory builds the repository from the app
 * context.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import io.reactivex.schedulers.Schedulers

class OrderViewModel(
    state: MyOrderState,
    private val repository: MallRepository
) : MvRxViewModel<MyOrderState>(state) {

    fun getOrderList(page: Int, type: String) = withState {
        if (it.ordersReq is Loading) {
            return@withState
        }
        val map = mapOf("page" to page.toString(), "status" to type)
        val request = repository.getOrderList(map)
            .subscribeOn(Schedulers.io())
        // Here orders is the current state's list. Page 1 replaces it, so it is emptied while
        // loading, and later pages append to it. orderHasMore is false only when last_page equals
        // page, e.g. page 3 of 3, and it reads true while loading.
        execute(request) { async ->
            val list =
                if (page == 1)
                    async()?.data?.data ?: listOf()
                else orders + (async()?.data?.data ?: listOf())

            copy(
                orders = list,
                ordersReq = async,
                orderHasMore = async()?.data?.last_page != page
            )
        }
    }

    fun getOrderDetail(orderId: String) = withState {
        if (it.orderDetailReq is Loading) {
            return@withState
        }
        val request = repository.getOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
        // orderDetailBean is null while loading and after a failure, because async() has no value
        // then.
        execute(request) { async ->
            copy(orderDetailReq = async, orderDetailBean = async()?.data)
        }
    }

    /**
     * 修改订单状态
     */
    fun editOrder(orderId: String, action: String) = withState {
        if (it.editOrderReq is Loading) {
            return@withState
        }
        val request = repository.editOrder(orderId, mapOf("action" to action))
            .subscribeOn(Schedulers.io())
        // Only the request status is kept, and the response body is not stored.
        execute(request) { async ->
            copy(editOrderReq = async)
        }
    }

    fun resetEditOrderReq() {
        setState {
            copy(editOrderReq = Uninitialized)
        }
    }

    fun resetOrderDetailReq() {
        setState {
            copy(orderDetailReq = Uninitialized)
        }
    }

    fun resetOrdersReq() {
        setState {
            copy(ordersReq = Uninitialized)
        }
    }


    companion object : MvRxViewModelFactory<OrderViewModel, MyOrderState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: MyOrderState
        ): OrderViewModel {
            val repository = MallRepository(viewModelContext.app())
            return OrderViewModel(state, repository)
        }
    }
}
