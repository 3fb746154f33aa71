// Stands in for: the API server's body encryption, the counterpart of
// app.net.ApiClient.buildRequestBody / parseResponse.
package standin;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB/PKCS5Padding with the app's 16-byte API key, both ways. */
final class Crypto {
    static final String API_KEY = "REPLACE_WITH_KEY";

    private Crypto() {
    }

    static byte[] decrypt(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(API_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(bytes);
    }

    /**
     * The app takes an answer whose text starts with '{' for a plain error, so a ciphertext
     * starting with that byte is avoided by a leading space in the JSON (which JSON ignores).
     */
    static byte[] encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(API_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String text = json;
        while (true) {
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            if (out.length == 0 || out[0] != '{') {
                return out;
            }
            text = " " + text;
        }
    }
}
