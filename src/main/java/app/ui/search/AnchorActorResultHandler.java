/*
 * Success callback for an actor request in AnchorInfoModel. It casts the result to ActorBean, so
 * any other type throws ClassCastException. It then passes the model's loading state to
 * DialogUtils.postLoadingState with fixed arguments and publishes the bean on actorLiveData.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class AnchorActorResultHandler extends Lambda implements Function1 {
   public final AnchorInfoModel model;

   public AnchorActorResultHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      ActorBean bean = (ActorBean)result;
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getActorLiveData().setValue(bean);
      return Unit.INSTANCE;
   }
}
