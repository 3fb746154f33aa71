package app.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagInfoBean;
import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TagInfoResultHandler extends Lambda implements Function1<TagInfoBean, Unit> {
   public final TagInfoModel model;

   public TagInfoResultHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      TagInfoBean bean = (TagInfoBean)result;
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      ((MutableLiveData)this.model.tagInfoLiveData.getValue()).setValue(bean);
      return Unit.INSTANCE;
   }
}
