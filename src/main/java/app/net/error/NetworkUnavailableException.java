/*
 * ApiException with a fixed user message and error code -1.
 */
package app.net.error;

public final class NetworkUnavailableException extends ApiException {
    public NetworkUnavailableException() {
        super("网络不可用，请检查后重试", -1);
    }
}
