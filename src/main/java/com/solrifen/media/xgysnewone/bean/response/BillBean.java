/*
 * Plain holder of one bill record, with all six fields, including num and created_at, as public
 * strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class BillBean {
    public String id;
    public String type_text;
    public String num;
    public String remark;
    public String record_type;
    public String created_at;
}
