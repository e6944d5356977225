/*
 * A comment dialog anchored to the screen bottom that takes a video id from its arguments, opens
 * the keyboard on the input, enables sending only while the text is non-empty, and submits through
 * the activity-scoped CourseViewModel. MvRx calls invalidate on each state change. Once the send
 * request reaches Success, it clears that request, hides the keyboard and dismisses. The view id
 * is saved and restored so state subscriptions carry across recreation.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import kotlin.jvm.JvmStatic

class CommentDialogFragment : DialogFragment(), MvRxView {

    /**
     * Scoped to the hosting activity, so the send-request state is shared with other screens and
     * outlives this dialog.
     */
    private val viewModel: CourseViewModel by activityViewModel()
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty
    /**
     * Until a view lifecycle exists, subscriptions fall back to the fragment's own lifecycle.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner get() = viewLifecycleOwnerLiveData.value ?: this
    private var videoId = ""

    companion object {
        @JvmStatic
        fun newInstance(videoId: String) = CommentDialogFragment().apply {
            arguments = Bundle().apply {
                putString("videoId", videoId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything reads mvrxViewId, so a recreated dialog keeps its previous id.
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
        // A missing argument leaves the id empty, and the send click then does nothing.
        videoId = arguments?.getString("videoId") ?: ""
    }

    // 保存mvrxViewIdProperty信息，以便重建后恢复
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    /**
     * 设置DialogFragment的对齐方式和宽度。
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window

        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM  //设置对齐方式
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }
        //设置点击外部点击消失
        dialog?.setCanceledOnTouchOutside(true)
        //设置按返回键消失
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested here, before the dialog receives its content, so no title bar is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_comment_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 弹出键盘
        KeyboardUtil.showSoftInput(requireView().findViewById(R.id.comment_et))
        requireView().findViewById<EditText>(R.id.comment_et).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // This runs only when the text changes, so the button's state before the first
                // keystroke comes from the layout.
                requireView().findViewById<Button>(R.id.send_btn).isEnabled =
                    !TextUtils.isEmpty(s)
            }
        })
        requireView().findViewById<Button>(R.id.send_btn).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(videoId)) {
                    viewModel.sendComment(
                        videoId,
                        requireView().findViewById<EditText>(R.id.comment_et).text.toString()
                    )
                }
            }
        })
    }

    /**
     * 当State发生变化且View已附加时，框架将调用此方法来执行重新渲染
     */
    override fun invalidate() {
        withState(viewModel) {
            if (it.sendCommentReq is Success) {
                // The state is cleared first because the activity-scoped Success would otherwise
                // remain and make a later dialog dismiss itself on its first invalidate.
                viewModel.resetSendCommentReqState()
                KeyboardUtil.hideSoftInput(requireView().findViewById(R.id.comment_et))
                this.dismiss()
                // Success covers any completed response, but the toast appears only for code 0.
                // The check reads `it`, the snapshot taken before the reset.
                if (it.sendCommentReq.invoke().code == 0) {
                    ToastUtil.showShortToast(context!!, "评论成功")
                }
            }
        }
    }
}
