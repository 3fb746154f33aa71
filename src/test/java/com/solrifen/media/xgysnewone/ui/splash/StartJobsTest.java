package com.solrifen.media.xgysnewone.ui.splash;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.dialog.NoticeDialog;
import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.callbacks.AdDialog;
import app.net.ApiUrlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash against the stand-in's system info, then the index screen. */
public class StartJobsTest extends StandInTest {

    /**
     * Filters Robolectric's record of shown dialogs down to AdDialogs in show order; the home-ads
     * loop counts on a closed ad staying in this list, so the size grows by one for each ad.
     */
    private static List<Dialog> adDialogs() {
        List<Dialog> ads = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AdDialog) {
                ads.add(dialog);
            }
        }
        return ads;
    }

    /**
     * Peeks without consuming, so repeated calls in a runUntil loop keep returning the same intent
     * once one exists.
     */
    private static Intent started(SplashActivity splash) {
        return shadowOf(splash).peekNextStartedActivity();
    }

    @Test
    public void startShowsTheAdCountdownBindsTheCodeAndReachesTheHomeTabs() {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "XGYS01"));
        SplashActivity splash = launch(SplashActivity.class);

        // The " 秒" text shows that the countdown is running, and no activity may be started until
        // it ends.
        assertTrue(waitForText(splash, " 秒", 10_000));
        assertNull("the ad counts down first", started(splash));
        assertTrue(runUntil(() -> started(splash) != null, 10_000));
        assertEquals(IndexActivity.class.getName(), started(splash).getComponent().getClassName());
        JSONObject guest = server.state.userByDevice("test-device");
        assertEquals("1", guest.getString("parent_id"));

        IndexActivity index = launch(IndexActivity.class);
        assertTrue(waitForText(index, "最新", 10_000));
        assertTrue(shows(index, "推荐"));
        // no home ads: the notice shows
        assertNotice(index, "欢迎使用");
    }

    @Test
    public void aClosedServiceShowsTheBlockingDialogWhoseButtonClosesTheApp() {
        // With can_use set to "n", the splash must show error_msg in HintDialog and not move on.
        server.state.systemInfo.put("can_use", "n");
        server.state.systemInfo.put("error_msg", "系统维护中");
        SplashActivity splash = launch(SplashActivity.class);

        assertTrue(runUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("HintDialog") != null, 10_000));
        Dialog hint = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("HintDialog")).getDialog();
        assertNotNull(findText(hint.getWindow().getDecorView(), "系统维护中"));
        // Gives the splash 500 ms in which it could wrongly start the next screen behind the
        // dialog.
        runFor(500);
        assertNull(started(splash));
        findText(hint.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void versionsAboveTheAppShowTheForcedOrTheOptionalUpdate() {
        // Both versions at 9.0.0 give a forced update with no cancel button; further down, only
        // min_version drops to 1.0.0 while version stays 9.0.0, so the same dialog comes up as
        // optional.
        server.state.systemInfo.put("min_version", "9.0.0");
        server.state.systemInfo.put("version", "9.0.0");
        SplashActivity forced = launch(SplashActivity.class);
        assertTrue(runUntil(() -> forced.getSupportFragmentManager().findFragmentByTag("updateDialog") != null, 10_000));
        UpdateDialog dialog = (UpdateDialog) forced.getSupportFragmentManager().findFragmentByTag("updateDialog");
        assertTrue(dialog.forceUpdate);
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_cancel).getVisibility());
        assertNull(started(forced));
        // "update now" downloads the APK and goes on to its install
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(runUntil(() -> started(forced) != null, 10_000));
        // getNextStartedActivity consumes the intent whose action opens the unknown-sources
        // settings; the download must also have left a non-empty apk/new.apk.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(forced).getNextStartedActivity().getAction());
        assertTrue(new File(context.getExternalFilesDir("apk"), "new.apk").length() > 0);

        server.state.systemInfo.put("min_version", "1.0.0");
        SplashActivity optional = launch(SplashActivity.class);
        assertTrue(runUntil(() -> optional.getSupportFragmentManager().findFragmentByTag("updateDialog") != null, 10_000));
        UpdateDialog later = (UpdateDialog) optional.getSupportFragmentManager().findFragmentByTag("updateDialog");
        assertFalse(later.forceUpdate);
        later.getDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(IndexActivity.class.getName(), started(optional).getComponent().getClassName());
    }

    @Test
    public void withoutTheSystemInfoTheOfflineLayoutShowsAndItsRetryGoesOn() {
        ApiUrlConfig.cachedBaseUrl = "http://127.0.0.1:9/cxapi/";
        SplashActivity splash = launch(SplashActivity.class);
        View offline = splash.findViewById(R.id.off_line_layout);
        assertTrue(runUntil(() -> offline.getVisibility() == View.VISIBLE, 15_000));

        ApiUrlConfig.cachedBaseUrl = "";
        server.state.systemInfo.remove("ad");
        // The retry must both start the next screen and hide the offline layout again.
        splash.findViewById(R.id.btn_recheck_line).performClick();
        assertTrue(runUntil(() -> started(splash) != null, 15_000));
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void theHomeAdsShowOneAfterAnotherThenTheNotice() {
        JSONObject info = (JSONObject) server.state.systemInfo.clone();
        JSONArray ads = new JSONArray();
        for (String id : new String[]{"7", "8"}) {
            JSONObject ad = (JSONObject) server.state.ads.getJSONObject(1).clone();
            ad.put("id", id);
            ad.put("content", "http://127.0.0.1:18090/cxapi/static/home" + id + ".png");
            ads.add(ad);
        }
        info.put("home_ads", ads);
        info.put("notice", JSON.parseObject("{\"content\":\"今日公告\"}"));
        MyApp.setSystemInfo(JSON.parseObject(info.toJSONString(), SystemInfoBean.class));
        IndexActivity index = launch(IndexActivity.class);

        // Round 1 waits for one ad, checks that no notice is up yet and closes the ad; round 2
        // does the same for the second ad. count is a final copy of shown for the lambda.
        for (int shown = 1; shown <= 2; shown++) {
            int count = shown;
            assertTrue(runUntil(() -> adDialogs().size() == count, 15_000));
            Dialog ad = adDialogs().get(count - 1);
            assertNull(index.getSupportFragmentManager().findFragmentByTag("noticeDialog"));
            ad.findViewById(R.id.iv_close).performClick();
            idle();
        }
        assertNotice(index, "今日公告");
    }

    /**
     * Waits up to 5 s for the dialog tagged "noticeDialog", then looks for the text in its window.
     */
    private static void assertNotice(IndexActivity index, String text) {
        assertTrue(runUntil(() -> index.getSupportFragmentManager().findFragmentByTag("noticeDialog") != null, 5_000));
        NoticeDialog notice = (NoticeDialog) index.getSupportFragmentManager().findFragmentByTag("noticeDialog");
        assertNotNull(findText(notice.getDialog().getWindow().getDecorView(), text));
    }

    @Test
    public void aSetAppLockOpensTheUnlockScreenFirst() {
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        // commit() writes the lock password before the launch, and IndexActivity must then start
        // UnlockActivity first.
        context.getSharedPreferences("default_storage", Context.MODE_PRIVATE).edit()
                .putString("lock_pass_word", "0124").commit();
        IndexActivity index = launch(IndexActivity.class);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), next.getComponent().getClassName());
    }
}
