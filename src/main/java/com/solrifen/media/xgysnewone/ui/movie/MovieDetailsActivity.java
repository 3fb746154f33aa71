/*
 * Shows one video's detail screen: it loads the detail through MovieDetailsViewModel and reacts to
 * its LiveData by drawing purchase rows, a loading indicator, an error view and the player.
 * onCreate takes the id from the intent, and each onResume replaces it with the id that start
 * saved in shared preferences, then reloads the detail. Writing a URL into the playLink LiveData
 * is what sets up and starts the player, so a pre-roll ad, a re-post and a switch of line all go
 * through it. On a playback error the callback steps to the next entry of links or preview_links
 * and keeps the position in linkIndex or previewIndex.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.ImmersionBar;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.solrifen.media.xgysnewone.view.video.FullPlayerView;
import com.solrifen.media.xgysnewone.view.video.MyVideoAllCallback;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import app.movie.detail.BuyDialogShow2;
import app.movie.detail.VipPromptAction;
import app.movie.detail.VipClickListener;
import app.movie.detail.AdClickListener;
import app.movie.detail.ActivityCountDown;
import app.movie.detail.PlaybackCompletionListener;
import app.movie.detail.FullscreenClickListener;
import app.movie.detail.PlaybackProgressListener;
import app.movie.detail.BuyDialogShow1;
import app.movie.detail.MovieDetailsVipClickHandler;
import app.media.transfer.EventReporter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.qunidayede.supportlibrary.AppContextHolder;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;
import com.qunidayede.supportlibrary.image.GlideRequest;
import app.util.AppUtils;
import app.helper.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
/**
 * Fills in the base activity's hooks for the layout, the view model, event binding, status bar
 * styling and resource release.
 */
