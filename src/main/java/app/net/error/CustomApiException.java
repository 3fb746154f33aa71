/*
 * Boxes the int code and passes it with the message to TokenOutException.
 */
package app.net.error;

public final class CustomApiException extends TokenOutException {
    public CustomApiException(String str, int i) {
        super(str, Integer.valueOf(i));
    }
}
