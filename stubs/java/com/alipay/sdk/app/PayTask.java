// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served by any
// registry): only the members this app calls. Payment is a billing service that is not present
// here, so every payment ends as cancelled by the user (resultStatus 6001); nothing here grants one.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers in Alipay's result format; always the unpaid "cancelled" result. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored and nothing blocks, unlike the SDK's pay, which blocks while Alipay
        // takes the payment.
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
