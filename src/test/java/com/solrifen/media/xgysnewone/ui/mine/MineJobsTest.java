/*
 * Runs the Mine tab and the account screens under Robolectric with native graphics. Native
 * graphics lets QR bitmaps be drawn and decoded. Each test starts with the server's system info
 * loaded into MyApp and user "1" signed in. It then drives the UI by clicks, synthetic gestures,
 * fed camera frames or results handed back between activities. The outcome is checked both on
 * screen, through toasts, texts and started intents, and in the server state or the app's stored
 * token and preferences. Some helpers read the server state that the tests assert on. Others build
 * touches, NV21 camera frames and QR decodes.
 */
package com.solrifen.media.xgysnewone.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.ui.cylalin.ScanActivity;
import com.solrifen.media.xgysnewone.ui.dialog.IdcardDialog;
import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;
import com.solrifen.media.xgysnewone.ui.dialog.UpdateDialog;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.ui.mine.child.LoginActivity;
import com.solrifen.media.xgysnewone.ui.mine.child.RegisterSetPwdActivity;
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;
import com.solrifen.media.xgysnewone.ui.settings.AvatarActivity;
import com.solrifen.media.xgysnewone.ui.settings.ModifyDescActivity;
import com.solrifen.media.xgysnewone.ui.settings.ModifyNicknameActivity;
import com.solrifen.media.xgysnewone.ui.settings.PhoneActivity;
import com.solrifen.media.xgysnewone.ui.settings.SetAppLockActivity;
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity;
import com.zyyoona72.lock.GestureLockLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import app.media.qrcode.BitmapLuminanceSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the account screens against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest extends StandInTest {
    /**
     * The server record of user "1". Tests change its fields before launching a screen, or read
     * them after a screen has saved.
     */
    private JSONObject user;

    @Before
    public void signInTheSeedUser() {
        // The system info is parsed from the server's JSON before signing in. A later change to
        // server.state.systemInfo, such as a new version, therefore only reaches the app when the
        // app asks the server again.
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        user = signIn("1");
    }

    // ---- Mine tab ----

    @Test
    public void mineTabShowsTheUserOpensItsEntriesAndOffersTheUpdate() {
        // The point value is set on the server record before the tab loads, so the tab must fetch
        // it; "345" is expected back inside the points label.
        user.put("point", "345");
        IndexActivity index = launch(IndexActivity.class);
        ((RadioGroup) index.findViewById(R.id.rg_nav)).check(R.id.rb_mine);
        MineFragment mine = fragment(index, MineFragment.class);
        // Polls for up to 10 seconds because the user info arrives asynchronously; the nickname
        // and VIP tip are checked once it has arrived.
        assertTrue(runUntil(() -> text(mine.getView(), R.id.tv_mine_point).equals("钻石：345"), 10_000));
        assertEquals("小鱼", text(mine.getView(), R.id.tv_mine_nickname));
        assertEquals("开通VIP，畅享全部视频", text(mine.getView(), R.id.tv_mine_vip_tips));

        // Each entry on the tab starts one activity, and nextStarted reads them in order.
        mine.getView().findViewById(R.id.tv_mine_credential).performClick();
        assertEquals(CylaLinActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        mine.getView().findViewById(R.id.tv_mine_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        mine.getView().findViewById(R.id.ll_mine_user).performClick();
        assertEquals(UpdateUserActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        mine.getView().findViewById(R.id.tv_mine_lock).performClick();
        assertEquals(SetAppLockActivity.class.getName(), nextStarted(index).getComponent().getClassName());

        // Up to date: only a toast; a newer version: the splash's update dialog.
        mine.getView().findViewById(R.id.tv_mine_update).performClick();
        // The first update check runs against the seeded version and only shows a toast. Then the
        // server's version becomes 1.2.0, and the second check must show the dialog under the tag
        // "updateDialog" with that version in its title.
        assertTrue(runUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        server.state.systemInfo.put("version", "1.2.0");
        mine.getView().findViewById(R.id.tv_mine_update).performClick();
        assertTrue(runUntil(() -> mine.getChildFragmentManager().findFragmentByTag("updateDialog") != null, 10_000));
        UpdateDialog update = (UpdateDialog) mine.getChildFragmentManager().findFragmentByTag("updateDialog");
        assertNotNull(findText(update.getDialog().getWindow().getDecorView(), "发现新版本 V1.2.0"));
        // The credential card can be saved from it first (IdcardDialog).
        update.getDialog().findViewById(R.id.btn_idcard).performClick();
        // The card dialog is added to the update dialog's own child fragment manager, so it is
        // looked up there and not on the tab.
        idle();
        IdcardDialog card = (IdcardDialog) update.getChildFragmentManager().findFragmentByTag("SaveIdcardDialog");
        assertEquals("小鱼", text(card.getContentView(), R.id.tv_nickname));
        update.getDialog().findViewById(R.id.tv_browser).performClick();
        idle();
        // The browser button starts a view intent whose data is exactly the server's site_url.
        Intent browser = nextStarted(index);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.state.systemInfo.getString("site_url"), browser.getDataString());
    }

    // ---- credential card ----

    @Test
    public void credentialCardShowsTheQrOfTheAccountSavesItAndCopiesTheSite() throws Exception {
        Application app = (Application) context;
        // Storage permissions are granted up front, since saving the card writes an image file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the cached user info forces the card to fetch user info, which is what the
        // assertion message below expects.
        MyApp.setUserInfo(null);
        CylaLinActivity card = launch(CylaLinActivity.class);
        assertTrue("not cached: read from user/info", runUntil(() -> ((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable() != null, 10_000));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The QR on the card must decode to the account's encrypt_str.
        assertEquals(user.getString("encrypt_str"), decode(qr));
        TextView site = card.findViewById(R.id.tv_siteUrl);
        assertEquals("官网地址：" + server.state.systemInfo.getString("site_url"), site.getText().toString());
        site.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the site line copies site_url, without the label prefix, to the clipboard.
        assertEquals(server.state.systemInfo.getString("site_url"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.findViewById(R.id.save).performClick();
        File saved = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "CylaLin_xgysav.jpg");
        // Done means both that the JPEG is non-empty and that the server logged a save_account
        // event for user 1. Polling on both avoids reading a half-written file.
        assertTrue(runUntil(() -> saved.length() > 0 && savedAccountReported(), 10_000));
        // The saved JPEG is read on the JVM side with ImageIO. The whole card image is decoded,
        // which shows the QR survives compression and the card layout.
        BufferedImage jpeg = ImageIO.read(saved);
        int[] pixels = jpeg.getRGB(0, 0, jpeg.getWidth(), jpeg.getHeight(), null, 0, jpeg.getWidth());
        assertEquals("the saved card holds the QR", user.getString("encrypt_str"), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(jpeg.getWidth(), jpeg.getHeight(), pixels)))).getText());
    }

    // ---- credential QR login ----

    @Test
    public void aScannedCredentialQrLogsInAndReplacesTheToken() throws Exception {
        // A second account is made so that the scanned credential belongs to someone other than
        // the signed-in user.
        JSONObject other = server.state.newGuest("old-phone");
        String oldToken = MyApp.getTokenBean().token;
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class);
        Intent scanIntent = scanFromMenu(login);

        // The camera is a device: the test hands ScanActivity its preview frames.
        ScanActivity scan = launch(ScanActivity.class, scanIntent);
        // surfaceCreated is called directly so the activity opens its camera. The private camera
        // field is then read by reflection so that frames can be pushed to it.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.sv_scan)).getHolder());
        Field field = ScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is fixed at 320x240 so it matches the frames built here. An NV21 frame
        // of that size is 320*240*3/2 = 115200 bytes.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // An all-zero frame holds no QR, so the activity must stay open and wait for the next
        // frame.
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        assertFalse("a frame without a QR asks for the next", scan.isFinishing());
        shadowOf(camera).invokePreviewCallback(yuvFrame(other.getString("encrypt_str"), 320, 240));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // The scan result is handed back to LoginActivity under the same intent it was started
        // with, as if the system delivered it.
        shadowOf(login).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertTrue(runUntil(login::isFinishing, 10_000));
        // After login the token belongs to the other account and is a new token. The server must
        // know the new session and now map this device to the other account. The cached nickname
        // updates asynchronously.
        assertEquals(other.getString("id"), MyApp.getTokenBean().user_id);
        assertNotEquals(oldToken, MyApp.getTokenBean().token);
        assertTrue(server.state.hasSession(MyApp.getTokenBean().token));
        assertEquals("this device now opens that account", other, server.state.userByDevice("test-device"));
        assertTrue(runUntil(() -> other.getString("nickname").equals(MyApp.getUserInfo().nickname), 10_000));
    }

    @Test
    public void anUnknownCredentialIsRefusedAndTheTokenKept() {
        String token = MyApp.getTokenBean().token;
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class);
        // A result string that is not a known credential is fed in without running the scanner.
        // The expected outcome is a failure toast, an unchanged token and user, and the login
        // screen still open.
        shadowOf(login).receiveResult(scanFromMenu(login), Activity.RESULT_OK,
                new Intent().putExtra(ScanActivity.KEY_RESULT, "not-a-credential"));
        assertTrue(runUntil(() -> "登录失败，请确认账号凭证".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(token, MyApp.getTokenBean().token);
        assertEquals("1", MyApp.getTokenBean().user_id);
        assertFalse(login.isFinishing());
    }

    // ---- phone binding ----

    @Test
    public void aPhoneIsBoundWithThePictureCaptchaAndTheSmsCode() {
        // The "bind" extra opens the phone screen in binding mode. It first loads a picture
        // captcha into the view model, so the test waits for that value.
        PhoneActivity phone = launch(PhoneActivity.class, new Intent(context, PhoneActivity.class).putExtra("type", "bind"));
        assertTrue(runUntil(() -> phone.getMineViewModel().getPicVef().getValue() != null, 10_000));
        assertNotNull(((ImageView) phone.findViewById(R.id.iv_picVef)).getDrawable());
        TextView send = phone.findViewById(R.id.btnVef);
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13800138000");

        // A wrong captcha is refused and a new one is shown.
        String firstToken = phone.getMineViewModel().getPicVef().getValue().token;
        ((EditText) phone.findViewById(R.id.et_picVef)).setText("0000");
        send.performClick();
        assertTrue(runUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(runUntil(() -> !firstToken.equals(phone.getMineViewModel().getPicVef().getValue().token), 10_000));
        assertEquals("获取验证码", send.getText().toString());

        String token = phone.getMineViewModel().getPicVef().getValue().token;
        ((EditText) phone.findViewById(R.id.et_picVef)).setText(mine().getJSONObject("captchas").getString(token));
        // The previous click happened moments ago, so the debounce must pass or this click would
        // be ignored.
        passClickInterval();
        send.performClick();
        // The server records the SMS code under the phone number. The button then counts down,
        // showing 59 within 5 seconds, and stays disabled.
        assertTrue(runUntil(() -> mine().containsKey("sms") && mine().getJSONObject("sms").containsKey("13800138000"), 10_000));
        assertTrue("the 60 s countdown", runUntil(() -> send.getText().toString().equals("59"), 5_000));
        assertFalse(send.isEnabled());

        ((EditText) phone.findViewById(R.id.etVef)).setText(mine().getJSONObject("sms").getJSONObject("13800138000").getString("code"));
        phone.findViewById(R.id.submit).performClick();
        assertTrue(runUntil(phone::isFinishing, 10_000));
        // Submitting the server's code finishes the screen and stores the phone on the user
        // record.
        assertEquals("13800138000", user.getString("phone"));
    }

    @Test
    public void aBoundPhoneWithoutPasswordIsRegisteredWithOne() {
        user.put("phone", "13900139000");
        // Signing in again after setting a phone on the record, so that the app sees it.
        signIn("1");
        IndexActivity index = launch(IndexActivity.class);
        ((RadioGroup) index.findViewById(R.id.rg_nav)).check(R.id.rb_mine);
        MineFragment mine = fragment(index, MineFragment.class);
        mine.getView().findViewById(R.id.tv_mine_phone).performClick();
        idle();
        // Tapping the phone entry shows the register tips dialog with the bound number instead of
        // the binding screen. Its button starts RegisterSetPwdActivity.
        DialogFragment tips = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("RegisterTipsDialog");
        assertNotNull(findText(tips.getDialog().getWindow().getDecorView(), "13900139000"));
        tips.getDialog().findViewById(R.id.btn_register).performClick();
        idle();
        Intent register = nextStarted(index);
        assertEquals(RegisterSetPwdActivity.class.getName(), register.getComponent().getClassName());

        // The activity is launched with the exact intent the dialog started, so it receives the
        // same extras and shows the number.
        RegisterSetPwdActivity setPwd = launch(RegisterSetPwdActivity.class, register);
        assertTrue(shows(setPwd, "13900139000"));
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("abc");
        setPwd.findViewById(R.id.submit).performClick();
        // "abc" has 3 characters and is refused with a length toast. "secret88" has 8, inside 6 to
        // 16, and is saved along with is_password "y".
        assertTrue(runUntil(() -> "密码长度为6-16位".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("secret88");
        passClickInterval();
        setPwd.findViewById(R.id.submit).performClick();
        assertTrue(runUntil(setPwd::isFinishing, 10_000));
        assertEquals("y", user.getString("is_password"));
        assertEquals("secret88", user.getString("password"));
    }

    // ---- avatar and profile ----

    @Test
    public void aPresetAvatarAndTheProfileFieldsAreSaved() {
        AvatarActivity avatar = launch(AvatarActivity.class);
        RecyclerView grid = avatar.findViewById(R.id.rv_content);
        // The preset grid must hold 6 avatars. The test waits for the holder at position 1 to be
        // laid out before clicking it.
        assertTrue(runUntil(() -> grid.getAdapter().getItemCount() == 6, 10_000));
        assertTrue(runUntil(() -> grid.findViewHolderForAdapterPosition(1) != null, 5_000));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        avatar.findViewById(R.id.submit).performClick();
        assertTrue(runUntil(avatar::isFinishing, 10_000));
        // Choosing position 1 and submitting stores that preset's URL on the user.
        assertEquals("http://127.0.0.1:18090/cxapi/static/head2.png", user.getString("img"));

        // A far end date plus is_vip "y", then a fresh sign-in, make the app treat the user as VIP
        // before the edit screen opens.
        user.put("is_vip", "y");
        user.put("group_end_time", "2099-01-01 00:00:00");
        signIn("1");
        UpdateUserActivity edit = launch(UpdateUserActivity.class);
        ((EditText) edit.findViewById(R.id.tv_nickname_edit)).setText("大鱼");
        ((EditText) edit.findViewById(R.id.et_content)).setText("爱看电影");
        edit.findViewById(R.id.tv_save).performClick();
        // The save must reach both the server record and the cached user info, and each is polled
        // separately.
        assertTrue(runUntil(() -> "大鱼".equals(user.getString("nickname")) && "爱看电影".equals(user.getString("desc")), 10_000));
        assertTrue(runUntil(() -> "大鱼".equals(MyApp.getUserInfo().nickname), 10_000));
    }

    @Test
    public void aNonVipUserCannotChangeTheNicknameNorUploadAPhoto() {
        UpdateUserActivity edit = launch(UpdateUserActivity.class);
        ((EditText) edit.findViewById(R.id.tv_nickname_edit)).setText("大鱼");
        edit.findViewById(R.id.tv_save).performClick();
        // The toast is checked at once without polling, so the refusal here happens in the app
        // before any request.
        assertEquals("VIP用户才能修改昵称和简介", ShadowToast.getTextOfLatestToast());

        // The separate nickname screen is refused by the server alike.
        edit.findViewById(R.id.tv_nickname_more).performClick();
        Intent more = nextStarted(edit);
        assertEquals(ModifyNicknameActivity.class.getName(), more.getComponent().getClassName());
        ModifyNicknameActivity nickname = launch(ModifyNicknameActivity.class, more);
        ((EditText) nickname.findViewById(R.id.et_content)).setText("大鱼");
        nickname.findViewById(R.id.submit).performClick();
        // Here the refusal comes from the server's reply, so it is polled. The screen stays open
        // and the nickname is unchanged.
        assertTrue(runUntil(() -> "VIP用户才能修改昵称和简介".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(nickname.isFinishing());
        assertEquals("小鱼", user.getString("nickname"));

        // An own photo: the tips dialog instead of the picker.
        edit.findViewById(R.id.civ_portrait).performClick();
        idle();
        DialogFragment type = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("PortraitTypeDialog");
        // Choosing a local photo shows the upload tips dialog instead of a picker.
        type.getDialog().findViewById(R.id.tv_local).performClick();
        idle();
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("PortraitUpTipsDialog"));
    }

    @Test
    public void leavingTheDescriptionUnsavedAsksAndSavesTheSameField() {
        user.put("is_vip", "y");
        user.put("group_end_time", "2099-01-01 00:00:00");
        signIn("1");
        ModifyDescActivity desc = launch(ModifyDescActivity.class);
        ((EditText) desc.findViewById(R.id.et_content)).setText("   ");   // a blank one is refused
        desc.findViewById(R.id.submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) desc.findViewById(R.id.et_content)).setText("新的简介");
        // Going back with unsaved text shows the save tips dialog. Confirming saves that same
        // field and finishes the screen.
        desc.onBackPressed();
        idle();
        DialogFragment tips = (DialogFragment) desc.getSupportFragmentManager().findFragmentByTag("SaveTipsDialog");
        tips.getDialog().findViewById(R.id.btn_submit).performClick();
        assertTrue(runUntil(() -> "新的简介".equals(user.getString("desc")), 10_000));
        assertTrue(desc.isFinishing());
    }

    // ---- app lock ----

    @Test
    public void theAppLockIsSetTwiceVerifiedAndTurnedOffFromTheMineTab() {
        SetAppLockActivity set = launch(SetAppLockActivity.class);
        GestureLockLayout grid = set.findViewById(R.id.l_gesture_view);
        // Two dots are too few and give the minimum-length hint. Four dots ask for confirmation,
        // and the same four again finish the screen.
        draw(grid, 0, 1);
        assertEquals("最少连接3个点", text(set.getWindow().getDecorView(), R.id.tv_setting_hint));
        draw(grid, 0, 1, 2, 5);
        assertEquals("确认解锁图案", text(set.getWindow().getDecorView(), R.id.tv_setting_hint));
        draw(grid, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        // The pattern is stored as the list's text form under lock_pass_word.
        assertEquals("[0, 1, 2, 5]", lockPrefs().getString("lock_pass_word", ""));

        IndexActivity index = launch(IndexActivity.class);
        // With a pattern stored, opening the index starts UnlockActivity at launch.
        Intent atLaunch = nextStarted(index);
        assertEquals(UnlockActivity.class.getName(), atLaunch.getComponent().getClassName());
        ((RadioGroup) index.findViewById(R.id.rg_nav)).check(R.id.rb_mine);
        MineFragment mine = fragment(index, MineFragment.class);
        assertEquals("关闭应用锁", text(mine.getView(), R.id.tv_mine_lock));
        mine.getView().findViewById(R.id.tv_mine_lock).performClick();
        // Turning the lock off starts UnlockActivity for a result with forVerification set.
        Intent verify = shadowOf(index).getNextStartedActivityForResult().intent;
        assertTrue(verify.getBooleanExtra("forVerification", false));

        UnlockActivity unlock = launch(UnlockActivity.class, verify);
        draw(unlock.findViewById(R.id.l_lock_view), 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
        shadowOf(index).receiveResult(verify, Activity.RESULT_OK, shadowOf(unlock).getResultIntent());
        // The default "x" tells an empty stored value apart from a missing key. After a correct
        // verification the value is written as empty, not removed.
        assertEquals("", lockPrefs().getString("lock_pass_word", "x"));
    }

    @Test
    public void aWrongGestureIsRefusedUntilTheTriesRunOut() {
        // commit, not apply, so the pattern is on disk before UnlockActivity reads it.
        lockPrefs().edit().putString("lock_pass_word", "[0, 4, 8]").commit();
        UnlockActivity unlock = launch(UnlockActivity.class);
        GestureLockLayout grid = unlock.findViewById(R.id.l_lock_view);
        // Each wrong try lowers the count, 4 down to 1, and the screen stays open.
        for (int left = 4; left >= 1; left--) {
            draw(grid, 2, 4, 6);
            assertEquals("还有" + left + "次机会", text(unlock.getWindow().getDecorView(), R.id.tv_hint));
        }
        assertFalse(unlock.isFinishing());
        // The fifth wrong try leaves the grid untouchable, so even the right pattern, 0, 4, 8, no
        // longer finishes the activity.
        draw(grid, 2, 4, 6);
        assertFalse("no tries left: input stops", grid.isTouchable());
        draw(grid, 0, 4, 8);
        assertFalse("the right gesture no longer opens", unlock.isFinishing());
    }

    // ---- helpers ----

    /** LoginActivity's menu, "scan": ScanActivity started for its result. */
    private static Intent scanFromMenu(LoginActivity login) {
        // The menu dialog is opened and its scan item tapped. The started intent is returned so
        // that callers can hand a result back under it.
        login.findViewById(R.id.tv_login_menu).performClick();
        idle();
        MenuDialog menu = (MenuDialog) login.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        menu.getContentView().findViewById(R.id.tv_scan).performClick();
        idle();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /** Lets the click debounce (600 ms on the app's clock) pass. */
    private static void passClickInterval() {
        // Advances the main looper by 700 ms and then sleeps 650 ms of real time, so the 600 ms
        // gap has passed on either clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    private boolean savedAccountReported() {
        synchronized (server.state) {
            // Read under the state's monitor, as the tests write to it.
            return server.state.events.stream()
                    .anyMatch(e -> "save_account".equals(e.getString("event")) && "1".equals(e.getString("user_id")));
        }
    }

    private JSONObject mine() {
        // The server's "mine" area holds the captcha answers by token and the SMS codes by phone
        // number.
        return server.state.area("mine");
    }

    private SharedPreferences lockPrefs() {
        // The private preference file where the lock pattern is kept under lock_pass_word.
        return context.getSharedPreferences("default_storage", Context.MODE_PRIVATE);
    }

    /**
     * Returns the first fragment of the class among the index's fragments, or fails the test if
     * there is none.
     */
    private static <T extends Fragment> T fragment(IndexActivity index, Class<T> cls) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, or the cast or lookup fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Draws a path over the dots (ids row by row on the 3x3 grid) with one touch. */
    private static void draw(GestureLockLayout grid, int... dots) {
        // The cell is a third of the smaller content side, and the 3x3 grid is centred inside the
        // padding. For example, 300x300 with no padding gives a cell of 100, and dot 5 (row 1,
        // column 2) is at x = 2.5*100 = 250, y = 1.5*100 = 150.
        float cell = Math.min(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(),
                grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 3f;
        float left = grid.getPaddingLeft() + (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight() - cell * 3) / 2f;
        float top = grid.getPaddingTop() + (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom() - cell * 3) / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = left + (dots[i] % 3 + 0.5f) * cell;
            float y = top + (dots[i] / 3 + 0.5f) * cell;
            // All events share one down time and are 10 ms apart. The first is a down and the rest
            // are moves through the dot centres.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10L, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            grid.dispatchTouchEvent(event);
            event.recycle();
        }
        // The up event lifts the finger, ending the path. The looper is then idled so the grid's
        // result is handled.
        MotionEvent up = MotionEvent.obtain(down, down + dots.length * 10L, MotionEvent.ACTION_UP, 0, 0, 0);
        grid.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Decodes straight from an Android Bitmap, unlike the JPEG check, which goes through RGB
        // pixels.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)))).getText();
    }

    /** A camera preview frame (NV21: the luminance plane, then chroma) showing the QR. */
    private static byte[] yuvFrame(String text, int width, int height) throws Exception {
        // For 320x240 the side is 220, so the QR sits at offsets 50 and 10 and leaves a margin for
        // detection.
        int side = Math.min(width, height) - 20;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The luminance plane takes width*height bytes (76800 here) and the chroma plane half that
        // again (38400). Only luminance is filled, and the chroma bytes stay zero.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int qx = x - (width - side) / 2;
                int qy = y - (height - side) / 2;
                boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && matrix.get(qx, qy);
                // Dark modules get luminance 0 and the rest 255, which is -1 as a Java byte.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }
}
