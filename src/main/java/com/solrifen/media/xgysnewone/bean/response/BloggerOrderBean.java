/*
 * Pairs an order key with a display name. The three constants supply key values, and the recommend
 * one holds "head".
 */
package com.solrifen.media.xgysnewone.bean.response;

public class BloggerOrderBean {
    public static final String order_recommend = "head";
    public static final String order_new = "new";
    public static final String order_fans = "fans";

    public String order;
    public String name;
}
