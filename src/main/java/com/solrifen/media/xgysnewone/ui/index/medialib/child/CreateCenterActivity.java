/*
 * Shows the creator dashboard and runs the two-step video upload. initViews fills the stats from
 * MyApp.getUserInfo through refreshUserInfo, which onRestart calls again. It also binds throttled
 * click handlers for profile editing, works, uploads, income log, cash, fans and the video picker.
 * onActivityResult chains the pickers: a picked video (request 10010) stores videoPath and opens a
 * single-image picker (10086). The picked cover, the video path and the measured duration then
 * fill an UploadBean, and PublishVideoActivity opens once Glide has decoded the cover. getView
 * caches view lookups by id.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.log.LogUtils;
import app.media.transfer.GlideImageLoader;
import com.qunidayede.supportlibrary.AppContextHolder;
import support.base.BaseApplication;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UploadBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.withdraw.CashActivity;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;
import com.solrifen.media.xgysnewone.view.text.ImageTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateCenterActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Created lazily by getView and maps view id to the view found; nothing in this class removes
     * entries.
     */
    public HashMap viewCache;
    /**
     * Holds the picked video between the two picker results; the cover picker is opened only from
     * the video result, so the video is always chosen first in that flow.
     */
    public String videoPath;

    public static final void start(Context context) {
        context.startActivity(new Intent(context, CreateCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_center;
    }

    @Override
    public String getPageTitle() {
        return "创作中心";
    }

    @Override
    public void initViews() {
        refreshUserInfo();
        // ItemClickHandler and LayoutClickHandler choose their destination by the int code passed
        // here, so changing a code changes what the view opens; see those classes for the mapping.
        AppUtils.throttleClick((LinearLayout) getView(R.id.ll_edit_person), 0L, new ItemClickHandler(0, this), 1);
        AppUtils.throttleClick((ConstraintLayout) getView(R.id.ll_worksManager), 0L, new LayoutClickHandler(0, this), 1);
        AppUtils.throttleClick((ConstraintLayout) getView(R.id.ll_upload_list), 0L, new LayoutClickHandler(1, this), 1);
        AppUtils.throttleClick((LinearLayout) getView(R.id.ll_incomeLog), 0L, new ItemClickHandler(1, this), 1);
        // Local class so it captures this activity as the launch context; the extra launch flag is
        // added only when the context is an Application, which this activity is not.
        final class OpenCashAction extends Lambda<Unit> implements Function1<ImageTextView, Unit> {
            public OpenCashAction() {
                super(1);
            }

            @Override
            public Unit invoke(ImageTextView imageTextView) {
                Context context = CreateCenterActivity.this;
                Intent intent = new Intent(context, CashActivity.class);
                if (context instanceof Application) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        // The same ll_cash view is enabled or disabled by refreshUserInfo from the income balance,
        // so this click only fires while a balance other than "0" is shown.
        AppUtils.throttleClick((ImageTextView) getView(R.id.ll_cash), 0L, new OpenCashAction(), 1);
        AppUtils.throttleClick((LinearLayout) getView(R.id.ll_fans), 0L, new ItemClickHandler(2, this), 1);
        // Code 3 opens the single-video picker, whose result comes back to onActivityResult with
        // request code 10010.
        AppUtils.throttleClick((LinearLayout) getView(R.id.rl_upLong), 0L, new ItemClickHandler(3, this), 1);
        // The creator school's tiles (video/institute) under the shortcuts.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_school, new SchoolFragment()).commit();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // z2 starts true as "nothing selected" and is cleared only for a non-empty picker list, so
        // a cancelled or empty pick does nothing.
        boolean z2 = true;
        // -1 is Activity.RESULT_OK; other result codes and request codes are ignored.
        if (i == 10010 && i2 == -1) {
            List obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
            if (obtainMultipleResult != null && !obtainMultipleResult.isEmpty()) {
                z2 = false;
            }
            if (!z2) {
                StringBuilder sb = new StringBuilder();
                sb.append("Build.VERSION.SDK_INT:");
                int i3 = Build.VERSION.SDK_INT;
                sb.append(i3);
                LogUtils.log(sb.toString());
                // Only the first item is used, matching the single selection mode; API 28 and
                // lower read getPath, newer versions getRealPath.
                this.videoPath = i3 <= 28 ? ((LocalMedia) obtainMultipleResult.get(0)).getPath() : ((LocalMedia) obtainMultipleResult.get(0)).getRealPath();
                // Request code 10086 routes the cover image result to the branch below.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideImageLoader.getInstance()).selectionMode(1).forResult(10086);
            }
        } else if (i == 10086 && i2 == -1) {
            List obtainMultipleResult2 = PictureSelector.obtainMultipleResult(intent);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Build.VERSION.SDK_INT:");
            int i4 = Build.VERSION.SDK_INT;
            sb2.append(i4);
            LogUtils.log(sb2.toString());
            String path = i4 <= 28 ? ((LocalMedia) obtainMultipleResult2.get(0)).getPath() : ((LocalMedia) obtainMultipleResult2.get(0)).getRealPath();
            if (obtainMultipleResult2 != null && !obtainMultipleResult2.isEmpty()) {
                z2 = false;
            }
            if (!z2) {
                final UploadBean uploadBean = new UploadBean();
                // A null video path is stored as an empty string in the bean.
                String str = this.videoPath;
                if (str == null) {
                    str = "";
                }
                uploadBean.setVideo_path(str);
                uploadBean.setImage_path(path);
                String str2 = this.videoPath;
                // Prepares a MediaPlayer on the video to read its length in milliseconds, reusing
                // the request-code parameter i to hold it; any failure gives 0, so a 95-second
                // clip yields "95000" and an unreadable one "0".
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(str2);
                    mediaPlayer.prepare();
                    i = mediaPlayer.getDuration();
                    mediaPlayer.release();
                } catch (Exception unused) {
                    i = 0;
                }
                uploadBean.duration = String.valueOf(i);
                // The shared application context must be initialised here, otherwise an
                // UninitializedPropertyAccessException is thrown before the cover is loaded.
                BaseApplication appContext = AppContextHolder.context;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // onResourceReady runs only once the cover has been decoded to a Bitmap, so the
                // publish screen waits for the cover to load.
                Glide.with(appContext).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        bitmap.getWidth();
                        bitmap.getHeight();
                        CreateCenterActivity createCenterActivity = CreateCenterActivity.this;
                        String str = createCenterActivity.videoPath;
                        int duration;
                        // The length is measured again inside the callback with the same 0
                        // fallback; for example 240000 ms gives "short", while 360000 ms or a
                        // failed read (0) gives "long".
                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(str);
                            mediaPlayer.prepare();
                            duration = mediaPlayer.getDuration();
                            mediaPlayer.release();
                        } catch (Exception unused) {
                            duration = 0;
                        }
                        // Videos of up to five minutes are published as short videos.
                        PublishVideoActivity.start(createCenterActivity, duration <= 0 || duration > 300000 ? "long" : "short", uploadBean);
                    }
                });
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshUserInfo();
    }

    /**
     * Does nothing when MyApp.getUserInfo returns null, so the views keep what they showed before;
     * proportion, resource_long_num, resource_short_num and group_name must be non-null because
     * their methods are called directly.
     */
    public final void refreshUserInfo() {
        UserInfoBean performMapping = MyApp.getUserInfo();
        if (performMapping != null) {
            TextView textView = (TextView) getView(R.id.creater_proprotion);
            String proportion = performMapping.proportion;
            boolean z = true;
            String str;
            // An empty proportion string is shown as 0%.
            if (proportion.length() > 0) {
                str = "分成比例：" + performMapping.proportion;
            } else {
                str = "分成比例：0%";
            }
            textView.setText(str);
            ImageTextView imageTextView = (ImageTextView) getView(R.id.ll_cash);
            // Cash stays enabled unless the balance string is exactly "0"; "0.00" still enables
            // it.
            imageTextView.setEnabled(!Intrinsics.areEqual(performMapping.income_balance, "0"));
            TextView textView2 = (TextView) getView(R.id.tv_longNum);
            String resource_long_num = performMapping.resource_long_num;
            textView2.setText(resource_long_num.length() > 0 ? performMapping.resource_long_num : "0");
            TextView textView3 = (TextView) getView(R.id.tv_shortNum);
            String resource_short_num = performMapping.resource_short_num;
            // An empty short-video count falls back to showing "0", the same as the long count
            // above.
            if (resource_short_num.length() <= 0) {
                z = false;
            }
            textView3.setText(z ? performMapping.resource_short_num : "0");
            ImageTextView imageTextView2 = (ImageTextView) getView(R.id.tv_incomeBalance);
            imageTextView2.setText(performMapping.income_balance);
            TextView textView4 = (TextView) getView(R.id.tv_up_name);
            textView4.setText(performMapping.nickname);
            TextView textView5 = (TextView) getView(R.id.tv_fansNum);
            textView5.setText(performMapping.fans);
            TextView textView6 = (TextView) getView(R.id.tv_clickNum);
            textView6.setText(performMapping.play_num);
            // An empty group name hides the title (GONE); otherwise it is made visible (VISIBLE)
            // and filled.
            if (performMapping.group_name.equals("")) {
                TextView textView7 = (TextView) getView(R.id.tv_up_title);
                textView7.setVisibility(8);
            } else {
                TextView textView8 = (TextView) getView(R.id.tv_up_title);
                textView8.setVisibility(0);
                TextView textView9 = (TextView) getView(R.id.tv_up_title);
                textView9.setText(performMapping.group_name);
            }
            TextView textView10 = (TextView) getView(R.id.tv_loveNum);
            textView10.setText(performMapping.collection);
            TextView textView11 = (TextView) getView(R.id.text_upload_show);
            textView11.setText("上传视频");
            TextView textView12 = (TextView) getView(R.id.text_upload_show_right);
            // The daily limit is inserted between the two fixed fragments, for example upload_num
            // "3" gives "（每天可上传3个作品）".
            StringBuilder sb = new StringBuilder("（每天可上传");
            sb.append(performMapping.upload_num);
            sb.append("个作品）");
            textView12.setText(sb.toString());
            GlideRequests requests = AppUtils.glideWith(this);
            String img = performMapping.getImg();
            // A null avatar URL is loaded as an empty string, leaving the avatar style to decide
            // what is shown.
            if (img == null) {
                img = "";
            }
            RequestBuilder builder = ((RequestManager) requests).asDrawable();
            builder.load(img);
            ((GlideRequest) builder).avatarStyle().into((CircleImageView) getView(R.id.civ_head));
        }
    }

    @Override
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
