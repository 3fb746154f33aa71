/*
 * Main screen that hosts four tab fragments in a ViewPager kept in sync with the rg_nav radio
 * group. It also runs a service whose receiver is registered in onCreate and unregistered in
 * onDestroy. On create it opens UnlockActivity if a lock password is stored. Then it shows one
 * home ad banner, or it posts a notice when there is no ad list. The banner image is loaded with
 * Glide and passes through AdImageCallback, AdDelayTask and AdDialogTask before it is shown in a
 * dialog. Back must be pressed twice within 2 seconds to finish every activity in the task and end
 * the process.
 */
package com.solrifen.media.xgysnewone.ui.index

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import app.media.transfer.ImageLoadListener
import app.index.IndexTabCheckedListener
import app.index.NoticeRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.AdBean
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity
import com.qunidayede.service.ServerManager
import es.dmoral.toasty.Toasty
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.util.AppUtils
import kotlinx.android.synthetic.main.activity_main.*

class IndexActivity : BaseViewModelActivity() {

    // Built lazily on first access; startService, registerReceiver and unregisterReceiver all
    // share this one instance.
    private val serverManager by lazy { ServerManager(this) }
    // Index into home_ads of the banner that onCreate shows; it starts at 0.
    @JvmField
    var currentAdPosition = 0
    // Size of home_ads as read in onCreate; when it is 0, no banner is shown.
    @JvmField
    var adCount = 0
    override fun initView() {
        serverManager.startService()
    }

    // 懒加载 Fragments
    private val fragments by lazy(FragmentListFactory)

    // Its page positions follow the order from FragmentListFactory, which the position-to-button
    // mapping in onPageSelected relies on.
    private val pagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>)
    }

    override fun createViewModel(): BaseViewModel {
        // ViewModelLazy gets IndexViewModel from the activity's store using its default factory,
        // so the same instance survives configuration changes.
        return ViewModelLazy(
            IndexViewModel::class, ActivityViewModelStoreProvider(this),
            ActivityFactoryProvider(this)
        ).value
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppUtils.log("requestCode==$requestCode")
        // Only results for request code 10020 that carry data are handled; any other result is
        // just logged.
        if (requestCode == 10020 && data != null) {
            val isOk = data.getBooleanExtra("KEY_VERIFICATION_OK", false)
            if (isOk) {
                val sp: SharedPreferences = getSharedPreferences(
                    "default_storage",
                    MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor = sp.edit()
                // Storing an empty password makes the check in onCreate skip UnlockActivity from
                // then on; commit writes synchronously.
                editor.putString("lock_pass_word", "").commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy.
        serverManager.registerReceiver()
        val sp: SharedPreferences = getSharedPreferences(
            "default_storage",
            MODE_PRIVATE
        )
        val pass = sp.getString("lock_pass_word", "")
        // A missing or empty stored password skips the lock. Otherwise UnlockActivity is started
        // on top, and the setup below still runs.
        if (!TextUtils.isEmpty(pass)) {
            val intent = Intent(this, UnlockActivity::class.java)
            intent.putExtra("forVerification", false)
            startActivity(intent)
        }

        // 1. ViewPager 配置
        vp_content.apply {
            // With 4 offscreen pages and only four tabs, every tab stays alive, so switching tabs
            // does not recreate it.
            offscreenPageLimit = 4
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Maps each page to its radio button; position 3 and beyond go to rb_mine.
                    // When the checked id changes, check() also fires IndexTabCheckedListener.
                    rg_nav.check(
                        when (position) {
                            0 -> R.id.rb_home
                            1 -> R.id.rb_video
                            2 -> R.id.rb_image
                            else -> R.id.rb_mine
                        }
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }

        // 2. 监听与默认选中
        rg_nav.setOnCheckedChangeListener(IndexTabCheckedListener(this))
        // The listener is registered before this call, so it also receives the initial home
        // selection.
        rg_nav.check(R.id.rb_home)

        // 3. 处理弹窗逻辑
        if (MyApp.getSystemInfo().home_ads == null) {
            //HOME_ADS为null的时候，使用通知
            if (MyApp.getSystemInfo().notice != null) {
                // This already runs on the main thread, so runOnUiThread runs the notice
                // immediately.
                this@IndexActivity.runOnUiThread(NoticeRunnable(this))
            }
        } else {
            // Copied to a local so the null check smart-casts. For example, a list of three
            // entries sets adCount to 3 and shows entry currentAdPosition, which is 0 unless
            // changed elsewhere.
            val home_ads_: List<AdBean>? = MyApp.getSystemInfo().home_ads
            if (home_ads_ != null) {
                adCount = home_ads_.size
                if (adCount != 0) {
                    // 显示当前位置的广告
                    showAdBanner(home_ads_[currentAdPosition])
                }
            }
        }
    }

    // Time of the last back press that showed the toast; its initial value of 0 means the first
    // press always shows the toast.
    var lastBackPressTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        serverManager.unregisterReceiver()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val now = System.currentTimeMillis()
            // Presses at t=10000 and t=11500 are 1500 ms apart, so the second one exits. A second
            // press at t=13000 would be 3000 ms apart and would only show the toast again.
            if (now - lastBackPressTime > 2000) {
                Toasty.normal(this, "再按一次退出程序").show()
                lastBackPressTime = now
            } else {
                // Finishes this task's activities before the process is ended.
                ActivityCompat.finishAffinity(this)
                try {
                    System.exit(0)
                    // Reached only if exit returns; the throw moves control into the catch, so
                    // killProcess runs as a fallback.
                    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                } catch (e: Exception) {
                    try {
                        Process.killProcess(Process.myPid())
                    } catch (e1: Exception) {
                    }
                }
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 加载并显示活动图
     */
    fun showAdBanner(bean: AdBean) {
        // A banner without an id is skipped before any load starts.
        if (bean.id.isNullOrEmpty()) return
        val url = bean.content ?: ""
        val callback = AdImageCallback(this, bean)
        try {
            val options = RequestOptions()
            // ALL keeps both the source and the transformed image in the disk cache.
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            // The bitmap is center-cropped, then given corners with a 15 px radius. submit() runs
            // the load off the main thread, ImageLoadListener receives callback, and
            // AdImageCallback moves the dialog work back onto the UI thread.
            Glide.with(this)
                .applyDefaultRequestOptions(options)
                .asBitmap()
                .load(url)
                .transform(CenterCrop(), RoundedCorners(15))
                .listener(ImageLoadListener(callback))
                .submit()
        } catch (e: Exception) {
            // Exceptions thrown while building the request are only printed. Load failures come
            // through the listener instead.
            e.printStackTrace()
        }
    }
}
