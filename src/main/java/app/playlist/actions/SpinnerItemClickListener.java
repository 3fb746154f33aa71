/*
 * Handles a pick in the line-switch popup list, reaching the fragment through the owning
 * SpinnerAdapterFactory's outer instance. A new position updates selectedLinkIndex and pushes the
 * link URL into the fragment's link LiveData. It then redraws the adapter and posts EventLine with
 * the line name. The popup is dismissed in every case.
 */
package app.playlist.actions;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solrifen.media.xgysnewone.bean.event.EventLine;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayLinkSpinnerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Line picked in the feed's line-switch popup: stores its link as the current one and posts
 * EventLine, on which the feed relabels the item and restarts the player; then closes the popup.
 */
public final class SpinnerItemClickListener implements OnItemClickListener {
    public final PlayLinkSpinnerAdapter spinnerAdapter;
    public final PlayListFragment.SpinnerAdapterFactory owner;

    public SpinnerItemClickListener(PlayLinkSpinnerAdapter spinnerAdapter, PlayListFragment.SpinnerAdapterFactory owner) {
        this.spinnerAdapter = spinnerAdapter;
        this.owner = owner;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PlayListFragment fragment = owner.this$0;
        // Picking the line that is already selected skips the update and the event, so the player
        // is not restarted; the popup still closes.
        if (fragment.selectedLinkIndex != position) {
            LinkBean link = (LinkBean) adapter.getData().get(position);
            fragment.selectedLinkIndex = position;
            // LiveData.setValue must run on the main thread, which holds inside an item-click
            // callback.
            fragment.getLinkLiveData().setValue(link.getLink());
            spinnerAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventLine(link.getName()));
        }
        PopupWindow popup = fragment.linkPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
