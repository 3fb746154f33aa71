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

import kotlin.Unit;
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

    @Test
    public void unknownTokenLogsInAsGuestAndRetries() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        TokenBean stale = new TokenBean();
        stale.token = "stale";
        stale.user_id = "1";
        MyApp.setToken(stale);

        AtomicReference<UserInfoBean> answer = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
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
}
