/*
 * Adds four public string fields, height, bwt, bust and description, to those inherited from
 * ActorBean.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class ActorInfoBean extends ActorBean {
    public String height;
    public String bwt;
    public String bust;
    public String description;
}
