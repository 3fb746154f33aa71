package com.solrifen.media.xgysnewone.bean.response;

/**
 * Response model for an exchange code result. The day, point and count values stay strings.
 */
public class ExchangeCodeBean {
    public String status;
    public String code;
    public String day_num;
    public String point_num;
    public String num;
    public String expired_at;

    /**
     * Only status is set here; every other field stays null until it is assigned.
     */
    public ExchangeCodeBean(String status) {
        this.status = status;
    }

    // For the JSON parser: with only the one-argument constructor it fills status alone.
    public ExchangeCodeBean() {
    }
}
