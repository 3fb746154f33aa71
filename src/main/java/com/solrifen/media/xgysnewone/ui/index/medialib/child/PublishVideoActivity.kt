/*
 * Edits the publishing details of one video work and then saves it as a draft or publishes it. The
 * details are the cover image, the description, the price and the tags. An UploadBean from the
 * launching intent, or a new one, is the single shared state. setupViews fills the views from it,
 * and the text watchers, the cover picker result and the tag selector write changes back into it.
 * The cover is picked through activity request 21, whose result lands in onActivityResult. Both
 * the draft and publish buttons are gated by checkInput. The canvas extra, "long" or anything
 * else, decides between a 16:9 and a 3:4 preview, label and crop size.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.db.UploadBeanDbKt.save
import app.ext.imageSource
import app.ext.lazyFast
import app.ext.throttleClick
import app.ext.toast
import app.index.medialib.child.callbacks.DecimalRangeFilter
import app.index.medialib.child.callbacks.PublishCoverTarget
import app.index.medialib.child.callbacks.TagSelectCallback
import app.log.LogUtils as LogUtil
import app.net.ApiClient
import com.qunidayede.supportlibrary.AppContextHolder
import com.qunidayede.supportlibrary.image.GlideApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.TagSubBean
import com.solrifen.media.xgysnewone.bean.response.UploadBean
import com.solrifen.media.xgysnewone.view.text.ImageTextView
import com.solrifen.media.xgysnewone.view.viewgroup.ScaleRelativeLayout
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.qunidayede.supportlibrary.widget.ClearEditText
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelectActivity
import kotlinx.coroutines.Job

/**
 *功能描述：发布视频作品
 */
class PublishVideoActivity : BaseViewModelActivity() {

    var job: Job? = null
    /**
     * Read once from the "canvas" extra and defaults to "long" when absent. Every check compares
     * only against "long", so any other value gets the 3:4 layout.
     */
    val canvasLazy: String by lazyFast {
        intent.getStringExtra("canvas") ?: "long"
    }

    //标签
    var tagList: ArrayList<TagSubBean>? = null
    /**
     * Handed to the tag selector together with tagList. Within this class it is only read, never
     * assigned.
     */
    var selectedTags: ArrayList<TagSubBean>? = null

    /**
     * The one mutable record of the work being edited: the views write into it and checkInput
     * reads from it. If the "uploadbean" extra is missing, a new UploadBean is used instead.
     */
    val uploadBeanLazy: UploadBean by lazyFast {
        intent.getSerializableExtra("uploadbean") as UploadBean? ?: UploadBean()
    }

    /**
     * Exposed to the base activity through viewModelInstance.
     */
    private val viewModel: PublishInfoViewModel by viewModels()

    override fun setupViews() {
        // The tag list loads asynchronously, so tagList stays null until this succeeds. On error
        // only a log line is written, and the selector may then receive null.
        ApiClient.requestList("video/worksInfo", TagSubBean::class.java, HashMap(), { tags ->
            tagList = tags as ArrayList<TagSubBean>
        }, {
            LogUtil.d("A----allTags------error")
        })
        // The canvas from the intent overwrites whatever canvas the bean already carried, so later
        // checks on uploadBeanLazy.canvas agree with canvasLazy.
        uploadBeanLazy.canvas = canvasLazy
        if (!TextUtils.isEmpty(uploadBeanLazy.img_show)) {
            if (uploadBeanLazy.canvas == "long") {
                findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.VISIBLE
                findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.GONE
                GlideApp.with(this).load(uploadBeanLazy.img_show ?: "").transform(CenterCrop())
                    .into(findViewById<ImageView>(R.id.img_show_long))
            } else {
                findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.GONE
                findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.VISIBLE
                GlideApp.with(this).load(uploadBeanLazy.img_show ?: "").transform(CenterCrop())
                    .into(findViewById<ImageView>(R.id.img_show_short))
            }
            uploadBeanLazy.image_path = uploadBeanLazy.img_show
        } else if (uploadBeanLazy.canvas == "long") {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.VISIBLE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.GONE
            GlideApp.with(this).clear(findViewById<ImageView>(R.id.img_show_long))
            GlideApp.with(this).load(imageSource(uploadBeanLazy.image_path)).transform(CenterCrop())
                .into(findViewById<ImageView>(R.id.img_show_long))
        } else {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.GONE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.VISIBLE
            GlideApp.with(this).clear(findViewById<ScaleRelativeLayout>(R.id.srl_show_short))
            GlideApp.with(this).load(imageSource(uploadBeanLazy.image_path)).transform(CenterCrop())
                .into(findViewById<ImageView>(R.id.img_show_short))
        }
        LogUtil.d("AAA--显示的图片mUploadBean.image_path==${uploadBeanLazy.image_path}")
        // The cover label and notice follow the canvas: "long" asks for 16:9 at most 800*450, the
        // other canvas for 3:4 at most 750*1000, and both cap the file at 200KB.
        if (canvasLazy == "long") {
            findViewById<ImageTextView>(R.id.img_tv_short_video).visibility = View.GONE
            findViewById<ImageTextView>(R.id.img_tv_long_video).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_updateCover).text = "选择封面（16:9）"
            findViewById<ImageTextView>(R.id.text_img_notice).text = "封面要求：最大200KB，最大尺寸800*450"
        } else {
            findViewById<ImageTextView>(R.id.img_tv_short_video).visibility = View.VISIBLE
            findViewById<ImageTextView>(R.id.img_tv_long_video).visibility = View.GONE
            findViewById<TextView>(R.id.tv_updateCover).text = "选择封面（3:4）"
            findViewById<ImageTextView>(R.id.text_img_notice).text = "封面要求：最大200KB，最大尺寸750*1000"
        }
        val nameView = findViewById<ClearEditText>(R.id.cet_name)
        // A null title or point is shown as an empty field. The watchers below then keep the bean
        // in step with any edits.
        nameView.setText(uploadBeanLazy.title ?: "")
        val numView = findViewById<ClearEditText>(R.id.cet_num)
        numView.setText(uploadBeanLazy.point ?: "")
        showTags(uploadBeanLazy.tag_names ?: "")
        val ratioView = findViewById<TextView>(R.id.tv_ratio)
        // Shows the exchange rate from the system bean. For example, a withdraw_ratio of 10
        // displays "1元=10钻石".
        ratioView.text = "1元=${MyApp.getSystemBean().withdraw_ratio}钻石"

