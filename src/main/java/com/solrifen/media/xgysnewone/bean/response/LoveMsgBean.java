/*
 * Holds one message record that ties a user (user_id, nickname, head_img, sex, level, is_vip) to a
 * post_id and comment_id, along with a time_label and img. All eleven fields are private strings,
 * each exposed by a plain getter and setter, with no checks, conversion or derived values.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class LoveMsgBean {

    /**
     * Every field starts null, so a getter returns null for any value never set.
     */
    private String id;
    private String post_id;
    private String comment_id;
    /**
     * level, sex and is_vip are stored as text, so any numeric or flag use needs parsing outside
     * this class.
     */
    private String level;
    private String user_id;
    private String is_vip;
    private String nickname;
    private String head_img;
    private String sex;
    /**
     * Stored as a ready-made string; nothing here computes it from a timestamp.
     */
    private String time_label;
    private String img;

    public String getComment_id() {
        return comment_id;
    }


    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getSex() {
        return sex;
    }

    public String getTime_label() {
        return time_label;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }


    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime_label(String time_label) {
        this.time_label = time_label;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
