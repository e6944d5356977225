/*
 * Runs the QQ and WeChat third-party login from inside a login screen, once the user has ticked
 * the agreement box. initView builds a clickable agreement line and wires the QQ, WeChat and
 * agreement-box views. A tap checks the shared LoginViewModel's isSelected flag and client
 * availability, then starts authorization through a lazily created AuthLogin that reports back
 * through authSuccess. The token and openid go to the view model's register call, and processBind
 * either navigates to the bind screen or shows the server message and closes the activity.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.ToastUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdLoginFragment : BaseFragment(), AuthLogin.AuthLoginListener {

    private var openid: String? = null
    private var accessToken: String? = null
    private var mAuthLogin: AuthLogin? = null

    /**
     * Scoped to the host activity, so isSelected, user_social_id and setPswEntrance are shared
     * with every fragment of that activity and survive this fragment being recreated.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_third_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        val builder = SpannableStringBuilder("请先阅读并勾选《服务协议及隐私政策》")
        // The span runs from index 7 to 18, the bracketed agreement title at the end of the
        // 18-character prompt, so only the title is clickable while the leading instruction stays
        // plain text.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The non-null assertion throws if the span is tapped while the fragment is
                    // detached.
                    WebViewActivity.toWebView(context!!, "http://api.app.example/api/post/3")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#2A7FFF")
                }
            },
            7,
            18,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val agreement_tv = requireView().findViewById<TextView>(R.id.agreement_tv)
        // Without LinkMovementMethod the TextView does not forward taps to ClickableSpan, so the
        // link would be inert.
        agreement_tv.movementMethod = LinkMovementMethod.getInstance()
        // A fully transparent highlight hides the default press background drawn behind the tapped
        // span.
        agreement_tv.highlightColor = Color.parseColor("#00000000")
        agreement_tv.text = builder

        requireView().findViewById<TextView>(R.id.qq_login_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    // Both login buttons refuse to start authorization until the agreement box is
                    // ticked, repeating the prompt as a toast.
                    if (!loginViewModel.isSelected) {
                        ToastUtil.showShortToast(context!!, "请先阅读并勾选《服务协议及隐私政策》")
                        return
                    }
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                        // One AuthLogin is created on first use and reused for later taps on
                        // either button, with this fragment as its listener.
                        if (mAuthLogin == null)
                            mAuthLogin = AuthLogin(activity!!, this@ThirdLoginFragment)
                        mAuthLogin?.addUMQQSsoHandler()
                    } else {
                        ToastUtil.showShortToast(context!!, "请先安装QQ客户端")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        requireView().findViewById<TextView>(R.id.wechat_login_tv)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    try {
                        if (!loginViewModel.isSelected) {
                            ToastUtil.showShortToast(context!!, "请先阅读并勾选《服务协议及隐私政策》")
                            return
                        }
                        // The install check runs before the version check, so a missing client
                        // gets the install message rather than the upgrade message.
                        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                            ToastUtil.showShortToast(context!!, "请先安装微信APP")
                            return
                        }
                        if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.WEIXIN)) {
                            ToastUtil.showShortToast(context!!, "您的手机微信客户端版本过低，请升级到最新版本")
                            return
                        }
                        if (mAuthLogin == null)
                            mAuthLogin = AuthLogin(activity!!, this@ThirdLoginFragment)
                        mAuthLogin?.addUMWXHandler()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        // Restores the box's selected look from the shared flag, so a choice made earlier in the
        // activity is shown again.
        requireView().findViewById<ImageView>(R.id.select_iv)
            .setSelected(loginViewModel.isSelected)
        requireView().findViewById<ImageView>(R.id.select_iv)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The flag and the icon are flipped together, keeping the view model as the
                    // single source the login buttons read.
                    loginViewModel.isSelected = !loginViewModel.isSelected
                    view.setSelected(loginViewModel.isSelected)
                }
            })
    }

    /**
     * Called by AuthLogin after a client grants access, and routes to the matching register call;
     * other platforms are ignored.
     */
    override fun authSuccess(
        shareMedia: SHARE_MEDIA,
        accessToken: String,
        openid: String
    ) {
        this.accessToken = accessToken
        this.openid = openid

        if (shareMedia == SHARE_MEDIA.QQ) {
            registerByQQ(accessToken, openid)
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            registerByWechat(accessToken, openid)
        }
    }

    private fun registerByQQ(accessToken: String, openid: String) {
        // Clears any social id left by an earlier attempt before the request, so processBind
        // always sets it from the new response.
        loginViewModel.user_social_id = ""
        loginViewModel.setPswEntrance = SetPswEntrance.REGISTER

        loginViewModel.registerByQQ(
            accessToken,
            openid,
            this,
            object : IResponse<BaseResponse<LoginResBean>> {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    processBind(t)
                }

                override fun onFailed(code: Int, msg: String) {
                }
            })
    }

    private fun registerByWechat(accessToken: String, openid: String) {
        loginViewModel.user_social_id = ""
        loginViewModel.setPswEntrance = SetPswEntrance.REGISTER

        loginViewModel.registerByWechat(
            accessToken,
            openid,
            this,
            object : IResponse<BaseResponse<LoginResBean>> {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    processBind(t)
                }

                override fun onFailed(code: Int, msg: String) {
                }
            })
    }

    /**
     * The bind action is chosen by the parent fragment type: inside a PhoneLoginFragment it uses
     * the phone-login route, and any other parent uses the password-login route.
     */
    private fun processBind(t: BaseResponse<LoginResBean>) {
        loginViewModel.user_social_id = t.data.user_social_id
        // 9001: the social account still needs binding
        if (t.code == 9001) {
            loginViewModel.user_social_id = t.data.user_social_id
            if (parentFragment is PhoneLoginFragment)
                findNavController().navigate(R.id.action_phoneLoginFragment_to_bindFragment)
            else
                findNavController().navigate(R.id.action_pswLoginFragment_to_bindFragment)
        } else {
            // Any other code, including a completed login, shows the server message and finishes
            // the host activity, which ends the login flow.
            ToastUtil.showShortToast(context!!, t.msg)
            activity?.finish()
        }

    }

    override fun authFail() {
    }

}
