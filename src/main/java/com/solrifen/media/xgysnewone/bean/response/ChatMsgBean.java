package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message; type is txt, img or faq. A message that carries a FaqBean is the FAQ card.
 */
public class ChatMsgBean implements MultiItemEntity {
    public String user_id;
    public String headico;
    public String is_my;
    public String nickname;
    public String type;
    public String content;
    public String time_label;
    public String link;
    public FaqBean faqBean;

    public boolean isImage() {
        // Only "img" is an image. A null type or any other text counts as text.
        return TextUtils.equals(type, "img");
    }

    /**
     * 1 text, 2 image, 3 FAQ card.
     */
    @Override
    public int getItemType() {
        // The FAQ check comes first, so a message with a FaqBean is a card whatever its type.
        if (faqBean != null) {
            return 3;
        }
        return isImage() ? 2 : 1;
    }
}
