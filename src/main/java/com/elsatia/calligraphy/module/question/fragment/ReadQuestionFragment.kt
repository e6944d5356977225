/*
 * Renders the question selected by currentQuestionNum from randomReadQuestions, held in a view
 * model shared with the activity, as a single Epoxy item. Clicking the item marks it checked
 * through the view model. If the question's free value is 0 and the user's vip is 0, the click
 * shows the member dialog instead. Edits to the answer are written back to the view model, and
 * every state change reaches invalidate, which rebuilds the list.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.question.adapter.item.readQuestionItem
import com.elsatia.calligraphy.module.question.viewmodel.QuestionViewModel
import com.elsatia.calligraphy.util.KeyboardUtil

class ReadQuestionFragment : BaseEpoxyFragment() {

    val viewModel: QuestionViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun newInstance(): ReadQuestionFragment {
            val fragment = ReadQuestionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_read_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The controller must be attached before invalidate calls requestModelBuild on this view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rebuilds after each answer edit don't animate the item.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    override fun epoxyController() = simpleController(viewModel) { state ->


        state.randomReadQuestions[state.currentQuestionNum]?.let { data ->


            readQuestionItem {
                id(data.id)
                data(data)
                clickListener { model, _, view, _ ->
                    if (model.data().free?.toInt() == 0) {
                        // If userBean is null, the vip check fails and the click goes through, so
                        // only a known non-member is blocked.
                        if (UserInfo.userBean?.vip == 0) {
                            MemberDialogUtil.showMemberDialog(context!!)
                            return@clickListener
                        }
                    }
                    viewModel.setReadQuestionChecked(model.data().id)

                    KeyboardUtil.hideSoftInput(view)
                }
                answer(data.answer)
                // Each edit updates state and triggers a rebuild, and answer(data.answer) feeds
                // the stored text back into the item.
                onAnswerChanged { s ->
                    viewModel.setReadQuestionAnswer(data.id, s)
                }
            }

        }

    }

    override fun invalidate() {
        withState(viewModel) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }

}
