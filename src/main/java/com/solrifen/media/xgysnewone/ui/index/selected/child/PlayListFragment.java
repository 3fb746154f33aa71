/*
 * Full-screen vertical video feed that pages one item at a time. The pager listener from
 * createLayoutManager calls playItemAt when a page settles, and convert binds each row either as
 * an ad or as a player with author, price, promotion and like or follow controls. requestPage
 * either restores a list handed over through the static saved fields or loads a page from the
 * server. One shared link LiveData is written by convert, the detail callback and line events
 * before a player is set up. Watch time is reported through recordHistory when a page is released
 * and when the fragment stops.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import android.content.Context;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.event.EventLine;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration;
import com.solrifen.media.xgysnewone.view.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.solrifen.media.xgysnewone.view.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.solrifen.media.xgysnewone.view.video.HomePlayerView;
import com.solrifen.media.xgysnewone.view.video.ListPlayerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.util.AppUtils;
import app.helper.DialogUtils;
import app.media.transfer.PromotionHelper;
import app.media.transfer.UrlRouter;
import app.net.ApiClient;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.playlist.actions.AdClickListener;
import app.playlist.actions.AuthorClickListener;
import app.playlist.actions.BuyOrVipClickListener;
import app.playlist.actions.DetailErrorCallback;
import app.playlist.actions.DetailSuccessCallback;
import app.playlist.actions.FollowClickListener;
import app.playlist.actions.LinkPopupDelayRunnable;
import app.playlist.actions.LinkSwitchClickListener;
import app.playlist.actions.LoveClickListener;
import app.playlist.actions.PlayListCountDown;
import app.playlist.actions.PlayProgressListener;
import app.playlist.actions.PopupTouchInterceptor;
import app.playlist.actions.SpinnerItemClickListener;
import app.playlist.actions.ToggleLayoutVisibility;
import app.playlist.actions.PlayErrorCallback;
import app.playlist.actions.VideoCallbackHolder;
import app.playlist.actions.VideoIdClickListener;

import unnamed.PlayListClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
public final class PlayListFragment extends BaseListFragment {
    // State handed over by the opening screen; consumed once by requestPage().
    public static int savedPosition;
    /**
     * When null, a restore through requestPage resumes at page 1.
     */
    public static Integer savedPage;
    /**
     * requestPage nulls only this field after restoring it. savedParams and savedUrl are read
     * again on every later server request.
     */
    public static List<? extends VideoItemBean> savedList;
    /**
     * Extra query parameters for the list request. requestPage puts the page number into this same
     * map, so the static map itself is changed.
     */
    public static HashMap<String, String> savedParams;
    /**
     * Request path for the list; when null, video/search is used.
     */
    public static String savedUrl;
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-View cache, created on the first findCachedView call and emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Reset to false at the start of every playItemAt call.
     */
    public boolean isPageSettling;
    /**
     * Popup row drawn in the primary color. showLinkPopup sets it, and every convert call resets
     * it to 0.
     */
    public int selectedLinkIndex;
    /**
     * Zeroed together with playEndTime on each row bind and before each detail request.
     */
    public int playStartTime;
    public int playEndTime;
    /**
     * The most recently opened line popup; each showLinkPopup replaces it with a new window.
     */
    public PopupWindow linkPopup;
    /**
     * Adapter index of the page being played. onPageSelected and the restore path write it;
     * onInitComplete and onStop read it.
     */
    public int currentPosition;
    /**
     * Lets onPageSelected drop repeated reports for the same page. The restore path sets it to
     * savedPosition, so a report for the restored page does not start it a second time.
     */
    public int lastSelectedPage;
    /**
     * Player of the page last handled by playItemAt for a non-ad item, or null if that page had no
     * player view. onPause, onResume and line events act on it.
     */
    public ListPlayerView currentPlayer;
    /**
     * Countdown coroutine launched after page 1 loads; it is cancelled before a new one starts and
     * in onDestroyView.
     */
    public Job loadJob2;
    /**
     * Referer header map built on first use and passed to every player this fragment binds.
     */
    public final Lazy refererHeaders$delegate = AppUtils.lazy(PlayListRefererHeadersFactory.INSTANCE);
    public final Lazy linkLiveData$delegate = AppUtils.lazy(PlayLinkLiveDataFactory.INSTANCE);
    public final Lazy spinnerAdapter$delegate;
    /**
     * Lazily holds an RxPermissions instance bound to this fragment.
     */
    public final Lazy videoHelper$delegate;

    /**
     * These two delegates are created in the constructor because their factories need a reference
     * to this fragment.
     */
    public PlayListFragment() {
        spinnerAdapter$delegate = AppUtils.lazy(new SpinnerAdapterFactory(this));
        final class PermissionFactory extends Lambda<RxPermissions> implements Function0<RxPermissions> {
            @Override
            public RxPermissions invoke() {
                return new RxPermissions(PlayListFragment.this);
            }

            public PermissionFactory() {
                super(0);
            }
        }
        videoHelper$delegate = AppUtils.lazy(new PermissionFactory());
    }

    /**
     * Builds the popup adapter with the video_item_spinner row layout and attaches a
     * SpinnerItemClickListener. The listener receives both the adapter and this factory, and the
     * factory's this$0 field links back to the fragment.
     */
    public static final class SpinnerAdapterFactory extends Lambda<PlayLinkSpinnerAdapter> implements Function0<PlayLinkSpinnerAdapter> {
        public final PlayListFragment this$0;

        public SpinnerAdapterFactory(PlayListFragment fragment) {
            super(0);
            this$0 = fragment;
        }

        @Override
        public PlayLinkSpinnerAdapter invoke() {
            PlayLinkSpinnerAdapter adapter = new PlayLinkSpinnerAdapter(this, R.layout.video_item_spinner);
            adapter.setOnItemClickListener(new SpinnerItemClickListener(adapter, this));
            return adapter;
        }
    }

    /**
     * Shows the line chooser under view. It marks the entry whose name equals name, loads the list
     * into the shared adapter, and opens a focusable wrap-content popup 10 px below the anchor. A
     * LinkPopupDelayRunnable is posted to run 1.5 seconds later.
     */
    public static final void showLinkPopup(PlayListFragment fragment, List list, TextView view, String name) {
        View popupView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.video_pop_spinner, null, false);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_spinner);
        // The loop scans every index and does not stop at the first match, so if two links share
        // the name the later index wins. If nothing matches, selectedLinkIndex keeps its old
        // value. An empty list gives the range 0..-1, and the loop is skipped.
        IntRange indices = CollectionsKt.getIndices(list);
        int index = indices.getFirst();
        int last = indices.getLast();
        if (index <= last) {
            while (true) {
                if (Intrinsics.areEqual(name, ((LinkBean) list.get(index)).getName())) {
                    fragment.selectedLinkIndex = index;
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        ((BaseQuickAdapter) fragment.spinnerAdapter$delegate.getValue()).setNewData(CollectionsKt.toMutableList((Collection) list));
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), 1, false));
        // The divider is added only while the view has no decoration, so at most one divider is
        // drawn.
        if (recyclerView.getItemDecorationCount() == 0) {
            XDividerItemDecoration decoration = new XDividerItemDecoration(recyclerView.getContext(), 1);
            decoration.setDrawable(recyclerView.getResources().getDrawable(R.drawable.recyclerview_driver));
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter((BaseQuickAdapter) fragment.spinnerAdapter$delegate.getValue());
        // A width and height of -2 mean WRAP_CONTENT, and true makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        fragment.linkPopup = popupWindow;
        popupWindow.setAnimationStyle(2130771991);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(PopupTouchInterceptor.INSTANCE);
        popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(R.drawable.video_bg_spinner_pop));
        popupWindow.showAsDropDown(view, 0, 10);
        // new Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread such as the main thread.
        new Handler().postDelayed(new LinkPopupDelayRunnable(fragment), 1500L);
    }

    /**
     * Looks up the four price views inside one item view and passes them to updatePriceViews. A
     * null view, for example when the detail callback has no item view, is skipped.
     */
    public static final void bindPriceViews(PlayListFragment fragment, View view, VideoItemBean bean) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_typePrice);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_typePrice2);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_typePrice);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_diamond);
            fragment.updatePriceViews(relativeLayout, textView, textView2, imageView, bean);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Pager-style vertical layout manager. Scrolling is disabled while the adapter holds zero
        // or one item, so a single video cannot be swiped away.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return PlayListFragment.this.getAdapter().getData().size() > 1;
            }
        };
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // 300 ms after the pager reports initialisation, plays currentPosition, which the
                // restore path may have set to savedPosition.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PlayListFragment playListFragment = PlayListFragment.this;
                        playListFragment.playItemAt(playListFragment.currentPosition);
                    }
                }, 300L);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Reports watch time for the page leaving the screen. A position outside the
                // current data throws, and the exception is ignored.
                try {
                    VideoItemBean videoItemBean = (VideoItemBean) PlayListFragment.this.getAdapter().getData().get(position);
                    PlayListFragment.this.recordHistory(videoItemBean);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                PlayListFragment playListFragment = PlayListFragment.this;
                // A repeated report for the page already selected returns early, so playback is
                // not restarted.
                if (playListFragment.lastSelectedPage == position) {
                    return;
                }
                playListFragment.lastSelectedPage = position;
                playListFragment.currentPosition = position;
                playListFragment.playItemAt(position);
            }
        });
        return viewPagerLayoutManager;
    }

    @Override
    public Job requestPage() {
        if (savedList != null) {
            Integer integer = savedPage;
            page = integer != null ? integer.intValue() : 1;
            setData(savedList);
            int position = currentPosition = lastSelectedPage = savedPosition;
            getRecyclerView().scrollToPosition(position);
            // Clearing the list sends the next call, such as a refresh or the next page, to the
            // server.
            savedList = null;
            return null;
        }
        Map map = savedParams;
        Map params = map == null ? new HashMap<>() : map;
        // The page is written as text. With savedParams null, the new map holds only "page", for
        // example page 2 gives {page=2}.
        params.put("page", String.valueOf(page));
        ApiClient.RequestHelper helper = ApiClient.companion;
        String url = savedUrl;
        final class PageLoadedCallback extends Lambda<Unit> implements Function1<List<? extends VideoItemBean>, Unit> {
            @Override
            public Unit invoke(List<? extends VideoItemBean> list) {
                PlayListFragment.this.setData(list);
                PlayListFragment playListFragment = PlayListFragment.this;
                // Only page 1 restarts the countdown: the previous job goes to cancelJob, then a
                // new PlayListCountDown block is launched on the main dispatcher and stored in
                // loadJob2.
                if (playListFragment.page == 1) {
                    playListFragment.cancelJob(playListFragment.loadJob2);
                    GlobalScope scope = GlobalScope.INSTANCE;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    playListFragment.loadJob2 = AppUtils.launch(scope, Dispatchers.getMain(), null, new PlayListCountDown(playListFragment).block(), 2, null);
                }
                return Unit.INSTANCE;
            }

            public PageLoadedCallback() {
                super(1);
            }
        }
        final class PageErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            @Override
            public Unit invoke(Exception exception) {
                // Any failure of the list request shows the load-error state; the exception itself
                // is not inspected.
                PlayListFragment.this.showLoadError();
                return Unit.INSTANCE;
            }

            public PageErrorCallback() {
                super(1);
            }
        }
        // Posts to savedUrl, or to video/search when that is null, and parses the items as
        // VideoItemBean.
        return ApiClient.RequestHelper.launchRequest$default(helper, url == null ? "video/search" : url, VideoItemBean.class, params,
                new PageLoadedCallback(), new PageErrorCallback(), false, false, null, 224);
    }

    // Reports the watch history once at least ten seconds were played.
    public final void recordHistory(VideoItemBean bean) {
        // curPlayDuration is in milliseconds. A value of 9999 is skipped, while 125400 is sent as
        // time 125 because integer division drops the remainder.
        if (bean.curPlayDuration < 10000) {
            return;
        }
        ApiClient.RequestHelper helper = ApiClient.companion;
        HashMap map = new HashMap<>();
        String id = bean.id;
        // A missing id is sent as an empty string, not left out.
        map.put("id", id == null ? "" : id);
        map.put("type", bean.getPayType());
        map.put("time", String.valueOf(bean.curPlayDuration / 1000));
        // PlayHistoryCallback only logs the response and PlayListIgnoreErrorCallback drops errors,
        // so nothing in the UI depends on this post.
        ApiClient.RequestHelper.doPostDefaults$default(helper, "video/addHistory", String.class, map,
                new PlayHistoryCallback(bean), PlayListIgnoreErrorCallback.INSTANCE,
                false, false, null, false, 480);
    }

    /**
     * Takes child 0 of the recycler view as the visible page and returns null when no child is
     * attached.
     */
    public final View getCurrentItemView() {
        return getRecyclerView().getChildAt(0);
    }

    /**
     * Starts playback for the item at position in the visible page's player. An ad pauses the
     * previous player, a playable item starts at once, and an item that cannot play first fetches
     * video/detail and is started by PlayListVideoDetailCallback. An out-of-range position is
     * caught, and then nothing happens.
     */
    public final void playItemAt(int position) {
        isPageSettling = false;
        View currentItemView = getCurrentItemView();
        ListPlayerView listPlayerView = null;
        VideoItemBean videoItemBean = null;
        try {
            videoItemBean = (VideoItemBean) getAdapter().getData().get(position);
        } catch (Exception ignored) {
        }
        if (videoItemBean != null) {
            if (!videoItemBean.getIsAd()) {
                if (currentItemView != null) {
                    listPlayerView = (ListPlayerView) currentItemView.findViewById(R.id.video_player);
                }
                // currentPlayer is replaced even when the lookup gives null, and the lifecycle
                // handlers then skip that player.
                currentPlayer = listPlayerView;
                if (listPlayerView != null) {
                    listPlayerView.isHorizontal = false;
                }
                if (listPlayerView != null) {
                    if (!videoItemBean.getCanPlay()) {
                        // The play window is cleared before the detail request, and the fetched
                        // detail then drives playback.
                        playStartTime = 0;
                        playEndTime = 0;
                        String id = videoItemBean.id;
                        PlayListVideoDetailCallback callback =
                                new PlayListVideoDetailCallback(listPlayerView, videoItemBean, this, currentItemView, position);
                        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/detail", VideoDetailBean.class,
                                DialogUtils.mapOf("id", id), new DetailSuccessCallback(callback), new DetailErrorCallback(callback),
                                false, false, null, false, 480);
                    } else {
                        listPlayerView.startPlayLogic();
                    }
                }
            } else {
                // On an ad page the stored player is paused; currentPlayer is left unchanged, so
                // it still points to the last video page.
                HomePlayerView homePlayerView = currentPlayer;
                if (homePlayerView != null) {
                    homePlayerView.playToPause();
                }
            }
        }
    }

    /**
     * Hides the whole price block when the item can play, then has updatePriceViews fill its
     * texts, background and diamond icon.
     */
    public final void bindVipState(BaseViewHolder holder, VideoItemBean bean) {
        holder.setGone(R.id.rl_typePrice, bean.getCanPlay());
        updatePriceViews((RelativeLayout) holder.getView(R.id.rl_typePrice), (TextView) holder.getView(R.id.tv_typePrice), (TextView) holder.getView(R.id.tv_typePrice2),
                (ImageView) holder.getView(R.id.img_diamond), bean);
    }

    /**
     * Fills the price block according to btn_type: "1" is the VIP case, "2" shows a point price
     * plus a VIP-rate line, and "3" shows only the VIP rate. A null or other value leaves the
     * views as the two setViewHidden calls set them.
     */
    public final void updatePriceViews(RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, VideoItemBean videoItemBean) {
        setViewHidden(textView, videoItemBean.getCanPlay());
        // The second price line starts hidden, and only case "2" shows it again.
        setViewHidden(textView2, true);
        String btnType = videoItemBean.btn_type;
        if (btnType != null) {
            switch (btnType) {
                case "1":
                    // For "1", a VIP video hides the block for VIP users and shows the VIP prompt
                    // on the VIP background to everyone else. A non-VIP video hides the block.
                    if (videoItemBean.getIsVipVideo()) {
                        UserInfoBean user = MyApp.getUserInfo();
                        if (user != null && user.getIsVipUser()) {
                            // In this class 8 is View.GONE and 0 is View.VISIBLE.
                            imageView.setVisibility(8);
                            relativeLayout.setVisibility(8);
                            break;
                        }
                        imageView.setVisibility(8);
                        textView.setText("\u5f00\u901aVIP\u89c2\u770b\u5b8c\u6574\u7248");
                        relativeLayout.setVisibility(0);
                        relativeLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.video_bg_price_vip));
                        break;
                    }
                    relativeLayout.setVisibility(8);
                    break;
                case "2":
                    imageView.setVisibility(0);
                    // The point value is placed before a fixed suffix; point "30" gives text
                    // starting with "30".
                    textView.setText(videoItemBean.point + "\u94bb\u8d2d\u4e70");
                    textView2.setText("\u5f00\u901aVIP " + videoItemBean.rate_point + "\u94bb\u8d2d\u4e70");
                    relativeLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.video_bg_price_buy));
                    setViewHidden(textView2, false);
                    break;
                case "3":
                    imageView.setVisibility(0);
                    textView.setText("VIP " + videoItemBean.rate_point + "\u94bb\u8d2d\u4e70");
                    relativeLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.video_bg_price_vip));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows or hides the recharge banner for this item. The banner and countdown views come from
     * findCachedView, so they are looked up in the fragment's root view, not in the row. textView
     * is the row's promotion label and may be null.
     */
    public final void bindPromotion(VideoItemBean videoItemBean, TextView textView) {
        if (videoItemBean.showPromotion()) {
            LinearLayout layout = (LinearLayout) findCachedView(R.id.layout_user_newrecharge);
            int countdown = 0;
            if (layout != null) {
                layout.setVisibility(0);
            }
            if (textView != null) {
                final class PromotionClick extends Lambda<Unit> implements Function1<TextView, Unit> {
                    @Override
                    public Unit invoke(TextView it) {
                        UrlRouter.Companion companion = UrlRouter.companion;
                        Context context = PlayListFragment.this.requireContext();
                        UrlRouter.Companion.open$default(companion, context, videoItemBean.promotion_link, null, 0, 12);
                        return Unit.INSTANCE;
                    }

                    public PromotionClick() {
                        super(1);
                    }
                }
                // Tapping the label opens promotion_link through UrlRouter with this fragment's
                // context.
                AppUtils.setOnClick$default(textView, 0L, new PromotionClick(), 1);
            }
            boolean showCountdown = videoItemBean.showCountdown();
            String empty = "";
            if (showCountdown) {
                // A null or non-numeric countdown leaves the value at 0; "90" gives 90, while "1m"
                // gives 0.
                try {
                    String value = videoItemBean.countdown;
                    if (value != null) {
                        countdown = Integer.parseInt(value);
                    }
                } catch (Exception ignored) {
                }
                if (textView != null) {
                    String title = videoItemBean.promotion_title;
                    textView.setText(title != null ? title : empty);
                }
                TextView countdownView = (TextView) findCachedView(R.id.tv_countdown);
                if (countdownView != null) {
                    // The parsed countdown is formatted by PromotionHelper and written once here.
                    countdownView.setText(String.valueOf(PromotionHelper.format$default(PromotionHelper.INSTANCE, countdown, null, 2)));
                }
            } else if (textView != null) {
                String title = videoItemBean.promotion_title;
                textView.setText(title != null ? title : empty);
            }
        } else {
            LinearLayout layout = (LinearLayout) findCachedView(R.id.layout_user_newrecharge);
            if (layout != null) {
                layout.setVisibility(8);
            }
        }
    }

    /**
     * true hides the view with View.GONE and false shows it with View.VISIBLE; a null view is
     * ignored.
     */
    public final void setViewHidden(View view, boolean hidden) {
        if (hidden) {
            if (view != null) {
                view.setVisibility(8);
            }
        } else if (view != null) {
            view.setVisibility(0);
        }
    }

    @Override
    public void initViews3() {
        super.initViews3();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown job and drops the cached views, which belong to the destroyed
        // layout.
        super.onDestroyView();
        cancelJob(loadJob2);
        clearViewCache();
    }

    /**
     * Handles a line change on the main thread. The new link is read from the shared LiveData and
     * not from the event, so it must already be stored there. The method updates the visible
     * page's line label, sets up the current player with that link and restarts playback. A null
     * event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventLine eventLine) {
        View currentItemView = getCurrentItemView();
        if (eventLine != null) {
            if (currentItemView != null) {
                TextView textView = (TextView) currentItemView.findViewById(R.id.tv_spinner_short);
                if (textView != null) {
                    textView.setText(eventLine.getLineName());
                }
            }
            GSYVideoControlView controlView = currentPlayer;
            if (controlView != null) {
                String value = getLinkLiveData().getValue();
                controlView.setUp(value == null ? "" : value, true, "");
            }
            StandardGSYVideoPlayer player = currentPlayer;
            if (player != null) {
                player.startPlayLogic();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses this fragment's player first, then pauses the shared GSYVideoManager.
        HomePlayerView homePlayerView = currentPlayer;
        if (homePlayerView != null) {
            homePlayerView.playToPause();
        }
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ListPlayerView listPlayerView = currentPlayer;
        if (listPlayerView != null) {
            // State 5 resumes from the paused point; any other state restarts playback through
            // startPlayLogic.
            if (listPlayerView.getCurrentState() == 5) {
                listPlayerView.pauseToResume();
            } else {
                listPlayerView.startPlayLogic();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only when not yet registered, since EventBus throws on a second register of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so line events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this);
        try {
            // Reports watch time for the current item on leaving; an invalid index is ignored.
            recordHistory((VideoItemBean) getAdapter().getData().get(currentPosition));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        VideoItemBean videoItemBean = (VideoItemBean) item;
        playStartTime = 0;
        this.playEndTime = 0;
        selectedLinkIndex = 0;
        boolean isAd = videoItemBean.getIsAd();
        String empty = "";
        if (isAd) {
            ((LinearLayout) holder.getView(R.id.ll_player)).setVisibility(8);
            ((RelativeLayout) holder.getView(R.id.rl_ad)).setVisibility(0);
            String name = videoItemBean.ad.name;
            holder.setText(R.id.tv_adName, name == null ? "" : name);
            GlideRequests requests = AppUtils.glideWithFragment(this);
            String content = videoItemBean.ad.content;
            String model = content != null ? content : empty;
            GlideRequest request = requests.asDrawable();
            request = request.load(model);
            request.applyDefaultOptions().into((ImageView) holder.getView(R.id.iv_ad));
            AppUtils.setOnClick$default(holder.getView(R.id.rl_ad), 0L, new AdClickListener(this, videoItemBean), 1);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_player)).setVisibility(0);
            ((RelativeLayout) holder.getView(R.id.rl_ad)).setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_videoMsg1);
            LinearLayout linearLayout2 = (LinearLayout) holder.getView(R.id.ll_videoMsg2);
            linearLayout.setVisibility(0);
            linearLayout2.setVisibility(0);
            AppUtils.setOnClick$default(holder.getView(R.id.iv_clearScreen), 0L, new ToggleLayoutVisibility(linearLayout), 1);
            // With link equal to "", the first preview link is used; otherwise the first full link
            // is used. A null link counts as non-empty. Its name labels the line button and its
            // URL goes into the shared LiveData, and the chosen list must not be empty.
            if (Intrinsics.areEqual(videoItemBean.link, "")) {
                Object firstPreview = videoItemBean.preview_links.get(0);
                videoItemBean.link_name = ((LinkBean) firstPreview).getName();
                MutableLiveData<String> linkLiveData = getLinkLiveData();
                Object previewLink = videoItemBean.preview_links.get(0);
                linkLiveData.setValue(((LinkBean) previewLink).getLink());
            } else {
                Object firstLink = videoItemBean.links.get(0);
                videoItemBean.link_name = ((LinkBean) firstLink).getName();
                MutableLiveData<String> linkLiveData = getLinkLiveData();
                Object link = videoItemBean.links.get(0);
                linkLiveData.setValue(((LinkBean) link).getLink());
            }
            ((TextView) holder.getView(R.id.tv_spinner_short)).setText(videoItemBean.link_name);
            UserInfoBean user = MyApp.getUserInfo();
            // With no user info the user counts as non-VIP.
            boolean isVipUser = user != null ? user.getIsVipUser() : false;
            AppUtils.setOnClick$default(holder.getView(R.id.tv_spinner_short), 0L, new LinkSwitchClickListener(holder, isVipUser, this, videoItemBean), 1);
            ListPlayerView listPlayerView = (ListPlayerView) holder.getView(R.id.video_player);
            int layoutPosition = holder.getLayoutPosition();
            listPlayerView.setRotateViewAuto(false);
            String img = videoItemBean.img;
            listPlayerView.loadCoverImageFitCenter(img == null ? "" : img);
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            // The play tag joins the layout position and the current link, so position 3 with link
            // "L" gives "3L", and each row and line get a distinct tag.
            GSYVideoOptionBuilder taggedBuilder = builder.setCacheWithPlay(true).setShowFullAnimation(false).setRotateViewAuto(false)
                    .setThumbPlay(true).setIsTouchWiget(false).setShowPauseCover(false)
                    .setMapHeadData((ArrayMap) refererHeaders$delegate.getValue()).setPlayTag(layoutPosition + getLinkLiveData().getValue());
            String value = getLinkLiveData().getValue();
            // Looping is enabled only when the item can play in full.
            taggedBuilder.setUrl(value == null ? "" : value).setLooping(videoItemBean.getCanPlay());
            // setPlayPosition is skipped while the holder has no layout position, which is -1.
            if (layoutPosition != -1) {
                builder.setPlayPosition(layoutPosition);
            }
            // build applies every option above to this row's player before the callbacks below are
            // attached.
            builder.build(listPlayerView);
            listPlayerView.setVideoAllCallBack(new PlayErrorCallback(holder, layoutPosition, listPlayerView, this, videoItemBean));
            listPlayerView.setGSYVideoProgressListener(new PlayProgressListener(holder, layoutPosition, listPlayerView, this, videoItemBean));
            listPlayerView.setCallBack(VideoCallbackHolder.INSTANCE);
            ImageView imageView = (ImageView) holder.getView(R.id.civ_head);
            TextView textView = (TextView) holder.getView(R.id.tv_nickname);
            GlideRequests requests = AppUtils.glideWithContext(requireContext());
            String avatar = videoItemBean.avatar;
            String avatarUrl = avatar == null ? "" : avatar;
            GlideRequest request = requests.asDrawable();
            request = request.load(avatarUrl);
            request.avatarStyle().into(imageView);
            AppUtils.setOnClick$default(imageView, 0L, new AuthorClickListener(this, videoItemBean), 1);
            AppUtils.setOnClick$default(textView, 0L, new PlayListClick(0, this, videoItemBean), 1);
            String nickname = videoItemBean.nickname;
            holder.setText(R.id.tv_nickname, nickname == null ? "" : nickname);
            AppUtils.setNameTags((TextView) holder.getView(R.id.tv_name), videoItemBean.name, videoItemBean.tags);
            holder.setText(R.id.tv_tips, videoItemBean.tips);
            bindVipState(holder, videoItemBean);
            // Purchase click handlers are attached only for items that cannot play.
            if (!videoItemBean.getCanPlay()) {
                AppUtils.setOnClick$default(holder.getView(R.id.tv_typePrice2), 0L, new PlayListClick(1, this, videoItemBean), 1);
                AppUtils.setOnClick$default(holder.getView(R.id.tv_typePrice), 0L, new BuyOrVipClickListener(holder, listPlayerView, this, videoItemBean), 1);
            }
            bindPromotion(videoItemBean, (TextView) holder.getView(R.id.tv_promotionTips));
            ImageView likeView = (ImageView) holder.getView(R.id.iv_videoCollect);
            likeView.setSelected(videoItemBean.getHasLove());
            AppUtils.setOnClick$default(likeView, 0L, new LoveClickListener(holder, likeView, this, videoItemBean), 1);
            String love = videoItemBean.love;
            holder.setText(R.id.tv_loveNum, love != null ? love : empty);
            // The follow button is hidden when the user already follows, and also when the
            // logged-in user's id equals the item's user_id.
            holder.setGone(R.id.tv_userFollow, videoItemBean.getHasFollow());
            UserInfoBean currentUser = MyApp.getUserInfo();
            if (Intrinsics.areEqual(currentUser != null ? currentUser.id : null, videoItemBean.user_id)) {
                holder.setGone(R.id.tv_userFollow, true);
            }
            AppUtils.setOnClick$default(holder.getView(R.id.tv_userFollow), 0L, new FollowClickListener(holder, this, videoItemBean), 1);
            AppUtils.setOnClick$default(holder.getView(R.id.ll_share), 0L, new VideoIdClickListener(layoutPosition, this, videoItemBean), 1);
        }
    }

    /**
     * Returns the one link holder of this fragment, created on first call.
     */
    public final MutableLiveData<String> getLinkLiveData() {
        return (MutableLiveData) linkLiveData$delegate.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        // Caches views by id. A null root view returns null without caching. An id not found
        // stores null, so the next call looks it up again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_play_list;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Posts video/detail for id and passes the result to callback through the same success and
         * error wrappers that playItemAt uses.
         */
        public static final void loadDetail(Companion companion, String id, Function2 callback) {
            ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/detail", VideoDetailBean.class, DialogUtils.mapOf("id", id),
                    new DetailSuccessCallback(callback), new DetailErrorCallback(callback), false, false, null, false, 480);
        }
    }
}
