package com.solrifen.media.xgysnewone.bean.response;

/**
 * One category of the classify screen.
 */
public class CategoriesBean {
    public String id;
    public String name;
}
