/*
 * Builds the user's profile tab and keeps it current. On every resume, and whenever an event-bus
 * message reports login, logout, a membership purchase, joining or starting a group, or a payment
 * result with code 0, it asks MineViewModel for the user's info. It then fills the name, avatar,
 * score and VIP rows from the reply and caches the bean in UserInfo. Row clicks go through one
 * onClick, which sends signed-out users to LoginActivity before opening anything. Event
 * subscription starts in onViewCreated and ends in onDestroy.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.feedback.activity.FeedbackActivity
import com.elsatia.calligraphy.module.home.activity.CollectActivity
import com.elsatia.calligraphy.module.home.activity.HistoryActivity
import com.elsatia.calligraphy.module.home.activity.MyActiveActivity
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.event.LoginSuccessEvent
import com.elsatia.calligraphy.module.login.event.LogoutEvent
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.mall.activity.MyOrderActivity
import com.elsatia.calligraphy.module.member.activity.BalanceActivity
import com.elsatia.calligraphy.module.member.activity.InviteActivity
import com.elsatia.calligraphy.module.member.activity.MemberActivity
import com.elsatia.calligraphy.module.member.event.JoinGroupSuccess
import com.elsatia.calligraphy.module.member.event.PayMemberSuccess
import com.elsatia.calligraphy.module.member.event.StartGroupSuccess
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.module.setting.activity.ChangeRoleActivity
import com.elsatia.calligraphy.module.setting.activity.SettingActivity
import com.elsatia.calligraphy.module.setting.activity.SignInActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_mine.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the shared click listener for the profile rows and as an EventBus subscriber through the
 * onMessageEvent overloads.
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Scoped to this fragment through MvRx's fragmentViewModel and created lazily the first time
     * loadData reads it.
     */
    private val viewModel: MineViewModel by fragmentViewModel()

    /**
     * True until the first onResume has run loadData; showLoading checks it so that only that
     * first load can show the loading indicator.
     */
    private var isFirst = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the view exists, because each subscriber below calls loadData, which
        // writes to the synthetic view fields.
        EventBusUtil.register(this)
        initView()
    }

    private fun initView() {
        // Pads the title bar by the status bar height so its content sits below the status bar;
        // activity!! throws if the fragment is detached.
        title_rl.setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)
        // Every row given this listener passes through onClick's login check before it navigates.
        user_info_ll.setOnClickListener(this)
        feedback_rl.setOnClickListener(this)
        setting_rl.setOnClickListener(this)
        help_rl.setOnClickListener(this)
        change_plan_tv.setOnClickListener(this)
        pay_vip_iv.setOnClickListener(this)
        vip_rl.setOnClickListener(this)
        sign_in_tv.setOnClickListener(this)
        collect_rl.setOnClickListener(this)
        balance_rl.setOnClickListener(this)
        history_rl.setOnClickListener(this)
        sign_in_rl.setOnClickListener(this)
        invite_rl.setOnClickListener(this)
        activity_rl.setOnClickListener(this)
        order_rl.setOnClickListener(this)
        // Privacy uses its own lambda rather than onClick, so it opens the web page even when the
        // user is signed out.
        privacy_rl.setOnClickListener {
            WebViewActivity.toWebView(context!!, "http://api.sample-host.example/api/post/3")
        }
    }

    override fun onResume() {
        super.onResume()
        // loadData runs before isFirst is cleared, so the first resume's load still passes
        // showLoading's check and later resumes refresh without the indicator.
        loadData()
        isFirst = false
    }

    /**
     * Fetches the user through the view model, which takes this fragment as its first argument,
     * and redraws the profile views from the reply inside onSuccess.
     */
    private fun loadData() {
        viewModel.getUserInfo(this, object : IResponse<BaseResponse<UserBean>> {
            override fun onSuccess(res: BaseResponse<UserBean>) {
                // When isSuccess is false, the else branch redraws the signed-out layout: no
                // avatar, login prompt text, the purchase button and no VIP rows.
                if (res.isSuccess) {
                    val data = res.data
                    user_name_tv.text = data.name
                    // An empty or null head hides the avatar view, so the circular image load only
                    // runs with a non-empty URL, which makes head!! hold.
                    if (!TextUtils.isEmpty(data.head)) {
                        avatar_iv.visibility = View.VISIBLE
                        ImageLoadUtil.loadCircle(context!!, avatar_iv, data.head!!)
                    } else {
                        avatar_iv.visibility = View.GONE
                    }
                    score_tv.text = "银币${data.score}"
                    // Caches the fresh bean in UserInfo so other screens can read the latest
                    // profile.
                    com.elsatia.calligraphy.module.login.model.repository.UserInfo.setUserBean(data)
                    // vip equal to 0 shows the purchase button and hides the badge and expiry row;
                    // any other value, such as 1, does the reverse and shows vip_end_at.
                    if (data.vip == 0) {
                        pay_vip_iv.visibility = View.VISIBLE
                        vip_iv.visibility = View.GONE
                        vip_rl.visibility = View.GONE
                    } else {
                        pay_vip_iv.visibility = View.GONE
                        vip_iv.visibility = View.VISIBLE
                        vip_rl.visibility = View.VISIBLE
                        expire_tv.text = "到期时间：${data.vip_end_at}"
                    }
                    balance_tv.text = ""
                } else {
                    avatar_iv.visibility = View.GONE
                    user_name_tv.text = "立即登录"
                    score_tv.text = "首次登录领银币"
                    vip_iv.visibility = View.GONE
                    pay_vip_iv.visibility = View.VISIBLE
                    vip_rl.visibility = View.GONE
                    balance_tv.text = ""
                }
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })

    }

    /**
     * Skips the base loading indicator once isFirst is false, so the later refreshes from onResume
     * and events happen without it.
     */
    override fun showLoading() {
        if (isFirst)
            super.showLoading()
    }

    override fun onClick(view: View) {
        // The login check runs before the id switch, so a signed-out tap on any row opens
        // LoginActivity instead of its target.
        if (!UserInfo.isLogin()) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        when (view.id) {
            // Several pairs of ids share one destination, for example both the purchase button and
            // the VIP row open MemberActivity.
            R.id.pay_vip_iv, R.id.vip_rl -> {
                MemberActivity.toMemberActivity(context!!)
            }
            R.id.user_info_ll, R.id.setting_rl -> {
                SettingActivity.toSetting(context!!)
            }
            R.id.sign_in_tv, R.id.sign_in_rl -> {
                SignInActivity.toActivity(context!!)
            }
            R.id.collect_rl -> {
                CollectActivity.toActivity(context!!)
            }
            R.id.history_rl -> {
                HistoryActivity.toActivity(context!!)
            }
            R.id.balance_rl -> {
                BalanceActivity.toActivity(context!!)
            }
            R.id.feedback_rl -> {
                startActivity(Intent(context, FeedbackActivity::class.java))
            }
            R.id.invite_rl -> {
                InviteActivity.toActivity(context!!)
            }
            R.id.help_rl -> {
                WebViewActivity.toWebView(context!!, "http://api.sample-host.example/api/help/h5/1")
            }
            R.id.order_rl -> {
                MyOrderActivity.toActivity(context!!)
            }
            R.id.change_plan_tv -> {
                ChangeRoleActivity.toActivity(context!!)
            }
            R.id.activity_rl -> {
                MyActiveActivity.toActivity(context!!)
            }
        }
    }

    /**
     * Every subscriber below runs on the main thread, as loadData needs, since its callback
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccessEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayMemberSuccess) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JoinGroupSuccess) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartGroupSuccess) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        // Only a payment result with code 0 triggers a reload; any other code leaves the screen
        // unchanged.
        if (event.code == 0) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription started in onViewCreated, so the subscriber methods stop getting
        // events after this point.
        EventBusUtil.unRegister(this)
    }
}
