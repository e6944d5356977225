/*
 * Shows the mall home page: a two-column Epoxy grid built from MallViewModel state, and a cart
 * badge fed by CartViewModel. Mall info and ads are requested once in onCreate. The cart count is
 * requested again on every onResume and after each login event. EventBus registration lasts from
 * onViewCreated to onDestroyView, so event handlers only run while the views exist. invalidate
 * shows or hides the loading indicator based on mallReq, then rebuilds the grid models.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.login.event.LoginSuccessEvent
import com.elsatia.calligraphy.module.login.event.LogoutEvent
import com.elsatia.calligraphy.module.mall.activity.CartActivity
import com.elsatia.calligraphy.module.mall.activity.SearchHistoryActivity
import com.elsatia.calligraphy.module.mall.viewmodel.CartState
import com.elsatia.calligraphy.module.mall.viewmodel.CartViewModel
import com.elsatia.calligraphy.module.mall.viewmodel.MallViewModel
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_mall.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商城首页
 */
class MallFragment : BaseEpoxyFragment() {

    private val viewModel: MallViewModel by fragmentViewModel()

    private val cartViewModel: CartViewModel by fragmentViewModel()

    companion object {
        fun newInstance(): MallFragment {
            return MallFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate rather than onViewCreated, a view recreated from the back
        // stack reuses the existing state instead of fetching again.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unRegister in onDestroyView, so the logout handler never touches
        // shop_cart_count_tv after the view is gone.
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initView() {
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        search_tv.setOnClickListener {
            SearchHistoryActivity.toSearch(context!!)
        }
        // With no item animator, model rebuilds update items without change animations.
        recyclerView.itemAnimator = null
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(epoxyController)
        cart_rl.setOnClickListener {
            CartActivity.toActivity(context!!)
        }
    }

    private fun initSubscribe() {
        // Runs for every successful delivery. If isSuccess() is false the badge is left as it was,
        // but resetCartCountReq is still called.
        cartViewModel.asyncSubscribe(CartState::cartCountReq, onSuccess = {
            if (it.isSuccess()) {
                val cartCountBean = it.data
                // For example, count 3 shows a badge reading "3", while count 0 hides the badge
                // even though its text is still set to "0".
                if (cartCountBean.count > 0) {
                    shop_cart_count_tv.visibility = View.VISIBLE
                } else {
                    shop_cart_count_tv.visibility = View.GONE
                }
                shop_cart_count_tv.text = cartCountBean.count.toString()
            }
            cartViewModel.resetCartCountReq()
        })
    }

    private fun loadData() {
        viewModel.getMallInfo()
        viewModel.getMallAd()
    }

    /**
     * Models come only from viewModel state, so cart count changes never trigger a grid rebuild.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel, mallEpoxyBuilder(this))

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume updates the badge after returning from CartActivity or any
        // other screen.
        getCartCount()
    }

    private fun getCartCount() {
        cartViewModel.getCartCount()
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccessEvent) {
        getCartCount()
    }

    /**
     * 注销登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        // Only hides the badge. The old count text stays until the next successful cart count
        // response.
        shop_cart_count_tv.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtil.unRegister(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.mallReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            // Rebuilds the Epoxy models from the latest state each time invalidate runs.
            recyclerView.requestModelBuild()
        }
    }

}
