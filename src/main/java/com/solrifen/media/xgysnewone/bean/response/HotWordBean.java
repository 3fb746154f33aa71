/*
 * Plain holder of a hot word entry: an _id string and the words text.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class HotWordBean {
    public String _id;
    public String words;
}
