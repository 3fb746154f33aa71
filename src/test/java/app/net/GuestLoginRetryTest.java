package app.net;

import android.content.Context;
import android.provider.Settings;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import standin.ApiError;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A request with a token the server does not know: the server answers 2002, ApiClient logs in as a
 * guest with the device id (user/login), keeps the new token and repeats the request, and the
 * caller gets the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginRetryTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private final AtomicReference<UserInfoBean> answer = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    /** user/info with a token that the server does not know; waits for the answer or the failure. */
    private void requestWithStaleToken() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        TokenBean stale = new TokenBean();
        stale.token = "stale";
        stale.user_id = "1";
        MyApp.setToken(stale);
        answer.set(null);
        failure.set(null);
        // as the callers write it: body, immediately, showErrorMsg, netUnavailable, appendUrl default
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "user/info", UserInfoBean.class, null,
                info -> {
                    answer.set((UserInfoBean) info);
                    return Unit.INSTANCE;
                },
                e -> {
                    failure.set((Exception) e);
                    return Unit.INSTANCE;
                }, false, false, null, false, 484);

        // answers are delivered on the main thread
        long end = System.currentTimeMillis() + 20_000;
        while (answer.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void unknownTokenLogsInAsGuestAndRetries() throws Exception {
        requestWithStaleToken();
        assertNull("request failed: " + failure.get(), failure.get());
        assertNotNull("no answer", answer.get());
        assertEquals(Arrays.asList("user/info 2002", "user/login ok", "user/info ok"), server.state.logLines());
        // a new guest account for this device, signed in with the token the client now keeps
        assertEquals("test-device-1", answer.get().device_id);
        TokenBean token = MyApp.getTokenBean();
        assertNotEquals("stale", token.token);
        assertEquals(answer.get().id, token.user_id);
        assertTrue(server.state.hasSession(token.token));
    }

    // 2002 again after the guest login, or for the guest login itself: the caller's error
    // callback gets it, after one login.
    @Test
    public void aRepeated2002EndsInTheCallersError() throws Exception {
        server.on("user/info", call -> {
            throw new ApiError(ApiError.TOKEN_INVALID, "登录失效");
        });
        requestWithStaleToken();
        assertNotNull(failure.get());
        assertEquals(Arrays.asList("user/info 2002", "user/login ok", "user/info 2002"), server.state.logLines());

        server.on("user/login", call -> {
            throw new ApiError(ApiError.TOKEN_INVALID, "登录失效");
        });
        requestWithStaleToken();
        assertNotNull(failure.get());
        Thread.sleep(500);
        assertEquals(Arrays.asList("user/info 2002", "user/login ok", "user/info 2002", "user/info 2002", "user/login 2002"),
                server.state.logLines());
    }

    // an encrypted answer whose first byte happens to be '{' is decrypted, not read as an error
    @Test
    public void anEncryptedAnswerStartingWithABraceIsDecrypted() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"));
        for (int i = 0; i < 100_000; i++) {
            byte[] bytes = cipher.doFinal(("{\"data\":\"" + i + "\",\"status\":\"y\"}").getBytes());
            if (bytes[0] == '{') {
                assertEquals(String.valueOf(i), ApiClient.Companion.parseResponse(bytes));
                return;
            }
        }
        throw new AssertionError("no such answer");
    }
}
