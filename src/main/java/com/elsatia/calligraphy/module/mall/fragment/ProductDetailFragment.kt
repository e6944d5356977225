/*
 * Shows one product's detail page and handles its collect and add-to-cart actions. onCreate reads
 * the product id from the arguments and asks the activity-scoped ProductViewModel for the detail.
 * invalidate shows a spinner while that request is loading; in any other state it hides the
 * spinner and rebuilds the Epoxy list. initSubscribe handles each result from the add-cart,
 * collect and cart-count requests with a toast, a state update or the badge, and the add-cart and
 * cart-count results are then reset in their view models. The cart badge is refreshed on resume,
 * after a successful add, and on a login event received through EventBus.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.event.LoginSuccessEvent
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.mall.model.bean.CartCountBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.mall.viewmodel.CartViewModel
import com.elsatia.calligraphy.module.mall.viewmodel.ProductViewModel
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品详情
 */
class ProductDetailFragment : BaseEpoxyFragment() {

    // 与规格选择弹窗（SkuSelectDialogFragment）共用同一个 activity 级的 ViewModel
    internal val viewModel: ProductViewModel by activityViewModel()

    private val cartViewModel: CartViewModel by fragmentViewModel()

    /**
     * Stays empty when the fragment has no "productId" argument, and the detail request is then
     * sent with that empty id.
     */
    private var productId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productId = arguments?.getString("productId", "") ?: ""
        // Runs in onCreate, not onViewCreated, so the detail is requested once per fragment
        // instance rather than each time the view is recreated.
        viewModel.getProductDetail(productId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with unRegister in onDestroyView, so login events reach this
        // fragment only while its view exists and the badge lookup in getCartCount has a view to
        // find.
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rebuilt rows change in place without the default change
        // animation.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<LinearLayout>(R.id.product_collect_ll).setOnClickListener {
            // Logged-out users are sent to login and no collect request is made.
            if (!UserInfo.isLogin()) {
                LoginActivity.toLogin(context!!)
                return@setOnClickListener
            }
            viewModel.collectProduct(productId)
        }
    }

    private fun initSubscribe() {
        // 商品信息：底部按钮、收藏状态、分享
        viewModel.selectSubscribe(
            ProductDetailFragmentInitSubscribeClosure,
            subscriber = ProductDetailFragmentInitSubscribeClosure2(this)
        )
        // 加入购物车
        viewModel.asyncSubscribe(ProductDetailFragmentInitSubscribeClosure3, onSuccess = {
            val response = it as BaseResponse<*>
            if (response.isSuccess) {
                // A successful add also refreshes the badge, so the new total appears without
                // leaving the page.
                ToastUtil.showShortToast(context!!, "已加入购物车")
                getCartCount()
            } else {
                ToastUtil.showShortToast(context!!, response.msg)
            }
            viewModel.resetAddCartReq()
        })
        // 购物车数量角标
        cartViewModel.asyncSubscribe(ProductDetailFragmentInitSubscribeClosure5, onSuccess = {
            val response = it as BaseResponse<*>
            val countTv = requireView().findViewById<TextView>(R.id.shop_cart_count_tv)
            if (response.isSuccess) {
                // Data that is missing or not a CartCountBean counts as 0. For example, a count of
                // 3 shows the badge with "3", and a count of 0 hides it. A failed response leaves
                // the badge as it was.
                val count = (response.data as? CartCountBean)?.count ?: 0
                countTv.visibility = if (count > 0) View.VISIBLE else View.GONE
                countTv.text = count.toString()
            }
            cartViewModel.resetCartCountReq()
        })
        // 收藏/取消收藏：7006 已收藏，7007 已取消
        viewModel.asyncSubscribe(ProductDetailFragmentInitSubscribeClosure7, onSuccess = {
            val response = it as BaseResponse<*>
            when (response.code) {
                // Any other code leaves the collect state unchanged and shows the server's message
                // instead.
                7006 -> viewModel.updateCollectState(true)
                7007 -> viewModel.updateCollectState(false)
                else -> ToastUtil.showShortToast(context!!, response.msg)
            }
        })
    }

    /**
     * 选择规格和数量
     */
    fun showSkuSelect() {
        // Shown through childFragmentManager, so the dialog belongs to this fragment and works
        // from the same activity-level product state.
        SkuSelectDialogFragment.newInstance().show(childFragmentManager, "SkuSelectDialogFragment")
    }

    /**
     * 将选中的规格和数量加入购物车
     */
    fun addCart(bean: ProductDetailBean) {
        if (!UserInfo.isLogin()) {
            LoginActivity.toLogin(context!!)
            return
        }
        // selectSkuPos must index into skus, or this throws. The chosen quantity is sent as a
        // string along with the sku id.
        val sku = bean.skus[bean.selectSkuPos]
        viewModel.addCart(sku.id, bean.count.toString())
    }

    /**
     * Logged-out users get no request, so the badge keeps whatever it last showed.
     */
    private fun getCartCount() {
        if (UserInfo.isLogin()) {
            cartViewModel.getCartCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here updates the badge whenever the page comes back into view, for example
        // after returning from another screen.
        getCartCount()
    }

    /**
     * Delivered on the main thread, so the cart request and later view updates start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccessEvent) {
        getCartCount()
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, ProductDetailFragmentEpoxyControllerClosure(this))

    /**
     * Only the Loading state shows the spinner. Uninitialized, Success and Fail all hide it and
     * trigger a model rebuild, so a failed request still builds the list from the current state.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.productDetailReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so events stop once the view is gone.
        EventBusUtil.unRegister(this)
    }
}
