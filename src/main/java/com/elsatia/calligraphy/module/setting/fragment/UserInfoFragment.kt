/*
 * Shows and edits the current user's profile: avatar, phone and nickname. It also routes to the
 * password and nickname screens. Both view models are activity-scoped, so values set here outlive
 * navigation between screens of the same activity. The nickname is seeded from UserInfo at
 * creation and redrawn from the view model on every resume. A new avatar is uploaded first, and
 * the returned file is then sent to the change-avatar call.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.os.Bundle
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
import com.elsatia.calligraphy.module.login.model.bean.SetPswEntrance
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.module.setting.model.bean.UploadResBean
import com.elsatia.calligraphy.module.setting.view.OnGetImageFileListener
import com.elsatia.calligraphy.module.setting.view.PickImageDialogUtil
import com.elsatia.calligraphy.module.setting.viewmodel.SettingViewModel
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.ImageLoadUtil
import java.io.File

class UserInfoFragment : BaseFragment() {

    /**
     * Activity scope lets the password screen read setPswEntrance after this fragment navigates
     * away.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    private val settingViewModel by activityViewModels<SettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment creation, not on each resume, so a nickname changed on the
        // shared view model later is not overwritten. It falls back to an empty string when no
        // user is stored.
        settingViewModel.nickName = UserInfo.userBean?.name ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        //导航到上一个页面
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
        // The head value is required: the `!!` throws if userBean or its head is null.
        ImageLoadUtil.loadCircle(
            context!!,
            requireView().findViewById<ImageView>(R.id.avatar_iv),
            UserInfo.userBean?.head!!
        )
        // A null phone leaves the text view empty.
        requireView().findViewById<TextView>(R.id.phone_tv).text = UserInfo.userBean?.phone
        requireView().findViewById<RelativeLayout>(R.id.avatar_rl).setOnClickListener {
            // Whatever file the pick dialog yields goes straight into the upload.
            PickImageDialogUtil.showPickImageDialog(context!!, object : OnGetImageFileListener {
                override fun onGetImageFile(imageFile: File) {
                    upLoadImageFile(imageFile)
                }
            })
        }
        //导航到修改密码页面
        requireView().findViewById<RelativeLayout>(R.id.change_psw_rl).setOnClickListener {
            //表明从个人中心过来了
            loginViewModel.setPswEntrance = SetPswEntrance.CHANGE
            findNavController().navigate(R.id.action_userInfoFragment_to_modifyPswFragment)
        }
        //导航到修改昵称的页面
        requireView().findViewById<RelativeLayout>(R.id.nick_name_rl).setOnClickListener {
            findNavController().navigate(R.id.action_userInfoFragment_to_modifyNickNameFragment)
        }
    }

    /**
     * Because this runs again when returning from the nickname screen, the label picks up any
     * nickName value set on the shared view model meanwhile.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.nick_name_tv).text =
            settingViewModel.nickName
    }

    /**
     * 上传图片文件到服务器
     */
    internal fun upLoadImageFile(imageFile: File) {
        // The avatar view is updated from the uploaded file right away, before changeAvatar
        // reports back. The second request uses t.file, the value returned by the upload, as the
        // new head.
        settingViewModel.uploadFile(imageFile, this, object : IResponse<UploadResBean> {
            override fun onSuccess(t: UploadResBean) {
                //加载上传后的头像
                ImageLoadUtil.loadCircle(
                    context!!,
                    requireView().findViewById<ImageView>(R.id.avatar_iv),
                    t.file
                )
                //接着调用修改头像的接口
                settingViewModel.changeAvatar(
                    UserInfo.userBean?.id.toString(),
                    t.file,
                    this@UserInfoFragment,
                    object : IResponse<String> {
                        override fun onSuccess(t: String) {
                        }

                        override fun onFailed(code: Int, msg: String) {
                            TODO("not implemented")
                        }

                    }
                )
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }
}
