package app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the API and upload clients. The token and device id travel inside the encrypted
 * body (ApiClient.buildRequestBody), so requests pass through unchanged.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds with the request exactly as it arrived, so no header is added or changed here.
        return chain.proceed(chain.request());
    }
}
