/*
 * Formats counts given as text or int through BigDecimal, so numbers of any length and decimals
 * work. Text that does not parse comes back unchanged, and null or empty text gives "0".
 */
package com.app.base.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Short display of counts: below 10000 as is, then in 万 (10k) with one decimal, e.g. 12345 -> 1.2万. */
public final class NumFormatUtils {
    private NumFormatUtils() {
    }

    public static String formatNum(String num) {
        if (num == null || num.isEmpty()) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.stripTrailingZeros().toPlainString();
        }
        // Truncates to one decimal instead of rounding, so 19999 gives 1.9万, not 2.0万.
        // stripTrailingZeros then turns 20000 into 2万.
        BigDecimal wan = value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    public static String formatNum(int num) {
        return formatNum(String.valueOf(num));
    }
}
