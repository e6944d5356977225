/*
 * Shows the shopping cart as an Epoxy list backed by CartViewModel, loading the cart in onCreate
 * and reloading it after a delete or a ConfirmOrderEvent. View-model subscriptions copy the
 * check-all flag and the item list into isAllCheck and cartItems. Those fields then drive the
 * check, delete and checkout handlers that the epoxy controller closure calls back into. Items are
 * paid in one of two coin types, keyed by product.gold, and outside edit mode the handlers stop a
 * selection from mixing both types. Request failures from quantity edits and deletes are shown as
 * toasts.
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
import com.elsatia.calligraphy.module.mall.activity.ConfirmOrderActivity
import com.elsatia.calligraphy.module.mall.activity.getSkuFromCart
import com.elsatia.calligraphy.module.mall.event.ConfirmOrderEvent
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.module.mall.viewmodel.CartViewModel
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.add
import com.elsatia.calligraphy.util.mul
import com.elsatia.calligraphy.util.stripZeroString
import kotlinx.android.synthetic.main.fragment_cart.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class CartFragment : BaseEpoxyFragment() {
    internal val viewModel by fragmentViewModel(CartViewModel::class)
    /**
     * Mirrors the view model's check-all flag so processAllCheck can toggle it without reading
     * state.
     */
    var isAllCheck = false
    /**
     * When true, check rules between coin types are lifted and processDelete is allowed to run.
     */
    var isEditStatus = false
    /**
     * Last item list pushed by the view model; the handlers below read it instead of the state.
     */
    var cartItems = emptyList<CartItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated, so recreating the view does not refetch the
        // cart.
        viewModel.getCart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unRegister in onDestroy.
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initView() {
        back_iv.setOnClickListener {
            activity?.finish()
        }

        recyclerView.setController(epoxyController)
        recyclerView.apply {
            itemAnimator = null
            hasFixedSize()
        }
    }

    private fun initSubscribe() {
        viewModel.selectSubscribe(
            CartFragmentInitSubscribeClosure,
            subscriber = CartFragmentInitSubscribeClosure2(this)
        )

        viewModel.selectSubscribe(
            CartFragmentInitSubscribeClosure3,
            subscriber = CartFragmentInitSubscribeClosure4(this)
        )

        // Receives a Boolean and switches the check-all icon between checked and unchecked.
        viewModel.selectSubscribe(CartFragmentInitSubscribeClosure5) {
            isAllCheck = it
            if (it) {
                all_check_iv.setImageResource(R.mipmap.cart_checked)
            } else {
                all_check_iv.setImageResource(R.mipmap.cart_check)
            }
        }

        //总金额
        viewModel.selectSubscribe(CartFragmentInitSubscribeClosure7) {
            // Caches the list first, because the handlers and the unit lookup below depend on it.
            cartItems=it
            // Only checked items count. For example, checked items priced 12.5 × 2 and 3 × 1 give
            // 28.0, and unchecked items add nothing.
            var totalPrice=0.0
            it.forEach{ itItem->
                if(itItem.isCheck){
                    totalPrice= add(totalPrice, mul(itItem.product_sku.price.toDouble(), itItem.amount.toDouble()))
                }
            }
            // Rounds half-up to two decimals before stripZeroString formats the text.
            price_tv.text = BigDecimal(totalPrice).setScale(2,BigDecimal.ROUND_HALF_UP).stripZeroString().toString()
            val bean = cartItems.find { itItem -> itItem.product_sku.product.gold == 1 && itItem.isCheck }
            val item = cartItems.find { itItem -> itItem.product_sku.product.gold == 0 && itItem.isCheck }
            // A checked item with gold == 0 wins and gives "银币", otherwise a checked gold == 1
            // item gives "金币". With nothing checked, the unit label is left empty.
            val unit :String  =
                    when{
                        item!=null->"银币"
                        bean!=null->"金币"
                        else->""
                    }

            price_unit_tv.text=unit

        }
    }


    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, CartFragmentEpoxyControllerClosure(this))

    internal fun editCount(cartItem: CartItemBean, editCount: Int) {
        // Target count is worked out from the amount before the request. For example, amount "3"
        // with editCount -1 sends "-1" to addCart and, on success, stores "2" locally.
        val count = cartItem.amount.toInt() + editCount
        viewModel.addCart(
            cartItem.product_sku_id,
            editCount.toString(),
            this@CartFragment,
            object : IResponse<String> {
                override fun onSuccess(t: String) {
                    viewModel.setProductCount(cartItem.product_sku_id, count.toString())
                }

                override fun onFailed(code: Int, msg: String) {
                    ToastUtil.showShortToast(context!!, msg)
                }
            }
        )
    }

    internal fun processSingleCheck(cartItemBean: CartItemBean) {
        if (!isEditStatus) {
            // The first checked item sets the coin type every later selection must match; a
            // mismatch shows a toast naming the required type and leaves the check unchanged.
            val items = cartItems.find { it.isCheck }
            if (items != null) {
                if (items.product_sku.product.gold != cartItemBean.product_sku.product.gold) {
                    if (items.product_sku.product.gold == 1) {
                        ToastUtil.showShortToast(context!!, "请选择金币支付商品")
                    } else {
                        ToastUtil.showShortToast(context!!, "请选择银币支付商品")
                    }
                    return
                }
            }
            viewModel.setSingleCheck(cartItemBean)
        } else {
            // In edit mode any item can be toggled, so mixed types can be picked for deletion.
            viewModel.setSingleCheck(cartItemBean)
        }

    }

    internal fun processAllCheck() {
        if (!isEditStatus) {
            // Check-all is refused outside edit mode when the cart holds both gold == 1 and gold
            // == 0 items, even if none are checked.
            val gold = cartItems.find { it.product_sku.product.gold == 1 }
            val silver = cartItems.find { it.product_sku.product.gold == 0 }
            if (gold != null && silver != null) {
                ToastUtil.showShortToast(context!!, "含有不同支付类型的商品不能全选")
                return
            }
            viewModel.setEditAllCheck(!isAllCheck)
        } else {
            viewModel.setEditAllCheck(!isAllCheck)
        }

    }

    internal fun processDelete() {
        if (!isEditStatus) {
            return
        }
        // Collects the sku ids of checked items; after a successful delete the whole cart is
        // reloaded rather than edited locally.
        val ids = cartItems
            .filter {
                it.isCheck
            }.map {
                it.product_sku_id
            }.toList()
        if (ids.isNotEmpty()) {
            viewModel.deleteCart(ids, this@CartFragment, object : IResponse<String> {
                override fun onSuccess(t: String) {
                    viewModel.getCart()
                }

                override fun onFailed(code: Int, msg: String) {
                    ToastUtil.showShortToast(context!!, msg)
                }
            })
        } else {
            ToastUtil.showShortToast(context!!, "请选择商品")
        }
    }

    internal fun processCheckIn() {
        val items = cartItems.find {
            it.isCheck
        }
        // Checkout needs at least one checked item. The full cartItems list, not only the checked
        // ones, is handed to getSkuFromCart.
        if (items == null) {
            ToastUtil.showShortToast(context!!, "请选择商品")
            return
        }
        val skuFromCart = getSkuFromCart(cartItems)
        ConfirmOrderActivity.toActivity(context!!, skuFromCart)
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.cartReq is Loading) {
            showLoading()
        } else {
            hideLoading()
            recyclerView.requestModelBuild()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConfirmOrderEvent) {
        // Reloads the cart after an order is confirmed, so the list reflects the order.
        viewModel.getCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }

}
