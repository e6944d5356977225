/*
 * Shows a password entry screen whose title, success handling and navigation depend on the
 * entrance recorded in the shared LoginViewModel: register, change or forget. The phone number and
 * SMS code must already be stored on that view model before this screen opens. They are submitted
 * with the typed password through registerOrSetPsw. The complete button is enabled only while the
 * password field's listener reports isPsw as true. On a response code of 0 or 1004, the screen
 * either finishes the hosting activity or navigates up, depending on the entrance.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.elsatia.calligraphy.widget.input.PswEditText
import kotlinx.android.synthetic.main.fragment_set_psw.*

class SetPswFragment : BaseFragment() {

    // Scoped to the activity, so values stored on it by earlier screens in the same activity, such
    // as phone, smsCode and setPswEntrance, are readable here.
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_set_psw, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This when is used as an expression over an enum, so it must cover every SetPswEntrance
        // value; adding a new entrance will not compile until it gets a title here.
        title_tv.text = when(loginViewModel.setPswEntrance) {
            SetPswEntrance.CHANGE, SetPswEntrance.FORGET -> "设置新密码"
            SetPswEntrance.REGISTER -> "设置密码"
        }
        KeyboardUtil.showSoftInput(psw_et)
        back_iv.setOnClickListener {
            findNavController().navigateUp()
        }
        psw_et.setOnPswEditTextChangeListener(object : PswEditText.OnPswEditTextChangeListener {
            override fun onTextChange(s: String, isPsw: Boolean) {
                complete_btn.isEnabled = isPsw
            }
        })
        complete_btn.setOnClickListener {
            // Both !! assertions throw if phone or smsCode was not stored before this screen was
            // shown.
            loginViewModel.registerOrSetPsw(loginViewModel.phone!!, loginViewModel.smsCode!!,
                psw_et.text.toString(), this, object : IResponse<BaseResponse<LoginResBean>>{
                    override fun onSuccess(t: BaseResponse<LoginResBean>) {
                        // Every successful response shows its message, whatever the code;
                        // context!! throws if the fragment is detached when the callback arrives.
                        ToastUtil.showShortToast(context!!, t.msg)
                        // Codes other than 0 and 1004 only show the toast and leave the user on
                        // this screen.
                        when(t.code) {
                            0 -> {
                                when(loginViewModel.setPswEntrance) {
                                    SetPswEntrance.REGISTER -> {
                                        // Register and change close the whole activity, while
                                        // forget only pops back to the previous destination.
                                        activity?.finish()
                                    }
                                    SetPswEntrance.CHANGE -> {
                                        activity?.finish()
                                    }
                                    SetPswEntrance.FORGET -> {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            // 1004 takes exactly the same branches as 0.
                            1004 -> {
                                when(loginViewModel.setPswEntrance) {
                                    SetPswEntrance.REGISTER -> {
                                        activity?.finish()
                                    }
                                    SetPswEntrance.CHANGE -> {
                                        activity?.finish()
                                    }
                                    SetPswEntrance.FORGET -> {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                        }
                    }

                    // Failures are ignored: no message is shown and the button stays as it was.
                    override fun onFailed(code: Int, msg: String) {
                    }

                })
        }
    }

}
