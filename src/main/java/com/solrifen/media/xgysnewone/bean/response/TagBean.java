/*
 * Serializable tag record; every field, counts and the hot flag included, is held as a String.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.io.Serializable;

public class TagBean implements Serializable {
    public String id;
    public String name;
    public String img;
    public String post_num;
    public String click;
    public String description;
    public String is_hot;
}
