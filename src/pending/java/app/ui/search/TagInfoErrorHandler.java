package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

public final class TagInfoErrorHandler extends j implements l<Exception, n> {
   public final TagInfoModel model;

   public TagInfoErrorHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      i.e((Exception)error, "it");
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      // False marks failure, so observers can tell it apart from success.
      this.model.getBooleanLiveData().setValue(Boolean.FALSE);
      return n.a;
   }
}