        // The picker is started with cropping disabled, but it still receives size and ratio
        // extras that match the canvas. Request code 21 must match the check in onActivityResult.
        findViewById<TextView>(R.id.tv_updateCover).throttleClick {
            if (canvasLazy == "long") {
                val intent = Intent(this@PublishVideoActivity, PictureSelectActivity::class.java)
                intent.putExtra("enable_crop", false)
                intent.putExtra("crop_width", 800)
                intent.putExtra("crop_Height", 450)
                intent.putExtra("ratio_Width", 16)
                intent.putExtra("ratio_Height", 9)
                startActivityForResult(intent, 21)
            } else {
                val intent = Intent(this@PublishVideoActivity, PictureSelectActivity::class.java)
                intent.putExtra("enable_crop", false)
                intent.putExtra("crop_width", 750)
                intent.putExtra("crop_Height", 1000)
                intent.putExtra("ratio_Width", 3)
                intent.putExtra("ratio_Height", 4)
                startActivityForResult(intent, 21)
            }
        }

        nameView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is written on every keystroke, so the bean always holds the current
                // text and save or publish needs no extra read of the view.
                uploadBeanLazy.title = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // 价格长度限制为最大价格的位数
        val lengthFilters = MyApp.getUserInfo()?.getPointMaxByType(MyApp.getSystemBean().works_max_point)?.let {
            arrayOf<InputFilter>(InputFilter.LengthFilter(it.length))
        }
        if (lengthFilters != null) {
            numView.filters = lengthFilters
        }
        // The upper price bound is the user's maximum for works_max_point, converted with toInt.
        // Without user info the range becomes 0 to 0.
        val maxPoint = MyApp.getUserInfo()?.getPointMaxByType(MyApp.getSystemBean().works_max_point)
        val rangeFilter = DecimalRangeFilter(0, maxPoint?.toInt() ?: 0)
        numView.filters = arrayOf<InputFilter>(rangeFilter)
        // The same DecimalRangeFilter object serves as both the input filter and the focus
        // listener.
        numView.onFocusChangeListener = rangeFilter
        // The hint shows the same upper bound; a maximum of "500" reads "可设置价格区间 0-500钻石".
        numView.hint = "可设置价格区间 0-${
            MyApp.getUserInfo()?.getPointMaxByType(MyApp.getSystemBean().works_max_point) ?: 0
        }钻石"
        numView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The price is stored as the raw string. An emptied field leaves an empty point,
                // which checkInput rejects.
                uploadBeanLazy.point = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Both the add area and the small icon open the same tag selector.
        findViewById<ConstraintLayout>(R.id.ll_selectTag_add).throttleClick {
            openTagSelector(this@PublishVideoActivity)
        }
        findViewById<ImageView>(R.id.ll_selectTag_sub).throttleClick {
            openTagSelector(this@PublishVideoActivity)
        }

        // 保存为草稿
        findViewById<ImageTextView>(R.id.tv_save).throttleClick {
            // The draft path marks the bean as a draft, stamps the current time and persists it
            // with save. It then opens the upload list and leaves this screen.
            if (checkInput(this@PublishVideoActivity)) {
                uploadBeanLazy.is_draft = true
                uploadBeanLazy.time = System.currentTimeMillis()
                save(uploadBeanLazy)
                UploadListActivity.start(this@PublishVideoActivity)
                onBackPressed()
            }
        }

        // The publish path validates the input, marks the bean as not a draft and stamps the time.
        // It then loads the cover as a bitmap into a PublishCoverTarget that is given this
        // activity; the remaining work happens in that target.
        findViewById<TextView>(R.id.tv_publish).throttleClick {
            LogUtil.d("AAAAA--------${checkInput(this@PublishVideoActivity)}")
            if (checkInput(this@PublishVideoActivity)) {
                uploadBeanLazy.is_draft = false
                uploadBeanLazy.setImage_path(uploadBeanLazy.image_path)
                uploadBeanLazy.time = System.currentTimeMillis()
                // Loading with the application context keeps the request from being tied to this
                // activity's lifecycle.
                Glide.with(AppContextHolder.context).asBitmap().load(uploadBeanLazy.image_path)
                    .into(PublishCoverTarget(this@PublishVideoActivity))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 21 that carries data is taken. Its "picture_result" extra is cast
        // to PictureBean, and that path replaces image_path.
        if (requestCode == 21 && data != null) {
            val parcelable: Parcelable = data.getParcelableExtra("picture_result")
            val pictureBean = parcelable as PictureBean
            uploadBeanLazy.image_path = pictureBean.path
            LogUtil.d("mUploadBean.canvas==${uploadBeanLazy.canvas}")
            // The bean's canvas was set from canvasLazy in setupViews, so this choice of preview
            // matches the one made there.
            if (uploadBeanLazy.canvas == "long") {
                findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.VISIBLE
                findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.GONE
                GlideApp.with(AppContextHolder.context).load(uploadBeanLazy.image_path).transform(CenterCrop())
                    .skipMemoryCache(false).useAnimationPool(true)
                    .into(findViewById<ImageView>(R.id.img_show_long))
            } else {
                findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.GONE
                findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.VISIBLE
                GlideApp.with(AppContextHolder.context).load(uploadBeanLazy.image_path).transform(CenterCrop())
                    .skipMemoryCache(false).useAnimationPool(true)
                    .into(findViewById<ImageView>(R.id.img_show_short))
            }
        }
    }

    /**
     * Returns the view model declared above so the base activity can use it.
     */
    override fun viewModelInstance(): BaseViewModel = viewModel

    // 标签名以两个空格分隔，最多显示四个
    fun showTags(tagNames: String) {
        if (tagNames.isEmpty()) {
            return
        }
        val tags = tagNames.trim().split("  ")
        val tag1 = findViewById<TextView>(R.id.tv_tag_1)
        val tag2 = findViewById<TextView>(R.id.tv_tag_2)
        val tag3 = findViewById<TextView>(R.id.tv_tag_3)
        val tag4 = findViewById<TextView>(R.id.tv_tag_4)
        tag1.visibility = View.GONE
        tag2.visibility = View.GONE
        tag3.visibility = View.GONE
        tag4.visibility = View.GONE
        if (tags.isNotEmpty()) {
            tag1.visibility = View.VISIBLE
            tag1.text = "#" + tags[0]
        }
        if (tags.size >= 2) {
            tag2.visibility = View.VISIBLE
            tag2.text = tags[1]
        }
        if (tags.size >= 3) {
            tag3.visibility = View.VISIBLE
            tag3.text = tags[2]
        }
        if (tags.size >= 4) {
            tag4.visibility = View.VISIBLE
            tag4.text = tags[3]
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_video

    override fun getTopBarTitle(): String = "创作"

    companion object {
        /**
         * Checks fields in a fixed order: video path, cover, title, tag id, then price. It returns
         * false at the first empty field and shows a toast for it, so the user sees one message at
         * a time. Tags are judged by tag_id, not by the displayed tag_names.
         */
        private fun checkInput(activity: PublishVideoActivity): Boolean {
            if (TextUtils.isEmpty(activity.uploadBeanLazy.video_path)) {
                toast("作品不存在")
                return false
            }
            if (TextUtils.isEmpty(activity.uploadBeanLazy.image_path)) {
                toast("请重新选择作品封面")
                return false
            }
            if (TextUtils.isEmpty(activity.uploadBeanLazy.title)) {
                toast("请填写作品描述")
                return false
            }
            if (TextUtils.isEmpty(activity.uploadBeanLazy.tag_id)) {
                toast("请设置作品标签")
                return false
            }
            if (TextUtils.isEmpty(activity.uploadBeanLazy.point)) {
                toast("请设置作品价格")
                return false
            }
            return true
        }

        /**
         * Passes a TagSelectCallback bound to this activity, the current selectedTags and the
         * loaded tagList. Either list may be null, for example if the tag request has not
         * finished.
         */
        private fun openTagSelector(activity: PublishVideoActivity) {
            SelectTagsActivity.start(
                activity,
                TagSelectCallback(activity),
                activity.selectedTags,
                activity.tagList
            )
        }

        @JvmStatic
        fun start(context: Context, canvas: String, uploadBean: UploadBean) {
            val intent = Intent(context, PublishVideoActivity::class.java)
                .apply {
                    putExtra("canvas", canvas)
                    putExtra("uploadbean", uploadBean)
                }
            context.startActivity(intent)
        }
    }
}
