/*
 * Shows a confirmation dialog pinned to the bottom of the screen at full width, with a title, a
 * cancel button and a confirm button. Callers create it with newInstance and call setTitle and
 * setConfirmListener before it is shown, because initView reads both only once, when the view is
 * created. Both buttons dismiss the dialog, and confirm then passes the click on to the stored
 * listener. Every dismissal, including a tap outside the dialog, reaches mOnDismissListener
 * through onDismiss. The MvRx view id is saved and restored so it stays the same when the fragment
 * is recreated.
 */
package com.elsatia.calligraphy.module.mall.fragment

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

class DeleteDialogFragment :DialogFragment(), MvRxView {
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty
    var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var title:String=""
    private lateinit var confirmListener: View.OnClickListener
    /**
     * Subscriptions follow the view's lifecycle while a view exists and fall back to the
     * fragment's own lifecycle before the view is created.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    companion object{
        @JvmStatic
        fun newInstance():DeleteDialogFragment{
            return DeleteDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        // The dialog has no frame and uses the AlertDialogStyle theme.
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. Bottom and centre gravity with MATCH_PARENT width make the
        // dialog sit along the bottom edge across the full screen width.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
        // Tapping outside the dialog or pressing back closes it, and that path also runs
        // onDismiss.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_delete_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun invalidate() {
    }

    private fun initView(){
        requireView().findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }
        val titleTv = requireView().findViewById<TextView>(R.id.title_tv)
        titleTv.text = title
        requireView().findViewById<TextView>(R.id.confirm_tv).also {
            // The dialog is dismissed before the listener runs. The isInitialized check lets
            // confirm simply close the dialog when no listener was set.
            it.setOnClickListener { view ->
                dismiss()
                if (::confirmListener.isInitialized) confirmListener.onClick(view)
            }
        }
    }

    /**
     * Takes effect only if it is called before onViewCreated, because the title is copied into the
     * view just once.
     */
    fun setTitle(title:String){
        this.title = title
    }

    fun setConfirmListener(listener:View.OnClickListener){
        this.confirmListener = listener
    }

    /**
     * Forwards every dismissal to the optional external listener after the framework has handled
     * it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mOnDismissListener!=null){
            mOnDismissListener!!.onDismiss(dialog)
        }
    }

}
