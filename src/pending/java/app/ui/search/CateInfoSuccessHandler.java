package app.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.CateInfoBean;
import com.solrifen.media.xgysnewone.ui.search.CateInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class CateInfoSuccessHandler extends j implements l<CateInfoBean, n> {
   public final CateInfoModel model;

   public CateInfoSuccessHandler(CateInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      CateInfoBean bean = (CateInfoBean)result;
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      ((MutableLiveData)this.model.cateInfoLiveData.getValue()).setValue(bean);
      return n.a;
   }
}
