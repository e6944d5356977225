/*
 * Shows a list of roles and switches the user's role when an unselected one is tapped.
 * MineViewModel loads the role items, and the Epoxy controller draws them from state.roleBeans. A
 * tap stores the chosen id in lastRole and calls changeRole with it. When changeRoleReq succeeds,
 * the list is updated with that stored id, and invalidate shows a loading indicator while the
 * request is Loading.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.adapter.item.RoleItem
import com.elsatia.calligraphy.module.home.adapter.item.RoleItemModel_
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class ChangeRoleFragment : BaseEpoxyFragment() {
    private val viewModel: MineViewModel by fragmentViewModel()

    /**
     * Holds the id of the last requested role so the success callback can mark it selected; only
     * the click handler writes it, just before changeRole.
     */
    private var lastRole: String = "0"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_role, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    //初始化
    private fun initView() {
        // Pads the placeholder by the status bar height so the content starts below it; activity!!
        // throws if the fragment has no activity.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).apply {
            activity!!.let {
                setPadding(0, StatusBarCompat.getStatusBarHeight(it), 0, 0)
            }
        }
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener { activity?.finish() }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rebuilt rows change in place without animation.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
        viewModel.getRoleItems()
        // Acts only on a successful result; on failure the list is left unchanged, though lastRole
        // still holds the attempted id.
        viewModel.asyncSubscribe(UserState::changeRoleReq) {
            if (it.isSuccess) {
                viewModel.updateRoleItems(lastRole)
            }
        }
    }

    //构建EpoxyController
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.roleBeans.forEach {
            RoleItemModel_().apply {
                id(it.id)
                data(it)
                clickListener(OnModelClickListener<RoleItemModel_, RoleItem> { model, _, _, _ ->
                    if (!model.data().isSelected) {
                        lastRole = model.data().id
                        viewModel.changeRole(UserInfo.userBean?.id.toString(), lastRole)
                    }
                })
            }.addTo(this)
        }
    }

    override fun invalidate() {
        withState(viewModel) {
            it.changeRoleReq.let {
                when (it) {
                    is Loading -> showLoading()
                    else -> hideLoading()
                }
            }
            // Rebuilds the models from the current state on every invalidate, not only when the
            // role list changes.
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
