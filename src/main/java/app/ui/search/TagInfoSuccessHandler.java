/*
 * Success callback for a TagInfoModel request that ignores its result. It passes the loading state
 * to postLoadingState and sets booleanLiveData to true, mirroring the false value set by
 * TagInfoErrorHandler.
 */
package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TagInfoSuccessHandler extends Lambda implements Function1 {
   public final TagInfoModel model;

   public TagInfoSuccessHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getBooleanLiveData().setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
