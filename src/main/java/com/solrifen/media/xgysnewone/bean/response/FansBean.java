/*
 * Plain holder of a fan's avatar, nickname and user_id as public strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class FansBean {
    public String avatar;
    public String nickname;
    public String user_id;
}
