/*
 * Robolectric tests that drive the movie detail screen, the short-video feed, the coin purchase
 * dialogs, the line switcher, sharing, saving to local storage and the on-device server, all
 * against a local HTTP server whose state the tests seed beforehand and read back afterwards.
 * Before each test, system info is copied from that state and user 1 is signed in; after each
 * test, the download cache is wiped. Helpers open screens the way the app does: start from a bare
 * FragmentActivity, take the intent it fired, launch that, then poll with runUntil until the
 * asynchronous replies have filled the screen.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qunidayede.service.ServerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.preview.PreviewImageActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.transfer.DefaultPort;
import app.media.transfer.UrlRouter;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a video and what a user does with one. */
public class PlayJobsTest extends StandInTest {
    /**
     * Base of the playlist URLs handed to the player; each test compares getOriginUrl against it
     * plus a file name and an optional line query.
     */
    private static final String STATIC = "http://127.0.0.1:18090/cxapi/static/";
    /**
     * Base of the remote segment URLs; a finished download must have rewritten these out of its
     * playlist, while a failed one keeps them.
     */
    private static final String HLS = "http://127.0.0.1:18090/cxapi/hls/";

    @Before
    public void startApp() {
        // What the splash keeps: the system configuration, then the signed-in user.
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        // User 1 is the account every assertion reads back through server.state.userById("1").
        signIn("1");
    }

    @After
    public void clearDownloads() {
        // Deleting the whole cache after each test keeps a task folder such as v101_u1 from
        // letting a later test resume or complete early.
        deleteAll(new File(AppUtils.cacheDir));
    }

    // ---- long video -----------------------------------------------------------------------

