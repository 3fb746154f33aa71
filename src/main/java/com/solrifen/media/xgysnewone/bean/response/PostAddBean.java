/*
 * Holds a tag list and a tips string behind a getter and setter each; the list is stored as
 * passed, not copied.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class PostAddBean {


    private List<TagBean> tags;
    private String tips;

    public List<TagBean> getTags() {
        return tags;
    }

    public String getTips() {
        return tips;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
