/*
 * Holds the observable state of a video detail screen and the requests that fill it. loadDetail
 * posts to "video/detail" and, on success, copies the returned bean into the detail, like, follow,
 * like-count, watch-duration and play-link holders. buyVideo posts to "video/buy" and, on success,
 * calls loadDetail again so all of those holders refresh. updateLove and updateFollow change the
 * loaded detail in place and republish only the holders derived from it. Each holder is a
 * MutableLiveData that the Live*Factory functions create lazily on first access.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.helper.DialogUtils;
import app.util.AppUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Job;
public final class MovieDetailsViewModel extends BaseViewModel {

    /**
     * Each Lazy creates its MutableLiveData on the first getValue(), and the getters below cast
     * the result. The chosen factory instance sets the starting value: watchDuration starts at 0
     * and subtitle at an empty string.
     */
    public final Lazy detail$delegate = AppUtils.lazy(LiveDetailFactory.INSTANCE);
    public final Lazy count$delegate = AppUtils.lazy(LiveIntegerFactory.INSTANCE);
    public final Lazy watchDuration$delegate = AppUtils.lazy(LiveLongFactory.INSTANCE);
    public final Lazy playLink$delegate = AppUtils.lazy(LiveStringFactory.playLink);
    public final Lazy extraText$delegate = AppUtils.lazy(LiveStringFactory.tag);
    public final Lazy hasLove$delegate = AppUtils.lazy(LiveBooleanFactory.lazy3);
    public final Lazy hasFollow$delegate = AppUtils.lazy(LiveBooleanFactory.lazy2);
    public final Lazy loveCount$delegate = AppUtils.lazy(LiveStringFactory.loveCount);
    public final Lazy loading$delegate = AppUtils.lazy(LiveBooleanFactory.lazy4);
    public final Lazy extraFlag$delegate = AppUtils.lazy(LiveBooleanFactory.lazy5);
    public final Lazy subtitle$delegate = AppUtils.lazy(LiveStringFactory.subtitle);
    public final Lazy playReady$delegate = AppUtils.lazy(LiveBooleanFactory.lazy1);
    /** Set when every line of the video failed to play. */
    public final Lazy playError = AppUtils.lazy(new LiveBooleanFactory(0));
    /**
     * Job of the latest loadDetail request; buyVideo does not store its own job here.
     */
    public Job loadJob;


    @Override
    public void onCreate() {
    }

    public final void loadDetail(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Shows the shared loading indicator through the base class's loading state before the
        // request; each callback path below hides it again.
        DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        // loading is reset to false here and on success, and only the error callback sets it to
        // true, so true means the last detail request failed.
        getLoading().setValue(Boolean.FALSE);
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        Map hashMap = new HashMap();
        hashMap.put("id", id);
        Class<VideoDetailBean> cls = VideoDetailBean.class;
        // Runs with the decoded bean. A null bean only hides the indicator and leaves every holder
        // unchanged.
        final class DetailRequestSuccessCallback extends Lambda<Unit> implements Function1<VideoDetailBean, Unit> {
            DetailRequestSuccessCallback() {
                super(1);
            }

            @Override
            public Unit invoke(VideoDetailBean bean) {
                VideoDetailBean detail = bean;
                if (detail != null) {
                    getLoading().setValue(Boolean.FALSE);
                    getDetail().setValue(detail);
                    getHasLove().setValue(Boolean.valueOf(detail.getHasLove()));
                    getHasFollow().setValue(Boolean.valueOf(detail.getHasFollow()));
                    getLoveCount().setValue(detail.love);
                    detail.getPlayLink();
                    DialogUtils.postLoadingState(false, null, false, 6, MovieDetailsViewModel.this.getLoadingState());
                    ((MutableLiveData) playReady$delegate.getValue()).setValue(Boolean.FALSE);
                    // playReady was set to false just above and goes back to true only after
                    // watchDuration and playLink are updated, so an observer of playReady sees
                    // both new values once it turns true.
                    VideoDetailBean current = getDetail().getValue();
                    String watchDuration;
                    // A missing detail or a missing watch_duration falls back to "0". The string
                    // is parsed and multiplied by 1000, so "12" becomes 12000; a non-numeric value
                    // makes Long.parseLong throw NumberFormatException inside this callback.
                    if (current == null || (watchDuration = current.watch_duration) == null) {
                        watchDuration = "0";
                    }
                    getWatchDuration().setValue(Long.parseLong(watchDuration) * 1000);
                    // The detail is read back as a VideoItemBean, the supertype that holds
                    // playLink.
                    VideoItemBean latest = getDetail().getValue();
                    if (latest != null) {
                        getPlayLink().setValue(latest.playLink);
                    }
                    ((MutableLiveData) playReady$delegate.getValue()).setValue(Boolean.TRUE);
                } else {
                    DialogUtils.postLoadingState(false, null, false, 6, MovieDetailsViewModel.this.getLoadingState());
                }
                return Unit.INSTANCE;
            }
        }

        // Hides the indicator and sets loading to true; the other holders keep the values the
        // previous load left.
        final class DetailRequestErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            DetailRequestErrorCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "it");
                DialogUtils.postLoadingState(false, null, false, 6, MovieDetailsViewModel.this.getLoadingState());
                getLoading().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }

        // The returned Job is stored in loadJob, and a second loadDetail call overwrites the
        // field.
        loadJob = ApiClient.RequestHelper.doPostDefaults$default(requestHelper, "video/detail", cls, hashMap, new DetailRequestSuccessCallback(), new DetailRequestErrorCallback(), false, false, null, false, 480);
    }

    /**
     * showLoading only decides whether the indicator is shown. Both callbacks hide it in every
     * case, and the request's Job is not stored anywhere.
     */
    public final void buyVideo(final String id, boolean showLoading) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (showLoading) {
            DialogUtils.postLoadingState(true, null, false, 6, getLoadingState());
        }
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        Class<Object> cls = Object.class;

        final class BuyRequestSuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
            BuyRequestSuccessCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Object obj) {
                DialogUtils.postLoadingState(false, null, false, 6, MovieDetailsViewModel.this.getLoadingState());
                // After a purchase the full detail is fetched again for the same id. This shows
                // the indicator once more and refreshes every holder, including the play link.
                MovieDetailsViewModel.this.loadDetail(id);
                return Unit.INSTANCE;
            }
        }

        final class BuyRequestErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            BuyRequestErrorCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "it");
                DialogUtils.postLoadingState(false, null, false, 6, MovieDetailsViewModel.this.getLoadingState());
                return Unit.INSTANCE;
            }
        }

        ApiClient.RequestHelper.doPostDefaults$default(requestHelper, "video/buy", cls, DialogUtils.hashMapOf("id", id), new BuyRequestSuccessCallback(), new BuyRequestErrorCallback(), false, false, null, false, 480);
    }


    /**
     * Changes the bean held by getDetail() in place and pushes only hasLove and loveCount. The
     * detail holder is not set again, so its own observers are not notified; nothing happens while
     * no detail is loaded.
     */
    public final void updateLove(boolean isLove) {
        VideoItemBean value = getDetail().getValue();
        if (value != null) {
            if (isLove) {
                value.is_love = "y";
                // The count changes only when loveIsNum() returns true. For example, love "5"
                // becomes "6" when liking and "4" when unliking; otherwise the text is left as it
                // is.
                if (value.loveIsNum()) {
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    value.love = String.valueOf(value.getLoveNum()+1);
                }
            } else {
                value.is_love = "n";
                if (value.loveIsNum()) {
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    value.love = String.valueOf(value.getLoveNum()-1);
                }
            }
            // hasLove is read back from the bean after is_love was set to "y" or "n", so it
            // follows the bean's own rule rather than the argument.
            getHasLove().setValue(value.getHasLove());
            getLoveCount().setValue(value.love);
        }

    }

    /**
     * The flag argument picks "y" or "n" for is_follow, and the bean then decides hasFollow.
     * Nothing happens when no detail is loaded.
     */
    public final void updateFollow(boolean isLove) {
        VideoItemBean value = getDetail().getValue();
        if (value != null) {
            if (isLove) {
                value.is_follow = "y";
            } else {
                value.is_follow = "n";
            }
            getHasFollow().setValue(value.getHasFollow());

        }
    }


    /**
     * These getters return the lazily created holders. The casts are unchecked, so each must match
     * the type its factory creates.
     */
    public final MutableLiveData<VideoDetailBean> getDetail() {
        return (MutableLiveData) this.detail$delegate.getValue();
    }


    public final MutableLiveData<Integer> getCount() {
        return (MutableLiveData) this.count$delegate.getValue();
    }

    public final MutableLiveData<String> getExtraText() {
        return (MutableLiveData) this.extraText$delegate.getValue();
    }

    public final MutableLiveData<String> getSubtitle() {
        return (MutableLiveData) this.subtitle$delegate.getValue();
    }

    public final MutableLiveData<Long> getWatchDuration() {
        return (MutableLiveData) this.watchDuration$delegate.getValue();
    }
    public final MutableLiveData<String> getPlayLink() {
        return (MutableLiveData) this.playLink$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getHasFollow() {
        return (MutableLiveData) this.hasFollow$delegate.getValue();
    }
    public final MutableLiveData<Boolean> getHasLove() {
        return (MutableLiveData) this.hasLove$delegate.getValue();
    }
    public final MutableLiveData<String> getLoveCount() {
        return (MutableLiveData) this.loveCount$delegate.getValue();
    }
    public final MutableLiveData<Boolean> getLoading() {
        return (MutableLiveData) this.loading$delegate.getValue();
    }
}
