/*
 * Holds a name, desc and prePrice, set all at once by the three-argument constructor or left null
 * by the empty one.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class SettledLevelBean {
    public String name;
    public String desc;
    public String prePrice;

    public SettledLevelBean(String name, String desc, String prePrice) {
        this.name = name;
        this.desc = desc;
        this.prePrice = prePrice;
    }

    public SettledLevelBean() {
    }
}
