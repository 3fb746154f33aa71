/*
 * Exception carrying a message and an optional Integer error code.
 */
package app.net.error;

public class ApiException extends Exception {
    public final Integer errorCode;

    public ApiException(String str, Integer num) {
        super(str);
        this.errorCode = num;
    }
}
