/*
 * Loads knowledge pages into KnowledgeState and keeps appending them, so the list grows across
 * calls. getKnowledge reads the current state, skips the call while a request is in flight, and
 * runs the repository Observable on the io scheduler through execute, whose reducer merges each
 * result into state. The companion factory builds the repository from the hosting activity and
 * pairs it with the initial state.
 */
package com.elsatia.calligraphy.module.knowledge.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgeState
import com.elsatia.calligraphy.module.knowledge.model.repository.KnowledgeRepository

import io.reactivex.schedulers.Schedulers

/**
 * @desc 常识ViewModel
 * Factory 会把viewModel和state连接起来
 */
class KnowledgeViewModel(state: KnowledgeState, private val repository: KnowledgeRepository) : MvRxViewModel<KnowledgeState>(state) {

    fun getKnowledge(page: Int) {
        withState {
            // Prevents overlapping loads: if a scroll fires twice before page 2 returns, the
            // second call is dropped instead of appending page 2 twice.
            if (it.knowledgeReq is Loading) {
                return@withState
            }
            execute(repository.getKnowledge(page.toString()).subscribeOn(Schedulers.io())) {
                // The reducer runs for Loading, Success and Fail. Only Success carries a value, so
                // the other states append an empty list and keep hasMore true, because a null
                // last_page never equals page. On Success, requesting page 3 when last_page is 3
                // sets hasMore to false.
                copy(knowledges = knowledges + (it.invoke()?.data?.data ?: emptyList()),
                        knowledgeReq = it,
                        hasMore = it.invoke()?.data?.last_page != page)
            }
        }
    }

    companion object : MvRxViewModelFactory<KnowledgeViewModel, KnowledgeState> {
        /**
         * 获取viewModel实例
         * @param viewModelContext ViewModelContext
         * @param state KnowledgeState
         * @return KnowledgeViewModel
         */
        override fun create(viewModelContext: ViewModelContext, state: KnowledgeState): KnowledgeViewModel? {
            val repository = KnowledgeRepository(viewModelContext.activity)
            return KnowledgeViewModel(state, repository)
        }
    }
}
