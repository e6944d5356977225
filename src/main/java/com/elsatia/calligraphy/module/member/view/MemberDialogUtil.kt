/*
 * Builds and shows the membership dialogs: the open-VIP prompt, referrer phone entry, the VIP
 * purchase choice, card-code payment, and the group-invite share. Each method inflates its layout
 * into a Dialog with AlertDialogStyle, wires the buttons, shows the dialog and returns it so the
 * caller can dismiss it later. User choices reach callers through listener interfaces. The prompt,
 * referrer, purchase and invite dialogs dismiss themselves on their own actions, while the card
 * dialog closes only through its close button or the caller.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.share.ShareUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 会员相关弹窗
 */
object MemberDialogUtil {

    /**
     * 提示开通VIP会员的弹窗
     * @param cancelable 是否可以取消（点击外部及返回键）
     * @param clickListener 点击关闭时的回调
     */
    fun showMemberDialog(context: Context, cancelable: Boolean = true, clickListener: View.OnClickListener? = null): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        // Inflating against a throwaway FrameLayout with attachToRoot false makes Android build
        // LayoutParams from the layout's root attributes. Without a parent, view.layoutParams
        // would be null, and setContentView would not get the sizes the layout declares.
        val view = LayoutInflater.from(context).inflate(R.layout.member_dialog, FrameLayout(context), false)
        view.findViewById<TextView>(R.id.open_vip_tv).setOnClickListener(MemberDialogUtilShowMemberDialogClosure(context, dialog))
        // clickListener may be null. It is handed to the close handler along with the dialog.
        view.findViewById<TextView>(R.id.close_tv).setOnClickListener(MemberDialogUtilShowMemberDialogClosure2(clickListener, dialog))
        dialog.setContentView(view, view.layoutParams)
        // One flag controls both outside taps and the back key, so a caller passing false forces
        // the user to pick a button.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setCancelable(cancelable)
        dialog.show()
        return dialog
    }

    /**
     * 填写推荐人手机号的弹窗
     */
    fun showVipRecommendDialog(context: Context, listener: OnHasRecommendListener): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.vip_recommend_dialog, FrameLayout(context), false)
        val phoneEt = view.findViewById<EditText>(R.id.recommend_phone_et)
        val confirmBtn = view.findViewById<Button>(R.id.confirm_btn)
        // Confirm starts disabled. Only the text watcher that is given the button can enable it as
        // the phone number is typed.
        confirmBtn.isEnabled = false
        phoneEt.addTextChangedListener(MemberDialogUtilShowVipRecommendDialogClosure(confirmBtn))
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener(MemberDialogUtilShowVipRecommendDialogClosure2(dialog))
        confirmBtn.setOnClickListener(MemberDialogUtilShowVipRecommendDialogClosure3(listener, phoneEt, dialog))
        view.findViewById<TextView>(R.id.skip_tv).setOnClickListener(MemberDialogUtilShowVipRecommendDialogClosure4(listener, dialog))
        dialog.setContentView(view, view.layoutParams)
        dialog.show()
        return dialog
    }

    /**
     * 购买VIP的支付弹窗，type 1 为金币余额支付，2 为去充值
     */
    fun showBuyVipDialog(context: Context, vipInfo: VipInfoBean, listener: OnPayVipListener): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.buy_vip_dialog, FrameLayout(context), false)
        view.findViewById<TextView>(R.id.vip_title_tv).text = vipInfo.title
        // Price is shown in yuan and the balance in coins, both taken straight from VipInfoBean.
        view.findViewById<TextView>(R.id.price_tv).text = "${vipInfo.price}元"
        view.findViewById<TextView>(R.id.balance_tv).text = "当前余额：${vipInfo.balance}金币"
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dialog.dismiss() }
        view.findViewById<Button>(R.id.balance_pay_btn).setOnClickListener {
            // The listener is called before the dialog is dismissed, so the caller's handler runs
            // while the dialog is still showing.
            listener.onPay(1)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.recharge_tv).setOnClickListener {
            listener.onPay(2)
            dialog.dismiss()
        }
        dialog.setContentView(view, view.layoutParams)
        dialog.show()
        return dialog
    }

    /**
     * 使用卡密开通VIP的弹窗；结果由调用方处理，弹窗由调用方关闭
     */
    fun showCardPswPayDialog(context: Context, listener: OnDoPayByCardListener): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.card_psw_pay_dialog, FrameLayout(context), false)
        val cardEt = view.findViewById<EditText>(R.id.card_et)
        val cardPswEt = view.findViewById<EditText>(R.id.card_psw_et)
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dialog.dismiss() }
        // Confirm does not dismiss the dialog. Both fields are trimmed, and empty fields are
        // passed on as empty strings for the caller to check.
        view.findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            listener.onDoPayByCard(cardEt.text.toString().trim(), cardPswEt.text.toString().trim())
        }
        dialog.setContentView(view, view.layoutParams)
        dialog.show()
        return dialog
    }

    /**
     * 邀请好友参团的弹窗
     */
    fun showInviteGroupDialog(
        context: Context,
        lack: Int,
        shareLink: String,
        shareTitle: String,
        shareImg: String,
        shareDesc: String
    ): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.invite_group_dialog, FrameLayout(context), false)
        // lack is inserted as-is into the message about how many more people the group needs.
        view.findViewById<TextView>(R.id.lack_tv).text = "还差${lack}人成团，快邀请好友参团吧"
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dialog.dismiss() }
        // One listener serves all three share buttons and picks the platform from the view id:
        // WeChat, WeChat Moments, and QQ for any other id.
        val share = View.OnClickListener { v ->
            val platform = when (v.id) {
                R.id.share_wx_tv -> SHARE_MEDIA.WEIXIN
                R.id.share_pyq_tv -> SHARE_MEDIA.WEIXIN_CIRCLE
                else -> SHARE_MEDIA.QQ
            }
            val web = UMWeb(shareLink)
            web.setTitle(shareTitle)
            web.setDescription(shareDesc)
            // The thumbnail URL goes through ImageLoadUtil.getRealImgUrl before being passed to
            // UMImage.
            web.setThumb(UMImage(context, ImageLoadUtil.getRealImgUrl(shareImg)))
            // The cast requires an Activity context, so calling this with any other Context
            // throws.
            ShareUtil.shareUMWeb(context as Activity, platform, web, object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                }

                // Only a successful share closes the dialog. Errors and cancellations show a toast
                // and leave it open for another try.
                override fun onResult(p0: SHARE_MEDIA?) {
                    ToastUtil.showShortToast(context, "分享成功")
                    dialog.dismiss()
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    ToastUtil.showShortToast(context, "分享失败" + p1?.message)
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    ToastUtil.showShortToast(context, "分享已取消")
                }
            })
        }
        view.findViewById<TextView>(R.id.share_wx_tv).setOnClickListener(share)
        view.findViewById<TextView>(R.id.share_pyq_tv).setOnClickListener(share)
        view.findViewById<TextView>(R.id.share_qq_tv).setOnClickListener(share)
        dialog.setContentView(view, view.layoutParams)
        dialog.show()
        return dialog
    }
}
