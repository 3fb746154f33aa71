/*
 * Failure callback for a CateInfoModel request. It requires a non-null Exception argument and only
 * passes the model's loading state to postLoadingState with fixed arguments, so no category data
 * is published.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.CateInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class CateInfoFailureHandler extends Lambda implements Function1 {
   public final CateInfoModel model;

   public CateInfoFailureHandler(CateInfoModel model) {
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
