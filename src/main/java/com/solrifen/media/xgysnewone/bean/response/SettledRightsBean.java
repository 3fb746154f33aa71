/*
 * Pairs an int icon with name and desc strings; icon is the only non-string field.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class SettledRightsBean {
    public int icon;
    public String name;
    public String desc;
}
