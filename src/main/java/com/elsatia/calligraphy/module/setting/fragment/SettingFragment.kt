/*
 * Builds the settings screen by attaching click handlers to each row and filling the cache-size
 * and version labels once when the view is created. User info is reached through the navigation
 * graph, while back and logout finish the whole host activity instead of popping a fragment.
 * Clearing the cache deletes the folder at FileHelp's files path and measures it again to refresh
 * the label, all within the click handler between showLoading and hideLoading. Closing the account
 * first requests an SMS code for the stored phone through the activity-scoped LoginViewModel and
 * opens the close-account dialog only after that request succeeds.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.reader.helper.FileHelp
import com.elsatia.calligraphy.util.ToastUtil
import java.io.File

class SettingFragment : BaseFragment() {
    /**
     * Activity-scoped, so it shares login state with the other fragments hosted by the same
     * activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            // Ends the host activity, which closes every fragment in it rather than only this
            // screen.
            activity?.finish()
        }
        //用户中心
        requireView().findViewById<RelativeLayout>(R.id.user_center_rl).setOnClickListener {
            findNavController().navigate(R.id.action_settingFragment_to_userInfoFragment)
        }
        //退出账号
        requireView().findViewById<TextView>(R.id.log_out_tv).setOnClickListener {
            // The stored token is replaced before the activity closes, so whatever reads UserInfo
            // next sees the new value.
            UserInfo.saveToken("")
            activity?.finish()
        }
        //关于
        requireView().findViewById<RelativeLayout>(R.id.about_rl).setOnClickListener {
            WebViewActivity.toWebView(context!!,"http://api.lesson-site.example/api/post/2")
        }


        //缓存大小
        requireView().findViewById<TextView>(R.id.cache_size_tv).text =
            Formatter.formatFileSize(context, FileHelp.getFolderSize(File(FileHelp.getFilesPath())))
        //版本号
        requireView().findViewById<TextView>(R.id.version_tv).text = "2.2.3"
        requireView().findViewById<RelativeLayout>(R.id.clear_cache_rl).setOnClickListener {
            // Deletion and re-measurement run synchronously inside this click, so the loading
            // indicator is shown and hidden within the same call.
            showLoading()
            FileHelp.deleteFile(FileHelp.getFilesPath())
            // The folder is measured after deletion so the label shows what remains, formatted
            // from bytes into a readable unit such as kB or MB.
            requireView().findViewById<TextView>(R.id.cache_size_tv).text =
                Formatter.formatFileSize(
                    context,
                    FileHelp.getFolderSize(File(FileHelp.getFilesPath()))
                )
            hideLoading()
        }
        requireView().findViewById<RelativeLayout>(R.id.close_account_rl).setOnClickListener {
            getSmsCode()
        }
    }

    /**
     * 获取验证码
     */
    private fun getSmsCode() {
        // Requires a stored user with a phone number; if either is missing, the non-null assertion
        // throws before any request is made.
        loginViewModel.getSmsCode(
            UserInfo.getUserBean()?.phone!!, this,
            object : IResponse<String> {
                override fun onSuccess(t: String) {
                    ToastUtil.showShortToast(context!!, "验证码获取成功")
                    // The dialog opens only after the code has been sent, and it is hosted by
                    // childFragmentManager, which ties it to this fragment's lifecycle.
                    CloseAccountDialogFragment.newInstance()
                        .show(childFragmentManager, "SignInShareInfoDialogFragment")
                }

                override fun onFailed(code: Int, msg: String) {
                    // The failure message is shown as received and no dialog opens, so the account
                    // flow stops here.
                    ToastUtil.showShortToast(context!!, msg)
                }
            })
    }
}
