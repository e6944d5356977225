/*
 * Runs the login module's network requests: each public request method packs its arguments into a
 * string map, sends it through LoginRepository and reports the outcome to the caller's IResponse
 * callback. The fields are shared state: user_social_id travels as "user_socialite_id" in
 * checkPhone and registerOrSetPsw, and setPswEntrance chooses the registerOrSetPsw action and
 * whether a returned token is saved. setPswEntrance must therefore be assigned before those calls
 * complete. Instances come from create, which ties one view model to a FragmentActivity.
 */
package com.elsatia.calligraphy.module.login.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.elsatia.calligraphy.base.BaseViewModel
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.module.login.model.bean.LoginResBean
import com.elsatia.calligraphy.module.login.model.bean.SetPswEntrance
import com.elsatia.calligraphy.module.login.model.repository.LoginRepository
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.RxUtil
import com.elsatia.calligraphy.util.ToastUtil

class LoginViewModel(val repository: LoginRepository) : BaseViewModel() {

    var phone: String?= ""

    var smsCode: String?= ""

    var isSelected: Boolean = false

    /**
     * lateinit, so reading it before assignment throws; it is read in the success handlers of
     * checkPhone, registerOrSetPsw, registerByQQ and registerByWechat, and when registerOrSetPsw
     * builds its map.
     */
    lateinit var setPswEntrance: SetPswEntrance

    /**
     * A null value is sent as an empty string in checkPhone and registerOrSetPsw.
     */
    var user_social_id: String? = ""

    //获取验证码
    fun getSmsCode(phone: String, baseView: IBaseView, callBack: IResponse<String>) {
        repository.getSmsCode(phone)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
                override fun onSuccess(t: BaseResponse<Any>) {
                    // The callback fires only for a successful response; an unsuccessful one gets
                    // no callback and no toast here.
                    if (t.isSuccess()) {
                        callBack.onSuccess(t.msg)
                    }
                }

                // Only delegates to BaseObserver, so failure handling is whatever the base class
                // does.
                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            })
    }

    fun loginByPsw(phone: String, psw: String, baseView: IBaseView, callBack: IResponse<String>){
        val map = HashMap<String,String>()
        map["phone"] = phone
        map["password"] = psw

        repository.loginByPsw(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<LoginResBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    if (t.isSuccess()) {
                        // The token is stored before the callback runs, so the caller can rely on
                        // it being saved when notified.
                        UserInfo.saveToken(t.data.token)
                        callBack.onSuccess(t.msg)
                    } else {
                        // Unlike the other requests, an unsuccessful password login is shown to
                        // the user here instead of being passed to the callback.
                        ToastUtil.showShortToast(repository.context, t.msg)
                    }
                }
            })
    }

    //判断手机号时候绑定
    fun checkPhone(phone: String, code: String, baseView: IBaseView, callBack: IResponse<BaseResponse<LoginResBean>>){
        val map = HashMap<String,String>()
        map["phone"] = phone
        map["sms_code"] = code
        map["user_socialite_id"] = user_social_id?:""
        repository.checkPhone(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<LoginResBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    // The whole response goes to the caller whether or not it succeeded; a token
                    // is saved only on success while the entrance is REGISTER.
                    if (t.isSuccess() && setPswEntrance == SetPswEntrance.REGISTER) UserInfo.saveToken(t.data.token)
                    callBack.onSuccess(t)
                }
            })
    }

    //注册/设置密码
    fun registerOrSetPsw(phone: String, code: String, password: String, baseView: IBaseView, callBack: IResponse<BaseResponse<LoginResBean>>){
        val map = HashMap<String,String>()
        map["phone"] = phone
        map["sms_code"] = code
        map["password"] = password
        map["user_socialite_id"] = user_social_id?:""
        // The when is an expression with no else branch, so it must cover every SetPswEntrance
        // value.
        map["action"] = when(setPswEntrance){
            SetPswEntrance.REGISTER -> "register"
            SetPswEntrance.CHANGE -> "change"
            SetPswEntrance.FORGET -> "forget"
        }
        repository.registerOrSetPsw(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<LoginResBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    // The token is saved only for a successful REGISTER response with non-null
                    // data; CHANGE and FORGET never store one.
                    if (t.isSuccess() && t.data != null && setPswEntrance == SetPswEntrance.REGISTER) UserInfo.saveToken(t.data.token)
                    callBack.onSuccess(t)
                }
            })
    }

    //QQ登录
    fun registerByQQ(accessToken: String, openid: String, baseView: IBaseView, callBack: IResponse<BaseResponse<LoginResBean>>){
        val map = HashMap<String,String>()
        map["accessToken"] = accessToken
        map["openid"] = openid
        repository.registerByQQ(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<LoginResBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    // As in registerOrSetPsw, the token is kept only when the shared entrance is
                    // REGISTER, so the screen must set setPswEntrance before calling.
                    if (t.isSuccess() && t.data != null && setPswEntrance == SetPswEntrance.REGISTER) UserInfo.saveToken(t.data.token)
                    callBack.onSuccess(t)
                }
            })
    }

    //微信登录
    fun registerByWechat(accessToken: String, openid: String, baseView: IBaseView, callBack: IResponse<BaseResponse<LoginResBean>>){
        val map = HashMap<String,String>()
        map["accessToken"] = accessToken
        map["openid"] = openid
        repository.registerByWechat(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<LoginResBean>>(repository.context) {
                override fun onSuccess(t: BaseResponse<LoginResBean>) {
                    // Same token rule as registerByQQ; the caller receives the raw response either
                    // way.
                    if (t.isSuccess() && t.data != null && setPswEntrance == SetPswEntrance.REGISTER) UserInfo.saveToken(t.data.token)
                    callBack.onSuccess(t)
                }
            })
    }

    //手机号格式化
    fun getFormatPhone(): String{
        // Null or empty gives "". An 11-character value gets spaces, e.g. "13812345678" becomes
        // "138 12345678" after the first insert, then "138 1234 5678" because index 8 counts the
        // added space. Any other length is returned unchanged.
        return if (TextUtils.isEmpty(phone)) ""
        else if (phone?.length==11) {
            val sb = StringBuilder(phone!!)
            sb.insert(3," ")
            sb.insert(8," ")
            sb.toString()
        }
        else phone?:""
    }

    //注销账号
    fun closeAccount(phone: String, code: String, baseView: IBaseView, callBack: IResponse<BaseResponse<Any>>){
        val map = HashMap<String,String>()
        map["phone"] = phone
        map["sms_code"] = code
        repository.closeAccount(map)
            .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
            .subscribe(object : BaseObserver<BaseResponse<Any>>(repository.context) {
                // Forwards every response without checking isSuccess, leaving success handling to
                // the caller.
                override fun onSuccess(t: BaseResponse<Any>) {
                    callBack.onSuccess(t)
                }
            })
    }

    companion object {
        @JvmStatic
        fun create(context: Context): LoginViewModel {
            // The context must be a FragmentActivity or the cast throws; the provider returns the
            // same instance for that activity, and calls the factory only when none exists yet.
            return ViewModelProviders.of(context as FragmentActivity, LoginViewModelFactory(context)).get(LoginViewModel::class.java)
        }
    }

    class LoginViewModelFactory(internal var context: Context) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a LoginViewModel with a new LoginRepository, cast
         * unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val repository = LoginRepository(context)
            return LoginViewModel(repository) as T
        }
    }
}
