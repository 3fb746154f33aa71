/*
 * Holds an id and name pair: the empty constructor leaves both null, and the two-argument one sets
 * both.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class BloggerTypeBean {
    public String id;
    public String name;

    public BloggerTypeBean() {
    }

    public BloggerTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
