/*
 * Shows a bottom-anchored sheet that shares an invite link to one of four social platforms through
 * the Umeng share library. The fragment must be built with newInstance, which puts an
 * InviteShareBean into its arguments. onCreate reads the bean back, and share turns its url,
 * title, description and image into a UMWeb that it passes to ShareUtil. Each platform button
 * calls share, and the share callbacks report the outcome with a toast. Any listener set on
 * mOnDismissListener is told when the dialog closes, whether that comes from the cancel button, a
 * tap outside or a share result.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.InviteShareBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.share.ShareUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareDialogFragment : DialogFragment(), MvRxView {
    /**
     * Holds the MvRx view id so it stays the same across recreation: onCreate restores it and
     * onSaveInstanceState writes it back.
     */
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty
    private lateinit var shareBean: InviteShareBean

    /**
     * This is a plain field set by the caller and not kept in arguments, so it is null again when
     * the system recreates the fragment.
     */
    var mOnDismissListener: DialogInterface.OnDismissListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogStyle)

        // The non-null cast throws if the "share" argument is missing, so the fragment must be
        // created through newInstance.
        shareBean = arguments?.getSerializable("share") as InviteShareBean
    }


    /**
     * Uses the view's lifecycle once it exists, and the fragment's own lifecycle before that.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun invalidate() {

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            // The attributes are read, changed and assigned back, because the assignment is what
            // applies the bottom gravity and full width to the window.
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The feature must be requested before content is added, and DialogFragment adds the
        // returned view only after onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(
                R.layout.fragment_share_dialog,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        view!!.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }
        // QQ and QZone dismiss right after starting the share, while the two WeChat buttons leave
        // the dialog open until a share callback dismisses it.
        view!!.findViewById<TextView>(R.id.share_qq_tv).setOnClickListener {
            share(SHARE_MEDIA.QQ)
            dismiss()
        }
        view!!.findViewById<TextView>(R.id.share_wx_tv).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        view!!.findViewById<TextView>(R.id.share_pyq_tv).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)

        }
        view!!.findViewById<TextView>(R.id.share_qzong_tv).setOnClickListener {
            share(SHARE_MEDIA.QZONE)
            dismiss()
        }

    }

    private fun share(platform: SHARE_MEDIA) {
        val url = shareBean.invite_share_url
        val web = UMWeb(url)
        web.setTitle(shareBean.invite_share_title)//标题
        web.setDescription(shareBean.invite_share_desc)//描述

        web.setThumb(UMImage(context, ImageLoadUtil.getRealImgUrl(shareBean.invite_share_img)))

        // The activity is captured once so the callbacks still have a context for their toasts
        // after the dialog has been dismissed.
        val act = activity!!
        ShareUtil.shareUMWeb(act, platform, web, object : UMShareListener {
            override fun onResult(p0: SHARE_MEDIA?) {
                ToastUtil.showShortToast(act, "分享成功")
                // The isAdded check skips a second dismiss when a QQ or QZone click has already
                // removed the fragment.
                if (isAdded) dismiss()
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                ToastUtil.showShortToast(act, "分享已取消")
                if (isAdded) dismiss()
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                // If the Throwable or its message is null, string concatenation appends the text
                // "null".
                ToastUtil.showShortToast(act, "分享失败" + p1?.message)

            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }

        });

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, so it covers every way the dialog
        // closes.
        mOnDismissListener?.onDismiss(dialog)
    }

    companion object {

        @JvmStatic
        fun newInstance(shareBean: InviteShareBean) =
                ShareDialogFragment().apply {
                    arguments = Bundle().apply {
                        // Stored under the "share" key that onCreate reads; arguments are restored
                        // when the system recreates the fragment.
                        putSerializable("share", shareBean)
                    }
                }
    }

}
