package app.ui.search;

import com.solrifen.media.xgysnewone.ui.search.TagInfoModel;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class TagInfoSuccessHandler extends j implements l<Object, n> {
   public final TagInfoModel model;

   public TagInfoSuccessHandler(TagInfoModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public Object invoke(Object result) {
      e.d.a.a.a.O(false, null, false, 6, this.model.getLoadingState());
      // True signals success; the error handler sets false on the same live data.
      this.model.getBooleanLiveData().setValue(Boolean.TRUE);
      return n.a;
   }
}
