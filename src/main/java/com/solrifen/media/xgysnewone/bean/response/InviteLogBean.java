/*
 * Plain holder of one invited user's id, names and created_at string.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class InviteLogBean {
    public String user_id;
    public String username;
    public String nickname;
    public String created_at;
}
