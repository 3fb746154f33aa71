/*
 * Drives the creator screens under Robolectric against a local test server whose data lives in
 * server.state. Before each test the app gets the server's system info, the upload controller is
 * emptied, and the seed anchor "1" is signed in. Each test then launches screens, clicks views,
 * feeds picker results straight into onActivityResult, and waits until server.state, the local
 * database or the UI reflects the change. Helpers read server data under the server.state lock,
 * since the app's requests change it from other threads. Upload lists are opened through
 * openUploadList so that their fragments can be unregistered from the process-wide EventBus
 * afterwards.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.UploadBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.dialog.HistoryBottomDialog;
import com.solrifen.media.xgysnewone.ui.dialog.SureCashDialog;
import com.solrifen.media.xgysnewone.ui.withdraw.CashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import app.db.DaoSessionHolder;
import app.media.transfer.UploadController;
import kotlin.Unit;
import net.zallario.progress.ProgressRequestBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The creator's apply page, dashboard, upload and publish, works, fans, income, withdraw, school. */
public class CreatorJobsTest extends StandInTest {
    /**
     * The signed-in anchor's record as signIn returns it; the withdrawal tests read income_balance
     * from it to see the server's side of the change.
     */
    private JSONObject anchor;

    /**
     * UploadController.INSTANCE is a singleton that lives across tests, so its task list and queue
     * are cleared here; otherwise an upload left by one test could run or be counted in the next.
     */
    @Before
    public void signInTheSeedAnchor() {
        // Round-trips the server's JSONObject through JSON text so that the app holds its own
        // SystemInfoBean instead of sharing the server's object.
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        UploadController.INSTANCE.getUploadTasks().clear();
        UploadController.INSTANCE.getUploadQueue().clear();
        useDevice("seed-device-1");
        anchor = signIn("1");
    }

    /** Upload lists this test opened: their fragments leave the (static) event bus afterwards. */
    private final List<UploadListActivity> uploadLists = new ArrayList<>();

