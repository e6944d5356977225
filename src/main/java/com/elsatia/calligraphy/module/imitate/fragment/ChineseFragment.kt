/*
 * Shows a two-column Epoxy grid of category headers, each followed by its video entries, loaded
 * through ImitateViewModel. onCreate reads the arguments and starts the load with cate_id before
 * any view exists. onViewCreated then wires the back button, the optional title and the grid. Each
 * state change reaches invalidate, which toggles the loading indicator and rebuilds the models
 * from chineseBean. Tapping an entry navigates onward, passing that entry's id and title under the
 * same cate_id and title keys this fragment reads.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.imitate.adapter.item.chineseContentItem
import com.elsatia.calligraphy.module.imitate.adapter.item.chineseTitleItem
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel

class ChineseFragment :BaseEpoxyFragment(){
    private val viewModel:ImitateViewModel by fragmentViewModel()
    private var title = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing cate_id argument becomes an empty string, which is still passed to getChinese.
        val type = arguments?.getString("cate_id") ?: ""
        arguments?.getString("title")?.let {
            title = it
        }
        viewModel.getChinese(type)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_chinese,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    private fun initView(){
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        // An empty or missing title leaves whatever text the layout already supplies.
        if(title.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.title_tv).text = title
        }
        val gridLayoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setItemSpacingDp(10)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel){
        it.chineseBean.forEach { list ->
            chineseTitleItem {
                // The suffixes keep header and entry ids distinct even when a group and a video
                // share the same id value.
                id("${list.id}chinese_title")
                data(list)
            }
            // A group whose video list is null produces only its header.
            list.video?.forEach { bean ->
                chineseContentItem {
                    id("${bean.id}chinese_content_item")
                    data(bean)
                    clickListener { model, _, _, _ ->
                        val bundle = bundleOf(
                            "cate_id" to model.data().id,
                            "title" to model.data().title
                        )
                        // The bundle reuses the cate_id and title keys, so the next screen gets
                        // the tapped entry's id and title.
                        findNavController().navigate(R.id.action_chineseFragment_to_chineseGradeFragment,bundle)
                    }
                }
            }
        }

    }
    override fun invalidate() {
        withState(viewModel) {
            if(it.chineseReq is Loading){
                showLoading()
            }else{
                hideLoading()
            }
            // Models are rebuilt on every state change so the grid follows the current
            // chineseBean.
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
