/*
 * Holds the user/share answer as an ad and a list of entries, through getter/setter pairs. Both
 * stay null when the answer lacks them, so callers must check before use.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

/**
 * Answer of user/share: an ad and the users who registered through the share.
 */
public class ShareLogBean {
    private AdBean ad;
    private List<ItemsBean> items;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One registered user: avatar image, username and registration time, all kept as the text
     * received.
     */
    public static class ItemsBean {
        private String img;
        private String username;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String register_at;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRegister_at() {
            return register_at;
        }

        public void setRegister_at(String register_at) {
            this.register_at = register_at;
        }
    }
}
