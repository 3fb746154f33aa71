/*
 * ApiException with a fixed user message and error code -1.
 */
package app.net.error;

public final class ServiceErrorException extends ApiException {
    public ServiceErrorException() {
        super("服务异常，请关闭代理后重试", -1);
    }
}