    /**
     * Without this, a fragment of an earlier test stays subscribed to EventBus.getDefault() and
     * keeps receiving the upload events of later tests. Only top-level fragments are checked, and
     * the isRegistered guard skips any that never subscribed.
     */
    @After
    public void leaveTheEventBus() {
        for (UploadListActivity list : uploadLists) {
            for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
                if (EventBus.getDefault().isRegistered(fragment)) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
    }

    /**
     * Any UploadListActivity started with launch() directly is not recorded, so its fragments stay
     * registered after the test.
     */
    private UploadListActivity openUploadList() {
        UploadListActivity list = launch(UploadListActivity.class);
        uploadLists.add(list);
        return list;
    }

    // ---- helpers ----

    private static View rowOf(View view) {
        // Climbs from a view inside a list to the list's row. If the view is not inside a
        // RecyclerView, the walk leaves the view tree and fails with an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void click(Activity activity, int id) {
        // idle() runs the main-looper work posted by the click before the caller asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The items of a list (its adapter's data, without header or load-more rows); -1 without one. */
    private static int rows(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        // -1 means the list or its adapter is not there yet, so a runUntil waiting for a count
        // such as 3 keeps waiting instead of failing on an empty list.
        if (list == null || list.getAdapter() == null) {
            return -1;
        }
        // BaseQuickAdapter.getItemCount also counts header and load-more rows, so its data size is
        // used; with one header and three items, getItemCount would give 4 while this gives 3.
        return list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : list.getAdapter().getItemCount();
    }

    private File videoFile(String name, int size) throws Exception {
        // Seed 7 makes the content identical for each call of the same size, for example 48 * 1024
        // = 49152 bytes; the bytes are not a playable video, and a second call with the same name
        // overwrites the file.
        byte[] bytes = new byte[size];
        new Random(7).nextBytes(bytes);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private File coverFile() throws Exception {
        File file = new File(context.getCacheDir(), "cover.png");
        // A new TYPE_INT_RGB image is all black; ImageIO writes a real 80x60 PNG, and each call
        // overwrites the same cover.png.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static Intent picked(File file, String mime) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mime);
        // Builds the result intent the picture library returns, holding one LocalMedia whose path
        // and real path are both the file's absolute path.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    @SuppressWarnings("unchecked")
    private List<UploadBean> savedUploads() {
        // The cast is unchecked; the list holds every UploadBean row, drafts included.
        return (List<UploadBean>) DaoSessionHolder.daoSession.uploadBeanDao.loadAll();
    }

    private JSONObject work(String title) {
        // Returns the first work with that name or null; null means the work was never published
        // or has been deleted.
        synchronized (server.state) {
            for (Object o : server.state.area("creator").getJSONArray("works")) {
                if (title.equals(((JSONObject) o).getString("name"))) {
                    return (JSONObject) o;
                }
            }
            return null;
        }
    }

    /** The files the stand-in's upload took, in order. */
    private List<String> uploads() {
        synchronized (server.state) {
            JSONArray uploads = server.state.area("mine").getJSONArray("uploads");
            // Names of uploaded files, oldest first; an empty list when nothing has been uploaded
            // yet and the array is absent.
            return uploads == null ? new ArrayList<>() : uploads.toJavaList(String.class);
        }
    }

    // ---- apply page ----

    @Test
    public void theApplyPageShowsRightsAndLevelsAndOpensTheServiceChat() {
        // A fresh guest replaces the anchor signed in by @Before, since only a non-anchor is sent
        // to the apply page.
        signIn(server.state.newGuest("guest-device").getString("id"));
        SettledActivity settled = launch(SettledActivity.class);
        View root = settled.getWindow().getDecorView();
        assertEquals(4, rows(root, R.id.rv_rights));
        assertTrue(shows(settled, "流量扶持"));
        assertTrue(shows(settled, "认证博主"));
        assertTrue(shows(settled, "200"));
        click(settled, R.id.pb_goChat);
        Intent chat = nextStarted(settled);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    // ---- dashboard and school ----

    @Test
    public void theDashboardShowsTheAnchorsStatsSchoolAndOpensEachShortcut() {
        CreateCenterActivity center = launch(CreateCenterActivity.class);
        assertTrue(shows(center, "小鱼"));
        assertTrue(shows(center, "分成比例：60%"));
        assertTrue(shows(center, "原创博主"));
        assertEquals("500", ((TextView) center.findViewById(R.id.tv_incomeBalance)).getText().toString());
        assertTrue(shows(center, "（每天可上传5个作品）"));
        assertTrue(center.findViewById(R.id.ll_cash).isEnabled());

        // The two arrays run in parallel: shortcuts[i] must open screens[i], so both keep the same
        // order and length; each click's intent is taken with nextStarted before the next click.
        int[] shortcuts = {R.id.ll_incomeLog, R.id.ll_fans, R.id.ll_worksManager, R.id.ll_upload_list, R.id.ll_cash};
        Class<?>[] screens = {IncomeLogActivity.class, FansActivity.class, WorksManagerActivity.class,
                UploadListActivity.class, CashActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(center, shortcuts[i]);
            assertEquals(screens[i].getName(), nextStarted(center).getComponent().getClassName());
        }

        // the school's tiles come from video/institute.
        assertTrue(runUntil(() -> rows(center.getWindow().getDecorView(), R.id.rv) == 3, 10_000));
        // a tile's tap opens its link
        RecyclerView school = center.findViewById(R.id.rv);
        // The adapter's data can arrive before the RecyclerView lays out its children, and
        // getChildAt(0) needs a laid-out child, so the child count is awaited as well.
        assertTrue(runUntil(() -> school.getChildCount() == 3, 10_000));
        school.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        assertEquals("http://127.0.0.1:18090/site/guide", nextStarted(center).getDataString());
    }

    // ---- upload and publish ----

    @Test
    public void aPickedVideoIsPublishedWithTitleTagsAndPriceAndReachesTheWorks() throws Exception {
        File video = videoFile("clip.mp4", 48 * 1024);
        File cover = coverFile();
        CreateCenterActivity center = launch(CreateCenterActivity.class);
        click(center, R.id.rl_upLong);
        // The first start for result is the video picker; only its request code is checked.
        ShadowActivity.IntentForResult videoPick = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(10010, videoPick.requestCode);
        runFor(1000); // the picker ignores a second start within 800 ms
        // The picker never runs; its result is handed straight to the activity, which then starts
        // the cover picker checked on the next line.
        center.onActivityResult(10010, Activity.RESULT_OK, picked(video, "video/mp4"));
        assertEquals(10086, shadowOf(center).getNextStartedActivityForResult().requestCode);
        center.onActivityResult(10086, Activity.RESULT_OK, picked(cover, "image/png"));
        // Removes both picker starts so that the next started intent is the publish screen, which
        // starts later and is therefore polled.
        drainStarted(center);   // the two pickers
        Intent[] started = new Intent[1];
        // The one-element array carries the polled intent out of the lambda, which may only
        // capture effectively final variables.
        assertTrue(runUntil(() -> (started[0] = nextStarted(center)) != null, 10_000));
        Intent publishIntent = started[0];
        assertEquals(PublishVideoActivity.class.getName(), publishIntent.getComponent().getClassName());

        // The upload list is open while the upload runs (the publish step waits on its events).
        UploadListActivity list = openUploadList();
        PublishVideoActivity publish = launch(PublishVideoActivity.class, publishIntent);
        // The new tag is added only after the publish page holds its tags, so it appears later
        // only if the tag screen loads its own list from the server.
        assertTrue(runUntil(() -> publish.getTagList() != null, 10_000));
        ((EditText) publish.findViewById(R.id.cet_name)).setText("海风与浪");
        // Copies an existing tag so the new one has every field, then gives it its own id and
        // name.
        JSONObject newTag = new JSONObject(true);
        newTag.putAll(server.state.tags.getJSONObject(2));
        newTag.put("id", "4");
        newTag.put("name", "新标签");
        synchronized (server.state) {
            server.state.tags.add(newTag);   // after the publish page has its tags
        }

        click(publish, R.id.ll_selectTag_add);
        Intent tagsIntent = nextStarted(publish);
        SelectTagsActivity tags = launch(SelectTagsActivity.class, tagsIntent);
        assertTrue(waitForText(tags, "新标签", 10_000));
        // a search filters the loaded tags
        EditText search = tags.findViewById(R.id.cet_input_searchtag);
        search.setText("新");
        // The filter runs on the search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(shows(tags, "新标签"));
        assertFalse(shows(tags, "萌宠"));
        // Clearing the field brings back the full list, which the next wait checks.
        search.setText("");
        assertTrue(waitForText(tags, "萌宠", 10_000));
        rowOf(findText(tags.getWindow().getDecorView(), "旅行")).performClick();
        runFor(200); // the list lays out again before the next row takes a click
        rowOf(findText(tags.getWindow().getDecorView(), "萌宠")).performClick();
        // Called directly to hand the chosen tags back to the publish page.
        tags.onConfirmSelection();
        idle();
        // The two picked rows end up as their ids joined by a comma, in that order.
        assertEquals("1,3", publish.getUploadBeanLazy().tag_id);
        assertTrue(shows(publish, "#旅行"));

        ((EditText) publish.findViewById(R.id.cet_num)).setText("30");
        click(publish, R.id.tv_publish);
        // Publishing waits for the video and cover uploads, hence the longer wait.
        assertTrue(runUntil(() -> work("海风与浪") != null, 20_000));
        JSONObject work = work("海风与浪");
        assertEquals("0", work.getString("status"));
        assertEquals("30", work.getString("point"));
        // Exactly two files go up, video first and cover second; the work's link and img must
        // match that order.
        assertEquals(2, uploads().size());
        assertEquals(uploads().get(0), work.getString("link"));
        assertEquals(uploads().get(1), work.getString("img"));
        // A finished upload leaves neither a saved row nor a row in the open upload list.
        assertTrue(runUntil(() -> savedUploads().isEmpty(), 10_000));
        assertTrue(runUntil(() -> rows(list.getWindow().getDecorView(), R.id.rv_uploads) == 0, 5_000));
    }

    // A body written again (a retry on a new connection) goes whole to the new sink, and its
    // progress counts from 0 again.
    @Test
    public void anUploadBodyWrittenAgainGoesToTheNewSink() throws Exception {
        List<Integer> percents = new ArrayList<>();
        // The listener records each percent it is given, so the list shows how many progress calls
        // each write made.
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create("0123456789".getBytes(), null),
                (percent, chunk, total) -> {
                    percents.add(percent);
                    return Unit.INSTANCE;
                });
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        for (ByteArrayOutputStream out : new ByteArrayOutputStream[]{first, second}) {
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            body.writeTo(sink);
            // The buffered sink keeps bytes until flushed, so without flush the stream could stay
            // empty.
            sink.flush();
        }
        assertEquals("0123456789", first.toString());
        assertEquals("0123456789", second.toString());
        // The 10 bytes go out in one chunk per write, so each write reports 100 once; a counter
        // kept across writes would report more than 100 on the second.
        assertEquals(List.of(100, 100), percents);
    }

    // ---- publish: the price filter ----

    @Test
    public void thePriceIsLimitedToTheAnchorTypesMaximum() throws Exception {
        UploadBean bean = new UploadBean();
        bean.video_path = videoFile("clip.mp4", 1024).getAbsolutePath();
        bean.image_path = coverFile().getAbsolutePath();
        // Builds the publish screen's intent directly, skipping the pickers.
        Intent intent = new Intent(context, PublishVideoActivity.class).putExtra("canvas", "short").putExtra("uploadbean", bean);
        PublishVideoActivity publish = launch(PublishVideoActivity.class, intent);
        EditText price = publish.findViewById(R.id.cet_num);
        assertEquals("可设置价格区间 0-50钻石", price.getHint().toString());
        price.setText("60");
        // A value above the 50 maximum is refused whole, leaving the field empty rather than
        // clipped to 50.
        assertEquals("", price.getText().toString());
        price.setText("50");
        assertEquals("50", price.getText().toString());
        // An accepted price is copied into the upload bean's point.
        assertEquals("50", publish.getUploadBeanLazy().point);
    }

    // ---- drafts ----

    @Test
    public void aSavedDraftIsListedAndPreviewed() throws Exception {
        UploadBean bean = new UploadBean();
        bean.video_path = videoFile("draft.mp4", 1024).getAbsolutePath();
        bean.image_path = coverFile().getAbsolutePath();
        bean.title = "草稿一号";
        bean.tag_id = "2";
        bean.tag_names = "美食";
        bean.point = "0";
        Intent intent = new Intent(context, PublishVideoActivity.class).putExtra("canvas", "long").putExtra("uploadbean", bean);
        PublishVideoActivity publish = launch(PublishVideoActivity.class, intent);
        click(publish, R.id.tv_save);
        // Saving a draft moves to the upload list and stores one row marked is_draft.
        assertEquals(UploadListActivity.class.getName(), nextStarted(publish).getComponent().getClassName());
        assertEquals(1, savedUploads().size());
        assertTrue(savedUploads().get(0).is_draft);

        UploadListActivity list = openUploadList();
        assertTrue(waitForText(list, "草稿一号", 5_000));
        assertTrue(shows(list, "草稿"));
        rowOf(findText(list.getWindow().getDecorView(), "草稿一号")).performClick();
        Intent preview = nextStarted(list);
        // A draft's preview plays the local file path, not a server link.
        assertEquals(bean.video_path, preview.getStringExtra("videoUrl"));
    }

    // ---- upload outcome ----

    @Test
    public void anUploadReachesTheStandInAndItsRowTakesTheOutcome() throws Exception {
        File video = videoFile("over.mp4", 32 * 1024);
        UploadBean bean = new UploadBean();
        bean.video_path = video.getAbsolutePath();
        bean.image_path = coverFile().getAbsolutePath();
        bean.title = "太贵的作品";
        bean.tag_id = "1";
        bean.point = "80"; // above the anchor type's 50: the stand-in refuses to publish it
        bean.canvas = "short";
        bean.status = "wait";
        // The row gets the current time.
        bean.time = System.currentTimeMillis();
        // The row is stored before the list opens, so the list shows it before the upload starts.
        DaoSessionHolder.daoSession.uploadBeanDao.insert(bean);

        UploadListActivity list = openUploadList();
        assertTrue(waitForText(list, "太贵的作品", 5_000));
        UploadController.INSTANCE.enqueue(bean);
        // Both files are still uploaded before the publish is refused; the saved row then takes
        // status "error", no work is created and the controller drops the task.
        assertTrue(runUntil(() -> "error".equals(savedUploads().get(0).status), 20_000));
        assertEquals(2, uploads().size());
        assertTrue(uploads().get(0).endsWith(".mp4"));
        assertNull(work("太贵的作品"));
        assertTrue(waitForText(list, "上传失败", 5_000));
        assertTrue(UploadController.INSTANCE.getUploadTasks().isEmpty());
    }

    // ---- works ----

    @Test
    public void worksAreFilteredByCanvasAndStatusAndDeletedAfterConfirming() {
        WorksManagerActivity works = launch(WorksManagerActivity.class);
        View root = works.getWindow().getDecorView();
        assertTrue(waitForText(works, "雨夜街头", 10_000));
        assertTrue(shows(works, "未通过 画面模糊"));
        // Six works before filtering; the long filter leaves 3, and the not-passed filter then
        // leaves 1.
        assertEquals(6, rows(root, R.id.rv));

        click(works, R.id.itv_long);
        assertTrue(runUntil(() -> rows(root, R.id.rv) == 3 && shows(works, "湖边露营"), 10_000));
        assertFalse(shows(works, "雨夜街头"));
        click(works, R.id.tv_not_pass);
        assertTrue(runUntil(() -> rows(root, R.id.rv) == 1 && shows(works, "湖边露营"), 10_000));

        View row = rowOf(findText(works.getWindow().getDecorView(), "湖边露营"));
        row.findViewById(R.id.tv_more).performClick();
        idle();
        Fragment list = works.getSupportFragmentManager().findFragmentById(R.id.container_videos);
        // The bottom dialog lives in the list fragment's child fragment manager under this tag,
        // not in the activity's.
        HistoryBottomDialog dialog = (HistoryBottomDialog) list.getChildFragmentManager().findFragmentByTag("WorksManagerBottomDialogItem");
        assertNotNull(dialog);
        // tv_clear confirms the delete; the work then leaves the server and the list, and a toast
        // reports it.
        dialog.requireView().findViewById(R.id.tv_clear).performClick();
        assertTrue(runUntil(() -> work("湖边露营") == null && !shows(works, "湖边露营"), 10_000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- fans and income ----

    @Test
    public void fansAndIncomeLogsAreListed() {
        // A new guest following "1" becomes one more fan of the anchor, shown beside the server's
        // seeded fans.
        server.state.newGuest("fan-device").put("follow_ids", JSON.parseArray("[\"1\"]"));
        FansActivity fans = launch(FansActivity.class);
        assertTrue(waitForText(fans, "阿杰", 10_000));
        assertTrue(shows(fans, "小雨点"));
        assertTrue(shows(fans, "游客"));
        // a fan's tap opens that user's page
        rowOf(findText(fans.getWindow().getDecorView(), "小雨点")).performClick();
        // Tapping a fan starts that user's page with the fan's id as the "id" extra.
        assertEquals("202", nextStarted(fans).getStringExtra("id"));

        IncomeLogActivity income = launch(IncomeLogActivity.class);
        assertTrue(waitForText(income, "山间徒步 被购买", 10_000));
        assertTrue(shows(income, "+500"));
        assertTrue(shows(income, "-300"));
    }

    // ---- withdraw ----

    @Test
    public void aWithdrawalIsConfirmedThenLowersTheBalance() {
        CashActivity cash = launch(CashActivity.class);
        assertTrue(shows(cash, "1元=10钻石"));
        assertEquals("500", ((TextView) cash.findViewById(R.id.tv_balance)).getText().toString());
        // Asks for 200 of the anchor's 500.
        fillCash(cash, "200");
        assertEquals("19.99", ((TextView) cash.findViewById(R.id.tv_receive)).getText().toString());
        click(cash, R.id.pb_submit);
        SureCashDialog dialog = (SureCashDialog) cash.getSupportFragmentManager().findFragmentByTag("SureCashDialog");
        assertNotNull(dialog);
        // The dialog shows the same amount as the page.
        assertEquals("19.99", dialog.receive);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // The server balance drops from 500 to 300 first; the page and MyApp's user info follow
        // separately, so each is awaited on its own.
        assertTrue(runUntil(() -> "300".equals(anchor.getString("income_balance")), 10_000));
        assertTrue(runUntil(() -> "300".equals(((TextView) cash.findViewById(R.id.tv_balance)).getText().toString()), 5_000));
        assertTrue(runUntil(() -> "300".equals(MyApp.getUserInfo().income_balance), 5_000));
    }

    // ---- withdraw: the amount rules ----

    @Test
    public void aWithdrawalBelowTheMinimumOrAboveTheBalanceIsNotSent() {
        CashActivity cash = launch(CashActivity.class);
        // With no amount typed the submit button stays disabled.
        assertFalse(cash.findViewById(R.id.pb_submit).isEnabled());   // nothing typed: no submit
        fillCash(cash, "50");
        click(cash, R.id.pb_submit);
        assertEquals("不能少于最小可提现数量！", ShadowToast.getTextOfLatestToast());
        runFor(700); // the button takes one click in 600 ms
        fillCash(cash, "600");
        click(cash, R.id.pb_submit);
        assertEquals("不能超过可提现数量！", ShadowToast.getTextOfLatestToast());
        runFor(700);
        fillCash(cash, "200.5");   // the button takes any positive amount; a decimal is refused, no crash
        click(cash, R.id.pb_submit);
        assertEquals("请输入整数提现数量！", ShadowToast.getTextOfLatestToast());
        // None of the three refusals opens the dialog, and the balance stays at 500.
        assertNull(cash.getSupportFragmentManager().findFragmentByTag("SureCashDialog"));
        assertEquals("500", anchor.getString("income_balance"));
    }

    /**
     * Fills the three account fields with the same values every time, so only the amount differs
     * between calls; idle runs the work the edits posted before the next click.
     */
    private static void fillCash(CashActivity cash, String amount) {
        ((EditText) cash.findViewById(R.id.cet_num)).setText(amount);
        ((EditText) cash.findViewById(R.id.cet_accountName)).setText("张三");
        ((EditText) cash.findViewById(R.id.cet_bankName)).setText("招商银行");
        ((EditText) cash.findViewById(R.id.cet_account)).setText("6225880000000000");
        idle();
    }
}
