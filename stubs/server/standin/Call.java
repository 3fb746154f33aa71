// Stands in for: one decrypted API request ({deviceId, token, data}).
package standin;

import com.alibaba.fastjson.JSONObject;

/** The request as a handler sees it: the device, the signed-in user (or null) and the data. */
public final class Call {
    public final String path;
    public final String deviceId;
    public final JSONObject user;
    public final JSONObject data;

    Call(String path, String deviceId, JSONObject user, JSONObject data) {
        this.path = path;
        this.deviceId = deviceId;
        this.user = user;
        this.data = data == null ? new JSONObject() : data;
    }

    /** A request field as text, "" when absent. */
    public String str(String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }

    public int page() {
        String page = str("page");
        return page.isEmpty() ? 1 : Integer.parseInt(page);
    }
}
