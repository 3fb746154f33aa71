/*
 * Plain holder of one payment method's id, name, img and is_sdk strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class PaymentsBean {
    public String id;
    public String name;
    public String img;
    public String is_sdk;
}
