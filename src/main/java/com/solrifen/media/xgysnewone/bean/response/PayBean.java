/*
 * Plain holder of a payment result: pay_type, is_jump, order_sn and pay_url strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class PayBean {
    public String pay_type;
    public String is_jump;
    public String order_sn;
    public String pay_url;
}
