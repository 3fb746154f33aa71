/*
 * Failure callback for an AnchorInfoModel request. It only requires a non-null Exception and
 * passes the model's loading state to postLoadingState. Unlike AnchorInfoErrorHandler, it leaves
 * loadingLiveData untouched.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class AnchorInfoFailureHandler extends Lambda implements Function1 {
   public final AnchorInfoModel model;

   public AnchorInfoFailureHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "it");
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      return Unit.INSTANCE;
   }
}