public final class MovieDetailsActivity extends BaseViewModelActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Coroutine running the ad countdown. onResume cancels the previous one before launching a new
     * one, so repeated resumes do not stack countdowns.
     */
    public Job adJob;
    /**
     * Seconds shown on the ad countdown. It starts at 0 and bindEvent replaces it with the
     * configured video_play_ad_time. If that value is null, onResume starts no countdown.
     */
    public Integer adTimeSeconds = 0;
    /**
     * When true, the next onResume clears it and re-posts the detail's playLink instead of
     * resuming the paused player.
     */
    public boolean pendingPlayRefresh;
    /**
     * Position in the detail's links of the line last matched to a failing URL. The error callback
     * moves it one step forward when it switches to the next line.
     */
    public int linkIndex;
    /**
     * Same role as linkIndex, but for preview_links, which are used when the detail's link is
     * empty.
     */
    public int previewIndex;
    /**
     * A single fragment instance is built by DescFragmentFactory on first read. The same instance
     * is placed in content_detail and queried by the error callback, so both work on the same
     * views.
     */
    public final Lazy descFragment$delegate = AppUtils.lazy(DescFragmentFactory.INSTANCE);
    /**
     * Header map handed to the player. It is built once, on first use, from the configured
     * cdn_header.
     */
    public final Lazy refererHeaders$delegate = AppUtils.lazy(RefererHeadersFactory.INSTANCE);
    /**
     * View lookups keyed by resource id, created on first use by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Resolved on first getValue from this activity's ViewModelStore, so the same view model
     * instance survives configuration changes of this activity.
     */
    public final Lazy viewModel$delegate;
    public String videoId = "";

    public MovieDetailsActivity() {
        // The getters read the default factory and the store only when the view model is first
        // requested, not while the activity is still being constructed.
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MovieDetailsViewModel.class), new ViewModelStoreGetter(this), viewModelFactoryGetter);
    }

    /**
     * Opens the detail screen for a video id. The context must be an Activity, or the cast throws
     * ClassCastException. The id is saved under CURRENT_VIDEOID before the launch, because
     * onResume reads the id from there rather than from the intent.
     */
    public static final void start(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "id");
        Activity activity = (Activity) context;
        String localClassName = activity.getLocalClassName();
        Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
        // If the caller's local class name ends with this activity's full name, the caller is
        // finished first, so another video opens in place of the current screen instead of
        // stacking on it.
        if (localClassName.endsWith("com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity")) {
            activity.finish();
        }
        Intrinsics.checkNotNullParameter("CURRENT_VIDEOID", "key");
        Intrinsics.checkNotNullParameter(str, "value");
        // The support library's application context must already be set. If it is not, an
        // UninitializedPropertyAccessException is thrown and nothing is stored or launched.
        Application app = AppContextHolder.context;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = app.getSharedPreferences("default_storage", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "SupportLibraryInstance.c\u2026AME,Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("CURRENT_VIDEOID", str);
        // commit stores the value synchronously, before the startActivity call below.
        editor.commit();
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        // The id also travels as the "id" extra, which onCreate checks for emptiness.
        intent.putExtra("id", str);
        context.startActivity(intent);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewFindViewById = (View) this.viewCache.get(id);
        if (viewFindViewById == null) {
            viewFindViewById = findViewById(id);
            this.viewCache.put(id, viewFindViewById);
        }
        return viewFindViewById;
    }

    /**
     * Static accessor used by the nested callbacks. Reading the lazy creates the fragment on first
     * use.
     */
    public static final MovieDescFragment getDescFragment(MovieDetailsActivity activity) {
        return (MovieDescFragment) activity.descFragment$delegate.getValue();
    }

    @Override
    public void bindEvent() {
        // Seeds the countdown length that onResume displays and counts down.
        this.adTimeSeconds = MyApp.getSystemBean().video_play_ad_time;
        // Runs on each new detail value and rebuilds the purchase area from it.
        getMovieViewModel().getDetail().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                VideoDetailBean videoDetailBean = (VideoDetailBean) obj;
                MovieDetailsActivity movieDetailsActivity = MovieDetailsActivity.this;
                Intrinsics.checkNotNullExpressionValue(videoDetailBean, "it");
                int defaultIndex = MovieDetailsActivity.DEFAULT_INDEX;
                // All three button rows are hidden first (8 is View.GONE), so afterwards only the
                // row matching btn_type can be visible.
                LinearLayout linearLayout = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type1);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_type1");
                linearLayout.setVisibility(8);
                LinearLayout linearLayout2 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type2);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_type2");
                linearLayout2.setVisibility(8);
                LinearLayout linearLayout3 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type3);
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "ll_type3");
                linearLayout3.setVisibility(8);
                // A btn_type of "1", "2" or "3" shows the matching row. Null or any other value
                // leaves all three hidden; for example, "2" shows ll_type2 only.
                String str = videoDetailBean.btn_type;
                if (str != null) {
                    switch (str) {
                        case "1":
                            LinearLayout linearLayout4 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type1);
                            Intrinsics.checkNotNullExpressionValue(linearLayout4, "ll_type1");
                            linearLayout4.setVisibility(0);
                            break;
                        case "2":
                            LinearLayout linearLayout5 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type2);
                            Intrinsics.checkNotNullExpressionValue(linearLayout5, "ll_type2");
                            linearLayout5.setVisibility(0);
                            break;
                        case "3":
                            LinearLayout linearLayout6 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type3);
                            Intrinsics.checkNotNullExpressionValue(linearLayout6, "ll_type3");
                            linearLayout6.setVisibility(0);
                            break;
                        default:
                            break;
                    }
                }
                TextView textView = (TextView) movieDetailsActivity.findViewCached(R.id.tv_type2Price1);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_type2Price1");
                String str2 = videoDetailBean.point;
                if (str2 == null) {
                    str2 = "";
                }
                textView.setText(str2);
                TextView textView2 = (TextView) movieDetailsActivity.findViewCached(R.id.tv_type2Price2);
                StringBuilder sb = DialogUtils.startText(textView2, "tv_type2Price2", "开通VIP ");
                // A null rate_point would be appended as the text null, so nulls become empty
                // strings first. The same fallback is used for point.
                String str3 = videoDetailBean.rate_point;
                if (str3 == null) {
                    str3 = "";
                }
                sb.append(str3);
                textView2.setText(sb.toString());
                TextView textView3 = (TextView) movieDetailsActivity.findViewCached(R.id.tv_type3Price1);
                StringBuilder sb2 = DialogUtils.startText(textView3, "tv_type3Price1", "原价");
                String str4 = videoDetailBean.point;
                if (str4 == null) {
                    str4 = "";
                }
                sb2.append(str4);
                textView3.setText(sb2.toString());
                TextView textView4 = (TextView) movieDetailsActivity.findViewCached(R.id.tv_type3Price1);
                Intrinsics.checkNotNullExpressionValue(textView4, "tv_type3Price1");
                TextPaint paint = textView4.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "tv_type3Price1.paint");
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so this price is drawn struck through.
                // setFlags replaces the paint's other flags rather than adding to them.
                paint.setFlags(16);
                TextView textView5 = (TextView) movieDetailsActivity.findViewCached(R.id.tv_type3Price2);
                Intrinsics.checkNotNullExpressionValue(textView5, "tv_type3Price2");
                String str5 = videoDetailBean.rate_point;
                textView5.setText(str5 != null ? str5 : "");
                LinearLayout linearLayout7 = (LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type2Buy);
                // Click handlers are attached again on each detail emission. Each buy handler
                // captures the detail bean of that emission.
                AppUtils.throttleClick(linearLayout7, 0L, new BuyDialogShow1(movieDetailsActivity, videoDetailBean), 1);
                AppUtils.throttleClick((LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type2OpenVip), 0L, new MovieDetailsVipClickHandler(movieDetailsActivity), 1);
                AppUtils.throttleClick((LinearLayout) movieDetailsActivity.findViewCached(R.id.ll_type3Buy), 0L, new BuyDialogShow2(movieDetailsActivity, videoDetailBean), 1);
                AppUtils.throttleClick((TextView) movieDetailsActivity.findViewCached(R.id.tv_openVip), 0L, new VipPromptAction(movieDetailsActivity), 1);
            }
        });
        // Shows a blocking loading indicator while the view model reports loading, and dismisses
        // it when loading ends.
        getMovieViewModel().getProgressState().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                if (((ProgressState) obj).loading) {
                    BaseActivity.showLoading$default(MovieDetailsActivity.this, null, true, 1, null);
                } else {
                    MovieDetailsActivity.this.dismissLoading();
                }
            }
        });
        // Each new play URL resets the player and schedules its start. Ad videos, re-posts and
        // line switches all reach the player through this observer.
        getMovieViewModel().getPlayLink().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                String pl = (String) obj;
                final FullPlayerView fullPlayerView = (FullPlayerView) MovieDetailsActivity.this.findViewCached(R.id.full_player);
                ImageView imageView = fullPlayerView.playerImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "playerImage");
                // The cover image is shown and the bottom progress bar hidden (4 is
                // View.INVISIBLE, which keeps its space) before the new source starts.
                imageView.setVisibility(0);
                ProgressBar progressBar = (ProgressBar) fullPlayerView.findViewById(R.id.bottom_progressbar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "bottom_progressbar");
                progressBar.setVisibility(4);
                fullPlayerView.setBottomShow(true);
                // The cover is loaded only while the activity is not finishing. When no detail is
                // loaded yet, the cover URL falls back to an empty string.
                if (!MovieDetailsActivity.this.isFinishing()) {
                    VideoDetailBean coverDetail = (VideoDetailBean) MovieDetailsActivity.this.getMovieViewModel().getDetail().getValue();
                    String str;
                    if (coverDetail == null || (str = coverDetail.img) == null) {
                        str = "";
                    }
                    fullPlayerView.loadCoverImage(str);
                }
                VideoDetailBean nameDetail = (VideoDetailBean) MovieDetailsActivity.this.getMovieViewModel().getDetail().getValue();
                String name;
                if (nameDetail == null || (name = nameDetail.name) == null) {
                    name = "";
                }
                // A null URL is passed as an empty string, and the name falls back the same way.
                // The headers come from the lazy referer map.
                fullPlayerView.setUp(pl != null ? pl : "", true, null, (ArrayMap) MovieDetailsActivity.this.refererHeaders$delegate.getValue(), name);
                Long watchDuration = (Long) MovieDetailsActivity.this.getMovieViewModel().getWatchDuration().getValue();
                // Playback resumes at the stored watch duration, or from the start when none is
                // recorded.
                fullPlayerView.setSeekOnStart(watchDuration != null ? watchDuration.longValue() : 0L);
                fullPlayerView.setVideoAllCallBack(new MyVideoAllCallback() {
                    @Override
                    public void onPlayError(String str2, Object... objArr) {
                        Intrinsics.checkNotNullParameter(objArr, "objects");
                        MovieDetailsActivity activity = MovieDetailsActivity.this;
                        VideoDetailBean detail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                        List<LinkBean> list = null;
                        // Only a link exactly equal to the empty string selects preview_links. A
                        // null detail, or any other link value, goes to the links branch.
                        if (Intrinsics.areEqual(detail != null ? detail.link : null, "")) {
                            // no full link: try the next preview link
                            Objects.requireNonNull(activity);
                            VideoDetailBean rangeDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                            List<LinkBean> previewLinks;
                            IntRange indices;
                            // getIndices gives the range 0 to size-1. For an empty list first is
                            // greater than last, so the scan is skipped and the index < size-1
                            // test below fails, leading to the error path.
                            if (rangeDetail != null && (previewLinks = rangeDetail.preview_links) != null) {
                                indices = kotlin.collections.CollectionsKt.getIndices(previewLinks);
                            } else {
                                indices = null;
                            }
                            Intrinsics.checkNotNull(indices);
                            // Scans every entry and keeps the index of the last one whose link
                            // equals the failing URL. If none match, previewIndex keeps its
                            // earlier value.
                            int index = indices.getFirst();
                            int last = indices.getLast();
                            if (index <= last) {
                                while (true) {
                                    VideoDetailBean loopDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                    List<LinkBean> loopLinks;
                                    if (loopDetail != null) {
                                        loopLinks = loopDetail.preview_links;
                                    } else {
                                        loopLinks = null;
                                    }
                                    Intrinsics.checkNotNull(loopLinks);
                                    LinkBean linkBean = loopLinks.get(index);
                                    Intrinsics.checkNotNullExpressionValue(linkBean, "viewModel.detailInfo.val\u2026review_links!!.get(index)");
                                    if (Intrinsics.areEqual(str2, linkBean.getLink())) {
                                        activity.previewIndex = index;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // Example: with three preview links and a failure on index 1,
                            // previewIndex is 1 and 1 < 2, so index 2 is played and previewIndex
                            // becomes 2. A failure there gives 2 < 2, which is false, so the error
                            // is reported.
                            int currentIndex = activity.previewIndex;
                            VideoDetailBean sizeDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                            List<LinkBean> sizeLinks;
                            if (sizeDetail != null) {
                                sizeLinks = sizeDetail.preview_links;
                            } else {
                                sizeLinks = null;
                            }
                            Intrinsics.checkNotNull(sizeLinks);
                            if (currentIndex < sizeLinks.size() - 1) {
                                // Writing playLink triggers the playLink observer, which sets the
                                // player up with the next preview link.
                                MutableLiveData<String> playLink = activity.getMovieViewModel().getPlayLink();
                                VideoDetailBean nextDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                List<LinkBean> nextLinks;
                                if (nextDetail != null) {
                                    nextLinks = nextDetail.preview_links;
                                } else {
                                    nextLinks = null;
                                }
                                Intrinsics.checkNotNull(nextLinks);
                                LinkBean nextLink = nextLinks.get(activity.previewIndex + 1);
                                Intrinsics.checkNotNullExpressionValue(nextLink, "viewModel.detailInfo.val\u2026review_link_position + 1)");
                                playLink.setValue(nextLink.getLink());
                                // The fragment's spinner is relabelled with the name of the
                                // preview entry now played.
                                TextView spinner = (TextView) getDescFragment(activity).findViewCached(R.id.tv_spinner);
                                Intrinsics.checkNotNullExpressionValue(spinner, "fragment.tv_spinner");
                                VideoDetailBean nameDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                if (nameDetail != null) {
                                    list = nameDetail.preview_links;
                                }
                                Intrinsics.checkNotNull(list);
                                LinkBean nameLink = list.get(activity.previewIndex + 1);
                                Intrinsics.checkNotNullExpressionValue(nameLink, "viewModel.detailInfo.val\u2026review_link_position + 1)");
                                spinner.setText(nameLink.getName());
                                // Incremented after the switch, so the index points at the entry
                                // now playing.
                                activity.previewIndex++;
                            } else {
                                ((MutableLiveData) activity.getMovieViewModel().playError.getValue()).setValue(Boolean.TRUE);
                                EventReporter.INSTANCE.reportPlayError(activity.videoId, pl);
                            }
                        } else {
                            // try the next line of the full links
                            Objects.requireNonNull(activity);
                            VideoDetailBean rangeDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                            List<LinkBean> links;
                            IntRange indices;
                            if (rangeDetail != null && (links = rangeDetail.links) != null) {
                                indices = kotlin.collections.CollectionsKt.getIndices(links);
                            } else {
                                indices = null;
                            }
                            Intrinsics.checkNotNull(indices);
                            // The same last-match scan as for previews, run over links and stored
                            // in linkIndex.
                            int index = indices.getFirst();
                            int last = indices.getLast();
                            if (index <= last) {
                                while (true) {
                                    VideoDetailBean loopDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                    List<LinkBean> loopLinks;
                                    if (loopDetail != null) {
                                        loopLinks = loopDetail.links;
                                    } else {
                                        loopLinks = null;
                                    }
                                    Intrinsics.checkNotNull(loopLinks);
                                    LinkBean linkBean = loopLinks.get(index);
                                    Intrinsics.checkNotNullExpressionValue(linkBean, "viewModel.detailInfo.value?.links!!.get(index)");
                                    if (Intrinsics.areEqual(str2, linkBean.getLink())) {
                                        activity.linkIndex = index;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            int currentIndex = activity.linkIndex;
                            VideoDetailBean sizeDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                            List<LinkBean> sizeLinks;
                            if (sizeDetail != null) {
                                sizeLinks = sizeDetail.links;
                            } else {
                                sizeLinks = null;
                            }
                            Intrinsics.checkNotNull(sizeLinks);
                            // Example: with four links and a failure on index 3, 3 < 3 is false,
                            // so no line is left and the error is raised.
                            if (currentIndex < sizeLinks.size() - 1) {
                                MovieDescFragment fragment = getDescFragment(activity);
                                // The fragment's selection is moved first. The spinner name and
                                // the next URL are both read through mSelectP, so the fragment and
                                // the player stay on the same line.
                                fragment.mSelectP = activity.linkIndex + 1;
                                TextView spinner = (TextView) ((MovieDescFragment) activity.descFragment$delegate.getValue()).findViewCached(R.id.tv_spinner);
                                Intrinsics.checkNotNullExpressionValue(spinner, "fragment.tv_spinner");
                                VideoDetailBean nameDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                List<LinkBean> nameLinks;
                                if (nameDetail != null) {
                                    nameLinks = nameDetail.links;
                                } else {
                                    nameLinks = null;
                                }
                                Intrinsics.checkNotNull(nameLinks);
                                LinkBean nameLink = nameLinks.get(getDescFragment(activity).mSelectP);
                                Intrinsics.checkNotNullExpressionValue(nameLink, "viewModel.detailInfo.val\u2026!!.get(fragment.mSelectP)");
                                spinner.setText(nameLink.getName());
                                MutableLiveData<String> playLink = activity.getMovieViewModel().getPlayLink();
                                VideoDetailBean nextDetail = (VideoDetailBean) activity.getMovieViewModel().getDetail().getValue();
                                if (nextDetail != null) {
                                    list = nextDetail.links;
                                }
                                Intrinsics.checkNotNull(list);
                                LinkBean nextLink = list.get(getDescFragment(activity).mSelectP);
                                Intrinsics.checkNotNullExpressionValue(nextLink, "viewModel.detailInfo.val\u2026!!.get(fragment.mSelectP)");
                                playLink.setValue(nextLink.getLink());
                                // After this, linkIndex equals mSelectP, the line now playing.
                                activity.linkIndex++;
                            } else {
                                ((MutableLiveData) activity.getMovieViewModel().playError.getValue()).setValue(Boolean.TRUE);
                                EventReporter.INSTANCE.reportPlayError(activity.videoId, pl);
                            }
                        }
                    }

                    @Override
                    public void onPrepared(String str2, Object... objArr) {
                        Intrinsics.checkNotNullParameter(objArr, "objects");
                        RelativeLayout relativeLayout = (RelativeLayout) MovieDetailsActivity.this.findViewCached(R.id.layout_error);
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_error");
                        if (relativeLayout.getVisibility() == 0) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) MovieDetailsActivity.this.findViewCached(R.id.layout_error);
                            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layout_error");
                            relativeLayout2.setVisibility(8);
                        }
                    }
                });
                // The start is posted 500 ms later on the current thread's looper, after setUp,
                // the seek position and the callback are in place.
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        fullPlayerView.startPlayLogic();
                    }
                }, 500L);
            }
        });
        ((MovieDetailsViewModel) this.viewModel$delegate.getValue()).getLoading().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                // A true value shows the error view with a retry button. False hides the error
                // view and turns off the button's progress state.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    FrameLayout frameLayout = (FrameLayout) MovieDetailsActivity.this.findViewCached(R.id.error_view);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "error_view");
                    frameLayout.setVisibility(0);
                    final class RetryClickAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
                        RetryClickAction() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(ProgressButton progressButton) {
                            // Retry reloads the detail for the current videoId. The null check
                            // skips the reload when no id is set.
                            String str = MovieDetailsActivity.this.videoId;
                            if (str != null) {
                                MovieDetailsActivity.this.getMovieViewModel().loadDetail(str);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // The retry handler is attached each time the error view is shown.
                    AppUtils.throttleClick((ProgressButton) MovieDetailsActivity.this.findViewCached(R.id.btn_retry), 0L, new RetryClickAction(), 1);
                    return;
                }
                FrameLayout frameLayout2 = (FrameLayout) MovieDetailsActivity.this.findViewCached(R.id.error_view);
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "error_view");
                frameLayout2.setVisibility(8);
                ((ProgressButton) MovieDetailsActivity.this.findViewCached(R.id.btn_retry)).setProgress(false);
            }
        });
        // Player options are set once here. The completion and progress listeners and the
        // fullscreen button handler are given this activity.
        FullPlayerView fullPlayerView = (FullPlayerView) findViewCached(R.id.full_player);
        fullPlayerView.setOnCompletionListener(new PlaybackCompletionListener(this));
        fullPlayerView.setHideTopLayoutWhenSmall(Boolean.TRUE);
        fullPlayerView.setShowFullAnimation(false);
        fullPlayerView.setNeedLockFull(true);
        fullPlayerView.setAutoFullWithSize(true);
        fullPlayerView.setLooping(false);
        fullPlayerView.getFullscreenButton().setOnClickListener(new FullscreenClickListener(fullPlayerView, this));
        fullPlayerView.setGSYVideoProgressListener(new PlaybackProgressListener(this));
        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The toolbar's back arrow goes through onBackPressed, so a fullscreen player is
                // left before the screen closes.
                onBackPressed();
            }
        });
        // The shared description fragment fills content_detail. replace removes any fragment
        // already there, and commit applies the change asynchronously.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransactionBeginTransaction = supportFragmentManager.beginTransaction();
        fragmentTransactionBeginTransaction.replace(R.id.content_detail, (MovieDescFragment) this.descFragment$delegate.getValue());
        fragmentTransactionBeginTransaction.commit();
    }


    @Override
    public void initImmersionBar() {
        // Content is laid out under the system bars, with a black navigation bar and light status
        // bar icons.
        ImmersionBar.with(this).fitsSystemWindows(false).navigationBarColor("#000000").statusBarDarkFont(false).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player kept by GSYVideoManager.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        Intrinsics.checkNotNullParameter("CURRENT_VIDEOID", "key");
        Intrinsics.checkNotNullParameter("", "default");
        Application app = AppContextHolder.context;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = app.getSharedPreferences("default_storage", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "SupportLibraryInstance.c\u2026AME,Context.MODE_PRIVATE)");
        // The id saved by start takes precedence over the intent extra. A missing key gives an
        // empty string.
        String stringValue = sharedPreferences.getString("CURRENT_VIDEOID", "");
        Intrinsics.checkNotNull(stringValue);
        this.videoId = stringValue;
        super.onResume();
        Intrinsics.checkNotNull(this.videoId);
        // Loads the detail for this id. The new values reach the observers registered in
        // bindEvent.
        getMovieViewModel().loadDetail(this.videoId);
        UserInfoBean userInfo;
        // The ad appears only when one is configured and there is no user info or the user is not
        // VIP. A VIP user gets the ad hidden and the player shown.
        if (MyApp.getSystemBean().long_video_play_ad != null) {
            userInfo = MyApp.getUserInfo();
            if (userInfo == null || !userInfo.getIsVipUser()) {
                AdBean long_video_play_ad = MyApp.getSystemBean().long_video_play_ad;
                Intrinsics.checkNotNullExpressionValue(long_video_play_ad, "MyApp.systemBean.long_video_play_ad");
                RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.layout_ad);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_ad");
                relativeLayout.setVisibility(0);
                TextView textView = (TextView) findViewCached(R.id.tv_ad_time);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_ad_time");
                textView.setVisibility(0);
                TextView textView2 = (TextView) findViewCached(R.id.tv_ad_time);
                textView2.setText(DialogUtils.startText(textView2, "tv_ad_time", "VIP会员免广告 ").append(this.adTimeSeconds).append('秒').toString());
                ((TextView) findViewCached(R.id.tv_ad_time)).setOnClickListener(new VipClickListener(this));
                // A "video" ad is played in the main player by writing its content URL to
                // playLink, with the ad image hidden. Any other type is shown as an image through
                // Glide, with the player hidden.
                if (Intrinsics.areEqual(long_video_play_ad.type, "video")) {
                    String content = MyApp.getSystemBean().long_video_play_ad.content;
                    RelativeLayout relativeLayout2 = (RelativeLayout) findViewCached(R.id.layout_ad);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layout_ad");
                    relativeLayout2.setVisibility(0);
                    ImageView imageView = (ImageView) findViewCached(R.id.ad_img);
                    Intrinsics.checkNotNullExpressionValue(imageView, "ad_img");
                    imageView.setVisibility(8);
                    FullPlayerView fullPlayerView = (FullPlayerView) findViewCached(R.id.full_player);
                    Intrinsics.checkNotNullExpressionValue(fullPlayerView, "full_player");
                    fullPlayerView.setVisibility(0);
                    MovieDetailsViewModel movieViewModel = getMovieViewModel();
                    movieViewModel.getPlayLink().setValue(content);
                } else {
                    RelativeLayout relativeLayout3 = (RelativeLayout) findViewCached(R.id.layout_ad);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layout_ad");
                    relativeLayout3.setVisibility(0);
                    ImageView imageView2 = (ImageView) findViewCached(R.id.ad_img);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "ad_img");
                    imageView2.setVisibility(0);
                    FullPlayerView fullPlayerView2 = (FullPlayerView) findViewCached(R.id.full_player);
                    Intrinsics.checkNotNullExpressionValue(fullPlayerView2, "full_player");
                    fullPlayerView2.setVisibility(8);
                    GlideRequest request = AppUtils.glideWith(this).load(long_video_play_ad.content);
                    Objects.requireNonNull(request);
                    GlideRequest transformed = request.fitCenter();
                    GlideRequest glideRequest = (GlideRequest) transformed;
                    int placeholder = R.drawable.ic_place_holder;
                    // The placeholder drawable is also used as the error image, so a failed ad
                    // load still shows an image.
                    glideRequest.placeholder(placeholder).error(placeholder).into((ImageView) findViewCached(R.id.ad_img));
                    ((ImageView) findViewCached(R.id.ad_img)).setOnClickListener(new AdClickListener(this, long_video_play_ad));
                }
                // A null adTimeSeconds skips the countdown. Otherwise any running countdown is
                // cancelled, the label is reset to the full count, and a new countdown starts on
                // the main dispatcher.
                Number number = this.adTimeSeconds;
                if (number != null) {
                    int iIntValue = number.intValue();
                    cancelJob(this.adJob);
                    TextView textView3 = (TextView) findViewCached(R.id.tv_ad_time);
                    Intrinsics.checkNotNullExpressionValue(textView3, "tv_ad_time");
                    textView3.setText("VIP会员免广告 " + iIntValue + (char) 31186);
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    this.adJob = AppUtils.launch(globalScope, Dispatchers.getMain(), null, ActivityCountDown.INSTANCE.invoke(this, iIntValue, null), 2, null);
                }
            } else {
                RelativeLayout relativeLayout4 = (RelativeLayout) findViewCached(R.id.layout_ad);
                Intrinsics.checkNotNullExpressionValue(relativeLayout4, "layout_ad");
                relativeLayout4.setVisibility(8);
                FullPlayerView fullPlayerView3 = (FullPlayerView) findViewCached(R.id.full_player);
                Intrinsics.checkNotNullExpressionValue(fullPlayerView3, "full_player");
                fullPlayerView3.setVisibility(0);
            }
        } else {
            // No ad is configured: only the ad layout is hidden, and the player's visibility is
            // left as it was.
            RelativeLayout relativeLayout5 = (RelativeLayout) findViewCached(R.id.layout_ad);
            Intrinsics.checkNotNullExpressionValue(relativeLayout5, "layout_ad");
            relativeLayout5.setVisibility(8);
        }
        // A pending refresh re-posts the detail's playLink and returns before
        // GSYVideoManager.onResume, so the player is set up again rather than resumed. postValue
        // delivers later on the main thread; with no detail loaded, null is posted.
        if (this.pendingPlayRefresh) {
            this.pendingPlayRefresh = false;
            MutableLiveData<String> playLink = getMovieViewModel().getPlayLink();
            VideoDetailBean detailBean = (VideoDetailBean) getMovieViewModel().getDetail().getValue();
            playLink.postValue(detailBean != null ? detailBean.playLink : null);
            return;
        }
        // Otherwise the paused shared player resumes.
        GSYVideoManager.onResume();
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        // Hands the same lazily resolved view model to the base class.
        return getMovieViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_details;
    }

    /**
     * The first call creates or fetches the view model, and later calls return that same instance.
     */
    public MovieDetailsViewModel getMovieViewModel() {
        return (MovieDetailsViewModel) this.viewModel$delegate.getValue();
    }

    /** Kotlin callers read the view model as mMovieViewModel. */
    public MovieDetailsViewModel getMMovieViewModel() {
        return getMovieViewModel();
    }

    /**
     * Returns the lazy holder itself. The header map is built only when getValue is called.
     */
    public Lazy getRefererHeaders() {
        return this.refererHeaders$delegate;
    }

    @Override
    public void releaseResources() {
        dismissLoading();
        GSYVideoManager.releaseAllVideos();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // When the player is in window fullscreen, back leaves fullscreen and the press is
        // consumed. Otherwise the activity handles it normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A missing or empty "id" extra finishes the screen but onCreate still completes.
        String string = getIntent().getStringExtra("id");
        if (string == null) {
            string = "";
        }
        this.videoId = string;
        Intrinsics.checkNotNull(string);
        if (string.length() == 0) {
            finish();
        }
        // super.onCreate must run even after finish, since the framework throws
        // SuperNotCalledException otherwise.
        super.onCreate(bundle);
    }
}
