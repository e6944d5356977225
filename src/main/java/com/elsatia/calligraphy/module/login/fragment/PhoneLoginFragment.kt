/*
 * Shows the phone-number login screen that opens the login flow. The SMS button is enabled only
 * while the phone field reports a mobile number. A tap sends a code only after the agreement flag
 * in the shared LoginViewModel is set. A successful request marks the entrance as REGISTER and
 * moves on to code verification. A link opens password login, and the back arrow closes the whole
 * activity.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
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

/**
 * @des 手机号登录页面
 */
class PhoneLoginFragment : BaseFragment() {
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phone_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val phoneEt:PhoneEditText = requireView().findViewById(R.id.phone_et)
        phoneEt.setOnPhoneEditTextChangeListener(object :PhoneEditText.OnPhoneEditTextChangeListener{
            override fun onTextChange(s: String, isMobile: Boolean) {
                // Recomputed on every change, so the button turns off as soon as the field no
                // longer reports a mobile number.
                requireView().findViewById<Button>(R.id.get_sms_code_btn).isEnabled = isMobile
                loginViewModel.phone = s
            }
        })
        requireView().findViewById<TextView>(R.id.to_psw_login_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                findNavController().navigate(R.id.action_phoneLoginFragment_to_pswLoginFragment)
            }
        })
        requireView().findViewById<Button>(R.id.get_sms_code_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The button can be enabled while this check still refuses, so an unchecked
                // agreement only shows a toast and sends no request.
                if (!loginViewModel.isSelected){
                    ToastUtil.showShortToast(requireContext(),"请先阅读并勾选《服务协议及隐私政策》")
                    return
                }
                // Reached only after the agreement check passes, so a refused tap leaves the
                // keyboard open.
                KeyboardUtil.hideSoftInput(requireView().findViewById<Button>(R.id.get_sms_code_btn))
                getSmsCode()
            }
        })
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Finishes the host activity instead of navigating up, ending the whole login flow
                // from this screen.
                activity?.finish()
            }
        })
    }

    private fun getSmsCode() {
        val phoneEt:PhoneEditText = requireView().findViewById(R.id.phone_et)
        // Cleared before each request so a value left in the shared view model from an earlier
        // step does not carry into this phone flow.
        loginViewModel.user_social_id = ""
        loginViewModel.getSmsCode(
            phoneEt.getPhoneText(),this,object : IResponse<String>{
                override fun onSuccess(t: String) {
                    ToastUtil.showShortToast(requireContext(), t)
                    // Set only on success and before navigating, so later screens see REGISTER;
                    // ModifyPswFragment maps it to its set-password title.
                    loginViewModel.setPswEntrance = SetPswEntrance.REGISTER
                    findNavController().navigate(R.id.action_phoneLoginFragment_to_verifyCodeFragment)
                }

                override fun onFailed(code: Int, msg: String) {

                }
            })
    }
}
