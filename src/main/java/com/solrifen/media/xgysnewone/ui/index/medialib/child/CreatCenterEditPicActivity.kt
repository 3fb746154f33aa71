/*
 * Lets the user choose a cover image for a video, either from the frame strip or from a cropped
 * gallery picture, and then opens the publish page. The `canvas` extra picks one of two layouts
 * throughout: "long" for 16:9 and any other value for 3:4. It decides which preview container is
 * visible, which crop size is requested, which cell the frame adapter fills and which save flag is
 * used. `initView` wires the picker and Next buttons and launches `MediaFrameExtractor` in the
 * background. `onActivityResult` puts the picked picture into the visible preview. `uploadImage`
 * saves that preview, reads the video duration and passes both to `PublishVideoActivity`.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.UploadBean
import com.solrifen.media.xgysnewone.view.viewgroup.ScaleRelativeLayout
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelectActivity
import com.wildma.pictureselector.PictureSelector
import app.util.AppUtils
import kotlinx.coroutines.GlobalScope
import app.index.medialib.child.callbacks.ImageSelectListener
import app.index.medialib.child.callbacks.MediaFrameExtractor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qunidayede.supportlibrary.AppContextHolder
import com.qunidayede.supportlibrary.image.GlideRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.UUID

class CreatCenterEditPicActivity : BaseViewModelActivity() {
    @JvmField var imageAnimator: ObjectAnimator? = null
    /**
     * Holds the background coroutine launched in `initView`.
     */
    private var uploadJob: Job? = null
    /**
     * Public list of `Bitmap`s, the same element type the frame adapter binds.
     */
    @JvmField val bitmaps = ArrayList<Bitmap>()

    override fun getLayoutId(): Int {
        // Showing the dialog here means it appears before the layout is inflated; `initView` shows
        // it again after the job starts.
        loadingDialog.setMessage("Loading...")
        loadingDialog.show()
        return R.layout.activity_create_center_edit
    }

    /**
     * This is a `Lazy` wrapper, so callers reach the adapter through `.value`, which builds it on
     * first access.
     */
    @JvmField val imgsAdapter = lazy { ChosePicAdapter() }

    // The frame strip's adapter (named so that the click listener can read selectedPosition).
    inner class ChosePicAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_chosepic, null) {
            /**
             * Starts at `defaultValue` (0), so the first frame is highlighted until a click
             * changes it.
             */
            @JvmField var selectedPosition = defaultValue
            override fun convert(holder: BaseViewHolder, item: Bitmap) {
                // `Bitmap` does not override `equals`, so this finds the index of this exact
                // instance; if the same instance is listed twice, both cells get the first index.
                val position = getItemPosition(item)
                // Only the cell group matching the canvas is shown; the other is hidden so the
                // strip keeps one aspect.
                if (canvas == "long") {
                    holder.setGone(R.id.frame_hidden_long, false)
                    holder.setGone(R.id.frame_hidden_short, true)
                    AppUtils.glideWith(context)
                        .asDrawable()
                        .load(item).applyDefaultOptions().transform(
                            CenterCrop(),
                            RoundedCorners(15)
                        ).skipMemoryCache(false).useAnimationPool(true)
                        .into(holder.getView(R.id.img_chosepic_long) as ImageView)
                    // An unselected cell gets the unchosen colour and 60% opacity, and the
                    // selected cell gets the chosen border at full opacity. After
                    // `selectedPosition` changes, cells must be rebound to repaint.
                    if (selectedPosition != position) {
                        holder.setBackgroundResource(R.id.img_chosepic_long, R.color.selectpic_border_unchosen)
                        holder.getView<ImageView>(R.id.img_chosepic_long).alpha = 0.6f
                    } else {
                        holder.setBackgroundResource(R.id.img_chosepic_long, R.drawable.selectpic_border_chosen)
                        holder.getView<ImageView>(R.id.img_chosepic_long).alpha = 1f
                    }
                } else {
                    holder.setGone(R.id.frame_hidden_long, true)
                    holder.setGone(R.id.frame_hidden_short, false)
                    AppUtils.glideWith(context)
                        .asDrawable()
                        .load(item).applyDefaultOptions().transform(
                            CenterCrop(),
                            RoundedCorners(15)
                        ).skipMemoryCache(false).useAnimationPool(true)
                        .into(holder.getView(R.id.img_chosepic_short) as ImageView)
                    if (selectedPosition != position) {
                        holder.setBackgroundResource(
                            R.id.img_chosepic_short,
                            R.color.selectpic_border_unchosen
                        )
                        holder.getView<ImageView>(R.id.img_chosepic_short).alpha = 0.6f
                    } else {
                        holder.setBackgroundResource(R.id.img_chosepic_short, R.drawable.selectpic_border_chosen)
                        holder.getView<ImageView>(R.id.img_chosepic_short).alpha = 1f
                    }
                }
            }
        init {
            // Hands both this adapter and the activity to `ImageSelectListener` as the click
            // handler.
            setOnItemClickListener(ImageSelectListener(this, this@CreatCenterEditPicActivity))
        }
    }
    /**
     * Null when the extra is absent; `uploadImage` then stores "" in the bean and the duration
     * read falls back to 0.
     */
    private val videoPath by lazy { intent.getStringExtra("videoPath") }
    /**
     * Missing extra means "long"; every other string takes the 3:4 path.
     */
    val canvas by lazy { intent.getStringExtra("canvas") ?: "long" }
    val uploadBean by lazy {
        // A missing extra yields a fresh `UploadBean`.
        intent.getSerializableExtra("uploadbean") as UploadBean? ?: UploadBean()
    }

    companion object {
        const val defaultValue = 0
        /**
         * Matches the picker result in `onActivityResult`.
         */
        private const val REQUEST_SELECT_PICTURE = 21

        @JvmStatic
        fun getVideoPath(activity: CreatCenterEditPicActivity) = activity.videoPath
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_titleRight).run {
            text = "下一步"
            setPadding(
                AppUtils.dp2px(this@CreatCenterEditPicActivity, 8.0f),
                AppUtils.dp2px(this@CreatCenterEditPicActivity, 4.0f),
                AppUtils.dp2px(this@CreatCenterEditPicActivity, 8.0f),
                AppUtils.dp2px(this@CreatCenterEditPicActivity, 4.0f)
            )
            setBackgroundResource(R.drawable.bg_publish_next)
        }
        AppUtils.throttleClick(findViewById<TextView>(R.id.text_choosepic), 0L, {
            // crop size and ratio follow the chosen canvas
            val intent = Intent(this, PictureSelectActivity::class.java)
            intent.putExtra("enable_crop", true)
            // The crop size agrees with the ratio: 800/16 = 450/9 = 50, and 750/3 = 1000/4 = 250.
            if (canvas == "long") {
                intent.putExtra("crop_width", 800)
                intent.putExtra("crop_Height", 450)
                intent.putExtra("ratio_Width", 16)
                intent.putExtra("ratio_Height", 9)
            } else {
                intent.putExtra("crop_width", 750)
                intent.putExtra("crop_Height", 1000)
                intent.putExtra("ratio_Width", 3)
                intent.putExtra("ratio_Height", 4)
            }
            startActivityForResult(intent, REQUEST_SELECT_PICTURE)
        }, 1)
        // Only the preview container for the current canvas is visible.
        if (canvas == "long") {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.VISIBLE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.GONE
        } else {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.VISIBLE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.GONE
        }
        // The previous job reference is passed to `cancelJob` before the field is overwritten.
        cancelJob(uploadJob)
        // The extractor is cast to a suspend lambda with a `CoroutineScope` receiver and invoked
        // with this coroutine's scope. With no context given, `GlobalScope.launch` runs it on
        // `Dispatchers.Default`.
        uploadJob = GlobalScope.launch {
            (MediaFrameExtractor(this@CreatCenterEditPicActivity, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        loadingDialog.show()
        // The Next button runs `uploadImage`.
        AppUtils.throttleClick(findViewById<TextView>(R.id.tv_titleRight), 0L, {
            uploadImage()
        }, 1)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_PICTURE) {
            // Only the presence of an `Intent` is tested; with none, the preview stays as it was.
            if (data != null) {
                // The `!!` throws if the picker returned no `PICTURE_RESULT`.
                val bean = data.getParcelableExtra<PictureBean>(PictureSelector.PICTURE_RESULT)!!
                if (canvas == "long") {
                    // A cropped result is loaded from its file path, and an uncropped one from its
                    // `uri`.
                    if (bean.isCut) {
                        (Glide.with(AppContextHolder.context) as GlideRequests).load(bean.path)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(15)
                            ).skipMemoryCache(false).useAnimationPool(true)
                            .into(findViewById<ImageView>(R.id.img_show_long))
                        // The long preview fades from fully transparent, and the short one from
                        // 0.2 opacity.
                        imageAnimator =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img_show_long), "alpha", 0.0f, 1.0f)
                    } else {
                        val request = (Glide.with(AppContextHolder.context) as GlideRequests).asDrawable()
                        request.load(bean.uri)
                        request
                            .transform(
                                CenterCrop(),
                                RoundedCorners(15)
                            ).skipMemoryCache(false).useAnimationPool(true)
                            .into(findViewById<ImageView>(R.id.img_show_long))
                        imageAnimator =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img_show_long), "alpha", 0.0f, 1.0f)
                    }
                } else {
                    if (bean.isCut) {
                        (Glide.with(AppContextHolder.context) as GlideRequests).load(bean.path)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(15)
                            ).skipMemoryCache(false).useAnimationPool(true)
                            .into(findViewById<ImageView>(R.id.img_show_short))
                        imageAnimator =
                            ObjectAnimator.ofFloat(
                                findViewById<ImageView>(R.id.img_show_short),
                                "alpha",
                                0.2f,
                                1.0f
                            )
                    } else {
                        val request = (Glide.with(AppContextHolder.context) as GlideRequests).asDrawable()
                        request.load(bean.uri)
                        request
                            .transform(
                                CenterCrop(),
                                RoundedCorners(15)
                            ).skipMemoryCache(false).useAnimationPool(true)
                            .into(findViewById<ImageView>(R.id.img_show_short))
                        imageAnimator =
                            ObjectAnimator.ofFloat(
                                findViewById<ImageView>(R.id.img_show_short),
                                "alpha",
                                0.2f,
                                1.0f
                            )
                    }
                }
            }
        }
    }

    /**
     * The `viewModels()` delegate creates the view model lazily, scoped to this activity; it is
     * returned to the base class below.
     */
    private val viewModel: PublishInfoViewModelN by viewModels()

    override fun viewModelInstance(): BaseViewModel = viewModel

    override fun getPageTitle() = "选择封面图"


    // Saves the shown cover, reads the video duration and opens the publish page.
    private fun uploadImage() {
        // `imagePath` is whatever `saveBitmap` returns for the branch matching the canvas.
        val imagePath = if (canvas == "long") {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.VISIBLE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.GONE
            // Requires the preview to hold a `BitmapDrawable`; an empty preview (null) or another
            // drawable type makes the cast throw.
            val drawable = findViewById<ImageView>(R.id.img_show_long).drawable as BitmapDrawable
            val bm = AppUtils.copyBitmap(drawable.bitmap)
            val baos = ByteArrayOutputStream()
            // Encodes to memory as JPEG at quality 80; `sizeKb` uses integer division, so 150,000
            // bytes gives 146.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            val sizeKb = baos.toByteArray().size / 1024
            // A random UUID names the file; the last argument is false for the long canvas and
            // true for the short one.
            AppUtils.saveBitmap(this, bm, UUID.randomUUID().toString(), false)
        } else {
            findViewById<ScaleRelativeLayout>(R.id.srl_show_long).visibility = View.GONE
            findViewById<ScaleRelativeLayout>(R.id.srl_show_short).visibility = View.VISIBLE
            val drawable = findViewById<ImageView>(R.id.img_show_short).drawable as BitmapDrawable
            val bm = AppUtils.copyBitmap(drawable.bitmap)
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            val sizeKb = baos.toByteArray().size / 1024
            AppUtils.saveBitmap(this, bm, UUID.randomUUID().toString(), true)
        }
        val bean = UploadBean()
        bean.video_path = videoPath ?: ""
        bean.image_path = imagePath
        // Stays 0 if anything below throws, for example a null or unreadable `videoPath`.
        var duration = 0
        try {
            val player = MediaPlayer()
            player.setDataSource(videoPath)
            player.prepare()
            // `MediaPlayer.duration` is in milliseconds, so a 12.5 s clip is stored as "12500".
            val playerDuration = player.duration
            player.release()
            duration = playerDuration
        } catch (e: Exception) {
        }
        bean.duration = duration.toString()
        // `finish` follows the start, so Back from the publish page skips this screen.
        PublishVideoActivity.start(this, canvas, bean)
        finish()
    }
}
