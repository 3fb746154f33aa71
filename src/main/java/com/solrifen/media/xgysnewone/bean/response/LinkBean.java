/*
 * Holds a link entry in private fields with a getter and setter each, storing and returning values
 * exactly as given.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class LinkBean {


    private String id;

    private String name;

    private String link;
    /**
     * A string, not a boolean, and no method here reads it as a flag.
     */
    private String is_vip;

    public String getId() {
        return id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }
}
