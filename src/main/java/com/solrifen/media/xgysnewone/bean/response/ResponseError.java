package com.solrifen.media.xgysnewone.bean.response;

/**
 * Plain (not encrypted) error answer of the server.
 */
public class ResponseError {
    /**
     * An Integer, so a missing code stays null instead of 0.
     */
    public Integer errorCode;
    public String error;
}
