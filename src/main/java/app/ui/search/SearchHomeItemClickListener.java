/*
 * Item click listener for a list on the search home screen. The String.valueOf form of the clicked
 * item becomes the keyword passed to SearchHomeActivity.openSearchResult along with the stored
 * activity. A null item yields the keyword "null", and a position outside getData() throws
 * IndexOutOfBoundsException.
 */
package app.ui.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SearchHomeItemClickListener implements OnItemClickListener {
   public final SearchHomeActivity owner;

   public SearchHomeItemClickListener(SearchHomeActivity owner) {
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
