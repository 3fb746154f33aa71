/*
 * Holds one billing record as public string fields with no behavior; the order number, price and
 * status all stay strings as received.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class VipBillBean {
    public String id;
    /**
     * 订单号
     */
    public String order_sn;
    public String title;
    /**
     * 金额
     */
    public String price;
    /**
     * 状态
     */
    public String status;
    public String created_at;

    /**
     * 状态文字
     */
    public String status_text;
}
