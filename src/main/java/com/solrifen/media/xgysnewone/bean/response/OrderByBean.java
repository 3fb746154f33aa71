/*
 * Pairs a sort key with a display name, both set only by the constructor. The constants hold key
 * values that match the more_order strings HomeBlockBean.getOrder maps.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class OrderByBean {
    public static final String order_by_head = "head";
    public static final String order_by_new = "new";
    public static final String order_by_sort = "sort";
    public static final String order_by_play_num = "play_num";
    public static final String order_by_favorite = "favorite";

    public String key;
    public String name;

    public OrderByBean(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
