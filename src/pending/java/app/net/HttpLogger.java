package app.net;

/**
 * Drops every log line, so the HEADERS level set on the logger has no visible output.
 */
public class HttpLogger implements g0.o0.a.b {
    @Override // g0.o0.a.b
    public void a(String str) {
        // Log messages are discarded.
    }
}
