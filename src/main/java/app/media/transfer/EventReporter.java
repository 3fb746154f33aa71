/*
 * Sends named events to the server's user/doWhat endpoint as a POST carrying an event name and
 * event data. The public report methods call sendEvent$default, whose mask picks which arguments
 * fall back to defaults. It then forwards to sendEvent, which builds the request map and hands it
 * to RequestHelper. Both report methods ask for the no-op callbacks, so neither the reply nor a
 * failure reaches the caller.
 */
package app.media.transfer;

import app.helper.DialogUtils;
import app.net.ApiClient.RequestHelper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public final void reportShare() {
        // Mask 14 sets bits 2, 4 and 8. The event data is dropped, so sendEvent writes the
        // placeholder "1", and both the success and error callbacks are no-ops.
        sendEvent$default(this, "share", null, null, null, 14);
    }

    public final void reportPlayError(String first, String second) {
        String empty = "";
        String firstPart = first == null ? empty : first;
        String secondPart = second == null ? empty : second;
        // Null parts become empty strings, so reportPlayError(null, "x") sends "||x". Mask 12
        // keeps the data but uses both no-op callbacks.
        sendEvent$default(this, "play_error", firstPart + "||" + secondPart, null, null, 12);
    }

    /**
     * Bits of {@code mask}: 2 drops the event data, 4 and 8 use the no-op callbacks.
     */
    public static void sendEvent$default(EventReporter eventReporter, String event, String eventData, Function1 callback, Function1 errorCallback, int mask) {
        if ((mask & 2) != 0) {
            eventData = null;
        }
        if ((mask & 4) != 0) {
            callback = NoOpCallback.INSTANCE;
        }
        if ((mask & 8) != 0) {
            errorCallback = NoOpErrorCallback.INSTANCE;
        }
        eventReporter.sendEvent(event, eventData, callback, errorCallback);
    }

    private final void sendEvent(String event, String eventData, Function1<Object, Unit> callback, Function1<? super Exception, Unit> errorCallback) {
        RequestHelper.Companion companion = RequestHelper.Companion;
        HashMap map = DialogUtils.hashMapOf("event", event);
        // Null or empty data is replaced by "1", so the event_data field is never sent blank.
        if (eventData == null || eventData.length() == 0) {
            map.put("event_data", "1");
        } else {
            map.put("event_data", eventData);
        }
        RequestHelper.Companion.doPostDefaults$default(companion, "user/doWhat", Object.class, map, callback, errorCallback, false, false, null, false, 416);
    }
}
