/*
 * Plain holder of a chat message's data with getter/setter pairs. to_user_id names the receiving
 * user, and no field is checked or defaulted here.
 */
package com.solrifen.media.xgysnewone.bean.request;

/**
 * Data of message/send: type is txt, img or faq; ext holds "width*height" for an image.
 */
public class ChatRequest {
    private String content;
    private String type;
    private String to_user_id;
    /**
     * Only meaningful for an image message; null for other types.
     */
    private String ext;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
