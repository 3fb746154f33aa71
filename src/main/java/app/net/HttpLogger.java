package app.net;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Drops every log line, so the HEADERS level set on the logger has no visible output.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override // HttpLoggingInterceptor.Logger
    public void log(String str) {
        // Log messages are discarded.
    }
}
