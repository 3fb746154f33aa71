/*
 * Applies a successful like request to the item and the row. The heart view's selection, already
 * flipped by LoveClickListener, is taken as the new state.
 */
package app.playlist.actions;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoveToggleCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LoveClickListener clickListener;

    public LoveToggleCallback(LoveClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke(Object result) {
        VideoItemBean item = clickListener.item;
        if (clickListener.view.isSelected()) {
            item.is_love = "y";
            // The count changes only when love holds a number; otherwise it keeps its text and is
            // shown as is.
            if (item.loveIsNum()) {
                item.love = String.valueOf(item.getLoveNum() + 1);
            }
        } else {
            if (item.loveIsNum()) {
                // Unliking never goes below zero: "5" becomes "4", while "0" stays "0".
                if (item.getLoveNum() <= 0) {
                    item.love = "0";
                } else {
                    item.love = String.valueOf(item.getLoveNum() - 1);
                }
            }
            item.is_love = "n";
        }
        BaseViewHolder holder = clickListener.holder;
        String love = item.love;
        // A null count is shown as an empty string.
        holder.setText(R.id.tv_loveNum, love == null ? "" : love);
        return Unit.INSTANCE;
    }
}
