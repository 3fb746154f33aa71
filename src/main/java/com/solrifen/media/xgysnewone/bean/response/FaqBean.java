/*
 * Holds a head image string and a list of FaqItem, where each item is a title and content pair.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class FaqBean {
    public String system_head_img;
    public List<FaqItem> faq_items;

    public static class FaqItem {
        public String title;
        public String content;
    }
}
