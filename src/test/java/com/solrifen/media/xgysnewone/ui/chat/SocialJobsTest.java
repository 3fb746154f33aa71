/*
 * Drives the social screens of the app against the test server: inviting and sharing, the service
 * and notice chats with their FAQ, message paging, image sending, and the app centre. Before each
 * test the server's system info is copied into the app and the seed user "1" is signed in. Each
 * test launches a screen, acts on its views, and then checks both what the screen shows and what
 * the server recorded. Reads and writes of server.state lock that object, as the other code that
 * uses it does.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.appstore.AppStoreActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareLogActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.chat.UploadImageListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite and share, messages and the service chat with its FAQ, the app centre. */
public class SocialJobsTest extends StandInTest {
    /**
     * Holds the JSON that signIn("1") returned; it is set anew before each test.
     */
    private JSONObject user;

    @Before
    public void signInTheSeedUser() {
        // Parsing the JSON text of the server's systemInfo builds a new SystemInfoBean, so the app
        // gets the server's current settings. This has to happen before any activity is launched.
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        user = signIn("1");
    }

    /** The list row that holds the view (the child of the RecyclerView). */
    private static View rowOf(View view) {
        // Climbs parent by parent until the next parent is a RecyclerView. The view must sit
        // inside a list: a null view or a parent that is not a View would throw here.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View textView(android.app.Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** A guest registered with the seed user's code (what user/bindCode records). */
    private JSONObject invitee(String device) {
        // Creating the guest and setting its parent_id under one lock makes both changes land as a
        // single step for any other code that locks server.state.
        synchronized (server.state) {
            JSONObject guest = server.state.newGuest(device);
            guest.put("parent_id", "1");
            return guest;
        }
    }

    /** The one request the download manager holds. */
    private static DownloadManager.Request enqueued(DownloadManager manager) {
        // Probes download ids 0 through 99 and returns the first request found. It returns null
        // when no request exists in that range.
        for (long id = 0; id < 100; id++) {
            DownloadManager.Request request = shadowOf(manager).getRequest(id);
            if (request != null) {
                return request;
            }
        }
        return null;
    }

    /**
     * Counts log lines by prefix, so every logged message/send call is counted, whatever follows
     * the path.
     */
    private int sentCount() {
        int n = 0;
        for (String line : server.state.logLines()) {
            if (line.startsWith("message/send")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theShareScreenCopiesALinkAndListsTheInviteesAndFriends() {
        // The invitee is created before the screen opens, so the screen's first load already
        // counts one invitee.
        JSONObject guest = invitee("friend-device");
        ShareActivity share = launch(ShareActivity.class);
        assertTrue(waitForText(share, "已邀请：1人", 10_000));
        assertTrue(waitForText(share, guest.getString("nickname"), 10_000));

        rowOf(textView(share, "下载链接1")).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18090/site/d/android?code=XGYS01",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The share event reaches the server asynchronously, so the event list is polled under the
        // lock until a "share" entry appears or the 10_000 limit passes.
        assertTrue(runUntil(() -> {
            synchronized (server.state) {
                return server.state.events.stream().anyMatch(e -> "share".equals(e.getString("event")));
            }
        }, 10_000));

        ShareLogActivity friends = launch(ShareLogActivity.class);
        assertTrue(waitForText(friends, guest.getString("nickname"), 10_000));
        assertEquals(View.VISIBLE, friends.findViewById(R.id.ad).getVisibility());
    }

    @Test
    public void aSentMessageComesBackInTheServiceChatWithTheAnswerAndTheFaqCardsAnswer() {
        ChatCenterActivity center = launch(ChatCenterActivity.class);
        assertTrue(waitForText(center, "在线客服", 10_000));
        assertTrue(shows(center, "欢迎来到小鱼视频"));
        assertFalse("the list's answer ends the loading", center.getLoadingDialog().isShowing());
        rowOf(textView(center, "在线客服")).performClick();
        idle();
        // The row click only records an Intent. The test takes that Intent and launches the chat
        // from it, which keeps the extras the centre chose, such as chat id "-1".
        Intent open = nextStarted(center);
        assertNotNull(open);
        assertEquals("-1", open.getStringExtra("KEY_CHAT_ID"));

        ChatDetailActivity chat = launch(ChatDetailActivity.class, open);
        runFor(300);
        EditText input = chat.findViewById(R.id.ed_input);
        // The spaces around the text check trimming: the chat must show the text without them, the
        // server must store it without them, and the field must be empty afterwards.
        input.setText("  你好，请问会员怎么开通  ");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(waitForText(chat, "你好，请问会员怎么开通", 10_000));
        assertTrue(waitForText(chat, "客服已收到您的留言", 10_000));
        assertEquals("", input.getText().toString());

        chat.findViewById(R.id.tv_problem).performClick();
        assertTrue(waitForText(chat, "视频无法播放？", 10_000));
        rowOf(textView(chat, "视频无法播放？")).performClick();
        assertTrue(waitForText(chat, "请切换线路或检查网络后重试", 10_000));
        synchronized (server.state) {
            JSONArray kept = server.state.area("message").getJSONArray("messages");
            // The test expects the sent message at index 1 of the stored list, with "from" equal
            // to the signed-in user's id "1".
            assertEquals("1", kept.getJSONObject(1).getString("from"));
            assertEquals("你好，请问会员怎么开通", kept.getJSONObject(1).getString("content"));
        }
    }

    @Test
    public void olderMessagesLoadPageAfterPageFromTheFooter() {
        synchronized (server.state) {
            JSONArray messages = server.state.area("message").getJSONArray("messages");
            // The 25 added messages page out as 10, then 20, then all 25. The last row, index 24,
            // must be 旧消息1, the first one added.
            for (int i = 1; i <= 25; i++) {   // three pages of ten, the oldest on the last
                messages.add(JSON.parseObject("{\"id\":\"old" + i + "\",\"from\":\"-1\",\"to\":\"1\",\"type\":\"txt\","
                        + "\"content\":\"旧消息" + i + "\",\"ext\":\"\",\"at\":\"2024-05-02 09:00:00\",\"read\":true}"));
            }
        }
        Intent service = new Intent(context, ChatDetailActivity.class)
                .putExtra("KEY_CHAT_ID", "-1").putExtra("KEY_CHAT_TITLE", "在线客服");
        ChatDetailActivity chat = launch(ChatDetailActivity.class, service);
        MessageDetailFragment fragment = (MessageDetailFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The first page alone fills the adapter with exactly 10 rows, before any footer request
        // is made.
        assertTrue(runUntil(() -> fragment.getMessageAdapter().getData().size() == 10, 10_000));
        // each tap on the footer asks for the next page; the second page must free the footer
        fragment.getMessageAdapter().getLoadMoreModule().loadMoreToLoading();
        assertTrue(runUntil(() -> fragment.getMessageAdapter().getData().size() == 20, 10_000));
        fragment.getMessageAdapter().getLoadMoreModule().loadMoreToLoading();
        // The third request returns only the remaining 5 rows, which brings the total to 25.
        assertTrue(runUntil(() -> fragment.getMessageAdapter().getData().size() == 25, 10_000));
        assertEquals("旧消息1", fragment.getMessageAdapter().getData().get(24).content);
    }

    @Test
    public void anEmptyMessageIsNotSentAndTheNoticeHasNoInput() {
        Intent service = new Intent(context, ChatDetailActivity.class)
                .putExtra("KEY_CHAT_ID", "-1").putExtra("KEY_CHAT_TITLE", "在线客服");
        ChatDetailActivity chat = launch(ChatDetailActivity.class, service);
        runFor(300);
        ((EditText) chat.findViewById(R.id.ed_input)).setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        runFor(500);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sentCount());

        Intent notice = new Intent(context, ChatDetailActivity.class)
                .putExtra("KEY_CHAT_ID", "-2").putExtra("KEY_CHAT_TITLE", "系统通知");
        ChatDetailActivity noticeChat = launch(ChatDetailActivity.class, notice);
        assertTrue(waitForText(noticeChat, "欢迎来到小鱼视频", 10_000));
        // Chat id "-2" is the notice chat. The test shows its seeded text and requires the input
        // row to be hidden.
        assertEquals(View.GONE, noticeChat.findViewById(R.id.ll_input).getVisibility());
    }

    @Test
    public void aPickedImageIsUploadedThenSentAsAnImageWithItsSize() throws Exception {
        Intent service = new Intent(context, ChatDetailActivity.class)
                .putExtra("KEY_CHAT_ID", "-1").putExtra("KEY_CHAT_TITLE", "在线客服");
        ChatDetailActivity chat = launch(ChatDetailActivity.class, service);
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 40 by 30 PNG. The server later has to record its size as "40*30", width
            // first.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The path and the compress path both point at the written file, so the upload reads a
        // real PNG whichever of the two it uses.
        media.setCompressPath(picked.getPath());
        MessageDetailFragment fragment = (MessageDetailFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // What the picker hands back to the chat's picture button.
        new UploadImageListener(fragment).onResult(Collections.singletonList(media));

        // The 15_000 limit covers two steps, the upload and then the send, before an image row
        // appears.
        assertTrue(runUntil(() -> fragment.getMessageAdapter().getData().stream().anyMatch(ChatMsgBean::isImage), 15_000));
        // ShadowDialog keeps every dialog that was shown, so this proves the loading dialog
        // appeared even though the next line requires it to be closed.
        assertTrue("the progress showed", ShadowDialog.getShownDialogs().contains(chat.getLoadingDialog()));
        assertFalse(chat.getLoadingDialog().isShowing());
        synchronized (server.state) {
            JSONObject sent = server.state.area("message").getJSONArray("messages").getJSONObject(1);
            assertEquals("img", sent.getString("type"));
            assertEquals("40*30", sent.getString("ext"));
            // The content must be a URL on the test server, the uploaded file's address, not the
            // local path.
            assertTrue(sent.getString("content").startsWith("http://127.0.0.1:18090/"));
        }
    }

    @Test
    public void theFaqPageListsTheQuestionsAndAnswers() {
        ProblemActivity faq = launch(ProblemActivity.class);
        assertTrue(waitForText(faq, "充值未到账怎么办？", 10_000));
        assertTrue(shows(faq, "请提供订单号，客服核实后为您补单"));
    }

    @Test
    public void theAppCentreListsTheAppsAndDownloadsOneThroughTheDownloadManager() {
        AppStoreActivity store = launch(AppStoreActivity.class);
        assertTrue(waitForText(store, "轻听音乐", 10_000));
        assertTrue(shows(store, "漫画岛"));

        // The download button is looked up inside the row that holds the app's name, so the click
        // goes to that app and not to another one.
        rowOf(textView(store, "轻听音乐")).findViewById(R.id.tv_app_download).performClick();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued for the app that has an Android link.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("http://127.0.0.1:18090/cxapi/static/app1.apk", shadowOf(enqueued(manager)).getUri().toString());

        rowOf(textView(store, "漫画岛")).findViewById(R.id.tv_app_download).performClick();
        // For an app without an Android link the screen only shows a toast. The request count
        // stays at 1, and no text starting the download appears.
        assertEquals("暂无安卓下载地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertFalse(shows(store, "开始下载 漫画岛"));
    }
}
