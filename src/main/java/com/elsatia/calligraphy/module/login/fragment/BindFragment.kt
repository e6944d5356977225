/*
 * Collects a phone number to bind and requests an SMS code for it, using the activity-scoped
 * LoginViewModel for shared values. Each text change enables the request button only for a valid
 * mobile number and stores the text on the view model. Tapping the button hides the keyboard, then
 * asks the view model for a code. On success it shows the returned message, marks the
 * password-setting entrance as registration and navigates to the code verification screen. These
 * values stay on a view model that outlives this fragment.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.login.model.bean.SetPswEntrance
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.PhoneEditText

class BindFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity that uses activityViewModels gets
     * this same instance, including its phone and setPswEntrance fields.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bind, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        view!!.findViewById<PhoneEditText>(R.id.phone_et).setOnPhoneEditTextChangeListener(
                object : PhoneEditText.OnPhoneEditTextChangeListener {
                    // isMobile only drives the button state; the raw text is stored on the view
                    // model whether or not it is a valid number.
                    override fun onTextChange(s: String, isMobile: Boolean) {
                        view!!.findViewById<Button>(R.id.get_sms_code_btn).isEnabled = isMobile
                        loginViewModel.phone = s
                    }
                })

        view!!.findViewById<Button>(R.id.get_sms_code_btn).setOnClickListener {
            // The keyboard is hidden before the request starts.
            KeyboardUtil.hideSoftInput(view!!.findViewById<Button>(R.id.get_sms_code_btn))
            getSmsCode()
        }

        view!!.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun getSmsCode() {
        // Sends the number read from the field at tap time rather than loginViewModel.phone, and
        // passes this fragment to the view model along with the callback.
        loginViewModel.getSmsCode(view!!.findViewById<PhoneEditText>(R.id.phone_et).getPhoneText(), this, object :
                IResponse<String> {
            override fun onSuccess(t: String) {
                ToastUtil.showShortToast(context!!, t)
                // Set before navigate, so the value is already in place when the destination
                // starts.
                loginViewModel.setPswEntrance = SetPswEntrance.REGISTER
                findNavController().navigate(R.id.action_bindFragment_to_verifyCodeFragment)
            }

            override fun onFailed(code: Int, msg: String) {
            }

        })
    }
}
