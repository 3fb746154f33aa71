package com.solrifen.media.xgysnewone.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.task.LoadStringErrorHandler
import app.mine.task.LoadStringHandler
import app.mine.task.MineCountDown
import app.mine.task.MineLoadErrorHandler
import app.mine.task.SaveUserInfoAction
import app.mine.task.SystemInfoHandler
import app.mine.task.TokenFailureHandler
import app.mine.task.TokenSuccessHandler
import app.net.ApiClient
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState
import com.solrifen.media.xgysnewone.bean.TokenBean
import com.solrifen.media.xgysnewone.bean.response.HeadImageBean
import com.solrifen.media.xgysnewone.bean.response.PicVefBean
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Account data of the Mine tab and its child screens: system info and user info refresh, login by
 * credential code, SMS code and phone binding, profile updates and the preset avatar list.
 * Server paths that the first-commit files do not name are chosen here (and in the stand-in
 * server): user/loginByCode, user/captcha, user/sendSms, user/bindPhone, user/updateInfo.
 */
class MineViewModel : BaseViewModel() {

    @JvmField
    val defaultVerifyText = "获取验证码"

    @JvmField
    val initialCountDownText = defaultVerifyText

    /** Text of the verify-code button: the default text, or the seconds left. */
    @JvmField
    val countDownLiveData = MutableLiveData(defaultVerifyText)

    @JvmField
    val headImages: Lazy<MutableLiveData<List<HeadImageBean.HeadImagesBean>>> = lazy { MutableLiveData<List<HeadImageBean.HeadImagesBean>>() }

    @JvmField
    val `headImages$delegate` = headImages

    @JvmField
    val systemInfo: Lazy<MutableLiveData<SystemInfoBean>> = lazy { MutableLiveData<SystemInfoBean>() }

    @JvmField
    var headImagesJob: Job? = null

    /**
     * Each holds only the latest job it was given. onDestroy cancels what they hold then.
     */
    private var countDownJob: Job? = null
    private var requestJob: Job? = null

    val userInfo = MutableLiveData<UserInfoBean>()
    val tokenLoading = MutableLiveData<ProgressState>()
    val tokenResult = MutableLiveData<Boolean>()
    val tokenUpdateResult = MutableLiveData<Boolean>()
    val updateResult = MutableLiveData<Boolean>()
    val flagResult = MutableLiveData<Boolean>()
    val bindSuccess = MutableLiveData<Boolean>()
    val picVef = MutableLiveData<PicVefBean>()

    // The screens read the same states under these names.
    val progress: MutableLiveData<ProgressState> get() = progressState
    val updateSuccess: MutableLiveData<Boolean> get() = updateResult
    val passwordSetSuccess: MutableLiveData<Boolean> get() = flagResult
    val verifyText: MutableLiveData<String> get() = countDownLiveData

    fun loadSystemInfo() {
        // Loading is shown with no message and cannot be cancelled. The two handlers get this view
        // model to update its state.
        progressState.value = ProgressState(true, null, false)
        requestJob = ApiClient.doPost("system/info", SystemInfoBean::class.java, null,
            success = SystemInfoHandler(this), error = MineLoadErrorHandler(this))
    }

    fun loadUserInfo() {
        // Quiet refresh: errors show no message and leave userInfo as it was. The reply is saved
        // even when null, but only a non-null one reaches observers.
        ApiClient.doPost("user/info", UserInfoBean::class.java, null, success = { info: UserInfoBean? ->
            SaveUserInfoAction.INSTANCE.invoke(info)
            if (info != null) {
                userInfo.value = info
            }
        }, error = { }, showErrorMsg = false)
    }

    /** Logs in with the credential code (the text of the account QR). */
    fun loginByCode(code: String) {
        // Shown on tokenLoading, which LoginActivity observes, rather than on progressState.
        tokenLoading.value = ProgressState(true, "登录中...", false)
        requestJob = ApiClient.doPost("user/loginByCode", TokenBean::class.java, hashMapOf("code" to code),
            success = TokenSuccessHandler(this), error = TokenFailureHandler(this))
    }

    /** A new picture captcha (base64 image and its token); the SMS request sends both back. */
    fun loadPicVef() {
        ApiClient.doPost("user/captcha", PicVefBean::class.java, null, success = { bean: PicVefBean? ->
            if (bean != null) {
                picVef.value = bean
            }
        }, error = { }, showErrorMsg = false)
    }

    fun sendVerifyCode(phone: String, picVef: String, token: String) {
        val params = hashMapOf("phone" to phone, "pic_code" to picVef, "token" to token)
        // On success, any running countdown is cancelled and a new one starts. Both outcomes fetch
        // a fresh captcha.
        requestJob = ApiClient.doPost("user/sendSms", String::class.java, params, success = {
            cancelJob(countDownJob)
            countDownJob = viewModelScope.launch { MineCountDown(this@MineViewModel).countDown() }
            loadPicVef()
        }, error = {
            countDownLiveData.value = defaultVerifyText
            // The server takes each captcha once.
            loadPicVef()
        })
    }

    fun bindPhone(phone: String, code: String) {
        // Loading is cleared on both outcomes. A success also reloads the user info so the bound
        // phone shows.
        progressState.value = ProgressState(true, null, false)
        requestJob = ApiClient.doPost("user/bindPhone", Any::class.java, hashMapOf("phone" to phone, "code" to code), success = {
            progressState.value = ProgressState(false, null, false)
            bindSuccess.value = true
            loadUserInfo()
        }, error = {
            progressState.value = ProgressState(false, null, false)
            bindSuccess.value = false
        })
    }

    /** Sends one profile field (img, nickname or desc); the user info is reloaded after a change. */
    @JvmOverloads
    fun updateUserInfo(field: String, value: String, withLoading: Boolean = true) {
        // When withLoading is false, the loading dialog is left alone, and both handlers get the
        // same flag.
        if (withLoading) {
            progressState.value = ProgressState(true, null, false)
        }
        val onSaved = LoadStringHandler(this, withLoading)
        // The handler sees the reply first, and only then is the user info reloaded.
        requestJob = ApiClient.doPost("user/updateInfo", String::class.java, hashMapOf(field to value), success = { text: String? ->
            onSaved.invoke(text)
            loadUserInfo()
        }, error = LoadStringErrorHandler(this, withLoading))
    }

    /**
     * Always shows loading.
     */
    fun updateUserField(field: String, value: String) = updateUserInfo(field, value)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the latest request, the countdown and the avatar-list job.
        cancelJobs(requestJob, countDownJob, headImagesJob)
    }

    companion object {
        /** Java form of updateUserInfo with Kotlin's default mask (bit 4 = withLoading). */
        @JvmStatic
        fun `updateUserInfo$default`(vm: MineViewModel, field: String, value: String, withLoading: Boolean, mask: Int) {
            // Example: mask 4 with withLoading false still passes true. Mask 0 passes the given
            // value.
            vm.updateUserInfo(field, value, if (mask and 4 != 0) true else withLoading)
        }

        @JvmStatic
        fun updateField(vm: MineViewModel, field: String, value: String, withLoading: Boolean, mask: Int) {
            `updateUserInfo$default`(vm, field, value, withLoading, mask)
        }
    }
}
