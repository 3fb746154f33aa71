/*
 * Two workers hold all the logic: object fills in defaults and calls ApiClient.Companion.doPost,
 * and list does the same for launchRequest. Every public method ignores helper and forwards to one
 * of them. The parameter count decides which one: eleven parameters with appendUrl reach object,
 * and ten without it reach list. So request$default exists in both forms, doPost$default and post
 * parse one object, while doPost and post$default parse a list.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * The static request forms that Java callers write as Kotlin's default-argument calls:
 * (helper, url, class, body, success, error, immediately, showErrorMsg, netUnavailable[, appendUrl], mask).
 * A set mask bit means "use the default": body 4, error 16, immediately 32, showErrorMsg 64,
 * netUnavailable 128, appendUrl 256. The helper argument (the companion under any name) is unused.
 * ApiClient.Companion, ApiClient.RequestHelper and RequestHelper.Companion inherit these.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestDefaults {

    // ---- one object, parsed with JSON.parseObject (ApiClient.doPost) ----

    static Job object(String url, Class cls, Object body, Function1 success, Function1 error, boolean immediately,
                      boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        // Bits 1, 2 and 8 are never read, so url, class and success are always taken as passed.
        if ((mask & 4) != 0) body = null;
        // A null error falls back to defaultError even when bit 16 is clear.
        if ((mask & 16) != 0 || error == null) error = ApiClient.defaultError;
        // For example, mask 68 (4 | 64) clears body and forces showErrorMsg to true, and all the
        // other arguments are used as passed.
        if ((mask & 32) != 0) immediately = false;
        if ((mask & 64) != 0) showErrorMsg = true;
        // A null netUnavailable is replaced as well, so doPost never receives null here.
        if ((mask & 128) != 0 || netUnavailable == null) netUnavailable = EmptyAction.INSTANCE;
        if ((mask & 256) != 0) appendUrl = false;
        // appendUrl is only passed on in this object path.
        return ApiClient.Companion.doPost(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl);
    }

    // This and the next seven methods have eleven parameters and differ only by name.
    public static Job doPostDefaults$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                            boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    public static Job doPostDefaults(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                     boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    // Despite sharing the name stem with the ten-parameter doPost, this parses a single object.
    public static Job doPost$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                     boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    // post parses a single object, while post$default below parses a list.
    public static Job post(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                           boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    public static Job get$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                  boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    // This overload has appendUrl; the request$default without it goes to list.
    public static Job request$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                      boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    public static Job request(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                              boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    public static Job requestPost(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                  boolean immediately, boolean showErrorMsg, Function0 netUnavailable, boolean appendUrl, int mask) {
        return object(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, appendUrl, mask);
    }

    // ---- a list, parsed with JSON.parseArray (ApiClient.launchRequest) ----

    static Job list(String url, Class cls, Object body, Function1 success, Function1 error, boolean immediately,
                    boolean showErrorMsg, Function0 netUnavailable, int mask) {
        // The mask bits mean the same as in object; there is no 256 bit here.
        if ((mask & 4) != 0) body = null;
        if ((mask & 16) != 0 || error == null) error = ApiClient.defaultError;
        if ((mask & 32) != 0) immediately = false;
        if ((mask & 64) != 0) showErrorMsg = true;
        if ((mask & 128) != 0 || netUnavailable == null) netUnavailable = EmptyAction.INSTANCE;
        // launchRequest takes no appendUrl.
        return ApiClient.Companion.launchRequest(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable);
    }

    // This and the following methods have ten parameters and all go to list.
    public static Job launchRequest$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                            boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }

    public static Job launchRequest(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                    boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }

    public static Job requestList$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                          boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }

    // Overloads the eleven-parameter request$default; leaving out appendUrl selects list parsing.
    public static Job request$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                      boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }

    // This doPost parses a list, unlike doPost$default.
    public static Job doPost(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                             boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }

    // This parses a list, unlike the eleven-parameter post.
    public static Job post$default(Object helper, String url, Class cls, Object body, Function1 success, Function1 error,
                                   boolean immediately, boolean showErrorMsg, Function0 netUnavailable, int mask) {
        return list(url, cls, body, success, error, immediately, showErrorMsg, netUnavailable, mask);
    }
}
