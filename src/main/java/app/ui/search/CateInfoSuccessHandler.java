/*
 * Success callback for a CateInfoModel request. It casts the result to CateInfoBean, so any other
 * type throws ClassCastException. It passes the loading state to postLoadingState, then publishes
 * the bean on cateInfoLiveData through setValue, which must run on the main thread.
 */
package app.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.CateInfoBean;
import com.solrifen.media.xgysnewone.ui.search.CateInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class CateInfoSuccessHandler extends Lambda implements Function1 {
   public final CateInfoModel model;

   public CateInfoSuccessHandler(CateInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      CateInfoBean bean = (CateInfoBean)result;
      app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.model.getLoadingState());
      this.model.getCateInfoLiveData().setValue(bean);
      return Unit.INSTANCE;
   }
}
