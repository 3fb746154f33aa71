package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

/**
 * One blogger or actor of the blogger lists; is_follow is "y" or "n".
 */
public class ActorBean {
    public String user_id;
    public String nickname;
    public String avatar;
    public String fans;
    public String resource_num;
    public String is_follow;
    public String type_name;

    public boolean hasFollow() {
        // Only exactly "y" counts. Null or any other text means not followed.
        return TextUtils.equals(is_follow, "y");
    }

    public String getTypeName() {
        // This never returns null, so the result can be shown directly.
        return type_name == null ? "" : type_name;
    }
}
