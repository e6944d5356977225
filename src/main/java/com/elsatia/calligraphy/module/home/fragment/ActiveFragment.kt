/*
 * Shows a paged, filterable list of activities in an Epoxy recycler view that is driven by
 * ActiveViewModel state. Filter taps, province changes, load-more and a SubmitRegisterSuccessEvent
 * all end in refresh or loadMore, which call getActives with the current pageNo, provinceId and
 * type. Results come back through selectSubscribe callbacks and invalidate, which switch the
 * loading indicator and rebuild the models. The province popup is built once in initPopView, and
 * the province list is requested only while the cached list is empty.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.event.SubmitRegisterSuccessEvent
import com.elsatia.calligraphy.module.home.model.bean.Province
import com.elsatia.calligraphy.module.home.viewmodel.ActiveViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.EventBusUtil
import kotlinx.android.synthetic.main.fragment_active.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActiveFragment : BaseEpoxyFragment() {

    // Fragment-scoped view model delegate
    internal val viewModel : ActiveViewModel by ActiveFragmentSpecialInlinedFragmentViewModelClosure2(
        ActiveViewModel::class,
        false,
        ActiveFragmentSpecialInlinedFragmentViewModelClosure(this, ActiveViewModel::class, ActiveViewModel::class),
        ActiveViewModel::class
    )
    /**
     * Reset to 1 by refresh and raised by loadMore; invalidate shows the full loading view only
     * while this is 1, so later pages keep the list visible.
     */
    internal var pageNo = 1
    /**
     * Holds an empty string until the view model reports a province with an id; any change of
     * value triggers refresh.
     */
    private var provinceId = ""
    /**
     * Set only by setFilterStatus, to "", "new" or "number"; the composite choice also maps to "".
     */
    internal var type = ""
    /**
     * Assigned in initPopView from the popup layout.
     */
    internal lateinit var province_recyclerview:EpoxyRecyclerView
    /**
     * While this list is empty, a tap on the province filter requests provinces instead of opening
     * the popup.
     */
    private var provinces: List<Province> = emptyList()
    internal lateinit var popWindow: PopupWindow
    private lateinit var popView: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_active,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtil.register(this)
        initView()
    }

    private fun initView() {
        back_iv.setOnClickListener { activity?.finish() }

        recyclerView.setController(epoxyController)
        // Pull-to-refresh is turned off, so the layout is used only for load-more.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        refreshLayout.setEnableRefresh(false)
        recyclerView.setItemAnimator(null)
        recyclerView.hasFixedSize()
        refresh()
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // True clears the no-more-data flag so load-more works again after a refresh; false ends
        // loading and shows the no-more footer.
        viewModel.selectSubscribe(ActiveFragmentInitViewClosure3){hasMore ->
            if (hasMore){
                refreshLayout.setNoMoreData(!hasMore)
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData()
            }

        }

        viewModel.selectSubscribe(ActiveFragmentInitViewClosure5){

            // A null province gives an empty id and the placeholder label; reload only happens
            // when the id differs, so the same province emitted again does not refetch.
            var id = it?.province_id?:""

            province_tv.text = it?.name?:"选择省份"
            if (id != provinceId){
                provinceId = id
                refresh()
            }
        }

        viewModel.selectSubscribe(ActiveFragmentInitViewClosure7){
            provinces = it
            province_recyclerview.requestModelBuild()
        }

        // Once the province request succeeds, it is reset and then the popup is shown.
        viewModel.asyncSubscribe(ActiveFragmentInitViewClosure9,onSuccess = {
            viewModel.resetProvincesReq()
            //展示POP
            showProvincePop()
        })

        // Tapping an already selected composite clears all selections without a reload, since type
        // stays "". Selecting it reloads only if the old type was not empty, e.g. from "new" the
        // type becomes "" and refresh runs.
        composite_fl.setOnClickListener {
            if (composite_tv.isSelected){
                setFilterStatus("")
            }else{
                val oldType = type
                setFilterStatus("composite")
                if (oldType.isNotEmpty()){
                    refresh()
                }
            }
        }
        // Unlike composite, this always reloads, so deselecting "new" sends type "" from page 1.
        new_fl.setOnClickListener {
            if (new_tv.isSelected){
                setFilterStatus("")
            }else{
                setFilterStatus("new")
            }
            refresh()
        }
        number_fl.setOnClickListener {
            if (number_tv.isSelected){
                setFilterStatus("")
            }else{
                setFilterStatus("number")
            }
            refresh()
        }
        province_fl.setOnClickListener {
            if (provinces.isEmpty()){
                viewModel.getProvinces()
            }else{
                //展示POP
                showProvincePop()
            }
        }
        initPopView()
    }

    private fun initPopView(){
        // The popup fills the width, is the screen height minus 93dp tall, and is focusable.
        popView = LayoutInflater.from(context).inflate(R.layout.select_province_pop_layout, null)
        popWindow = PopupWindow(popView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.getScreenH() - DensityUtil.dip2px(93f), true)
        val current_location_tv = popView.findViewById<TextView>(R.id.current_location_tv)
        val refresh_location_tv = popView.findViewById<TextView>(R.id.refresh_location_tv)
        province_recyclerview = popView.findViewById(R.id.province_recyclerview)
        // Shows the city of the stored user location when one exists.
        UserInfo.getUserLocationBean()?.apply {
            current_location_tv.text = city
        }
        refresh_location_tv.setOnClickListener(ActiveFragmentInitPopViewClosure)
        val layoutManager = GridLayoutManager(context, 3)
        province_recyclerview.layoutManager = layoutManager
        province_recyclerview.setController(simpleController(viewModel,ActiveFragmentInitPopViewClosure2(this)))
        province_recyclerview.setItemAnimator(null)
    }

    override fun epoxyController() = simpleController(viewModel,ActiveFragmentEpoxyControllerClosure(this))

    private fun refresh(){
        pageNo = 1
        viewModel.getActives(pageNo,provinceId,type)
    }

    private fun loadMore(){
        pageNo++
        viewModel.getActives(pageNo,provinceId,type)
    }

    /**
     * Any value other than the three known ones, including "", deselects all three filters and
     * clears type.
     */
    private fun setFilterStatus(statu:String){
        when(statu){
            "composite"->{
                composite_tv.isSelected = true
                new_tv.isSelected = false
                number_tv.isSelected = false
                type = ""
            }

            "new"->{
                composite_tv.isSelected = false
                new_tv.isSelected = true
                number_tv.isSelected = false
                type = "new"
            }

            "number"->{
                composite_tv.isSelected = false
                new_tv.isSelected = false
                number_tv.isSelected = true
                type = "number"
            }
            else->{
                composite_tv.isSelected = false
                new_tv.isSelected = false
                number_tv.isSelected = false
                type = ""
            }
        }
    }
    override fun invalidate() = withState(viewModel){
        // Example: with pageNo 2 and activeReq Loading, the else branch runs, so load-more keeps
        // the list and the footer handles progress.
        if ((it.activeReq is Loading && pageNo == 1) || it.provincesReq is Loading){
            showLoading()
        }else{
            hideLoading()
            refreshLayout.finishLoadMore()
            recyclerView.requestModelBuild()
        }
    }

    //显示省份POP
    private fun showProvincePop(){
        // Anchored below top_divider_view so the filter bar stays visible above it.
        popWindow.showAsDropDown(top_divider_view)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }

    /**
     * Delivered on the main thread; a successful registration reloads the list from page 1 with
     * the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitRegisterSuccessEvent){
        refresh();
    }
}
