package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

public final class AnchorInfoErrorHandler extends j implements l<Exception, n> {
   public final AnchorInfoModel model;

   public AnchorInfoErrorHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      // The error is only null-checked here; its contents never reach the UI.
      i.e((Exception)error, "it");
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      // False marks the request as failed; observers of the same live data see true on success.
      this.model.getLoadingLiveData().setValue(Boolean.FALSE);
      return n.a;
   }
}
