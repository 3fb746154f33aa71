package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import d0.t.c.i;

/**
 * Generic status response. Success is marked only by the status value "y".
 */
public class SuccessBean {
    public String status;

    // y - 成功
    public boolean isStatusY() {
        return !TextUtils.isEmpty(status) && i.a(status, "y");
    }
}
