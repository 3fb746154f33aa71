/*
 * Plain holder of one income log row; point and created_at are strings too.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class IncomeLogBean {
    public String id;
    public String title;
    public String desc;
    public String point;
    public String created_at;
}
