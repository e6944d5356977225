/*
 * Lets the user edit their nickname, reading and writing the nickname held by the activity-scoped
 * SettingViewModel so that other screens sharing that view model see the change. The field is
 * prefilled, its cursor moved to the end and the keyboard shown, and the save button is enabled
 * only while the field holds text. Saving hides the keyboard and sends the current user's id and
 * the field text through changeNickName. On success it shows a toast, copies the text into the
 * view model and navigates back.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.setting.viewmodel.SettingViewModel
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher

class ModifyNickNameFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so nickName outlives this fragment and is shared with sibling
     * fragments in the same activity.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_modify_nick_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<EditText>(R.id.nick_et).setText(settingViewModel.nickName)
        requireView().findViewById<EditText>(R.id.nick_et).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Re-evaluated on every edit, so deleting the last character leaves s empty and
                // disables saving.
                requireView().findViewById<Button>(R.id.save_btn).isEnabled =
                    !TextUtils.isEmpty(s)
            }
        })
        // Setting the selection at the text length puts the cursor after the prefilled name, e.g.
        // at index 5 for a five-character nickname.
        requireView().findViewById<EditText>(R.id.nick_et)
            .setSelection(requireView().findViewById<EditText>(R.id.nick_et).text.length)
        KeyboardUtil.showSoftInput(requireView().findViewById<EditText>(R.id.nick_et))
        // The watcher was attached after setText, so it never ran for the prefilled value; this
        // sets the button's starting state directly.
        requireView().findViewById<Button>(R.id.save_btn).isEnabled =
            !TextUtils.isEmpty(settingViewModel.nickName)
        requireView().findViewById<Button>(R.id.save_btn).setOnClickListener {
            KeyboardUtil.hideSoftInput(requireView().findViewById<EditText>(R.id.nick_et))
            // If no user bean is stored, calling toString on the null id sends the string "null".
            settingViewModel.changeNickName(
                UserInfo.getUserBean()?.id.toString(),
                requireView().findViewById<EditText>(R.id.nick_et).text.toString(),
                this,
                object : IResponse<String> {
                    override fun onSuccess(msg: String) {
                        // A blank message from the server falls back to a fixed success text;
                        // otherwise the server's own message is shown.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.showShortToast(context!!, "修改成功")
                        } else {
                            ToastUtil.showShortToast(context!!, msg)
                        }
                        // The view model is updated only after the server accepts the change, so
                        // the previous screen reads the saved name once navigateUp returns to it.
                        settingViewModel.nickName =
                            requireView().findViewById<EditText>(R.id.nick_et).text.toString()
                        findNavController().navigateUp()
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }

                })
        }
    }
}
