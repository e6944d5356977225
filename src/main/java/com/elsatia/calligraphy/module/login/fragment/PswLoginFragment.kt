/*
 * Shows the password login screen, reached from PhoneLoginFragment. Each input's listener stores
 * the validity its field last reported, and the login button is enabled only while both flags are
 * true. The forget link sets the FORGET entrance and opens ModifyPswFragment, while the back arrow
 * and the phone-login link both pop back. Logging in hides the keyboard and checks the agreement
 * flag. It then clears user_social_id and calls loginByPsw with the current field texts. On
 * success it toasts the result and finishes the activity.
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
import com.elsatia.calligraphy.widget.input.PswEditText

/**
 * @des 密码登录页面
 */
class PswLoginFragment : BaseFragment() {

    private val loginViewModel by activityViewModels<LoginViewModel>()
    /**
     * Last validity reported by each field. Both start false and change only in the text
     * listeners, so the login button keeps its layout state until a field first reports.
     */
    private var isMobile:Boolean = false
    private var isPsw:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_psw_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val phoneEt:PhoneEditText = requireView().findViewById(R.id.phone_et)
        phoneEt.setOnPhoneEditTextChangeListener(object :PhoneEditText.OnPhoneEditTextChangeListener{
            override fun onTextChange(s: String, isMobile: Boolean) {
                // The qualified name is needed because the callback parameter shadows the property
                // of the same name.
                this@PswLoginFragment.isMobile = isMobile
                // Both flags are combined on every change; for example, a valid phone with an
                // invalid password gives true && false, which disables the button.
                requireView().findViewById<Button>(R.id.login_btn).isEnabled = this@PswLoginFragment.isPsw&&this@PswLoginFragment.isMobile
            }
        })
        val pswEt:PswEditText = requireView().findViewById(R.id.psw_et)
        pswEt.setOnPswEditTextChangeListener(object :PswEditText.OnPswEditTextChangeListener{
            override fun onTextChange(s: String, isPsw: Boolean) {
                this@PswLoginFragment.isPsw = isPsw
                requireView().findViewById<Button>(R.id.login_btn).isEnabled = this@PswLoginFragment.isPsw&&this@PswLoginFragment.isMobile
            }
        })
        requireView().findViewById<TextView>(R.id.to_phone_login_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Pops the back stack, since PhoneLoginFragment opens this screen with a navigate
                // action; no new phone-login instance is pushed.
                findNavController().navigateUp()
            }
        })
        requireView().findViewById<TextView>(R.id.forget_psw_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Set before navigating so ModifyPswFragment picks its forget-password title when
                // it builds its view.
                loginViewModel.setPswEntrance = SetPswEntrance.FORGET
                findNavController().navigate(R.id.action_pswLoginFragment_to_modifyPswFragment)
            }
        })
        requireView().findViewById<Button>(R.id.login_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                login()
            }
        })
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                findNavController().navigateUp()
            }
        })
    }

    private fun login() {
        // The keyboard is hidden before the agreement check, so it closes even when the login is
        // refused.
        KeyboardUtil.hideSoftInput(requireView().findViewById<Button>(R.id.login_btn))
        if (!loginViewModel.isSelected){
            ToastUtil.showShortToast(requireContext(),"请先阅读并勾选《服务协议及隐私政策》")
            return
        }

        val phoneEt:PhoneEditText = requireView().findViewById(R.id.phone_et)
        val pswEt:PswEditText = requireView().findViewById(R.id.psw_et)

        // Cleared so a value left in the shared view model is not sent with a plain password
        // login.
        loginViewModel.user_social_id = ""
        // The phone comes from getPhoneText() and the password from the raw field text, both read
        // at click time rather than from stored copies.
        loginViewModel.loginByPsw(phoneEt.getPhoneText(),pswEt.text.toString(),this,object : IResponse<String>{
            override fun onSuccess(t: String) {
                ToastUtil.showShortToast(requireContext(), t)
                // Finishing the activity on success closes the whole login flow, not just this
                // fragment.
                activity?.finish()
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }
}
