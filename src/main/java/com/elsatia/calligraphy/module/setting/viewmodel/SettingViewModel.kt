/*
 * Wraps three SettingRepository calls (nickname change, image upload, avatar change) as Rx streams
 * that the settings screen subscribes to through callbacks. Each call is composed with
 * RxUtil.applyUIDefaults, which receives the caller's IBaseView and the mCompositeDisposable
 * inherited from BaseViewModel, so subscriptions share that container. A BaseObserver then splits
 * the outcome. A response with isSuccess true goes to the IResponse callback, and any other
 * response shows its msg as a toast. Instances come from the companion create, which routes
 * through SettingViewModelFactory so the repository is built from the activity context.
 */
package com.elsatia.calligraphy.module.setting.viewmodel

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.elsatia.calligraphy.base.BaseViewModel
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.module.setting.model.bean.UploadResBean
import com.elsatia.calligraphy.module.setting.model.repository.SettingRepository
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import com.elsatia.calligraphy.util.ToastUtil

import java.io.File
import java.util.HashMap

class SettingViewModel(val repository: SettingRepository) : BaseViewModel() {

    /**
     * Mutable nickname value defaulting to empty; the methods below take the nickname as a
     * parameter rather than reading this field.
     */
    var nickName: String = ""

    /**
     * On success the callback gets the server's msg text, not a data payload; when isSuccess is
     * false only a toast appears and the callback is never called.
     */
    fun changeNickName(userId: String, nickName: String, baseView: IBaseView, callBack: IResponse<String>) {
        repository.changeNickName(userId, nickName)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(t.msg)
                        } else {
                            ToastUtil.showShortToast(repository.context, t.msg)
                        }
                    }

                    // Transport or HTTP failures are left entirely to BaseObserver, so the
                    // callback is not invoked on this path.
                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }
                })
    }

    fun uploadFile(imgFile: File, baseView: IBaseView, callBack: IResponse<UploadResBean>) {
        // The repository receives a one-entry map whose key "file" names the image part.
        val map = HashMap<String, File>()
        map["file"] = imgFile
        repository.uploadFile(map)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<UploadResBean>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<UploadResBean>) {
                        if (t.isSuccess) {
                            // Forwards the UploadResBean payload, unlike the two change methods,
                            // which forward msg.
                            callBack.onSuccess(t.data)
                        } else {
                            ToastUtil.showShortToast(repository.context, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }
                })
    }

    /**
     * Follows the same flow as changeNickName, sending the avatar string; on success the callback
     * again receives msg.
     */
    fun changeAvatar(userId: String, avatar: String, baseView: IBaseView, callBack: IResponse<String>) {
        repository.changeAvatar(userId, avatar)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(t.msg)
                        } else {
                            ToastUtil.showShortToast(repository.context, t.msg)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }
                })
    }

    /**
     * ViewModel工厂方法
     * @param [context]
     */
    companion object {
        @JvmStatic
        fun create(context: Context): SettingViewModel {
            // The cast throws ClassCastException unless the context is a FragmentActivity. The
            // model is scoped to that activity, so repeated calls return the same instance, and
            // the factory only runs the first time.
            return ViewModelProviders.of(context as FragmentActivity, SettingViewModelFactory(context)).get(SettingViewModel::class.java)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class SettingViewModelFactory(internal var context: Context) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and a SettingViewModel is always built, which is why the unchecked
         * cast is suppressed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingViewModel(SettingRepository(context)) as T
        }
    }
}
