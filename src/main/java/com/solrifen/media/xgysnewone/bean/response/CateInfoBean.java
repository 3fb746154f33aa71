/*
 * Plain holder of a category's id, name and desc as public strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class CateInfoBean {
    public String id;
    public String name;
    public String desc;
}
