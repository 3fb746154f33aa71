/*
 * Holds one message list row as public strings. Its helpers read is_read and classify the row by
 * user_id, where "-2" marks a notice and "-1" a service entry.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

public class MsgListBean {
    public String id;
    public String user_id;
    public String classify;
    public String content;
    public String headico;
    public String nickname;
    public String is_read;
    public String updated_at;

    //是否已读
    public Boolean getIs_read() {
        // True only for exactly "y"; "n" or "Y" gives false.
        return is_read.equals("y");
    }
    public boolean isNotice(){
        return isNotice(user_id);
    }
    /**
     * Static, so a bare user id can be tested without a bean; the instance isNotice passes its own
     * user_id here.
     */
    public static boolean isNotice(String msgUserId){
        return TextUtils.equals(msgUserId, "-2");
    }
    public boolean isService(){
        return TextUtils.equals(user_id, "-1");
    }
}
