/*
 * Shows a two-column grid of practice items for one category, which the view model loads from the
 * "cate_id" argument in onCreate. The Epoxy controller builds one item model for each entry of
 * state.chineseGradeBean. On each state change, invalidate shows or hides the loading indicator
 * from chineseGradeReq and asks the grid to rebuild its models. A tap either opens the membership
 * dialog or goes to a video page, a web page or the imitation video player, depending on the
 * item's fields.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.ClassicImitateItemModel_
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

/**
 * 汉字练习分级Fragment
 *
 */
class ChineseGradeFragment : BaseEpoxyFragment() {

    /**
     * Set from the "title" argument in onCreate and shown in the header by initView; stays empty
     * when the argument is missing.
     */
    var title:String = ""

    private val viewModel by fragmentViewModel(ImitateViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty id, which is still passed to the request.
        val cateId = arguments?.getString("cate_id") ?: ""
        title = arguments?.getString("title") ?: ""
        // onCreate runs once per fragment instance, so recreating the view alone does not issue
        // the request again.
        viewModel.getChineseGrade(cateId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chinese_grade,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView(){

        requireView().findViewById<TextView>(R.id.title_tv).text = title
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }

        // Two spans and no span size lookup, so each item takes one cell of a two-column grid.
        val layoutManager = GridLayoutManager(context,2)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)

    }

    override fun epoxyController() = simpleController(viewModel) {state->
        for (bean in state.chineseGradeBean){
            // The suffix keeps these ids apart from other models, but two beans with the same id
            // would give duplicate model ids.
            ClassicImitateItemModel_().id(bean.id.toString()+"expert_imitate_item").data(bean)
                .clickListener{
                        model, parentView, clickedView, position ->

                    if(model.data().free == 0 && UserInfo.getUserBean()?.vip == 0){
                        MemberDialogUtil.showMemberDialog(context!!)
                        return@clickListener
                    }

                    // full 1 with a video source goes to VideoActivity, and full 2 with a url goes
                    // to the web view. Every other case, including full 1 without a source, falls
                    // through to the imitation player with "video_course".
                    if(model.data().full == 1 && !TextUtils.isEmpty(model.data().video_src)){
                        VideoActivity.toVideoActivity(context!!,model.data().video_src!!,model.data().id,"1")
                    }else if(model.data().full == 2 && !TextUtils.isEmpty(model.data().url)){
                        WebViewActivity.toWebView(context!!,model.data().url!!)
                    } else{
                        ImitatePlayVideoActivity.toImitatePlayVideoActivity(context!!,model.data().id,"video_course")
                    }

                }
                .addTo(this)
        }
    }

    override fun invalidate() {
        withState(viewModel){
            // Only the Loading state of the request shows the indicator; success, failure and the
            // initial state all hide it.
            if (it.chineseGradeReq is Loading){
                showLoading()
            }else{
                hideLoading()
            }

            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
