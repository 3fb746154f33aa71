/*
 * Plain holder of one ad's fields, all public strings with no logic, so width, height and time
 * stay text rather than numbers.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class AdBean {
    public String id;
    public String type;
    public String name;
    public String width;
    public String height;
    public String link;
    public String time;
    public String content;
    public String position_code;
}
