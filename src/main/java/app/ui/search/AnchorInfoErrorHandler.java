/*
 * Error callback for an AnchorInfoModel request. The cast and checkNotNullParameter throw unless
 * the argument is a non-null Exception. It then passes the loading state to postLoadingState with
 * fixed arguments and sets loadingLiveData to false.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.AnchorInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class AnchorInfoErrorHandler extends Lambda implements Function1 {
   public final AnchorInfoModel model;

   public AnchorInfoErrorHandler(AnchorInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "it");
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getLoadingLiveData().setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
