/*
 * Shows the current user's account voucher: a QR code built from the user's encrypted string, a
 * save button and a site address that can be copied. User info comes from the app cache, or from a
 * "user/info" request when nothing is cached, and either way reaches showVoucher. A failed request
 * reveals an error view whose retry button repeats the fetch. Saving records an event on the
 * server, then runs SaveCardAction once both storage permissions are granted.
 */
package com.solrifen.media.xgysnewone.ui.cylalin

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.cylalin.BooleanConsumer
import app.cylalin.SaveCardAction
import app.media.transfer.NoOpCallback
import app.media.transfer.NoOpErrorCallback
import app.net.ApiClient
import com.tbruyelle.rxpermissions3.RxPermissions as PermissionRequest
import app.util.AppUtils
import app.ext.debounceClick
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton
import com.solrifen.media.xgysnewone.view.ProgressButton
import com.qunidayede.supportlibrary.core.view.BaseActivity

@ContainerOptions(CacheImplementation.NO_CACHE)
class CylaLinActivity : BaseActivity() {
    companion object {
        const val initialFlag = 0
    }

    /**
     * Filled from the cache or a successful fetch; the save click reads this field rather than the
     * info passed to showVoucher.
     */
    var userInfo: UserInfoBean? = null

    /**
     * Deferred so the permission helper is only created on the first call to getPermissionHelper.
     */
    val permissionHelperLazy = lazy { PermissionRequest(this) }

    override fun initView() {
        //本地没有缓存的用户信息时重新拉取
        userInfo = MyApp.getUserInfo()
        if (userInfo == null) {
            loadUserInfo()
        } else {
            showVoucher(userInfo)
        }
    }

    fun loadUserInfo() {
        // Both callbacks stop the retry button's progress. Each failure re-binds the retry click
        // to this same method, so retrying can repeat any number of times.
        ApiClient.doPost("user/info", UserInfoBean::class.java, success = { data ->
            findViewById<ProgressButton>(R.id.btn_retry).setProgress(false)
            findViewById<FrameLayout>(R.id.error_view).visibility = View.GONE
            data?.let {
                //缓存用户信息
                MyApp.setUserInfo(it)
                userInfo = it
                showVoucher(it)
            }
        }, error = {
            findViewById<ProgressButton>(R.id.btn_retry).setProgress(false)
            findViewById<FrameLayout>(R.id.error_view).visibility = View.VISIBLE
            findViewById<ProgressButton>(R.id.btn_retry).debounceClick {
                loadUserInfo()
            }
        })
    }

    fun showVoucher(info:UserInfoBean?){
        // Null info leaves the screen unchanged.
        info?:return
        // The QR image is 200dp square, converted to pixels for this device; a null bitmap leaves
        // the save button only showing a message.
        val qrcodeBm: Bitmap? = AppUtils.createQrCode(
            info.encrypt_str,
            AppUtils.dpToPx(this, 200f), AppUtils.dpToPx(this, 200f)
        )
        if (qrcodeBm != null) {
            findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrcodeBm)

            findViewById<GradientRoundCornerButton>(R.id.save).debounceClick {
                //在保存服务端添加用户保存账号凭证的事件
                ApiClient.doPost("user/doWhat", Any::class.java, hashMapOf(
                    "event" to "save_account",
                    "event_data" to "1"
                ), NoOpCallback.INSTANCE, NoOpErrorCallback.INSTANCE, showLoading = false)

                userInfo?.let {
                    val onPermissionResult = SaveCardAction(this@CylaLinActivity)
                    // With both permissions already held the action runs at once; otherwise the
                    // request result is passed to the same action through BooleanConsumer.
                    if (getPermissionHelper().isGranted("android.permission.READ_EXTERNAL_STORAGE")
                        && getPermissionHelper().isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
                    ) {
                        onPermissionResult(true)
                    } else {
                        getPermissionHelper()
                            .request(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ).subscribe(BooleanConsumer<Boolean>(onPermissionResult))
                    }
                }
            }
        } else {
            findViewById<GradientRoundCornerButton>(R.id.save).debounceClick(QrMissingHandler.instance)
        }
        findViewById<TextView>(R.id.tv_siteUrl).apply {
            // A null site_url shows only the label.
            text = "官网地址：" + (info.site_url ?: "")
            setOnClickListener {
                // 复制到剪贴板
                val clipboard =
                    application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The site address serves as both the clip label and the copied text.
                val clip = ClipData.newPlainText(info.site_url, info.site_url)
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast("复制网址成功")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_account_voucher
    }

    override fun getPageTitle(): String {
        return "账号凭证"
    }


    fun getPermissionHelper(): PermissionRequest {
        return permissionHelperLazy.value
    }
}
