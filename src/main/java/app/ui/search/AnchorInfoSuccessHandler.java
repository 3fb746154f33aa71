/*
 * Success callback for an AnchorInfoModel request that ignores its result. It passes the loading
 * state to postLoadingState, sets loadingLiveData to true, and then posts an EventSubscription on
 * the default EventBus.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class AnchorInfoSuccessHandler extends Lambda implements Function1 {
   public final AnchorInfoModel model;

   public AnchorInfoSuccessHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      // LiveData.setValue throws if it is not called on the main thread, so this callback has to
      // be invoked there.
      this.model.getLoadingLiveData().setValue(Boolean.TRUE);
      // notify other screens that the subscription changed
      org.greenrobot.eventbus.EventBus.getDefault().post(new EventSubscription());
      return Unit.INSTANCE;
   }
}
