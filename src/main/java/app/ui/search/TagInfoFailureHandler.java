/*
 * Failure callback for a TagInfoModel request. It checks that its Exception argument is non-null
 * and passes the loading state to postLoadingState, leaving booleanLiveData and tagInfoLiveData
 * unchanged.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TagInfoFailureHandler extends Lambda implements Function1 {
   public final TagInfoModel model;

   public TagInfoFailureHandler(TagInfoModel model) {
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
