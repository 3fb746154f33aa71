/*
 * Handles the buy or VIP button on a playlist item. A type-1 item sends the user to the VIP
 * screen. Any other item opens a purchase dialog priced from the item, with a BuyVideoAction
 * wrapping this listener as its action. The holder and player view are not used here; they are
 * kept so BuyResultCallback can rebind the row and restart playback after a successful purchase.
 */
package app.playlist.actions;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyDialog;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.view.video.ListPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BuyOrVipClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final BaseViewHolder holder;
    public final ListPlayerView view;
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public BuyOrVipClickListener(BaseViewHolder holder, ListPlayerView view, PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.holder = holder;
        this.view = view;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(TextView it) {
        if (item.isType1()) {
            FragmentActivity activity = fragment.requireActivity();
            VipActivity.launch(activity);
        } else {
            String point = item.point;
            String ratePoint = item.rate_point;
            String nickname = item.nickname;
            // point and rate_point fall back to "0" and nickname to "" when null, so the dialog
            // never receives a null.
            new MovieBuyDialog(
                    point == null ? "0" : point,
                    ratePoint != null ? ratePoint : "0",
                    nickname == null ? "" : nickname,
                    new BuyVideoAction(this)
            ).show(fragment.getChildFragmentManager(), "MovieBuyDialog");
        }
        return Unit.INSTANCE;
    }
}
