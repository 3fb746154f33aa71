/*
 * Error callback for a TagInfoModel request. After checking that the Exception argument is
 * non-null, it passes the loading state to postLoadingState with fixed arguments and sets
 * booleanLiveData to false, the counterpart of TagInfoSuccessHandler.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TagInfoErrorHandler extends Lambda implements Function1 {
   public final TagInfoModel model;

   public TagInfoErrorHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "it");
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getBooleanLiveData().setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