    @Test
    public void longVideoPlaysFromWhereTheUserLeftWithTheCdnRefererAndFailsOverToTheNextLine() {
        // VIP is granted first so the player gets the full video rather than the locked gate.
        becomeVip();
        // The history entry stores 42 seconds; the position is read in milliseconds, so resuming
        // must put playback at 42000 or later.
        history("102", "42");
        MovieDetailsActivity activity = openDetail("102");
        GSYVideoView player = player(activity);
        assertEquals(STATIC + "v102.m3u8", player.getOriginUrl());
        assertEquals("http://127.0.0.1:18090/", player.getMapHeadData().get("referer"));
        assertTrue(runUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING, 5000));
        assertTrue(player.getCurrentPositionWhenPlaying() >= 42000);
        // author card, stills, the ad banner and the author's other videos
        assertEquals("小鱼", text(activity, R.id.tv_nickname));
        assertEquals("4个", text(activity, R.id.tv_works));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_pictures).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bannerParent).getVisibility());
        // One of the author's other titles must appear in the list and the other title must not.
        assertTrue(waitForText(activity, "橘猫睡觉", 5000));
        assertFalse(shows(activity, "街边小吃"));
        // the renderer reports the line broken: the next line plays
        player.getVideoAllCallBack().onPlayError(player.getOriginUrl());
        idle();
        assertEquals(STATIC + "v102.m3u8?line=2", player(activity).getOriginUrl());
    }

    @Test
    public void prerollAdCountsDownForNonVipUsersAndItsLinkOpensVip() {
        // The second ad record in server state becomes the long-video preroll, with a three-second
        // timer.
        JSONObject ad = server.state.ads.getJSONObject(1);
        MyApp.getSystemBean().long_video_play_ad = JSON.parseObject(ad.toJSONString(),
                com.solrifen.media.xgysnewone.bean.response.AdBean.class);
        MyApp.getSystemBean().video_play_ad_time = 3;
        MovieDetailsActivity activity = openDetail("104");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad).getVisibility());
        // The label starts at the configured 3 and must tick down to 1 within five seconds, which
        // shows the timer is running.
        assertEquals("VIP会员免广告 3秒", text(activity, R.id.tv_ad_time));
        assertTrue(waitForText(activity, "VIP会员免广告 1秒", 5000));
        activity.findViewById(R.id.tv_ad_time).performClick();
        assertStarted(activity, VipActivity.class);

        // After becoming VIP, a fresh detail screen for the same video must hide the ad layout
        // entirely.
        becomeVip();
        MovieDetailsActivity vipScreen = openDetail("104");
        assertEquals(View.GONE, vipScreen.findViewById(R.id.layout_ad).getVisibility());
    }

    @Test
    public void purchasePanelFollowsBtnTypeAndLockedVideosPlayOnlyTheirPreview() {
        // a VIP whose end time has passed meets the VIP gate again
        server.state.userById("1").put("is_vip", "y");
        // is_vip alone does not pass the gate: with a group end time already in the past the
        // screen shows the VIP-only panel, the spinner shows the preview label, and the links list
        // stays empty.
        server.state.userById("1").put("group_end_time", "2024-01-01 00:00:00");
        MovieDetailsActivity vipOnly = openDetail("102");
        assertEquals(View.VISIBLE, vipOnly.findViewById(R.id.ll_type1).getVisibility());
        assertEquals(View.GONE, vipOnly.findViewById(R.id.ll_type2).getVisibility());
        assertEquals("预览", text(vipOnly, R.id.tv_spinner));
        // Even when gated, the player gets the preview playlist, not an empty URL.
        assertEquals(STATIC + "v102.m3u8", player(vipOnly).getOriginUrl());
        assertTrue(vipOnly.getMovieViewModel().getDetail().getValue().links.isEmpty());
        vipOnly.findViewById(R.id.tv_openVip).performClick();
        assertStarted(vipOnly, VipActivity.class);

        // Video 103 offers either coins or VIP, with a coin price of 10 and a VIP price of 5.
        MovieDetailsActivity coinsOrVip = openDetail("103");
        assertEquals(View.VISIBLE, coinsOrVip.findViewById(R.id.ll_type2).getVisibility());
        assertEquals("10", text(coinsOrVip, R.id.tv_type2Price1));
        assertEquals("开通VIP 5", text(coinsOrVip, R.id.tv_type2Price2));

        // Video 104 is coins only, showing an original price of 20 beside the discounted price of
        // 10.
        MovieDetailsActivity coinsOnly = openDetail("104");
        assertEquals(View.VISIBLE, coinsOnly.findViewById(R.id.ll_type3).getVisibility());
        assertEquals("原价20", text(coinsOnly, R.id.tv_type3Price1));
        assertEquals("10", text(coinsOnly, R.id.tv_type3Price2));
        // its promotion and the countdown running
        assertEquals("限时特惠 解锁半价", text(coinsOnly, R.id.tv_promotion));
        // The countdown text is captured once and must differ within three seconds, which proves
        // it ticks.
        String countdown = text(coinsOnly, R.id.tv_countdown);
        assertFalse(countdown.isEmpty());
        assertTrue(runUntil(() -> !text(coinsOnly, R.id.tv_countdown).equals(countdown), 3000));
    }

    // ---- short video feed -------------------------------------------------------------------

    @Test
    public void aShortMovieLinkPlaysTheLinkedVideoFirstAndRecordsItsHistoryOnceAfterTenSeconds() {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The shortMovie route with id 101 must open the feed with that video as its first item.
        UrlRouter.openUrl(from, "shortMovie://101", null);
        PlayListActivity activity = feed(from);
        GSYVideoView player = feedPlayer(activity);
        assertEquals(STATIC + "v101.m3u8", player.getOriginUrl());
        assertEquals("http://127.0.0.1:18090/", player.getMapHeadData().get("referer"));
        // The wait runs to 20 seconds because history is only written after ten seconds of play.
        assertTrue(runUntil(() -> history(server.state.userById("1")).size() > 0, 20000));
        JSONObject entry = history(server.state.userById("1")).getJSONObject(0);
        assertEquals("101", entry.getString("id"));
        assertEquals("free", entry.getString("type"));
        assertTrue(entry.getIntValue("time") >= 10);
        // leaving the feed records it again, still one entry for the video
        activity.finish();
        idle();
        // A condition that is never true just runs the loop for 300 ms, so the record sent on
        // leaving has time to reach the server.
        runUntil(() -> false, 300);
        // A single entry after two writes shows the record for the same video is replaced, not
        // appended.
        assertEquals(1, history(server.state.userById("1")).size());
    }

    @Test
    public void feedShowsThePricePanelAndPlaysTheDetailPreviewOfALockedVideo() {
        // The point payment filter makes the feed start on a locked coin video, with both prices
        // shown on its item.
        PlayListActivity activity = openFeed(params("canvas", "short", "payment_type", "point"));
        View item = feedItem(activity);
        assertEquals("10钻购买", ((TextView) item.findViewById(R.id.tv_typePrice)).getText().toString());
        assertEquals("开通VIP 5钻购买", ((TextView) item.findViewById(R.id.tv_typePrice2)).getText().toString());
        // the detail reply replaces the item and the player gets the preview
        assertTrue(runUntil(() -> feedFragment(activity).getAdapter().getData().get(0) instanceof VideoDetailBean, 5000));
        assertEquals(STATIC + "v103.m3u8", feedFragment(activity).getLinkLiveData().getValue());
        assertEquals(STATIC + "v103.m3u8", feedPlayer(activity).getOriginUrl());
        // the author's follow button
        View follow = feedItem(activity).findViewById(R.id.tv_userFollow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The follow button hides only once the reply arrives, after which the author id 100 is in
        // follow_ids.
        assertTrue(runUntil(() -> follow.getVisibility() == View.GONE, 5000));
        assertTrue(server.state.userById("1").getJSONArray("follow_ids").contains("100"));
    }

    // ---- buy with coins ---------------------------------------------------------------------

    @Test
    public void buyingFromTheDetailTakesTheCoinsAndThenPlaysTheFullVideo() {
        MovieDetailsActivity activity = openDetail("104");
        activity.findViewById(R.id.ll_type3Buy).performClick();
        idle();
        // The coin dialog sits in the activity's fragment manager under the MovieBuyDialog2 tag.
        Dialog dialog = dialog(activity.getSupportFragmentManager().findFragmentByTag("MovieBuyDialog2"));
        assertEquals("20钻石", ((TextView) dialog.findViewById(R.id.tv_buyPrice)).getText().toString());
        // User 1 starts with 120 coins; a price of 20 leaves 120 − 20 = 100, which is checked on
        // the server below.
        assertEquals("余额：120钻石", ((TextView) dialog.findViewById(R.id.tv_payTips)).getText().toString());
        dialog.findViewById(R.id.ll_pay).performClick();
        assertTrue(runUntil(() -> activity.findViewById(R.id.ll_type3).getVisibility() == View.GONE, 5000));
        JSONObject user = server.state.userById("1");
        assertEquals("100", user.getString("point"));
        assertTrue(user.getJSONArray("buy_ids").contains("104"));
        assertEquals("线路1", text(activity, R.id.tv_spinner));
        assertEquals(STATIC + "v104.m3u8", player(activity).getOriginUrl());
    }

    @Test
    public void tooFewCoinsKeepsTheVideoLockedAndTheDialogOffersRecharge() {
        // The balance is set both on the server and in the cached user info, so that client and
        // server agree it is 5.
        server.state.userById("1").put("point", "5");
        MyApp.getUserInfo().point = "5";
        PlayListActivity activity = openFeed(params("canvas", "short", "payment_type", "point"));
        PlayListFragment fragment = feedFragment(activity);
        feedItem(activity).findViewById(R.id.tv_typePrice).performClick();
        idle();
        // In the feed, the buy dialog lives in the fragment's child manager under MovieBuyDialog,
        // not in the activity's.
        Dialog dialog = dialog(fragment.getChildFragmentManager().findFragmentByTag("MovieBuyDialog"));
        dialog.findViewById(R.id.ll_pay).performClick();
        // The server log line for the buy request confirms it was sent; the toast text, the
        // unchanged balance and the price panel that stays visible then show the refusal.
        assertTrue(runUntil(() -> server.state.logLines().contains("video/buy 1001"), 5000));
        assertTrue(runUntil(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("5", server.state.userById("1").getString("point"));
        assertEquals(View.VISIBLE, feedItem(activity).findViewById(R.id.rl_typePrice).getVisibility());

        // Without the pause, the second tap on the same view could fall inside the click interval
        // and be dropped.
        pauseOverClickInterval();
        feedItem(activity).findViewById(R.id.tv_typePrice).performClick();
        idle();
        dialog(fragment.getChildFragmentManager().findFragmentByTag("MovieBuyDialog")).findViewById(R.id.tv_goRecharge).performClick();
        assertStarted(activity, RechargeActivity.class);
    }

    // ---- love, follow -----------------------------------------------------------------------

    @Test
    public void loveTogglesAtOnceAndTheStandInKeepsTheCount() {
        MovieDetailsActivity activity = openDetail("103");
        assertEquals("9", text(activity, R.id.tv_loveNum));
        // The icon and the count change right away on tap, before the server has answered; the
        // server's love_ids and catalog count catch up afterwards.
        activity.findViewById(R.id.ll_videoCollect).performClick();
        assertTrue(activity.findViewById(R.id.iv_videoCollect).isSelected());
        assertEquals("10", text(activity, R.id.tv_loveNum));
        assertTrue(runUntil(() -> server.state.userById("1").getJSONArray("love_ids") != null
                && server.state.userById("1").getJSONArray("love_ids").contains("103"), 5000));
        // The catalog's love count for 103 goes from 9 to 10, matching the screen.
        assertEquals("10", standin.Catalog.video(server.state, "103").getString("love"));
        // The pause lets the second tap through the click interval, so it unloves and brings both
        // counts back to 9.
        pauseOverClickInterval();
        activity.findViewById(R.id.ll_videoCollect).performClick();
        assertFalse(activity.findViewById(R.id.iv_videoCollect).isSelected());
        assertEquals("9", text(activity, R.id.tv_loveNum));
        assertTrue(runUntil(() -> "9".equals(standin.Catalog.video(server.state, "103").getString("love")), 5000));
    }

    @Test
    public void followSubscribesToTheAuthorAndPostsTheEvent() {
        Subscriptions subscriber = new Subscriptions();
        // The subscriber is registered before the screen opens so that no event is missed, and the
        // finally block unregisters it so the default bus does not keep it for later tests.
        EventBus.getDefault().register(subscriber);
        try {
            MovieDetailsActivity activity = openDetail("103");
            assertEquals("订 阅", text(activity, R.id.tv_doFollow));
            activity.findViewById(R.id.tv_doFollow).performClick();
            // The label changes as soon as it is tapped, while the event and the server's
            // follow_ids are waited for.
            assertEquals("已订阅", text(activity, R.id.tv_doFollow));
            assertTrue(runUntil(() -> subscriber.count > 0, 5000));
            assertTrue(server.state.userById("1").getJSONArray("follow_ids").contains("100"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // ---- switch line ------------------------------------------------------------------------

    @Test
    public void vipUsersPickAnotherLineAndOthersAreOfferedVip() {
        becomeVip();
        MovieDetailsActivity activity = openDetail("102");
        activity.findViewById(R.id.tv_spinner).performClick();
        idle();
        // The line list opens as a PopupWindow, so it is fetched through the application shadow
        // rather than from a fragment.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView lines = popup.getContentView().findViewById(R.id.rv_pop);
        // Without measure and layout, the RecyclerView has no view holders in Robolectric, and
        // findViewHolderForAdapterPosition would return null.
        layOut(lines);
        assertEquals(3, lines.getAdapter().getItemCount());
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(STATIC + "v102.m3u8?line=2", player(activity).getOriginUrl());
        assertEquals("线路2", text(activity, R.id.tv_spinner));

        // The VIP flag is cleared in the client cache and on the server alike, so the spinner on
        // video 101 shows the VIP prompt dialog instead of the line list.
        MyApp.getUserInfo().is_vip = "n";
        server.state.userById("1").put("is_vip", "n");
        MovieDetailsActivity other = openDetail("101");
        other.findViewById(R.id.tv_spinner).performClick();
        idle();
        Fragment prompt = MovieDetailsActivity.getDescFragment(other).getChildFragmentManager().findFragmentByTag("shoePostVipDialog");
        assertNotNull(prompt);
        assertTrue(findText(((DialogFragment) prompt).getDialog().getWindow().getDecorView(), "开通会员可切换更多线路") != null);
    }

    // ---- share and save ---------------------------------------------------------------------

    @Test
    public void shareCopiesALinkAndSaveDownloadsTheSegmentsIntoARewrittenPlaylist() throws Exception {
        // Saving checks the storage permissions, which Robolectric reports as denied unless they
        // are granted here.
        grantStorage();
        MovieDetailsActivity activity = openDetail("101");
        Dialog share = openShare(activity);
        share.findViewById(R.id.linkIcon1).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the video id and the share code; a share event must then reach
        // the server's event list.
        assertEquals("http://127.0.0.1:18090/site/v/101?c=XGYS01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(runUntil(() -> hasEvent("share"), 5000));

        share.findViewById(R.id.saveButton).performClick();
        // The task folder is named after video 101 and user 1, and the same name shows in the
        // bottom sheet's subtitle.
        File dir = new File(AppUtils.cacheDir, "v101_u1");
        assertTrue(runUntil(() -> status(dir).equals("completed"), 10000));
        String playlist = read(new File(dir, "index.m3u8"));
        // A finished playlist points at local files: no remote segment base is left, and the
        // fourth segment seg3 appears by its local path.
        assertFalse(playlist.contains(HLS));
        assertTrue(playlist.contains(new File(dir, "seg3.ts").getPath()));
        // Segment files hold the exact bytes the server sent, which here is plain text naming the
        // segment.
        assertEquals("segment 101/seg0.ts", read(new File(dir, "seg0.ts")));
        Fragment sheet = MovieDetailsActivity.getDescFragment(activity).getChildFragmentManager().findFragmentByTag("DownloadBottomDialog");
        assertNotNull(sheet);
        assertEquals("任务：v101_u1", ((TextView) sheet.requireView().findViewById(R.id.tv_subTitle)).getText().toString());
    }

    @Test
    public void saveIsDisabledForLongAndLockedVideos() {
        MovieDetailsActivity longVideo = openDetail("104");
        Dialog share = openShare(longVideo);
        // Video 104 fails the five-minute limit, and locked video 103 fails the unlock check; each
        // disables the button and explains why in its label.
        assertFalse(share.findViewById(R.id.saveButton).isEnabled());
        assertEquals("保存本地\n限时长5分钟内", ((TextView) share.findViewById(R.id.saveText)).getText().toString());

        MovieDetailsActivity locked = openDetail("103");
        Dialog lockedShare = openShare(locked);
        assertFalse(lockedShare.findViewById(R.id.saveButton).isEnabled());
        assertEquals("保存本地\n需解锁该视频", ((TextView) lockedShare.findViewById(R.id.saveText)).getText().toString());
    }

    /** The task folder of video 105 with an info.json naming these segment files, plus the given state. */
    private static File savedTask(JSONObject info, String... segments) throws Exception {
        // The folder name must match what the save button computes for video 105 and user 1, or
        // the download would not find this info.json and would start over.
        File dir = new File(AppUtils.cacheDir, "v105_u1");
        dir.mkdirs();
        // Fields the caller sets, such as status and counters, are kept; this method adds the task
        // id, the file list and the playlist text.
        info.put("task_id", "v105_u1");
        JSONArray files = new JSONArray();
        for (String segment : segments) {
            // Each segment becomes a full remote URL; for example seg0.ts becomes the HLS base,
            // then 105/seg0.ts.
            files.add(HLS + "105/" + segment);
        }
        info.put("files", files);
        // The content is a minimal playlist: a header line followed by one URL per line, ending
        // with a newline.
        info.put("content", "#EXTM3U\n" + String.join("\n", files.toJavaList(String.class)) + "\n");
        Files.write(new File(dir, "info.json").toPath(), info.toJSONString().getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    @Test
    public void anInterruptedDownloadResumesFromItsInfoJson() throws Exception {
        grantStorage();
        // a first run stopped after segment 1: info.json says so
        JSONObject info = new JSONObject();
        // A zero-based successIndex of 1 with a successCount of 2 records that seg0 and seg1 were
        // already saved before the error.
        info.put("status", "error");
        info.put("successIndex", 1);
        info.put("successCount", 2);
        File dir = savedTask(info, "seg0.ts", "seg1.ts", "seg2.ts", "seg3.ts");

        MovieDetailsActivity activity = openDetail("105");
        openShare(activity).findViewById(R.id.saveButton).performClick();
        assertTrue(runUntil(() -> status(dir).equals("completed"), 10000));
        List<String> fetched = new ArrayList<>();
        for (String line : server.state.logLines()) {
            // Only segment fetch lines are kept, so the requests for the detail and the other API
            // calls in the log do not count.
            if (line.matches("hls/\\d+/seg\\d+\\.ts .*")) {
                fetched.add(line);
            }
        }
        // Exactly seg2 and seg3 fetched shows the run resumed after index 1, and the final count
        // of 4 covers all segments.
        assertEquals(List.of("hls/105/seg2.ts ok", "hls/105/seg3.ts ok"), fetched);
        assertEquals(4, JSON.parseObject(read(new File(dir, "info.json"))).getIntValue("successCount"));
    }

    @Test
    public void aSegmentTheServerRefusesStopsTheDownloadWithAnError() throws Exception {
        grantStorage();
        // The server has no seg9, so the download must stop there, after only seg0 has succeeded.
        File dir = savedTask(new JSONObject(), "seg0.ts", "seg9.ts", "seg1.ts");   // no segment 9: 404

        MovieDetailsActivity activity = openDetail("105");
        openShare(activity).findViewById(R.id.saveButton).performClick();
        assertTrue(runUntil(() -> status(dir).equals("error"), 10000));
        JSONObject saved = JSON.parseObject(read(new File(dir, "info.json")));
        // A count of 1, seg9 still a remote URL in the playlist, and seg1 never fetched together
        // show that the download stops at the first refused segment without rewriting the
        // playlist.
        assertEquals(1, saved.getIntValue("successCount"));
        assertTrue(read(new File(dir, "index.m3u8")).contains(HLS + "105/seg9.ts"));
        assertFalse(server.state.logLines().contains("hls/105/seg1.ts ok"));
    }

    // ---- stills -----------------------------------------------------------------------------

    @Test
    public void stillsOpenInTheGridAndFullScreen() {
        MovieDetailsActivity activity = openDetail("104");
        activity.findViewById(R.id.ll_picMore).performClick();
        // The tap's intent is relaunched so the grid gets the three stills of 104 handed over.
        Intent pictures = assertStarted(activity, PicturesActivity.class);
        PicturesActivity grid = launch(PicturesActivity.class, pictures);
        RecyclerView list = grid.findViewById(R.id.rv);
        assertTrue(runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        // The static sharedUrls is cleared, so the next launch has no stills and this value does
        // not carry into later tests.
        PicturesActivity.sharedUrls = null;

        // with no stills handed over, the grid pages actor/photo
        PicturesActivity photos = launch(PicturesActivity.class);
        RecyclerView photoList = photos.findViewById(R.id.rv);
        assertTrue(runUntil(() -> photoList.getAdapter() != null && photoList.getAdapter().getItemCount() >= 10, 5000));
        layOut(photoList);
        // Position 2 is any loaded photo; tapping its image must start the full-screen preview.
        photoList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPic).performClick();
        Intent preview = assertStarted(photos, PreviewImageActivity.class);
        assertNotNull(preview);
    }

    // ---- local server -----------------------------------------------------------------------

    @Test
    public void theLocalServerServesADownloadedVideo() throws Exception {
        grantStorage();
        MovieDetailsActivity activity = openDetail("101");
        openShare(activity).findViewById(R.id.saveButton).performClick();
        File dir = new File(AppUtils.cacheDir, "v101_u1");
        assertTrue(runUntil(() -> status(dir).equals("completed"), 10000));
        // The receiver is registered to start the on-device server, and the finally block
        // unregisters it so that the port is freed for other tests.
        ServerManager manager = new ServerManager(activity);
        manager.registerReceiver();
        try {
            String base = "http://127.0.0.1:" + DefaultPort.INSTANCE.invoke() + "/v101_u1/";
            String playlist = get(base + "index.m3u8", null);
            assertEquals(read(new File(dir, "index.m3u8")), playlist);
            int segments = 0;
            for (String line : playlist.split("\n")) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    // Each non-comment playlist line is resolved against the task base, so
                    // relative and absolute entries both give a fetchable URL; the segments must
                    // come back in order seg0 to seg3.
                    assertEquals("segment 101/seg" + segments++ + ".ts", get(new URL(new URL(base), line).toString(), null));
                }
            }
            assertEquals(4, segments);
            // The range starts at byte 8, and the prefix "segment " is 8 characters long, so the
            // body served is only 101/seg2.ts.
            assertEquals("101/seg2.ts", get(base + "seg2.ts", "bytes=8-"));
        } finally {
            manager.unregisterReceiver();
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Taps on one view closer than 600 ms apart count once. */
    private static void pauseOverClickInterval() {
        // The wait runs on both the looper clock and the real clock, so a click check built on
        // either one sees more than 600 ms pass; an interrupt is kept set rather than swallowed.
        runFor(700);
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void becomeVip() {
        // The server gets an end time far in the future and the client cache gets the flag,
        // because the screen reads the cache while the server decides the gate.
        server.state.userById("1").put("is_vip", "y");
        server.state.userById("1").put("group_end_time", "2099-01-01 00:00:00");
        MyApp.getUserInfo().is_vip = "y";
    }

    private void history(String videoId, String seconds) {
        // This replaces user 1's whole history with one VIP entry; the time is seconds written as
        // a string.
        JSONObject entry = new JSONObject();
        entry.put("id", videoId);
        entry.put("type", "vip");
        entry.put("time", seconds);
        entry.put("at", "2024-06-01 10:00:00");
        JSONArray list = new JSONArray();
        list.add(entry);
        server.state.userById("1").put("history", list);
    }

    private static JSONArray history(JSONObject user) {
        JSONArray list = user.getJSONArray("history");
        // A missing history counts as empty, so callers can test size() before anything has been
        // recorded.
        return list == null ? new JSONArray() : list;
    }

    /** As a long-video tap does: MovieDetailsActivity.start from the screen the user is on. */
    private MovieDetailsActivity openDetail(String id) {
        // A bare FragmentActivity plays the screen the user is on; start only records the intent,
        // which nextStarted then hands to launch.
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MovieDetailsActivity.start(from, id);
        MovieDetailsActivity activity = launch(MovieDetailsActivity.class, nextStarted(from));
        // The screen counts as ready only when the detail has arrived and the player has a URL;
        // the idle after that flushes the UI work already posted.
        assertTrue(runUntil(() -> activity.getMovieViewModel().getDetail().getValue() != null
                && player(activity).getOriginUrl() != null, 5000));
        idle();
        return activity;
    }

    /** As a short-video tap does: PlayListActivity.start with the list's request. */
    private PlayListActivity openFeed(HashMap<String, String> params) {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The three trailing arguments are left null; the feed loads the video/search endpoint
        // with the given params.
        PlayListActivity.Companion.start(from, params, "video/search", null, null, null);
        return feed(from);
    }

    /** The feed the screen the user is on started, once its first item plays. */
    private PlayListActivity feed(Activity from) {
        PlayListActivity activity = launch(PlayListActivity.class, nextStarted(from));
        // The feed is ready only when the list has data, a current item view exists, and that
        // item's player has a URL.
        assertTrue(runUntil(() -> feedFragment(activity).getAdapter().getData().size() > 0
                && feedItem(activity) != null && feedPlayer(activity).getOriginUrl() != null, 5000));
        return activity;
    }

    private static PlayListFragment feedFragment(PlayListActivity activity) {
        // The feed fragment is the one placed in R.id.container of the activity's own manager.
        return (PlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View feedItem(PlayListActivity activity) {
        // The current item is the page on screen; the players and price panels the tests touch are
        // looked up inside it.
        return feedFragment(activity).getCurrentItemView();
    }

    private static GSYVideoView feedPlayer(PlayListActivity activity) {
        // The feed player lives inside the current item, so it changes when the item view is
        // replaced.
        return feedItem(activity).findViewById(R.id.video_player);
    }

    private static GSYVideoView player(MovieDetailsActivity activity) {
        // On the detail screen, the player is a single view found by id in the activity.
        return activity.findViewById(R.id.full_player);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Fragment fragment) {
        // The fragment is checked first; idle then lets the dialog fragment create its Dialog,
        // which is checked for null before it is returned.
        assertNotNull(fragment);
        idle();
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private Dialog openShare(MovieDetailsActivity activity) {
        activity.findViewById(R.id.ll_share).performClick();
        idle();
        // The share sheet is added to the description fragment's child manager, so it is not in
        // the activity's manager.
        return dialog(MovieDetailsActivity.getDescFragment(activity).getChildFragmentManager().findFragmentByTag("ShareBottomDialog"));
    }

    private static Intent assertStarted(Activity activity, Class<?> cls) {
        // The activity's own intent queue is checked first, then the application's, because some
        // starts go through the application context; either way the component class must match.
        Intent intent = nextStarted(activity);
        if (intent == null) {
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean hasEvent(String event) {
        // Holding the monitor of server.state keeps the scan in step with any writer that locks
        // the same object while adding events.
        synchronized (server.state) {
            for (JSONObject record : server.state.events) {
                if (event.equals(record.getString("event"))) {
                    return true;
                }
            }
            return false;
        }
    }

    private static void layOut(View view) {
        // A fixed screen size of 1080 by 1920 with exact specs lets the RecyclerView bind its
        // visible rows, and idle then runs the work they post.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs; for example, canvas, short gives {canvas=short},
        // and an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The status info.json records ("" while it is absent or being rewritten). */
    private static String status(File dir) {
        try {
            // A missing, half-written or unparsable info.json, or one without a status, all give
            // "", which never equals completed or error.
            JSONObject info = JSON.parseObject(read(new File(dir, "info.json")));
            return info == null || info.getString("status") == null ? "" : info.getString("status");
        } catch (Exception e) {
            return "";
        }
    }

    private static String get(String url, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The Range header is sent only when one is given, so a plain GET returns the whole body.
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        // getInputStream throws on an error status, so a failed request fails the test instead of
        // returning text.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void deleteAll(File file) {
        // listFiles returns null for a file or a missing path, so the recursion stops there and
        // only the delete runs, which does nothing if the path is absent.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
