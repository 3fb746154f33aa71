package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.CateInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

public final class CateInfoFailureHandler extends j implements l<Exception, n> {
   public final CateInfoModel model;

   public CateInfoFailureHandler(CateInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      i.e((Exception)error, "it");
      // Failure only clears loading; the last category info stays published.
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      return n.a;
   }
}
