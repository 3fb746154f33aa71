/*
 * Success callback for a tag info request in TagInfoModel. It casts the result to TagInfoBean and
 * passes the loading state to postLoadingState with fixed arguments. It then publishes the bean on
 * tagInfoLiveData through setValue, which requires the main thread.
 */
package app.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagInfoBean;
import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TagInfoResultHandler extends Lambda implements Function1 {
   public final TagInfoModel model;

   public TagInfoResultHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      TagInfoBean bean = (TagInfoBean)result;
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getTagInfoLiveData().setValue(bean);
      return Unit.INSTANCE;
   }
}
