package app.ui.lock;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.settings.AvatarActivity$portraitAdapters$2$1;

import kotlin.jvm.internal.Intrinsics;
import e.a.a.a.a.h.c;

public final class AvatarPortraitClickListener implements c {
   public final AvatarActivity$portraitAdapters$2$1 adapter;

   public AvatarPortraitClickListener(AvatarActivity$portraitAdapters$2$1 adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      // Only the selected index is stored; the full refresh repaints every item so the previous
      // selection loses its highlight.
      this.adapter.selectedPosition = position;
      this.adapter.notifyDataSetChanged();
   }
}
