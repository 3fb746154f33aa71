/*
 * Wraps a status string and reports whether it is exactly "y".
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
public class SuccessBean {
    public String status;

    // y - 成功
    public boolean isStatusY() {
        // Null or empty fails the first test, and Intrinsics.areEqual compares without throwing on
        // null.
        return !TextUtils.isEmpty(status) && Intrinsics.areEqual(status, "y");
    }
}
