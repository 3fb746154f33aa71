/*
 * Holds a tag's details and a list of nested user records as strings, with one flag derived from
 * the follow state.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.util.List;

public class TagSubBean {

    public String id;
    public String name;
    public String desc;
    public String fans;
    public String play_num;
    public String is_follow;
    public List<UserBean> users;

    /**
     * True only for an exact lowercase "y"; null, "n" or "Y" all give false.
     */
    public boolean getHasFollow() {
        return TextUtils.equals(is_follow, "y");
    }

    public static class UserBean {

        public String id;
        public String nickname;
        public String avatar;
    }

}
