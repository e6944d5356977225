/*
 * Shows one activity's detail page: a web view for its content, a registration form with SMS code,
 * and a share button. The fragment reads the activity id from its arguments, asks ActiveViewModel
 * for the detail, and reacts to three async requests in ActiveState (detail, SMS code,
 * registration) through asyncSubscribe callbacks. A successful detail fills the header and share
 * target and loads the page, and a successful SMS request starts a one-second countdown on the
 * code button. The countdown's Disposable is kept in a field and disposed when the view or
 * fragment is destroyed.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.view.isVisible

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.home.event.SubmitRegisterSuccessEvent
import com.elsatia.calligraphy.module.home.model.bean.ActivityDetailBean
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import com.elsatia.calligraphy.module.home.viewmodel.ActiveViewModel
import com.elsatia.calligraphy.module.webview.CommonWebChromeClient
import com.elsatia.calligraphy.module.webview.CommonWebViewClient
import com.elsatia.calligraphy.module.webview.OnPageStateChangeListener
import com.elsatia.calligraphy.module.webview.WebViewSettings
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.share.ShareUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_active_detail.*

class ActiveDetailFragment : BaseFragment(), OnPageStateChangeListener {


    companion object {

        /**
         * Puts the id into the arguments Bundle under "id", which onCreate reads back; arguments
         * are kept by the framework when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(id: String): ActiveDetailFragment {
            val fragment = ActiveDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    // The view model is scoped to this fragment, so its request states last only as long as the
    // fragment.
    private val viewModel: ActiveViewModel by fragmentViewModel()
    // Stays empty when no "id" argument was given; the submit handler then refuses to register.
    private var id: String = ""
    private val TIME_LIMIT = 60
    // Seconds left on the code button. It counts down from TIME_LIMIT and is reset to it when the
    // countdown ends.
    private var countDown: Int = TIME_LIMIT
    // Holds the running countdown so that the last tick and the destroy callbacks can stop it.
    private var mCountDownDis: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty string rather than null, so id is never null.
            id = it.getString("id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_active_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view gets its settings and clients before setView can call loadUrl on it.
        initWebView()
        initView()
        loadData()
    }


    private fun loadData() {
        viewModel.getActiveDetail(id)
    }

    private fun initWebView() {
        WebViewSettings().apply {
            setCommonSettings(web_view)
        }
        // Passing this as listener routes page callbacks, such as onReceivedTitle, back to the
        // fragment. context!! throws if the fragment is not attached.
        web_view.webViewClient = CommonWebViewClient(context!!, web_view, this)
        web_view.webChromeClient = CommonWebChromeClient(context!!, web_view, this)
        back_iv.setOnClickListener {
            activity?.finish()
        }
    }

    private fun initView() {
        // The registration form starts hidden and is only shown by the register_fl toggle set up
        // in setView.
        cardView.isVisible = false
        submit_register_tv.setOnClickListener {
            // The checks run in order and stop at the first failure with a toast. Only lengths are
            // checked: a name needs at least 2 characters, a phone exactly 11 and a code exactly
            // 4. Characters are not checked, so "abcdefghijk" passes as a phone.
            if (TextUtils.isEmpty(id)) {
                ToastUtil.showShortToast(context!!, "活动不存在")
                return@setOnClickListener
            }
            val name = name_et.text.toString()
            if (TextUtils.isEmpty(name) || name.length < 2) {
                ToastUtil.showShortToast(context!!, "请输入正确的姓名")
                return@setOnClickListener
            }
            val phone = phone_et.text.toString()
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtil.showShortToast(context!!, "请输入正确的手机号")
                return@setOnClickListener
            }
            val code = code_et.text.toString()
            if (TextUtils.isEmpty(code) || code.length != 4) {
                ToastUtil.showShortToast(context!!, "请输入正确的验证码")
                return@setOnClickListener
            }
            viewModel.submitRegister(name, phone, code, id)

        }
        // Only the phone length is checked before the code request. The button stays clickable
        // until the countdown starts.
        get_code_tv.setOnClickListener {
            val phone = phone_et.text.toString()
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtil.showShortToast(context!!, "请输入正确的手机号")
                return@setOnClickListener
            }
            viewModel.getSmsCode(phone)
        }
        viewModel.asyncSubscribe(ActiveState::smsCodeReq) {
            // The request state is reset first, then the countdown starts only on success. A
            // failure leaves the button enabled.
            viewModel.resetSmsCodeReq()
            if (it.isSuccess)
                setCountDown()
        }
        viewModel.asyncSubscribe(ActiveState::submitRegisterReq) {
            // The message from the response is shown whether the request succeeded or not.
            ToastUtil.showShortToast(context!!, it.msg)
            if (it.isSuccess) {
                // On success the button changes to the same registered look that setView uses for
                // registered == 1. It is disabled, the form is hidden, and an event is posted for
                // other subscribers.
                register_fl.setBackgroundColor(Color.parseColor("#0F000000"))
                register_tv.text = "已报名"
                val registered = context!!.resources.getDrawable(R.mipmap.registered)
                registered.setBounds(
                    0,
                    0,
                    registered.minimumWidth,
                    registered.minimumHeight
                )
                register_tv.setCompoundDrawables(registered, null, null, null)

                register_fl.isEnabled = false
                cardView.isVisible = false
                EventBusUtil.post(SubmitRegisterSuccessEvent())
            }
            // Reset runs after handling, on both success and failure.
            viewModel.resetSubmitRegisterReq()

        }
        viewModel.asyncSubscribe(ActiveState::activityDetailReq) {
            // Only a successful result fills the view; a failed detail request leaves the page
            // empty.
            if (it.isSuccess)
                setView(it.data)
        }
    }

    private fun setView(detail: ActivityDetailBean) {
        // Only the value 1 counts as registered. Any other value, including 0, shows the active
        // register button with the form toggle.
        if (detail.registered==1) {
            register_fl.setBackgroundColor(Color.parseColor("#0F000000"))
            register_tv.text = "已报名"
            val registered = context!!.resources.getDrawable(R.mipmap.registered)
            registered.setBounds(
                0,
                0,
                registered.minimumWidth,
                registered.minimumHeight
            )
            register_tv.setCompoundDrawables(registered, null, null, null)
            register_fl.isEnabled = false
            cardView.isVisible = false
        } else {
            register_fl.setBackgroundColor(Color.parseColor("#FFFF3333"))
            register_tv.text = "立即报名"
            val registered = context!!.resources.getDrawable(R.mipmap.register)
            registered.setBounds(
                0,
                0,
                registered.minimumWidth,
                registered.minimumHeight
            )
            register_tv.setCompoundDrawables(registered, null, null, null)
            register_fl.isEnabled = true
            // Each click flips the form and its backdrop bg_fl together, so both are always shown
            // or hidden as one.
            register_fl.setOnClickListener {
                if (cardView.isVisible) {
                    cardView.isVisible = false
                    bg_fl.isVisible = false
                } else {
                    cardView.isVisible = true
                    bg_fl.isVisible = true
                }
            }
        }

        title_tv.text = detail.title
        // A null url becomes an empty string, which is also passed to loadUrl.
        val url = detail.url ?: ""
        web_view.loadUrl(url)
        share_to_pyq_fl.setOnClickListener {
            // The share runs only when url and all three share fields are non-empty. If any is
            // missing, the click does nothing and shows no message.
            if (!url.isNullOrEmpty()&& !TextUtils.isEmpty(detail.w_img)
                && !TextUtils.isEmpty(detail.w_title)
                && !TextUtils.isEmpty(detail.w_desc)) {
                val web = UMWeb(url)
                web.setThumb(UMImage(context, ImageLoadUtil.getRealImgUrl(detail.w_img!!)))
                web.setTitle(detail.w_title)
                web.setDescription(detail.w_desc)
                ShareUtil.shareUMWeb(
                    activity!!,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    web
                )
            }

        }
        // Tapping the backdrop closes the form the same way the toggle does.
        bg_fl.setOnClickListener {
            cardView.isVisible = false
            bg_fl.isVisible = false
        }

    }

    private fun setCountDown() {
        // interval(0, ...) emits at once, so the first tick turns 60 into 59 straight away. The
        // text then reads 59, 58, and so on. On the 60th tick countDown reaches 0, resets to 60,
        // re-enables the button and disposes this subscription, about 59 seconds after the start.
        mCountDownDis = Flowable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Ticks are moved to the main thread before doOnNext because the button is updated
                // here.
                countDown--
                if (countDown <= 0) {
                    countDown = TIME_LIMIT

                    get_code_tv.isEnabled = true
                    get_code_tv.text = "重新获取"
                    get_code_tv.setTextColor(Color.parseColor("#FFFF3333"))
                    dispose(mCountDownDis)
                } else {
                    get_code_tv.isEnabled = false
                    get_code_tv.setTextColor(Color.parseColor("#FF666666"))
                    get_code_tv.text = "${countDown}秒后重新获取"
                }

            }
            .subscribe()
    }

    // Shows the loading indicator only while the detail request is Loading. Every other state,
    // including a failure, hides it. The SMS and registration requests do not affect the
    // indicator.
    override fun invalidate(){
        withState(viewModel) { state ->
            if (state.activityDetailReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    // Titles that look like a URL or a domain, or are empty or "about:blank", are ignored and the
    // title from the detail is kept. The title_tv null check skips the update when the view is no
    // longer there.
    override fun onReceivedTitle(webView: WebView, title: String) {
        if (!TextUtils.isEmpty(title) &&
            !title.startsWith("http") &&
            !title.contains(".cn") &&
            !title.contains(".com") &&
            title_tv != null &&
            title != "about:blank"
        ) {
            title_tv.text = title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so that later ticks do not touch views that are gone.
        dispose(mCountDownDis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called again after onDestroyView; dispose skips it when the subscription is already
        // disposed.
        dispose(mCountDownDis)
    }

    // Accepts null and already-disposed values, so calling it more than once is harmless.
    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }


}
