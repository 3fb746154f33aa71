/*
 * Plain holder of one exchange log entry: code, num and a time_label, all strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class ExchangeLogBean {
    public String code;
    public String num;
    public String time_label;
}
