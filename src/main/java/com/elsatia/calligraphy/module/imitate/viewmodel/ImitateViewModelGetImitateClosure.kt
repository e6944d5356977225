/*
 * Starts loading one page of imitate items for a category and appends the results to the state's
 * imitates list. The repository call runs on the IO scheduler, and viewModel.execute passes each
 * Async stage through the reducer below.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Loading
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ImitateViewModelGetImitateClosure(
    private val viewModel: ImitateViewModel, private val cateId: String,
    val page: Int
) : Function1<ImitateListState, Unit> {

    override fun invoke(state: ImitateListState) {
        // Skips the call while a request is still loading, so overlapping page loads are not
        // started.
        if (state.imitateReq is Loading) return
        val data: MutableMap<String, String> = HashMap()
        data["cate_id"] = cateId
        data["page"] = page.toString()
        val request = viewModel.repository.getImitate(data).subscribeOn(Schedulers.io())
        viewModel.execute(request) {
            // Every stage appends, and a stage with no response adds nothing. For example, page 3
            // with last_page 3 sets hasMore to false, while a null response compares unequal and
            // sets it to true.
            copy(
                imitates = imitates + (it()?.data?.data ?: emptyList()),
                imitateReq = it,
                // more pages remain until the loaded page is the last one
                hasMore = !(it()?.data?.last_page == page)
            )
        }
    }
}
