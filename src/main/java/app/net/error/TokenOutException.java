package app.net.error;

/**
 * The token was not accepted (server error 2002); the caller logs in as a guest and retries.
 */
public class TokenOutException extends ApiException {
    /**
     * Carries the server's message and code as given; nothing here checks that the code is 2002.
     */
    public TokenOutException(String str, Integer num) {
        super(str, num);
    }
}
