/*
 * Item click listener for a PortraitAdapter list. A click stores the clicked position as the
 * adapter's selectedPosition and then refreshes the list. The adapter passed into onItemClick is
 * only null-checked; the stored adapter is the one that gets updated.
 */
package app.ui.lock;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.settings.PortraitAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class AvatarPortraitClickListener implements OnItemClickListener {
   public final PortraitAdapter adapter;

   public AvatarPortraitClickListener(PortraitAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      this.adapter.selectedPosition = position;
      // notifyDataSetChanged rebinds every row, so both the previously selected row and the new
      // one are redrawn.
      this.adapter.notifyDataSetChanged();
   }
}
