/*
 * Shows a centered, cancelable share-card dialog whose content comes from the activity-scoped
 * MineViewModel's signInShareInfoBean. A "from" argument chooses between the sign-in and invite
 * variants. newInstance stores that argument, onCreate reads it back, and onViewCreated fills the
 * views once from the current state. The MvRx view id is restored in onCreate and saved in
 * onSaveInstanceState, so it stays the same across recreation. Dismissal is passed on to an
 * optional caller-supplied listener.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.ShapeTextView

class SignInShareInfoDialogFragment : DialogFragment(), MvRxView {

    /**
     * Set by the caller before showing. It is a plain field, so it is lost if the fragment is
     * recreated.
     */
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    internal val viewModel: MineViewModel by activityViewModel()

    /**
     * Empty when the argument is missing. Only "invite" changes the layout; any other value keeps
     * the sign-in look.
     */
    private var from = ""//signIn、invite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
        from = arguments?.getString("from")?:""
    }

    /**
     * Subscriptions follow the view lifecycle while a view exists and fall back to the fragment
     * itself otherwise.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this.viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // For example, a 1080 px wide screen gives 950.4, which truncates to 950 px.
            params.width =(0.88 * DensityUtil.getScreenW()).toInt()
            it.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog gets its content, which is why
        // this comes before the inflate.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_sign_in_share_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView(){
        if(from == "invite"){
            requireView().findViewById<TextView>(R.id.share_tip_tv).text = "分享二维码"
            requireView().findViewById<ShapeTextView>(R.id.share_reward_score_tip_tv).visibility = View.GONE
        }
        // State is read once here, and invalidate is empty, so later state changes do not refresh
        // the card. A null bean leaves the layout's default content.
        withState(viewModel) { state ->
            val bean = state.signInShareInfoBean
            if (bean != null) {
                context!!.let {
                    // The !! throws if the bean has no avatar value.
                    ImageLoadUtil.loadCircle(it, requireView().findViewById<ImageView>(R.id.avatar_iv), bean.head!!)
                    ImageLoadUtil.load(it, requireView().findViewById<ImageView>(R.id.share_bg_iv), bean.bg)
                    ImageLoadUtil.loadBase64(it, requireView().findViewById<ImageView>(R.id.qr_iv), bean.qrcode)
                }
                requireView().findViewById<TextView>(R.id.nick_name_tv).text = bean.nickname
                requireView().findViewById<TextView>(R.id.day_tv).text = bean.day
                // Shows the month, then a dot, then the year.
                requireView().findViewById<TextView>(R.id.year_month_tv).text = "${bean.month}.${bean.year}"
                requireView().findViewById<TextView>(R.id.learning_tv).text = bean.text4
                // In the invite variant this text is still set, but the view stays hidden.
                requireView().findViewById<ShapeTextView>(R.id.share_reward_score_tip_tv).text = "+${bean.coin}银币"
            }
        }
        requireView().findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ShapeTextView>(R.id.vip_group_tv).setOnClickListener(SignInShareInfoDialogFragmentInitViewClosure3(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the fragment's own dismissal handling finishes first.
        mOnDismissListener?.onDismiss(dialog)
    }

    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty

    override fun invalidate() {

    }

    companion object {
        @JvmStatic
        fun newInstance(from: String="signIn"): SignInShareInfoDialogFragment {
            val fragment = SignInShareInfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

}
