package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

public final class AnchorInfoFailureHandler extends j implements l<Exception, n> {
   public final AnchorInfoModel model;

   public AnchorInfoFailureHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      // Only loading ends on failure; the actor live data keeps its previous value.
      i.e((Exception)error, "it");
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      return n.a;
   }
}
