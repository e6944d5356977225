/*
 * Shows a full-width, bottom-anchored dialog that shares the bitmap from the activity-scoped
 * MineViewModel to QQ, WeChat or WeChat Moments, or saves it to the album once storage permission
 * is held. The QQ and save paths, and a share the listener reports as successful, set the view
 * model's share-sign result to true. The QQ and save paths, and a share the listener reports as
 * finished or cancelled, close the dialog. Closing is forwarded to mOnDismissListener. The MvRx
 * view id is saved and restored with instance state so it stays the same across recreation.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
import com.airbnb.mvrx.activityViewModel
import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.permission.PermissionsHelper
import com.elsatia.calligraphy.util.permission.RuntimeRationale
import com.elsatia.calligraphy.util.share.ShareUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

/**
 * 签到成功分享
 */
class SignInShareDialogFragment : DialogFragment(), MvRxView {

    /**
     * Scoped to the host activity, so the bitmap and share result are shared with other screens of
     * that activity.
     */
    private val viewModel: MineViewModel by activityViewModel()

    private val mvrxViewIdProperty = MvRxViewId()

    companion object {

        @JvmStatic
        fun newInstance(): SignInShareDialogFragment {
            val fragment = SignInShareDialogFragment()

            return fragment
        }
    }

    /**
     * Invoked from onDismiss after the framework's own dismiss handling, for every way the dialog
     * closes.
     */
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    override val mvrxViewId: String by mvrxViewIdProperty

    /**
     * Falls back to the fragment itself while the view lifecycle LiveData is still null, for
     * example before onCreateView.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored right after super so the view id stays the same across process death or
        // configuration change.
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogStyle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // Attributes are set in onStart because the dialog window is laid out by then. The dialog
        // spans the full width and sits at the bottom edge.
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the layout is inflated, since window features must be set before
        // content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_sign_in_share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {
        requireView().findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }
        // QQ marks the result and closes right away, without waiting for the share listener to
        // report.
        requireView().findViewById<TextView>(R.id.share_qq_tv).setOnClickListener {
            share(SHARE_MEDIA.QQ)
            viewModel.setShareSignResult(true)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.share_wx_tv).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        requireView().findViewById<TextView>(R.id.share_pyq_tv).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // Saves directly when the permission is already held, otherwise asks for it first.
        requireView().findViewById<TextView>(R.id.share_save_tv).setOnClickListener {
            if (AndPermission.hasPermissions(context, WRITE_EXTERNAL_STORAGE)) {
                saveToAlbum()
            } else {
                requestPermission()
            }
        }
    }

    /**
     * 分享图片
     */
    private fun share(shareMedia: SHARE_MEDIA) {
        val bitmap = viewModel.getShareBitmap()
        val umImage = UMImage(activity, bitmap)
        ShareUtil.shareUMImage(activity!!, shareMedia, umImage, object : UMShareListener {
            override fun onResult(p0: SHARE_MEDIA?) {
                ToastUtil.showShortToast(CalligraphyApplication.getInstance(), "分享成功")
                viewModel.setShareSignResult(true)
                // Guarded because the callback can arrive after the fragment is detached, for
                // example after the QQ path has already dismissed it.
                if (isAdded) dismiss()
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                ToastUtil.showShortToast(CalligraphyApplication.getInstance(), "分享已取消")
                if (isAdded) dismiss()
            }

            // Leaves the dialog open and appends the error message, which reads as "null" when the
            // throwable or its message is null.
            override fun onError(p0: SHARE_MEDIA?, throwable: Throwable?) {
                ToastUtil.showShortToast(
                    CalligraphyApplication.getInstance(), "分享失败"
                            + throwable?.message
                )
            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }

        })
    }

    /**
     * 请求存储权限
     */
    private fun requestPermission() {
        if (!AndPermission.hasPermissions(this, WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this).runtime().permission(WRITE_EXTERNAL_STORAGE)
                .rationale(RuntimeRationale())
                .onGranted(Action {

                    saveToAlbum()

                }).onDenied(Action {
                    // A permanently denied permission leads to the settings dialog. A plain denial
                    // only shows a toast.
                    if (AndPermission.hasAlwaysDeniedPermission(this, it)) {

                        PermissionsHelper.showSettingDialog(context, it)
                    } else {

                        ToastUtil.showShortToast(CalligraphyApplication.getInstance(), "未获得存储权限，无法保存")
                    }
                }).start()
        }
    }

    /**
     * 保存图片到相册
     */
    private fun saveToAlbum() {
        val bitmap = viewModel.getShareBitmap()
        // Uses the same view model bitmap as sharing, then marks the result true just like a
        // successful share.
        ShareUtil.doSaveImg(context, bitmap)
        viewModel.setShareSignResult(true)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * Left empty: the dialog renders no view model state, so state changes need no redraw.
     */
    override fun invalidate() {

    }
}
