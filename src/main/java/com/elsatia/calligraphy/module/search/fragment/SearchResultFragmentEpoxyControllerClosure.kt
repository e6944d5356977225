/*
 * Fills an Epoxy controller with the search results held in a SearchState: a knowledge header with
 * its count, then one row per knowledge entry chosen by its type, then a copybook header and one
 * copybook row per entry. Each header is added only when its list is non-empty. Every row
 * highlights the fragment view model's current keyword and gets a click listener built from the
 * entry, this closure and the controller.
 */
package com.elsatia.calligraphy.module.search.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeMultiImgItem
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeNoImgItem
import com.elsatia.calligraphy.module.knowledge.adapter.item.knowledgeOneImgItem
import com.elsatia.calligraphy.module.search.adapter.item.imitateItem
import com.elsatia.calligraphy.module.search.adapter.item.searchImitateHeaderItem
import com.elsatia.calligraphy.module.search.adapter.item.searchKnowledgeHeaderItem
import com.elsatia.calligraphy.module.search.model.bean.SearchState

/**
 * 搜索结果列表构建者
 *
 * @constructor 创建[SearchResultFragmentEpoxyControllerClosure] 搜索结果列表构建者的一个实例
 * @property fragment SearchResultFragment
 */
internal class SearchResultFragmentEpoxyControllerClosure(val fragment:SearchResultFragment): (EpoxyController,
    SearchState) -> Unit{

    /**
     * 根据搜索状态构建列表
     *
     * @param p1 EpoxyController
     * @param p2 SearchState
     * @return Unit
     */
    override fun invoke(p1: EpoxyController, p2: SearchState) {
        //知识点标题
        if(p2.knowledges.isNotEmpty()){
            p1.searchKnowledgeHeaderItem{
                // Fixed id, so this header stays the same Epoxy model across rebuilds.
                id("searchKnowledgeHeaderItem")
                // Shows knowledgesCount rather than the list size, so the header can show a number
                // different from how many rows follow.
                data(p2.knowledgesCount.toString())
            }
        }
        //知识点item
        p2.knowledges.forEach {
            // Type 0 gives a no-image row, 1 a one-image row, and 2 or 3 a multi-image row; any
            // other type adds no row at all.
            when(it.type){
                0->p1.knowledgeNoImgItem{
                    id(it.id)
                    // The keyword is read each time the list is built, so the highlight follows
                    // the latest search.
                    highLight(fragment.viewModel.currentKeyWord)
                    data(it)
                    clickListener(SearchResultFragmentEpoxyControllerSpecialInlinedForEachLambda1x2(it,this@SearchResultFragmentEpoxyControllerClosure,p1))
                }
                1->p1.knowledgeOneImgItem{
                    id(it.id)
                    highLight(fragment.viewModel.currentKeyWord)
                    data(it)
                    clickListener(SearchResultFragmentEpoxyControllerSpecialInlinedForEachLambda1x3(it,this@SearchResultFragmentEpoxyControllerClosure,p1))
                }
                2,3->p1.knowledgeMultiImgItem{
                    id(it.id)
                    highLight(fragment.viewModel.currentKeyWord)
                    data(it)
                    clickListener(SearchResultFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(it,this@SearchResultFragmentEpoxyControllerClosure,p1))
                }
            }
        }
        //字帖标题
        if(p2.imitates.isNotEmpty()){
            p1.searchImitateHeaderItem{
                // Uses a different fixed id from the knowledge header so the two headers never
                // share an id.
                id("searchImitateHeaderItem")
                // Like the knowledge header, the count comes from imitatesCount, not the size of
                // imitates.
                data(p2.imitatesCount.toString())
            }
        }
        //字帖item
        p2.imitates.forEach {
            p1.imitateItem{
                id(it.id)
                highLight(fragment.viewModel.currentKeyWord)
                data(it)
                clickListener(SearchResultFragmentEpoxyControllerSpecialInlinedForEachLambda1x4(it,this@SearchResultFragmentEpoxyControllerClosure,p1))
            }
        }

    }

}
