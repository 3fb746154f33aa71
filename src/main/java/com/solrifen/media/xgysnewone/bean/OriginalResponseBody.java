package com.solrifen.media.xgysnewone.bean;

/**
 * Decrypted answer envelope: status "y" or "n"; data is a JSON text that the caller parses.
 */
public class OriginalResponseBody {
    public String status;
    public int errorCode;
    public String error;
    /**
     * This is still text after the envelope is parsed. A second parse gives the typed result.
     */
    public String data;
}
