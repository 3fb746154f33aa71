package app.ui.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import e.a.a.a.a.h.c;

public final class SearchHomeItemClickListener implements c {
   public final VideoCateFragmentHolderE owner;

   public SearchHomeItemClickListener(VideoCateFragmentHolderE owner) {
      this.owner = owner;
   }

   @Override
   public final void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      // The item is turned into text with String.valueOf, so a null entry becomes the keyword
      // "null".
      String keyword = String.valueOf(adapter.a_4.get(position));
      // Opens results from the outer activity held by the owner, not from the adapter's context.
      SearchHomeActivity.openSearchResult(this.owner.this$0, keyword);
   }
}
