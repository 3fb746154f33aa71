// Stands in for: the API server's error answers: plain JSON {errorCode, error}.
package standin;

/** An error answer; 2002 means the token is unknown (the app then logs in as a guest). */
public final class ApiError extends Exception {
    public static final int TOKEN_INVALID = 2002;
    public static final int BAD_REQUEST = 1001;
    public static final int NOT_FOUND = 1004;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
