/*
 * Builds a new SearchState in which the clicked sort option toggles its selection and every other
 * option is deselected; the toggled option becomes the current sort bean only if it ends up
 * selected.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean

/**

 *@Note: 点击筛选选项中改变状态函数

 */
internal class SearchProductViewModelSetProductSortSelectStatusClosure(private val clickId: Int) :
    Function1<SearchState, SearchState> {
    override fun invoke(state: SearchState): SearchState {
        val sortBeans = state.productSearchSortBeans.toMutableList()
        sortBeans.forEach { bean ->
            if (bean.id == clickId) {
                if (!bean.isSelect) {
                    // The position comes from the unchanged original list, so each replacement
                    // lands where the bean started.
                    sortBeans[state.productSearchSortBeans.indexOf(bean)] = bean.copy(isSelect = true)
                } else {
                    sortBeans[state.productSearchSortBeans.indexOf(bean)] =
                        bean.copy(isSelect = false)
                }
            } else {
                sortBeans[state.productSearchSortBeans.indexOf(bean)] = bean.copy(isSelect = false)
            }
        }
        // Clicking the already selected id 1 deselects every option, so productSearchSortBean
        // becomes null.
        return state.copy(
            productSearchSortBean = sortBeans.firstOrNull { it.isSelect && it.id == clickId },
            productSearchSortBeans = sortBeans
        )
    }
}
