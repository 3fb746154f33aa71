package app.ui.search;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class AnchorInfoSuccessHandler extends j implements l<Object, n> {
   public final AnchorInfoModel model;

   public AnchorInfoSuccessHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      // Loading state is reset first, then success is published, so observers never see success
      // while loading still shows.
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      this.model.getLoadingLiveData().setValue(Boolean.TRUE);
      // notify other screens that the subscription changed
      i0.b.a.c.b().g(new EventSubscription());
      return n.a;
   }
}
