/*
 * Groups a CategoriesBean list and a TagBean list, each behind a getter and setter. The setters
 * keep the list passed in instead of copying it, and the getters return null until a setter runs.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class ClassifyBean {
    private List<CategoriesBean> categories;
    private List<TagBean> tags;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }
}
