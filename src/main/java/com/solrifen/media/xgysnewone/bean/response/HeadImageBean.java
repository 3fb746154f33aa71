/*
 * Wraps a list of HeadImagesBean behind a getter and setter. Each nested entry pairs an img with a
 * value, both private strings with plain accessors and no logic.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class HeadImageBean {

    private List<HeadImagesBean> head_images;

    public List<HeadImagesBean> getHead_images() {
        return head_images;
    }

    public void setHead_images(List<HeadImagesBean> head_images) {
        this.head_images = head_images;
    }

    /**
     * Static nested, so entries can be created without an outer HeadImageBean instance.
     */
    public static class HeadImagesBean {

        private String img;
        private String value;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
