package app.media.transfer;

import android.text.TextUtils;

import java.util.Locale;

/** Promotion labels and countdowns of the VIP and recharge offers and of the video promotions. */
public final class PromotionHelper {
    public static final PromotionHelper INSTANCE = new PromotionHelper();
    public static final PromotionHelper DEFAULT = INSTANCE;

    private PromotionHelper() {
    }

    /** Seconds left as "HH:mm:ss" (hours may pass 24), or as pattern with %d for h, m, s. */
    public String formatTime(long seconds, String pattern) {
        long s = Math.max(seconds, 0);
        String p = pattern == null ? "%02d:%02d:%02d" : pattern;
        // 3725 gives "01:02:05" and 90000 gives "25:00:00". Negatives show as "00:00:00". A custom
        // pattern still receives hours, minutes and seconds in that order.
        return String.format(Locale.US, p, s / 3600, (s % 3600) / 60, s % 60);
    }

    /** Kotlin's default-argument form: mask bit 2 = no pattern. */
    public static String formatTime$default(PromotionHelper helper, long seconds, String pattern, int mask) {
        // Mask 2 drops pattern and uses "%02d:%02d:%02d"; other bits change nothing.
        return helper.formatTime(seconds, (mask & 2) != 0 ? null : pattern);
    }

    public static String format$default(PromotionHelper helper, long seconds, String pattern, int mask) {
        return formatTime$default(helper, seconds, pattern, mask);
    }

    public static String form$default(PromotionHelper helper, long seconds, String pattern, int mask) {
        return formatTime$default(helper, seconds, pattern, mask);
    }

    public static String format(int seconds) {
        return INSTANCE.formatTime(seconds, null);
    }

    public boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public boolean isPromotionVisible(String text) {
        return isNotEmpty(text);
    }

    /** True when the text is a whole number (a countdown in seconds). */
    public boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // Signed values such as "-5" count. Spaces, or values beyond int range such as
            // "3000000000", do not.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean hasCountdown(String text) {
        return isNumber(text);
    }
}
