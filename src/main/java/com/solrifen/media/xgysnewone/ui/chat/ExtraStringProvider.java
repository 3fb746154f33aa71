/*
 * Supplies the five lazy fields of ChatDetailActivity. Kinds 0 to 4 map to chat id, head icon,
 * price, order number and title, and the result is null when the intent lacks that extra.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
// Reads one string extra of the activity's intent, picked by extraKind
public final class ExtraStringProvider extends Lambda<String> implements Function0<String> {
    public final int extraKind;
    /**
     * Stored as Object and cast on every invoke, so it must be a ChatDetailActivity or invoke
     * throws ClassCastException.
     */
    public final Object activity;

    public ExtraStringProvider(int i, Object obj) {
        super(0);
        this.extraKind = i;
        this.activity = obj;
    }

    @Override
    public final String invoke() {
        switch (this.extraKind) {
            case 0:
                return ((ChatDetailActivity) this.activity).getIntent().getStringExtra("KEY_CHAT_ID");
            case 1:
                return ((ChatDetailActivity) this.activity).getIntent().getStringExtra("KEY_HEADICON");
            case 2:
                return ((ChatDetailActivity) this.activity).getIntent().getStringExtra("KEY_CHAT_PRICE");
            case 3:
                return ((ChatDetailActivity) this.activity).getIntent().getStringExtra("KEY_ORDER_SN");
            case 4:
                return ((ChatDetailActivity) this.activity).getIntent().getStringExtra("KEY_CHAT_TITLE");
            default:
                // Any kind outside 0 to 4 makes invoke throw NullPointerException.
                throw null;
        }
    }
}
