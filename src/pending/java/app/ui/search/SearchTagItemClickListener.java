package app.ui.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import e.a.a.a.a.h.c;

public final class SearchTagItemClickListener implements c {
   public final SearchTagHolder owner;

   public SearchTagItemClickListener(SearchTagHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      // Same keyword rule as the home list: String.valueOf on the item, so null yields "null".
      String keyword = String.valueOf(adapter.a_4.get(position));
      SearchHomeActivity.openSearchResult(this.owner.this$0, keyword);
   }
}
