/*
 * Adds a review status, a rejection reason and a date to a video item, and turns the status code
 * into display text.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

public class WorksBean extends VideoItemBean {

    public String status;
    public String reason;
    public String date;

    /**
     * The starting label covers null and every code other than 1, -1 and -2; for -2 the reason is
     * appended after a space.
     */
    public String getStatusTxt() {
        String res = "审核中";
        if (status == null) {
            return res;
        }
        switch (status) {
            case "1":
                res = "已发布";
                break;
            case "-1":
                res = "已下架";
                break;
            case "-2":
                res = "未通过 " + reason;
                break;
        }
        return res;
    }

    public boolean isNotPass() {
        return TextUtils.equals(status, "-2");
    }

}
