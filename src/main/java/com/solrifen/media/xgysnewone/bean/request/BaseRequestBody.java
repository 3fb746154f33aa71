package com.solrifen.media.xgysnewone.bean.request;

/**
 * Request envelope that is encrypted as a whole: device id, "token_user_id" and the request data.
 */
public class BaseRequestBody<T> {
    public String deviceId;
    /**
     * This holds the combined "token_user_id" text, not the bare token.
     */
    public String token;
    public T data;
}
