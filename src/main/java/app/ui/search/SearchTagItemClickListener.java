/*
 * Click listener for tag items on the search home screen that behaves the same as
 * SearchHomeItemClickListener. The item at the clicked position is turned into text with
 * String.valueOf and opened as a search keyword. A null entry becomes "null", and an out-of-range
 * position throws.
 */
package app.ui.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SearchTagItemClickListener implements OnItemClickListener {
   public final SearchHomeActivity owner;

   public SearchTagItemClickListener(SearchHomeActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      String keyword = String.valueOf(adapter.getData().get(position));
      SearchHomeActivity.openSearchResult(this.owner, keyword);
   }
}
