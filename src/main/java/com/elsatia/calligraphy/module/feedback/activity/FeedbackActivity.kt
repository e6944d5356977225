/*
 * Screen where the user picks a feedback type, enters feedback text and a phone number, and
 * submits them through FeedbackViewModel. Text listeners only tell the view model whether each
 * field is non-blank, clicks read the current state with withState, and each state emission flows
 * into render. render rebuilds the tag row, marks the selected tag, gates the submit button and
 * reacts to the request result, remembering the last result it handled so each result is acted on
 * once.
 */
package com.elsatia.calligraphy.module.feedback.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.feedback.model.bean.FeedbackState
import com.elsatia.calligraphy.module.feedback.viewmodel.FeedbackViewModel
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * 意见反馈：选择反馈类型，填写反馈内容和手机号码后提交
 */
class FeedbackActivity : BaseActivity() {

    // Created lazily on first access, scoped to this activity and keyed by the view model's class
    // name.
    private val viewModel: FeedbackViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            FeedbackViewModel::class.java,
            FeedbackState::class.java,
            ActivityViewModelContext(this, null),
            FeedbackViewModel::class.java.name
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the synthetic view properties used there
        // look their views up in it.
        setContentView(R.layout.activity_feedback)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        initView()
        // Subscribing after the listeners are attached means render runs with the current state
        // and again with each new one.
        viewModel.subscribe(this) { render(it) }
    }

    private fun initView() {
        back_iv.setOnClickListener { finish() }
        feedback_et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Trimmed first, so whitespace-only text counts as empty: "  " becomes "" and
                // reports false.
                viewModel.isFeedbackInput(!TextUtils.isEmpty(editable.toString().trim()))
            }
        })
        phone_et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.isPhoneInput(!TextUtils.isEmpty(editable.toString().trim()))
            }
        })
        submit_btn.setOnClickListener {
            // The keyboard is hidden before validating, so it also closes when submission is
            // refused.
            KeyboardUtil.hideSoftInput(feedback_et)
            val tags = withState(viewModel) { it.getTags_2() }
            // With no feedback types loaded, whether null or empty, nothing is sent and the user
            // is asked to pick one.
            if (tags.isNullOrEmpty()) {
                ToastUtil.showShortToast(this, "请选择反馈类型")
                return@setOnClickListener
            }
            // The selection is read from state at click time rather than kept in the activity.
            val tag = withState(viewModel) { it.selectTag }
            viewModel.sendFeedback(
                feedback_et.text.toString().trim(),
                phone_et.text.toString().trim(),
                tag
            )
        }
    }

    // The last feedbackRes object that render acted on, compared by reference so only a newly
    // emitted result triggers a toast.
    private var shownFeedbackRes: Any? = null

    private fun render(state: FeedbackState) {
        // 反馈类型
        val tags = state.getTags_2() ?: emptyList()
        // Tag views are rebuilt only when their count differs from the list size; with 3 views and
        // a new list of 3 tags, the existing views and their texts stay.
        if (tag_ll.childCount != tags.size) {
            tag_ll.removeAllViews()
            tags.forEachIndexed { index, tag ->
                val tagTv = TextView(this)
                tagTv.text = tag
                tagTv.setPadding(20, 10, 20, 10)
                // Each tag captures its own index, which becomes the selected position in state.
                tagTv.setOnClickListener { viewModel.setSelectPos(index) }
                tag_ll.addView(tagTv)
            }
        }
        // This runs on every render so highlighting follows selectTagPos; a position outside 0
        // until childCount marks no tag.
        for (index in 0 until tag_ll.childCount) {
            val selected = index == state.selectTagPos
            tag_ll.getChildAt(index).isSelected = selected
            (tag_ll.getChildAt(index) as TextView).setTextColor(
                if (selected) Color.parseColor("#008FFF") else Color.parseColor("#333333")
            )
        }
        // 提交按钮：反馈内容和手机号码都填写后才可提交
        submit_btn.isEnabled = state.isSubmitBtnEnable && state.feedbackRes !is Loading
        // 提交结果
        val res = state.feedbackRes
        // Without this check, every later state change, such as typing, would repeat the last
        // toast.
        if (res !== shownFeedbackRes) {
            shownFeedbackRes = res
            when (res) {
                is Success -> {
                    // A completed request whose response reports failure shows the response's msg
                    // and keeps the screen open.
                    if (res().isSuccess()) {
                        ToastUtil.showShortToast(this, "提交成功，感谢您的反馈")
                        finish()
                    } else {
                        ToastUtil.showShortToast(this, res().msg)
                    }
                }
                is Fail -> ToastUtil.showShortToast(this, "提交失败，请稍后再试")
                else -> {
                }
            }
        }
    }
}
