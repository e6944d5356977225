/*
 * Runs the SMS verification step of the login flow: it shows the target phone number, submits the
 * code once four characters are typed, and runs a resend countdown on the status label. Phone
 * number, entered code and entry route live in the activity-scoped LoginViewModel, so they are
 * shared with the fragments around it in the navigation graph. The server's result code, combined
 * with the entry route, decides whether the activity finishes, the input is cleared, or navigation
 * moves on to setting a password. A single countdown subscription is kept in mMCountDownDis and
 * disposed on completion and when the view or fragment is destroyed.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.login.model.bean.LoginResBean
import com.elsatia.calligraphy.module.login.model.bean.SetPswEntrance
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.VerificationCodeEditText
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VerifyCodeFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the phone number and entry route set before this screen are
     * visible here.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private var mCountDownDis: Disposable? = null
    private val TIME_LIMIT = 60
    /**
     * Remaining seconds, kept across countdown runs; it is reset to TIME_LIMIT only when a run
     * reaches zero, so each resend starts again from 60.
     */
    private var countDown: Int = TIME_LIMIT

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Focuses the code field and raises the keyboard so the user can type at once.
        requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et).requestFocus()
        KeyboardUtil.showSoftInput(requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et))
        val textView = requireView().findViewById<TextView>(R.id.phone_tv)
        textView.text = "验证码已发送至 +86 ${loginViewModel.getFormatPhone()}"

        // Clearing the field first also fires the watcher with an empty string, which the length
        // check ignores.
        requireView().findViewById<TextView>(R.id.status_tv).setOnClickListener {
            requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et).setText("")
            // 重新获取验证码
            getSmsCode()
        }

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Trims whitespace and control characters, so a pasted " 1234 " still counts
                    // as four characters.
                    val txt = editable.toString().trim { it <= ' ' }
                    // Submits exactly at four characters, which is the only length that triggers
                    // verification; shorter or longer input does nothing.
                    if (!TextUtils.isEmpty(txt) && txt.length == 4) {
                        KeyboardUtil.hideSoftInput(requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et))
                        checkPhone(txt)
                    }
                }
            })

        setCountDown()
    }

    private fun checkPhone(smsCode: String) {
        // Asserts the phone was set on the shared model earlier in the flow; a null value throws
        // here.
        val phone = loginViewModel.phone!!
        loginViewModel.checkPhone(phone, smsCode, this,
            object : IResponse<BaseResponse<LoginResBean>> {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    when (t.code) {
                        0 -> {
                            // For code 0, the REGISTER route ends the activity with the server
                            // message, while every other route stores the code and moves on to
                            // setting a password.
                            if (loginViewModel.setPswEntrance == SetPswEntrance.REGISTER) {
                                ToastUtil.showShortToast(context!!, t.msg)
                                activity?.finish()
                            } else if (loginViewModel.setPswEntrance == SetPswEntrance.CHANGE) {
                                loginViewModel.smsCode = smsCode
                                findNavController().navigate(R.id.action_verifyCodeFragment_to_setPswFragment)
                            } else {
                                loginViewModel.smsCode = smsCode
                                findNavController().navigate(R.id.action_verifyCodeFragment_to_setPswFragment)
                            }
                        }
                        // Clears the field so the user can type a new code; the clear itself does
                        // not resubmit.
                        1001 -> {
                            requireView().findViewById<VerificationCodeEditText>(R.id.verify_code_et)
                                .setText("")
                            ToastUtil.showShortToast(context!!, t.msg)
                        }
                        // Stores the code and continues to setting a password, like the
                        // non-REGISTER success path.
                        1002 -> {
                            loginViewModel.smsCode = smsCode
                            findNavController().navigate(R.id.action_verifyCodeFragment_to_setPswFragment)
                        }

                        else -> {
                            ToastUtil.showShortToast(context!!, t.msg)
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                }
            })
    }

    private fun getSmsCode() {
        val phone = loginViewModel.phone
        loginViewModel.getSmsCode(phone!!, this, object : IResponse<String> {
            override fun onSuccess(t: String) {
                ToastUtil.showShortToast(context!!, t)
                setCountDown()
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }

    /**
     * Ticks once a second, with the first tick at zero delay, so the label shows 59 immediately;
     * after 60 ticks, about 59 seconds later, it reaches 0, re-enables the label as a resend
     * button and disposes itself.
     */
    private fun setCountDown() {
        mCountDownDis =
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    countDown -= 1
                    // Resetting here is what lets a later getSmsCode success start a fresh
                    // 60-second run.
                    if (countDown <= 0) {
                        countDown = TIME_LIMIT
                        requireView().findViewById<TextView>(R.id.status_tv).isEnabled = true
                        requireView().findViewById<TextView>(R.id.status_tv).text = "重新获取"
                        requireView().findViewById<TextView>(R.id.status_tv).setTextColor(Color.parseColor("#FFFF3333"))
                        dispose(mCountDownDis)
                    } else {
                        requireView().findViewById<TextView>(R.id.status_tv).isEnabled = false
                        requireView().findViewById<TextView>(R.id.status_tv).setTextColor(Color.parseColor("#FF666666"))
                        requireView().findViewById<TextView>(R.id.status_tv).text =
                            "${countDown}秒后重新获取"
                    }
                }
                .subscribe()
    }

    /**
     * Stops the ticks so they do not call requireView after the view is gone; the later call in
     * onDestroy then becomes a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose(mCountDownDis)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose(mCountDownDis)
    }

    /**
     * Null-safe and idempotent, so the tick, onDestroyView and onDestroy can all call it in any
     * order.
     */
    private fun dispose(disposable: Disposable?) {
        if (null != disposable && !disposable.isDisposed) disposable.dispose()
    }
}
