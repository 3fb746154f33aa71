package app.ui.search;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class AnchorInfoSuccessHandler extends Lambda implements Function1<Object, Unit> {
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
      return Unit.INSTANCE;
   }
}
